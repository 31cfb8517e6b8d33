package pelveto.widget.chart;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import com.melnovex.doctor.app.patient.history.ScreenTesting.RecordingCanvas;
import com.melnovex.doctor.app.patient.history.provider.BloodPressureAxisYProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pelveto.widget.chart.model.Line;
import pelveto.widget.chart.model.Point;
import pelveto.widget.chart.model.Point2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * At density 1 with the default attributes, a 680 x 130 chart has its origin at (40, 110), ten Y
 * steps of 10 px, and X ticks that start 20 px right of the Y axis.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsChartTest {

    private PointsChart chart;

    @Before
    public void layOut() {
        chart = new PointsChart(RuntimeEnvironment.getApplication(), null);
        chart.measure(View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(130, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 680, 130);
        chart.setAxisXSpaceCount(6);
    }

    private static void assertPoint(float x, float y, PointF actual) {
        assertEquals(x, actual.x, 0.01f);
        assertEquals(y, actual.y, 0.01f);
    }

    private static boolean hasSegment(RecordingCanvas canvas, float... segment) {
        for (float[] line : canvas.lines) {
            if (java.util.Arrays.equals(line, segment)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void drawsAxisLabelsFromProvidersAndPointsThroughTheAdapter() {
        Line<Point> line = new Line<>(0, true);
        line.add(new Point(-1, 25, 30));
        line.add(new Point(0xFF00FF00, 50, 60));
        chart.addLine2((Line) line);
        RecordingCanvas canvas = new RecordingCanvas().draw(chart);

        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6"), canvas.xTexts);
        assertEquals("0", canvas.yTexts.get(0));
        assertEquals("100", canvas.yTexts.get(10));
        // The default adapter takes 10 units a step: x 25 is 2.5 steps of 100 px.
        assertPoint(310, 80, canvas.circles.get(0));
        assertPoint(560, 50, canvas.circles.get(1));
        assertEquals(List.of(Color.GRAY, 0xFF00FF00), canvas.circleColors);
        assertTrue(hasSegment(canvas, 310, 80, 560, 50));

        chart.setAxisYProvider(new BloodPressureAxisYProvider());
        chart.clearLines();
        canvas = new RecordingCanvas().draw(chart);
        assertEquals("50", canvas.yTexts.get(0));
        assertTrue(canvas.circles.isEmpty());

        // 105 px over ten steps leave 5 px: the baseline moves down to 120 and the X axis with it.
        chart.layout(0, 0, 680, 135);
        canvas = new RecordingCanvas().draw(chart);
        assertTrue(hasSegment(canvas, 40, 120, 40, 0));
        assertTrue(hasSegment(canvas, 40, 120, 680, 120));
    }

    @Test
    public void placesPoint2OnItsIndexLeftOnOrRightAndJoinsOnlyLines() {
        Line<Point2> joined = new Line<>(true);
        joined.add(new Point2(2, 40, Point2.Relative.on));
        joined.add(new Point2(3, 20, Point2.Relative.left, 0xFF0000FF));
        Line<Point2> loose = new Line<>(false);
        loose.add(new Point2(3, 20, Point2.Relative.right));
        chart.addLine2(joined);
        chart.addLine2(loose);
        chart.addLine2(new Line<Point2>(true));
        RecordingCanvas canvas = new RecordingCanvas().draw(chart);

        assertEquals(3, canvas.circles.size());
        assertPoint(260, 70, canvas.circles.get(0));
        // Left and right move a radius plus the delta, 4 + 4 px, off the tick at 360.
        assertPoint(352, 90, canvas.circles.get(1));
        assertPoint(368, 90, canvas.circles.get(2));
        assertEquals(List.of(Color.GRAY, 0xFF0000FF, Color.GRAY), canvas.circleColors);
        assertTrue(hasSegment(canvas, 260, 70, 352, 90));
        assertTrue(!hasSegment(canvas, 352, 90, 368, 90));
    }

    @Test
    public void settersChangeSpacesWidthCentringAndOffsets() {
        Line<Point2> line = new Line<>();
        line.add(new Point2(0, 0, Point2.Relative.on));
        line.add(new Point2(1, 0, Point2.Relative.on));
        chart.addLine2(line);

        // Six fixed spaces of 50 px centred between the offsets: (680 - 40 - 40 - 300) / 2 = 150.
        chart.setAxisXSpaceWidth(50);
        chart.setAxisXDrawCenter(true);
        RecordingCanvas canvas = new RecordingCanvas().draw(chart);
        assertPoint(210, 110, canvas.circles.get(0));
        assertPoint(260, 110, canvas.circles.get(1));

        // Fitted spaces without offsets span from the Y axis to the right edge.
        chart.setAxisXSpaceWidth(-1);
        chart.setAxisXLeftOffset(0);
        chart.setAxisXRightOffset(0);
        chart.setAxisXSpaceCount(4);
        canvas = new RecordingCanvas().draw(chart);
        assertEquals(5, canvas.xTexts.size());
        assertPoint(40, 110, canvas.circles.get(0));
        assertPoint(200, 110, canvas.circles.get(1));

        // No spaces: one tick, and a step as wide as the chart.
        Line<Point> points = new Line<>();
        points.add(new Point(-1, 10, 0));
        chart.clearLines();
        chart.addLine2((Line) points);
        chart.setAxisXSpaceCount(0);
        canvas = new RecordingCanvas().draw(chart);
        assertEquals(List.of("0"), canvas.xTexts);
        assertPoint(720, 110, canvas.circles.get(0));
    }
}
