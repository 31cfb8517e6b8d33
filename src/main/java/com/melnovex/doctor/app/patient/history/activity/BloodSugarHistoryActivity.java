/*
 * Shows one patient's blood sugar readings for a single date, taken from the intent, as a chart
 * and a list. It reuses the blood pressure layout, hides the end date and the text between the
 * dates, and puts the list where the pull layout was. Data is requested on every onStart and after
 * each date pick. A successful reply redraws the chart and replaces the list adapter, and an empty
 * reply clears what an earlier reply showed. Chart X positions are record indexes labelled with
 * seven meal-time slots.
 */
package com.melnovex.doctor.app.patient.history.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.app.patient.history.adapter.BloodSugarHistoryAdapter;
import com.melnovex.doctor.app.patient.history.provider.BloodSugarAxisYProvider;
import com.melnovex.doctor.app.patient.history.provider.BloodSugarPointAdapter;
import com.melnovex.doctor.lib.base.Utils;
import com.melnovex.doctor.lib.base.bean.entity.BloodSugarHistory;
import com.melnovex.doctor.lib.base.bean.entity.BloodSugarRecord;
import com.melnovex.doctor.lib.base.server.Server;
import com.pelveto.lib.base.RxLifeActivity;
import com.pelveto.lib.base.widget.HeadBar;
import com.pelveto.pulllayout.SimplePullLayout;

import java.util.Date;
import java.util.List;

import pelveto.widget.chart.PointsChart;
import pelveto.widget.chart.model.IAxisXProvider;
import pelveto.widget.chart.model.Line;
import pelveto.widget.chart.model.Point2;

public class BloodSugarHistoryActivity extends RxLifeActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    HeadBar mHeadBar;
    TextView mDateStart;
    TextView mDateEnd;
    PointsChart mPointsChart;
    private SimplePullLayout mPullLayout;
    TextView mTvMid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_history);
        findView();
        initUI();
    }

    private void initUI() {
        // The date extra is shown unchanged, and this field's text is what every request sends.
        String date = getIntent().getStringExtra("date");
        mDateStart.setText(date);
        mDateStart.setOnClickListener(this);
        mDateEnd.setVisibility(View.GONE);
        mTvMid.setVisibility(View.GONE);
        mPointsChart.setAxisYProvider(new BloodSugarAxisYProvider());
        mPointsChart.setAxisXProvider(new AxisXProvider());
        // Seven labels, six spaces: the layout can't set axisXSpaceCount, whose id is not in this
        // app's resource table.
        mPointsChart.setAxisXSpaceCount(6);
        mPointsChart.setPointAdapter(new BloodSugarPointAdapter());

        // The parent and params are captured before removal, since getParent returns null once a
        // view is detached; the list leaves the pull layout, and then takes its place with the
        // same params.
        ViewGroup vg = (ViewGroup) mPullLayout.getParent();
        ViewGroup.LayoutParams layoutParams = mPullLayout.getLayoutParams();
        removeFromParent(recyclerView);
        removeFromParent(mPullLayout);
        vg.addView(recyclerView, layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so data reloads on every return, not only
        // once.
        requestData(getText(mDateStart));
    }

    private void requestData(String time) {
        // The patient id is read from the intent again on each request.
        subscribe(Server.service().queryHistoryRecordBloodSugarInfo(getIntent().getStringExtra("patientId"), time)//
                .subscribe(new RespSubscriber<BloodSugarHistory>(this) {
                    @Override
                    protected void onSuccess(BloodSugarHistory history) {
                        mPointsChart.clearLines();
                        Line<Point2> line2 = new Line<>(0xffffcc33, true);
                        List<BloodSugarRecord> chartDataInfo = history.ChartDataInfo;
                        int size = chartDataInfo.size();
                        // A record with an empty value adds no point but keeps its index, so a
                        // blank fourth record leaves slot 3 empty and later points stay on their
                        // own labels.
                        for (int i = 0; i < size; i++) {
                            BloodSugarRecord record = chartDataInfo.get(i);
                            if (!TextUtils.isEmpty(record.bloodSugarValue))
                                line2.add(new Point2(i, Float.parseFloat(record.bloodSugarValue), Point2.Relative.on, 0xffffcc33));
                        }
                        mPointsChart.setTag(chartDataInfo);
                        mPointsChart.addLine2(line2);
                        mPointsChart.invalidate();

                        // A new adapter is built from DataInfo on each success, and onDataNull
                        // relies on it to clear the list.
                        BloodSugarHistoryAdapter adapter = new BloodSugarHistoryAdapter(history.DataInfo);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    protected void onDataNull() {
                        // Clears only when an earlier success set an adapter; before that, neither
                        // list nor chart has anything to clear.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            BloodSugarHistoryAdapter bha = (BloodSugarHistoryAdapter) adapter;
                            bha.getData().clear();
                            bha.notifyDataSetChanged();

                            mPointsChart.setTag(null);
                            mPointsChart.clearLines();
                            mPointsChart.invalidate();
                        }
                    }
                }));
    }

    private void findView() {
        mDateStart = findViewById(R.id.date_start);
        mDateEnd = findViewById(R.id.date_end);
        mPointsChart = findViewById(R.id.pointsChart);
        recyclerView = findViewById(R.id.recyclerView);
        mTvMid = findViewById(R.id.tv_mid);
        mHeadBar = findViewById(R.id.headBar);
        mPullLayout = findViewById(R.id.pull_layout);
    }


    @Override
    public void onClick(final View v) {
        TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date goes into whichever field was clicked, but the reload always
                // sends the start date.
                int id = v.getId();
                if (id == R.id.date_start) {
                    mDateStart.setText(Utils.sDateFormat2.format(date));
                } else if (id == R.id.date_end) {
                    mDateEnd.setText(Utils.sDateFormat2.format(date));
                }
                requestData(getText(mDateStart));
            }
        });
        pickerView.show();
    }


    /**
     * Does nothing for a view with no ViewGroup parent.
     */
    void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * Seven labels for axis indexes 0 to 6: before and after breakfast, lunch and dinner, then
     * before sleep.
     */
    class AxisXProvider implements IAxisXProvider {
        String[] indexStr = new String[]{
                "早餐前",
                "早餐后",
                "午餐前",
                "午餐后",
                "晚餐前",
                "晚餐后",
                "睡觉前"
        };

        @Override
        public String getAxisText(int index) {
            return indexStr[index];
        }
    }
}
