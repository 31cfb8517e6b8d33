/*
 * Drives BloodPressureHistoryActivity under Robolectric against a fresh local DoctorServer for
 * each test. The tests check the date range, the paged list, the chart and the toasts. open()
 * builds the activity and pumps the main looper until rows or a toast appear. Each test then acts
 * through real views, by picking dates in the picker dialog, scrolling the list or posting a
 * refresh, and reads the chart through a RecordingCanvas.
 */
package com.melnovex.doctor.app.patient.history.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.app.patient.history.ScreenTesting.RecordingCanvas;
import com.melnovex.doctor.app.patient.history.ScreenTesting.StandInServer;
import com.melnovex.doctor.lib.base.Utils;
import com.pelveto.pulllayout.SimplePullLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelveto.widget.chart.PointsChart;

import static com.melnovex.doctor.app.patient.history.ScreenTesting.await;
import static com.melnovex.doctor.app.patient.history.ScreenTesting.daysAgo;
import static com.melnovex.doctor.app.patient.history.ScreenTesting.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureHistoryActivityTest {

    /**
     * The rule starts the server before each test and stops it after. Tests also call after() and
     * before() themselves to take the network away and bring it back.
     */
    @Rule
    public final StandInServer server = new StandInServer();
    private BloodPressureHistoryActivity activity;
    private RecyclerView list;

    private void open(String patientId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureHistoryActivity.class).putExtra("patientId", patientId);
        activity = Robolectric.buildActivity(BloodPressureHistoryActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // A toast also ends the wait, so error cases return without rows instead of waiting out
        // the full time.
        await(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void opensOnTodayWithTimeOfDayChartAndPagedList() throws Exception {
        open("P001");
        String today = Utils.sDateFormat2.format(new Date());
        assertEquals(today, view(R.id.date_start).getText().toString());
        assertEquals(today, view(R.id.date_end).getText().toString());
        // Only the first PAGE_SIZE rows of today's twelve readings arrive at first.
        assertEquals(10, list.getAdapter().getItemCount());
        SimplePullLayout pull = activity.findViewById(R.id.pull_layout);
        assertFalse(pull.isRefreshing());

        // Twelve readings today, two hours apart from 00:30: high line, then low line.
        RecordingCanvas canvas = new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart));
        assertEquals(24, canvas.circles.size());
        // One x step spans two hours, so circle 6, the reading twelve hours later, lies six steps
        // from circle 0.
        float step = canvas.circles.get(1).x - canvas.circles.get(0).x;
        assertEquals(6 * step, canvas.circles.get(6).x - canvas.circles.get(0).x, 0.01f);
        // Circle 12 is the first low value; it shares the first high value's x, and a larger y
        // means it is drawn lower.
        assertEquals(canvas.circles.get(0).x, canvas.circles.get(12).x, 0.01f);
        assertTrue(canvas.circles.get(0).y < canvas.circles.get(12).y);
        // Seven labels four hours apart cover the whole day, from 00:00 to 24:00.
        assertEquals(List.of("00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"), canvas.xTexts);

        // Scrolling to the end appends the short second page, which ends paging: with the server
        // gone, a further scroll asks for nothing, so nothing fails.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() > 10);
        // Page 2 holds the remaining 2 of the 12 readings, fewer than PAGE_SIZE, so the helper
        // stops asking.
        assertEquals(12, list.getAdapter().getItemCount());
        // With the server stopped, any request would fail with a toast. A missing toast therefore
        // proves that no request was made.
        server.after();
        list.scrollBy(0, 100000);
        // This wait runs its full time, since no toast is expected.
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getLatestToast());

        // A refresh asks for page 1 again and ends the pull layout's refreshing either way.
        server.before();
        // postRefresh runs on the main looper, turns refreshing on and calls the helper's
        // onRefresh, which requests page 1 to replace the list.
        pull.postRefresh();
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // The answered page clears the refreshing state.
        assertFalse(pull.isRefreshing());

        // A range picked with the list at its end shows its page 1 from the first row, and
        // scrolling to the end then loads pages 2 and 3 of it.
        list.scrollBy(0, 100000);
        // Waiting for page 2 leaves the list scrolled to its end before the range changes.
        await(() -> list.getAdapter().getItemCount() > 10);
        // Six days ago through today is the seven-day range with 23 readings.
        pickDate(view(R.id.date_start), daysAgo(6));
        await(() -> list.getAdapter().getItemCount() == 10);
        // The view holder for row 0 exists only if the reload scrolled back to the top; otherwise
        // this lookup would find nothing.
        TextView firstTime = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertTrue(firstTime.getText().toString().startsWith(Utils.sDateFormat2.format(daysAgo(6).getTime())));
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() > 10);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() > 20);
        // 10 + 10 + 3: the short third page ends paging.
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void severalDayRangeReloadsFromPageOneWithDateLabels() throws Exception {
        open("P001");
        pickDate(view(R.id.date_start), daysAgo(6));
        // The chart is waited on as well, since it may redraw after the list. More than 24 circles
        // means the range's data has reached it.
        await(() -> list.getAdapter().getItemCount() == 10 && new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart)).circles.size() > 24);
        assertEquals(Utils.sDateFormat2.format(daysAgo(6).getTime()), view(R.id.date_start).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());

        // 23 readings over six of the seven days: one point per reading on an index each, and a
        // date label on the first reading of each day.
        RecordingCanvas canvas = new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart));
        // 23 readings, two circles each.
        assertEquals(46, canvas.circles.size());
        float step = canvas.circles.get(1).x - canvas.circles.get(0).x;
        // Points sit at consecutive indices rather than at their times, so reading 22 lies 22
        // steps from reading 0.
        assertEquals(22 * step, canvas.circles.get(22).x - canvas.circles.get(0).x, 0.01f);
        List<String> days = new ArrayList<>();
        // Four days ago has no readings, so that day gets no label.
        for (int ago : new int[]{6, 5, 3, 2, 1, 0}) {
            days.add(Utils.sDateFormat7.format(daysAgo(ago).getTime()));
        }
        assertEquals(days, canvas.xTexts);

        // Back to one day: the time-of-day axis returns.
        pickDate(view(R.id.date_start), daysAgo(0));
        // Back to today's 12 readings, which draw 24 circles.
        await(() -> new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart)).circles.size() == 24);
        assertEquals("00:00", new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart)).xTexts.get(0));
    }

    @Test
    public void refusesStartAfterEndEndBeforeStartAndFutureEnd() throws Exception {
        open("P001");
        // Tomorrow as the start lies after the end, which is still today.
        pickDate(view(R.id.date_start), daysAgo(-1));
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        // Tomorrow as the end is refused for being in the future.
        pickDate(view(R.id.date_end), daysAgo(-1));
        assertEquals("不能选择未来的时间！", ShadowToast.getTextOfLatestToast());
        String today = Utils.sDateFormat2.format(new Date());
        // Refused picks leave both dates unchanged.
        assertEquals(today, view(R.id.date_start).getText().toString());
        assertEquals(today, view(R.id.date_end).getText().toString());

        pickDate(view(R.id.date_start), daysAgo(3));
        // This start is accepted and reloads the list.
        await(() -> list.getAdapter().getItemCount() == 10);
        // An end before the new start is refused, and the end keeps today.
        pickDate(view(R.id.date_end), daysAgo(4));
        assertEquals("结束时间不能小于开始时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(today, view(R.id.date_end).getText().toString());
    }

    @Test
    public void serverErrorAndNetworkErrorAreToasted() throws Exception {
        // An empty patient id gets a non-200 answer. Its message is toasted and no rows appear.
        open("");
        assertEquals("缺少患者编号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // With the server stopped the request fails, and onError toasts the network error.
        server.after();
        // Clearing the first activity's toast makes the second activity's toast the latest.
        ShadowToast.reset();
        open("P001");
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // A failed page still clears the pull layout's refreshing state.
        assertFalse(((SimplePullLayout) activity.findViewById(R.id.pull_layout)).isRefreshing());
        // No data reached the chart, so it draws no points.
        assertTrue(new RecordingCanvas().draw((PointsChart) activity.findViewById(R.id.pointsChart)).circles.isEmpty());
    }
}
