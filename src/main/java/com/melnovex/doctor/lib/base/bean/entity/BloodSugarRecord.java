/*
 * Holds one blood sugar reading from the server's JSON. Gson fills the public fields by name, and
 * fmBloodSugarStatus holds the grades Utils.getBloodSugarGradeDesc names.
 */
package com.melnovex.doctor.lib.base.bean.entity;

public class BloodSugarRecord {
    public String bloodSugarValue;
    public int fmBloodSugarStatus;
    public String fmBloodSugarTestingTime;
    /**
     * The meal slot, 0 (早餐前) to 6 (睡觉前).
     */
    public int fmBloodSugarTimeFrame;
    public String bloodSugarRemarks;
    public String yesterdayCondition;
    public String todayCondition;

    public int getFmBloodSugarStatus() {
        return fmBloodSugarStatus;
    }
}
