package com.melnovex.doctor.app.patient.history.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnovex.doctor.app.patient.history.R;
import com.melnovex.doctor.app.patient.history.ScreenTesting.RecordingCanvas;
import com.melnovex.doctor.app.patient.history.ScreenTesting.StandInServer;
import com.melnovex.doctor.lib.base.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.melnovex.doctor.app.patient.history.ScreenTesting.await;
import static com.melnovex.doctor.app.patient.history.ScreenTesting.daysAgo;
import static com.melnovex.doctor.app.patient.history.ScreenTesting.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarHistoryActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();
    private ActivityController<BloodSugarHistoryActivity> controller;
    private BloodSugarHistoryActivity activity;
    private RecyclerView list;

    /**
     * The date extra uses the yyyy-MM-dd pattern, which is the same one the date view is checked
     * against after a pick.
     */
    private void open(String patientId, int daysAgo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodSugarHistoryActivity.class)
                .putExtra("patientId", patientId).putExtra("date", Utils.sDateFormat2.format(daysAgo(daysAgo).getTime()));
        controller = Robolectric.buildActivity(BloodSugarHistoryActivity.class, intent).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        // The wait also ends on a toast, not only on an adapter. A rejected request never sets an
        // adapter, so without this the wait would poll all hundred rounds, about three seconds.
        await(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null);
    }

    private RecordingCanvas drawChart() {
        return new RecordingCanvas().draw(activity.findViewById(R.id.pointsChart));
    }

    @Test
    public void showsTheDayOverSevenMealSlotsAndReloadsOnEachStart() throws Exception {
        open("P001", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.date_end).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mid).getVisibility());
        assertNull(activity.findViewById(R.id.pull_layout));
        // No pull layout exists, and the chart and list share one parent, so the single day is
        // shown without the pull-to-refresh wrapper.
        assertSame(activity.findViewById(R.id.pointsChart).getParent(), list.getParent());
        assertEquals(5, list.getAdapter().getItemCount());

        // Readings in slots 0, 1, 2, 4 and 6: points sit on those indexes of the seven labels.
        RecordingCanvas canvas = drawChart();
        assertEquals(List.of("早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡觉前"), canvas.xTexts);
        assertEquals(5, canvas.circles.size());
        // Circles 0 and 1 are slots 0 and 1, so their gap is one slot step. Circle 4 sits six
        // steps out and circle 3 four steps out, which proves points are placed by slot; placed by
        // list order, they would be four and three steps out.
        float step = canvas.circles.get(1).x - canvas.circles.get(0).x;
        assertEquals(6 * step, canvas.circles.get(4).x - canvas.circles.get(0).x, 0.01f);
        assertEquals(4 * step, canvas.circles.get(3).x - canvas.circles.get(0).x, 0.01f);

        RecyclerView.Adapter<?> first = list.getAdapter();
        // Stopping and restarting runs onStart again. A new adapter instance with the same five
        // rows shows the day was requested again rather than kept.
        controller.pause().stop().restart().start().resume();
        await(() -> list.getAdapter() != first);
        assertNotSame(first, list.getAdapter());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void pickingADayReloadsAndAnEmptyDayClearsChartAndList() throws Exception {
        open("P001", 0);
        TextView date = activity.findViewById(R.id.date_start);
        pickDate(date, daysAgo(1));
        // The wait ends when the picked day's rows arrive. The date view then shows that day in
        // the same format as the intent extra.
        await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(Utils.sDateFormat2.format(daysAgo(1).getTime()), date.getText().toString());
        assertEquals(7, drawChart().circles.size());

        pickDate(date, daysAgo(2));
        // An empty day must empty both the list and the chart without a toast, so an answer with
        // no records is not handled as a failure.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(drawChart().circles.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void serverErrorIsToasted() throws Exception {
        open("", 0);
        assertEquals("缺少患者编号", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }
}
