/*
 * Binds blood sugar records into the same row layout used for blood pressure history, with that
 * layout's label view hidden. The reading is shown as the value plus a smaller grey unit suffix
 * and is colored by status. The time is joined with a time-frame description. Chips from
 * yesterday's and today's comma-separated conditions fill one FlowLayout, yesterday's first. Rows
 * expand and collapse through a per-position flag that the arrow toggles and that is applied when
 * the row is rebound.
 */
package com.melnovex.doctor.app.patient.history.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.lib.base.Utils;
import com.melnovex.doctor.lib.base.bean.entity.BloodSugarRecord;
import com.pelveto.lib.base.widget.FlowLayout;

import java.util.List;

public class BloodSugarHistoryAdapter extends BaseQuickAdapter<BloodSugarRecord> {

    /**
     * Same per-position expansion flags as the pressure list; an absent key means collapsed.
     */
    private SparseBooleanArray expandedMap = new SparseBooleanArray();

    public BloodSugarHistoryAdapter(List<BloodSugarRecord> data) {
        super(R.layout.item_bloodpressure_history, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BloodSugarRecord item) {
        // The shared layout's label view is hidden on every bind, recycled rows included.
        helper.getView(R.id.tv_label).setVisibility(View.GONE);
        String text = item.bloodSugarValue + "mmol/L";
        SpannableString ss = new SpannableString(text);
        int length = text.length();
        // The last six characters are the "mmol/L" suffix. For a value of 5.6 the text is
        // "5.6mmol/L" with length 9, so both spans cover indices 3 to 9. The size span is 12 dp
        // because its second argument is true.
        ss.setSpan(new ForegroundColorSpan(0xFF999999), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_record, ss);
        TextView tv_record = helper.getView(R.id.tv_record);
        tv_record.setTextColor(getColor(item.getFmBloodSugarStatus()));
        helper.setText(R.id.tv_time, item.fmBloodSugarTestingTime + " " + Utils.getBloodSugarTimeDesc(item.fmBloodSugarTimeFrame));
        helper.setText(R.id.tv_desc, Utils.getBloodSugarGradeDesc(item.fmBloodSugarStatus));

        if (!TextUtils.isEmpty(item.bloodSugarRemarks))
            helper.setText(R.id.tv_remark, "备注：" + item.bloodSugarRemarks);
        else
            helper.setText(R.id.tv_remark, "备注：无");

        FlowLayout flowLayout = helper.getView(R.id.fl);
        // Clears chips left over from a recycled row before both condition lists are added.
        flowLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.yesterdayCondition)) {
            String[] split = item.yesterdayCondition.split(",");
            TextView textView;
            for (String s : split) {
                textView = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.lay_textview, flowLayout, false);
                textView.setText(s);
                flowLayout.addView(textView);
            }
        }
        if (!TextUtils.isEmpty(item.todayCondition)) {
            String[] split = item.todayCondition.split(",");
            TextView textView;
            for (String s : split) {
                textView = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.lay_textview, flowLayout, false);
                textView.setText(s);
                flowLayout.addView(textView);
            }
        }
        final View iv_row = helper.getView(R.id.iv_row);
        final View ll_add = helper.getView(R.id.ll_add);
        // Visibility and arrow selection come from the same flag, which defaults to collapsed.
        ll_add.setVisibility(expandedMap.get(helper.getLayoutPosition(), false) ? View.VISIBLE : View.GONE);
        iv_row.setSelected(expandedMap.get(helper.getLayoutPosition(), false));
        iv_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedMap.put(helper.getLayoutPosition(), !expandedMap.get(helper.getLayoutPosition(), false));
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }

    public int getColor(int grade) {
        // Status 0, 2 and 3 each map to their own color; every other status keeps this default.
        int color = 0xFF33CC99;
        switch (grade) {
            case 0:
                color = 0xFFFFFF33;
                break;
            case 2:
                color = 0xFFFF9900;
                break;
            case 3:
                color = 0xFFFF3333;
                break;
        }
        return color;
    }
}
