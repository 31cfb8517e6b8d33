/*
 * Shows one patient's blood pressure history for a chosen date range, as a chart of high and low
 * readings and a paged list. Picking either date checks the range, recomputes the start-of-day
 * time and the same-day flag, then resets paging and refreshes the pull layout. The load helper
 * takes this activity as its request engine, so paging goes through requestData. Each response
 * first redraws the chart from its chooseTime records, then is cut down to its history list for
 * the paged list. A single day is plotted by time since midnight, and a range by record index.
 */
package com.melnovex.doctor.app.patient.history.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.app.patient.history.adapter.BloodPressureHistoryAdapter;
import com.melnovex.doctor.app.patient.history.provider.BloodPressureAxisYProvider;
import com.melnovex.doctor.lib.base.Utils;
import com.melnovex.doctor.lib.base.bean.entity.BloodPressureHistory;
import com.melnovex.doctor.lib.base.server.Server;
import com.pelveto.lib.base.RxLifeActivity;
import com.pelveto.lib.base.widget.HeadBar;
import com.pelveto.lib.loadhelper.IListDataRequestEngine;
import com.pelveto.lib.loadhelper.LoadDataHelper;
import com.pelveto.pulllayout.SimplePullLayout;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Resp;

import rx.functions.Action1;
import rx.functions.Func1;

import pelveto.widget.chart.PointsChart;
import pelveto.widget.chart.model.IAxisXProvider;
import pelveto.widget.chart.model.IPointAdapter;
import pelveto.widget.chart.model.Line;
import pelveto.widget.chart.model.Point;
import pelveto.widget.chart.model.Point2;

public class BloodPressureHistoryActivity extends RxLifeActivity implements View.OnClickListener, IListDataRequestEngine {

    RecyclerView recyclerView;
    HeadBar mHeadBar;
    TextView mDateStart;
    TextView mDateEnd;
    PointsChart mPointsChart;
    SimplePullLayout mPullLayout;


    /**
     * Read once in onCreate from the "patientId" extra and sent with every page request.
     */
    private String mPatientId;

    private LoadDataHelper<BloodPressureHistory.HistoryBean> mHelper2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_history);
        mPatientId = getIntent().getStringExtra("patientId");
        findView();
        initUI();
        // Starts the first load; initUI must have run so the helper is attached to the pull layout
        // and startTimeInMillis is set.
        mPullLayout.postRefresh();
    }

    /**
     * Four hours in milliseconds (14,400,000), the gap between adjacent DayAxisXProvider labels; a
     * reading at 08:00 is 28,800,000 ms after midnight, which PointAdapter turns into 2 X units,
     * the "08:00" label.
     */
    final int unitDis = 4 * 3600 * 1000;

    private void initUI() {
        // Both dates start as today, which matches the initial isSameDay of true, so the first
        // load draws the single-day chart.
        Date date = new Date();
        String today = Utils.sDateFormat2.format(date);
        mDateStart.setText(today);
        mDateEnd.setText(today);
        mDateStart.setOnClickListener(this);
        mDateEnd.setOnClickListener(this);
        mPointsChart.setAxisYProvider(new BloodPressureAxisYProvider());
        mPointsChart.setAxisXProvider(new DayAxisXProvider());
        // Seven labels, six spaces: the layout can't set axisXSpaceCount, whose id is not in this
        // app's resource table.
        mPointsChart.setAxisXSpaceCount(6);
        mPointsChart.setPointAdapter(new PointAdapter());
        // Sets startTimeInMillis before any data arrives; if parsing fails, the field keeps 0 and
        // the failure is only logged.
        try {
            updateStartTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        BloodPressureHistoryAdapter adapter = new BloodPressureHistoryAdapter();

        // The helper gets the list's parent view, the adapter and this activity as request engine,
        // so refreshes and later pages call requestData.
        mHelper2 = new LoadDataHelper<>(this, (ViewGroup) recyclerView.getParent(), adapter, this);
        mHelper2.attachBasePullLayout(mPullLayout);
        recyclerView.setAdapter(adapter);
    }

    private void findView() {
        mDateStart = findViewById(R.id.date_start);
        mDateEnd = findViewById(R.id.date_end);
        mPointsChart = findViewById(R.id.pointsChart);
        recyclerView = findViewById(R.id.recyclerView);
        mHeadBar = findViewById(R.id.headBar);
        mPullLayout = findViewById(R.id.pull_layout);
    }

    @Override
    public void onClick(final View v) {
        // One year-month-day picker serves both date fields; the clicked view's id decides which
        // field the chosen date updates.
        TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                int id = v.getId();
                if (id == R.id.date_start) {
                    try {
                        // A start later than the current end is rejected with a toast, and the
                        // early return skips the reload.
                        if (date.after(Utils.sDateFormat2.parse(getText(mDateEnd)))) {
                            showShortToast("开始时间不能大于结束时间！");
                            return;
                        }
                        mDateStart.setText(Utils.sDateFormat2.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (id == R.id.date_end) {
                    try {
                        // An end before the start, or after the current instant, is rejected the
                        // same way, so the range never reaches into the future.
                        if (date.before(Utils.sDateFormat2.parse(getText(mDateStart)))) {
                            showShortToast("结束时间不能小于开始时间！");
                            return;
                        }
                        if (date.after(new Date())) {
                            showShortToast("不能选择未来的时间！");
                            return;
                        }
                        mDateEnd.setText(Utils.sDateFormat2.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Compares the two shown strings, so it is true only when both fields show the
                    // same text; a parse failure here is logged and the reload still runs.
                    isSameDay = TextUtils.equals(getText(mDateStart), getText(mDateEnd));
                    updateStartTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The range changed, so paging restarts from the first page before the refresh
                // reloads both list and chart.
                mHelper2.resetPager();
                mPullLayout.postRefresh();
            }
        });
        pickerView.show();
    }

    private void updateStartTime() throws ParseException {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Appending a midnight time to the start date gives the first moment of that day, the
        // origin for single-day X values.
        calendar.setTime(Utils.sDateFormat4.parse(getText(mDateStart) + " 00:00:00"));
        startTimeInMillis = calendar.getTimeInMillis();
    }

    private long startTimeInMillis;
    /**
     * Starts true because both fields show today at first.
     */
    private boolean isSameDay = true;

    @Override
    public void requestData(final int page, int pageSize) {

        subscribe(Server.service().getBloodPressureRecordHistory(mPatientId, getText(mDateStart), getText(mDateEnd), page, pageSize)//
                .doOnNext(new Action1<Resp<BloodPressureHistory>>() {
                    @Override
                    public void call(Resp<BloodPressureHistory> resp) {
                        if (resp.code == 200) {
                            setChartDataSet(resp.data.chooseTime);
                        }
                    }
                })//
                .map(new Func1<Resp<BloodPressureHistory>, Resp<List<BloodPressureHistory.HistoryBean>>>() {
                    @Override
                    public Resp<List<BloodPressureHistory.HistoryBean>> call(Resp<BloodPressureHistory> resp) {
                        // Rebuilds the response around just the history list, keeping code and
                        // message, so the list subscriber and helper see an ordinary list
                        // response; null data gives a null list.
                        return new Resp<>(resp.code, resp.message, resp.data == null ? null : resp.data.history);
                    }
                })//
                .subscribe(new RespSubscriber2(this, mHelper2)));
    }

    /**
     * Converts data values into chart units: y is divided by 50, so 120 becomes 2.4 Y units, and a
     * Point's x in milliseconds is divided by unitDis.
     */
    public class PointAdapter implements IPointAdapter {

        @Override
        public PointF adapt(Point point, float axisXUnitDis, float axisYUnitDis) {
            return new PointF(//
                    point.x / (float) unitDis * axisXUnitDis,//
                    point.y / 50f * axisYUnitDis);
        }

        @Override
        public float adapt(Point2 p, float axisYUnitDis) {
            return p.y / 50f * axisYUnitDis;
        }
    }

    private void setChartDataSet(List<BloodPressureHistory.HistoryBean> data) {
        mPointsChart.clearLines();
        // With no records the lines stay empty, and the X axis is still set for the new range.
        Line highLine2 = new Line<>(0xffff9900, true);
        Line lowLine2 = new Line<>(0xffffff33, true);
        if (!data.isEmpty()) {
            int size = data.size();
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            for (int i = 0; i < size; i++) {
                BloodPressureHistory.HistoryBean bean = data.get(i);
                // Single day: x is the distance in milliseconds from the start day's midnight. A
                // reading at 14:30 gives 52,200,000, which becomes 3.625 X units, between "12:00"
                // and "16:00". A record whose time fails to parse adds no point.
                if (isSameDay) {
                    try {
                        calendar.setTime(Utils.sDateFormat4.parse(bean.measureTime));
                        long duration = Math.abs(calendar.getTimeInMillis() - startTimeInMillis);
                        // Blank values are skipped for each line separately, so a record can add a
                        // high point without a low one.
                        if (!TextUtils.isEmpty(bean.highBlood))
                            highLine2.add(new Point(0xffff9900, duration, Integer.parseInt(bean.highBlood)));
                        if (!TextUtils.isEmpty(bean.lowBlood))
                            lowLine2.add(new Point(0xffffff33, duration, Integer.parseInt(bean.lowBlood)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Range: x is the record's list index, so points sit in evenly spaced slots in
                    // list order whatever their dates.
                    if (!TextUtils.isEmpty(bean.highBlood))
                        highLine2.add(new Point2(i, Integer.parseInt(bean.highBlood), Point2.Relative.on, 0xffff9900));
                    if (!TextUtils.isEmpty(bean.lowBlood))
                        lowLine2.add(new Point2(i, Integer.parseInt(bean.lowBlood), Point2.Relative.on, 0xffffff33));
                }
            }
        }

        if (!isSameDay) {
            // For a range there is one axis space between each pair of records, and the list goes
            // into the chart's tag for DateAxisXProvider; a single day restores the fixed
            // six-space axis and clears the tag.
            mPointsChart.setAxisXSpaceCount(data.size() - 1);
            mPointsChart.setTag(data);
            mPointsChart.setAxisXProvider(new DateAxisXProvider());
        } else {
            mPointsChart.setAxisXSpaceCount(6);
            mPointsChart.setTag(null);
            mPointsChart.setAxisXProvider(new DayAxisXProvider());
        }
        mPointsChart.addLine2(highLine2);
        mPointsChart.addLine2(lowLine2);
        mPointsChart.invalidate();
    }

    class DayAxisXProvider implements IAxisXProvider {
        /**
         * Seven labels four hours apart, for indexes 0 to 6, matching the six axis spaces and
         * unitDis.
         */
        String[] indexStr = new String[]{
                "00:00",
                "04:00",
                "08:00",
                "12:00",
                "16:00",
                "20:00",
                "24:00",
        };

        @Override
        public String getAxisText(int index) {
            return indexStr[index];
        }
    }

    class DateAxisXProvider implements IAxisXProvider {
        @Override
        public String getAxisText(int index) {
            try {
                // only records flagged with extend1 == "1" get a date label
                Object tag = mPointsChart.getTag();
                @SuppressWarnings("unchecked")
                List<BloodPressureHistory.HistoryBean> history = (List<BloodPressureHistory.HistoryBean>) tag;
                // The axis index equals the record index, because range mode sets one space per
                // gap between records.
                BloodPressureHistory.HistoryBean bean = history.get(index);
                if (TextUtils.equals(bean.extend1, "1"))
                    return Utils.sDateFormat7.format(Utils.sDateFormat4.parse(bean.measureTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Unflagged records and parse failures both return null.
            return null;
        }
    }

}
