/*
 * Checks the two history row adapters and the tag flow layout inside a plain activity whose only
 * content is a RecyclerView. Each adapter test fills rows with grades running from the highest
 * down and lays the list out by hand. It then reads the row views by position: texts, tags split
 * from comma-joined fields, the colour and description of each grade, and an arrow that expands
 * one row at a time. The flow layout test measures bare views to show where wrapping starts.
 */
package com.melnovex.doctor.app.patient.history.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.lib.base.bean.entity.BloodPressureHistory;
import com.melnovex.doctor.lib.base.bean.entity.BloodSugarRecord;
import com.pelveto.lib.base.widget.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Robolectric does not lay views out by itself, so rows exist as children only after this
     * measure and layout. The 2000 px height fits every row used here, which keeps each child
     * index equal to its adapter position.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private TextView text(int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /**
     * Collects the texts of the row's tag children in order; an empty result means the adapter
     * added no tags for that row.
     */
    private List<String> tags(int row) {
        ViewGroup fl = list.getChildAt(row).findViewById(R.id.fl);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < fl.getChildCount(); i++) {
            tags.add(((TextView) fl.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    /**
     * The arrow of the first row expands its extra part, and a second tap collapses it.
     */
    private void assertArrowTogglesExtraPart() {
        // Row 0's views are looked up again after each layout, since the rebind after a tap may
        // place a different view at that position.
        View extra = list.getChildAt(0).findViewById(R.id.ll_add);
        assertEquals(View.GONE, extra.getVisibility());
        assertFalse(list.getChildAt(0).findViewById(R.id.iv_row).isSelected());
        list.getChildAt(0).findViewById(R.id.iv_row).performClick();
        layout();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_add).getVisibility());
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_row).isSelected());
        // Row 1 stays collapsed while row 0 is open, so expansion is kept per row, not for the
        // whole list.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_add).getVisibility());
        list.getChildAt(0).findViewById(R.id.iv_row).performClick();
        layout();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void bloodPressureRowShowsReadingGradeAndSymptomTags() {
        BloodPressureHistoryAdapter adapter = new BloodPressureHistoryAdapter();
        String[] symptoms = {"头痛,头晕,恶心", "", null, "乏力"};
        // Counting down puts grade 4 in row 0 and grade 1 in row 3. The hour and the last digit of
        // both readings equal the grade, so row 0 reads 164/104.
        for (int grade = 4; grade >= 1; grade--) {
            BloodPressureHistory.HistoryBean bean = new BloodPressureHistory.HistoryBean();
            bean.measureTime = "2026-12-01 0" + grade + ":30:00";
            bean.highBlood = "16" + grade;
            bean.lowBlood = "10" + grade;
            bean.bloodGrade = grade;
            bean.remarks = "已服药";
            // The index 4 - grade gives row 0 three comma-joined symptoms, row 1 an empty string
            // and row 2 null. Rows 1 and 2 must yield no tags at all, not a blank tag.
            bean.symptom = symptoms[4 - grade];
            adapter.getData().add(bean);
        }
        list.setAdapter(adapter);
        layout();

        assertEquals("2026-12-01 04:30:00", text(0, R.id.tv_time).getText().toString());
        assertEquals("164/104", text(0, R.id.tv_record).getText().toString());
        assertEquals("备注：已服药", text(0, R.id.tv_remark).getText().toString());
        assertEquals(List.of("头痛", "头晕", "恶心"), tags(0));
        assertEquals(List.of(), tags(1));
        assertEquals(List.of(), tags(2));
        // Each grade's text goes with its colour.
        int[] colors = {0xFFFF3333, 0xFFFFFF33, 0xFFFF9900, 0xFF33CC99};
        String[] descs = {"过高", "偏低", "偏高", "正常"};
        // Grade 1 has no case in getBloodPressureGradeDesc, so it falls to the default
        // description. Each of the four grades shows its own colour.
        for (int row = 0; row < 4; row++) {
            assertEquals(colors[row], text(row, R.id.tv_record).getCurrentTextColor());
            assertEquals(descs[row], text(row, R.id.tv_desc).getText().toString());
        }
        assertArrowTogglesExtraPart();
    }

    @Test
    public void bloodSugarRowShowsValueUnitSlotStatusRemarkAndConditions() {
        List<BloodSugarRecord> records = new ArrayList<>();
        // Statuses 2, 1 and 0 fill rows 0 to 2. Time frame 1 + status gives row 0 slot 3, whose
        // name from getBloodSugarTimeDesc follows the time in that row.
        for (int status = 2; status >= 0; status--) {
            BloodSugarRecord record = new BloodSugarRecord();
            record.bloodSugarValue = "8." + status;
            record.fmBloodSugarStatus = status;
            record.fmBloodSugarTestingTime = "2026-12-01 09:10:00";
            record.fmBloodSugarTimeFrame = 1 + status;
            // Row 0 has an empty remark, which is shown with a placeholder, and the only yesterday
            // conditions. The other rows have null ones, so their tags hold just today's
            // condition.
            record.bloodSugarRemarks = status == 2 ? "" : "甜食";
            record.yesterdayCondition = status == 2 ? "饮酒,熬夜" : null;
            record.todayCondition = "运动";
            records.add(record);
        }
        list.setAdapter(new BloodSugarHistoryAdapter(records));
        layout();

        assertEquals(View.GONE, text(0, R.id.tv_label).getVisibility());
        Spanned value = (Spanned) text(0, R.id.tv_record).getText();
        assertEquals("8.2mmol/L", value.toString());
        ForegroundColorSpan grey = value.getSpans(0, value.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFF999999, grey.getForegroundColor());
        // Both spans start at 3, the length of "8.2", so only the unit is grey and 12 dip. A value
        // of another length would move the start.
        assertEquals(3, value.getSpanStart(grey));
        AbsoluteSizeSpan size = value.getSpans(0, value.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(12, size.getSize());
        assertTrue(size.getDip());
        assertEquals(3, value.getSpanStart(size));
        assertEquals("2026-12-01 09:10:00 午餐后", text(0, R.id.tv_time).getText().toString());
        assertEquals("备注：无", text(0, R.id.tv_remark).getText().toString());
        assertEquals("备注：甜食", text(1, R.id.tv_remark).getText().toString());
        // Yesterday's conditions come first, split at commas, followed by today's.
        assertEquals(List.of("饮酒", "熬夜", "运动"), tags(0));
        assertEquals(List.of("运动"), tags(1));
        // Each status's text goes with its colour.
        int[] colors = {0xFFFF9900, 0xFF33CC99, 0xFFFFFF33};
        String[] descs = {"偏高", "正常", "偏低"};
        // Each description here has the same colour as that description has in the blood-pressure
        // test, so colour follows the description across both adapters.
        for (int row = 0; row < 3; row++) {
            assertEquals(colors[row], text(row, R.id.tv_record).getCurrentTextColor());
            assertEquals(descs[row], text(row, R.id.tv_desc).getText().toString());
        }
        assertArrowTogglesExtraPart();
    }

    @Test
    public void flowLayoutWrapsTagsOntoNewLines() {
        FlowLayout flow = new FlowLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            View tag = new View(activity);
            tag.setMinimumWidth(100);
            tag.setMinimumHeight(20);
            flow.addView(tag, new ViewGroup.LayoutParams(100, 20));
        }
        // Three 100 px children in a 250 px width: the first two take 200 px on one line. The
        // third would reach 300 px, so it starts a new line at left 0, at least 20 px down.
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(flow.getChildAt(0).getTop(), flow.getChildAt(1).getTop());
        assertTrue(flow.getChildAt(1).getLeft() >= 100);
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertTrue(flow.getChildAt(2).getTop() >= 20);
        // The measured height reaches the bottom of the wrapped line, so wrapping grows the layout
        // instead of cutting off the third child.
        assertEquals(flow.getChildAt(2).getBottom(), flow.getMeasuredHeight());
    }
}
