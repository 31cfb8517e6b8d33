package com.melnovex.doctor.lib.base;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {
    public static final SimpleDateFormat sDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat sDateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat sDateFormat7 = new SimpleDateFormat("MM-dd", Locale.getDefault());

    private static final String[] BLOOD_SUGAR_TIMES = {"早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡觉前"};

    /**
     * Grades 2, 3 and 4 are the ones BloodPressureHistoryAdapter colours; any other is normal.
     */
    public static String getBloodPressureGradeDesc(int grade) {
        switch (grade) {
            case 2:
                return "偏高";
            case 3:
                return "偏低";
            case 4:
                return "过高";
            default:
                return "正常";
        }
    }

    /**
     * Statuses 0, 2 and 3 are the ones BloodSugarHistoryAdapter colours; any other is normal.
     */
    public static String getBloodSugarGradeDesc(int status) {
        switch (status) {
            case 0:
                return "偏低";
            case 2:
                return "偏高";
            case 3:
                return "过高";
            default:
                return "正常";
        }
    }

    /**
     * The meal slot's name; timeFrame must stay in 0..6.
     */
    public static String getBloodSugarTimeDesc(int timeFrame) {
        return BLOOD_SUGAR_TIMES[timeFrame];
    }
}
