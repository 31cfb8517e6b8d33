/*
 * Binds blood pressure history records into list rows. Each row shows the measure time, a remark
 * that falls back to 无 when empty, the high/low reading colored by grade, and a grade description.
 * Symptom chips are built by splitting the comma-separated symptom string into a FlowLayout.
 * Tapping the row arrow flips a per-position flag and rebinds that row, which shows or hides its
 * extra section.
 */
package com.melnovex.doctor.app.patient.history.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.lib.base.Utils;
import com.melnovex.doctor.lib.base.bean.entity.BloodPressureHistory;
import com.pelveto.lib.base.widget.FlowLayout;

import java.util.ArrayList;

public class BloodPressureHistoryAdapter extends BaseQuickAdapter<BloodPressureHistory.HistoryBean> {

    /**
     * Expansion flags keyed by layout position. A missing key reads as false, so every row starts
     * collapsed, and the flag follows the row index rather than the record.
     */
    private SparseBooleanArray expandedMap = new SparseBooleanArray();

    public BloodPressureHistoryAdapter() {
        super(R.layout.item_bloodpressure_history, new ArrayList<>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, BloodPressureHistory.HistoryBean item) {
        helper.setText(R.id.tv_time, item.measureTime);
        helper.setText(R.id.tv_remark, "备注：" + (TextUtils.isEmpty(item.remarks) ? "无" : item.remarks));
        helper.setText(R.id.tv_record, item.highBlood + "/" + item.lowBlood);
        helper.setText(R.id.tv_desc, Utils.getBloodPressureGradeDesc(item.bloodGrade));
        helper.setTextColor(R.id.tv_record, getColor(item.bloodGrade));
        FlowLayout flowLayout = helper.getView(R.id.fl);
        // Recycled holders still hold chips from the row they showed before, so those chips are
        // cleared before this record's symptoms are added.
        flowLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.symptom)) {
            String[] split = item.symptom.split(",");
            TextView textView;
            for (String s : split) {
                textView = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.lay_textview, flowLayout, false);
                // Converts 8 and 4 dp to pixels. At density 2.0 this gives 16 px on the sides and
                // 8 px top and bottom, truncated by the int cast.
                float scale = flowLayout.getContext().getResources().getDisplayMetrics().density;
                int paddingHor = (int) (8 * scale);
                int paddingVer = (int) (4 * scale);
                textView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
                textView.setText(s);
                flowLayout.addView(textView);
            }
        }
        final View iv_row = helper.getView(R.id.iv_row);
        final View ll_add = helper.getView(R.id.ll_add);
        ll_add.setVisibility(expandedMap.get(helper.getLayoutPosition(), false) ? View.VISIBLE : View.GONE);
        iv_row.setSelected(expandedMap.get(helper.getLayoutPosition(), false));
        iv_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this row's flag and rebinds only this row, so convert runs again and
                // applies the new visibility and arrow state.
                expandedMap.put(helper.getLayoutPosition(), !expandedMap.get(helper.getLayoutPosition(), false));
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }

    private int getColor(int grade) {
        // Grades 2, 3 and 4 each get their own color; grade 1 or any other value keeps this
        // default.
        int color = 0xFF33CC99;
        switch (grade) {
            case 2:
                color = 0xFFFF9900;
                break;
            case 3:
                color = 0xFFFFFF33;
                break;
            case 4:
                color = 0xFFFF3333;
                break;
        }
        return color;
    }
}
