package com.melnovex.doctor.app.patient.history.provider;

import android.graphics.PointF;

import pelveto.widget.chart.model.IPointAdapter;
import pelveto.widget.chart.model.Point;
import pelveto.widget.chart.model.Point2;

public class BloodSugarPointAdapter implements IPointAdapter {

    @Override
    public PointF adapt(Point point, float axisXUnitDis, float axisYUnitDis) {
        return null;
    }

    @Override
    public float adapt(Point2 point, float axisYUnitDis) {
        // A y of 5 maps to one Y step; y = 2.5 with a step of 400 gives 200.
        return point.y / 5.0f * axisYUnitDis;
    }
}
