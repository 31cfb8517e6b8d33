package com.melnovex.doctor.lib.base.bean.entity;

import java.util.List;

public class BloodSugarHistory {
    /**
     * One record per meal slot, in the chart's order.
     */
    public List<BloodSugarRecord> ChartDataInfo;
    /**
     * The day's records in time order.
     */
    public List<BloodSugarRecord> DataInfo;
}
