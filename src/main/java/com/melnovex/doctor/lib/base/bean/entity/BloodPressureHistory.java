package com.melnovex.doctor.lib.base.bean.entity;

import java.util.List;

public class BloodPressureHistory {
    /**
     * Every record of the chosen range, in time order, for the chart.
     */
    public List<HistoryBean> chooseTime;
    /**
     * The requested page of the same records, for the list.
     */
    public List<HistoryBean> history;

    public static class HistoryBean {
        public String measureTime;
        public String highBlood;
        public String lowBlood;
        public String remarks;
        public int bloodGrade;
        public String symptom;
        /**
         * "1" on the first record of a day.
         */
        public String extend1;
    }
}
