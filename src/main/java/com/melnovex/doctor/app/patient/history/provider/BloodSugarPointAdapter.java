package com.melnovex.doctor.app.patient.history.provider;

import android.graphics.PointF;

import pelveto.widget.chart.model.IPointAdapter;
import pelveto.widget.chart.model.Point;
import pelveto.widget.chart.model.Point2;

public class BloodSugarPointAdapter implements IPointAdapter {

    @Override
    public PointF adapt(Point point, float vHeight, float itemWidth) {
        return null;
    }

    @Override
    public float adapt(Point2 point, float vHeight) {
        // A y of 5 maps to the full vHeight; y = 2.5 with vHeight 400 gives 200.
        return point.y / 5.0f * vHeight;
    }
}
