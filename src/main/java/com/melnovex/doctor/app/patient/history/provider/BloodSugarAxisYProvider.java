/*
 * Labels the Y axis in steps of 5, so index 4 reads "20"; index 0 gets null.
 */
package com.melnovex.doctor.app.patient.history.provider;

import pelveto.widget.chart.model.IAxisYProvider;

public class BloodSugarAxisYProvider implements IAxisYProvider {

    @Override
    public String getAxisText(int value) {
        return value == 0 ? null : String.valueOf(value * 5);
    }
}
