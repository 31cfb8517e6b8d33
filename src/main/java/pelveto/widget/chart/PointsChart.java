/*
 * Draws a simple chart view: a vertical axis with labelled ticks, a horizontal axis with labelled
 * columns, and any added lines of points, which can be joined by segments. The constructors read
 * styled attributes into axis, point and line option objects and then build paints from them, so
 * parsing must come first. onSizeChanged turns those options and the view size into pixel
 * geometry: the baseline, where each axis starts, and the pixel length of one step on each axis.
 * onDraw draws both axes, records each column's x position in a sparse array, then places points
 * through a replaceable adapter, looking up Point2 items in that array by column index. Label text
 * comes from replaceable providers.
 */
package pelveto.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

import pelveto.widget.chart.model.IAxisXProvider;
import pelveto.widget.chart.model.IAxisYProvider;
import pelveto.widget.chart.model.IPointAdapter;
import pelveto.widget.chart.model.Line;
import pelveto.widget.chart.model.Point;
import pelveto.widget.chart.model.Point2;

public class PointsChart extends View {
    private static final String TAG = "PointsChart";

    private AxisY mAxisY;
    private Paint mAxisYPaint;
    private Paint mAxisYTextPaint;
    /**
     * Pixel y of the baseline shared by both axes; set in onSizeChanged, where the remainder of
     * the height split can push it down.
     */
    private float mAxisYStartY;
    /**
     * Pixel x of the centre of the Y axis line: the axis offset plus half the stroke width.
     */
    private float mAxisYStartX;
    /**
     * Pixel height of one Y step; the default adapter maps 10 data units onto it.
     */
    private float mAxisYUnitDis;

    private AxisX mAxisX;
    private float mAxisXStartX;
    private float mAxisXStartY;
    private TextPaint mAxisXTextPaint;
    private Paint mAxisXPaint, mAxisXTickMarksPaint;
    /**
     * Pixel width of one X step: either the fixed spaceWidth or the usable width divided by
     * spaceCount, as chosen in updateAxisXUnitDis.
     */
    private float mAxisXUnitDis;
    private int mWidth, mHeight;
    private IPointAdapter mPointAdapter;
    private LineOption mLineOption;
    private PointOption mPointOption;

    /**
     * Maps column index to pixel x. It is rebuilt on every onDraw during the X axis pass and read
     * when placing Point2 items; a column not in it yields x = 0.
     */
    private SparseArray<Float> indexArray = new SparseArray<>();
    /**
     * Lines drawn on each pass in insertion order; only addLine2 and clearLines change it.
     */
    private List<Line> mLineList = new LinkedList<>();

    public PointsChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * parseAttrs must run before init, because init reads colors, sizes and widths from mAxisX and
     * mAxisY, and those objects exist only after parsing.
     */
    public PointsChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Styled attributes are read with defStyleAttr and a style resource of 0; defStyleRes reaches
     * only the View superclass.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PointsChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttrs(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the axis paints from the parsed options and installs the default label providers and
     * point adapter, which the public setters can replace later.
     */
    private void init() {
        mAxisYTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisYTextPaint.setColor(mAxisY.textColor);
        mAxisYTextPaint.setTextSize(mAxisY.textSize);

        mAxisYPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisYPaint.setColor(mAxisY.color);
        mAxisYPaint.setStyle(Paint.Style.STROKE);
        mAxisYPaint.setStrokeWidth(mAxisY.width);

        mAxisXTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mAxisXTextPaint.setColor(mAxisX.textColor);
        mAxisXTextPaint.setTextSize(mAxisX.textSize);

        mAxisXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisXPaint.setColor(mAxisX.color);
        mAxisXPaint.setStyle(Paint.Style.STROKE);
        mAxisXPaint.setStrokeWidth(mAxisX.width);

        mAxisXTickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisXTickMarksPaint.setColor(mAxisX.tickMarksColor);
        mAxisXTickMarksPaint.setStyle(Paint.Style.STROKE);
        mAxisXTickMarksPaint.setStrokeWidth(mAxisX.tickMarksWidth);

        mAxisYProvider = new DefaultAxisYProvider();
        mAxisXProvider = new DefaultAxisXProvider();
        mPointAdapter = new DefaultPointAdapter();
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // The dimension defaults below are in dp and are multiplied by this density to get pixels;
        // at density 2 the 1 dp stroke default becomes 2 px.
        float density = metrics.density;

        parseAxisYAttrs(context, attrs, defStyleAttr, density);

        parseAxisXAttrs(context, attrs, defStyleAttr, density);

        parsePointAttrs(context, attrs, defStyleAttr, density);

        parseLineAttrs(context, attrs, defStyleAttr, density);
    }

    private void parseLineAttrs(Context context, AttributeSet attrs, int defStyleAttr, float density) {
        mLineOption = new LineOption();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointsChart_line, defStyleAttr, 0);
        mLineOption.color = attributes.getColor(R.styleable.PointsChart_line_chartLineColor, Color.GRAY);
        mLineOption.width = attributes.getDimensionPixelSize(R.styleable.PointsChart_line_chartLineWidth, (int) (1 * density));
        attributes.recycle();

        // init copies the parsed color and width into the line paint, so it must follow the
        // attribute reads.
        mLineOption.init();
    }

    private void parsePointAttrs(Context context, AttributeSet attrs, int defStyleAttr, float density) {
        mPointOption = new PointOption();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointsChart_point, defStyleAttr, 0);
        mPointOption.color = attributes.getColor(R.styleable.PointsChart_point_pointColor, Color.GRAY);
        mPointOption.radius = attributes.getDimensionPixelSize(R.styleable.PointsChart_point_pointRadius, (int) (4 * density));
        mPointOption.point2RelativeDelta = attributes.getDimensionPixelSize(R.styleable.PointsChart_point_point2RelativeDelta, (int) (4 * density));
        mPointOption.init();
        attributes.recycle();
    }

    private void parseAxisXAttrs(Context context, AttributeSet attrs, int defStyleAttr, float density) {
        mAxisX = new AxisX();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointsChart_axisX, defStyleAttr, 0);

        mAxisX.spaceCount = attributes.getInt(R.styleable.PointsChart_axisX_axisXSpaceCount, 10);
        mAxisX.textColor = attributes.getColor(R.styleable.PointsChart_axisX_axisXTextColor, Color.GRAY);
        mAxisX.color = attributes.getColor(R.styleable.PointsChart_axisX_axisXColor, Color.GRAY);
        mAxisX.width = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXWidth, (int) (1 * density));
        mAxisX.textSize = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXTextSize, (int) (12 * density));
        mAxisX.offset = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXBottomOffset, (int) (20 * density));
        // -1 means no fixed step width: updateAxisXUnitDis then divides the available width by
        // spaceCount, and onDraw skips centering.
        mAxisX.spaceWidth = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXSpaceWidth, -1);
        mAxisX.leftOffset = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXLeftOffset, (int) (20 * density));
        mAxisX.rightOffset = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_axisXRightOffset, (int) (20 * density));

        mAxisX.tickMarksLength = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_tickMarksLength, (int) (10 * density));
        // The cast truncates: at density 1, 0.6 dp gives 0, which Android paints draw as a
        // one-pixel hairline.
        mAxisX.tickMarksWidth = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_tickMarksWidth, (int) (0.6f * density));
        mAxisX.tickMarksColor = attributes.getColor(R.styleable.PointsChart_axisX_tickMarksColor, Color.GRAY);
        mAxisX.gapBetweenTickMarkAndText = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisX_gapBetweenTickMarkAndText, (int) (4 * density));

        mAxisX.drawInCenter = attributes.getBoolean(R.styleable.PointsChart_axisX_drawInCenter, false);

        mAxisX.drawTickMarks = attributes.getBoolean(R.styleable.PointsChart_axisX_drawTickMarks, false);

        attributes.recycle();
    }

    private void parseAxisYAttrs(Context context, AttributeSet attrs, int defStyleAttr, float density) {
        mAxisY = new AxisY();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointsChart_axisY, defStyleAttr, 0);

        mAxisY.spaceCount = attributes.getInt(R.styleable.PointsChart_axisY_axisYSpaceCount, 10);
        mAxisY.textColor = attributes.getColor(R.styleable.PointsChart_axisY_axisYTextColor, Color.GRAY);
        mAxisY.color = attributes.getColor(R.styleable.PointsChart_axisY_axisYColor, Color.GRAY);
        mAxisY.width = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_axisYWidth, (int) (1 * density));
        mAxisY.textSize = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_axisYTextSize, (int) (16 * density));
        // Distance from the left edge to the Y axis line, leaving room for its labels and ticks.
        mAxisY.offset = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_axisOffset, (int) (40 * density));
        mAxisY.tickMarksLength = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_tickMarksLength, (int) (10 * density));
        mAxisY.gapBetweenTickMarkAndText = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_gapBetweenTickMarkAndText, (int) (4 * density));
        // Height kept free above the topmost Y step when onSizeChanged splits the height into
        // spaceCount steps.
        mAxisY.topOffset = attributes.getDimensionPixelSize(R.styleable.PointsChart_axisY_axisYTopOffset, (int) (10 * density));

        attributes.recycle();
    }

    /**
     * Draws the Y axis and its labels, then the X axis with its ticks and labels, then the points.
     * The X pass must come before drawPointsAndLines because it refills indexArray, which gives
     * Point2 items their x position.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The Y axis runs from the baseline up to the top edge of the view, not just to topOffset.
        canvas.drawLine(mAxisYStartX, mAxisYStartY, mAxisYStartX, 0, mAxisYPaint);
        // Steps up from the baseline until it would pass the top edge, so there are floor(baseline
        // / step) + 1 ticks. Example: height 500, X offset 20, top offset 10 and 10 spaces give
        // baseline 480 and step 47, so ticks sit at 480, 433, down to 10, indices 0 to 10; the
        // next value, -37, ends the loop. The float counter is cast to int for each index.
        for (float oy = mAxisYStartY, i = 0; oy >= 0; oy -= mAxisYUnitDis, i++) {
            // mAxisY.width is an int, so width / 2 is integer division; a 1 px axis yields 0.
            drawAxisYTickMark(canvas, oy, mAxisYStartX - mAxisY.width / 2, (int) i);
            drawAxisYText(canvas, oy, (int) i);
        }

        // The X axis line reaches the right edge of the view regardless of rightOffset.
        canvas.drawLine(mAxisXStartX, mAxisXStartY, mWidth, mAxisXStartY, mAxisXPaint);
        float off = 0f;
        float consumedWidth = 0;
        // Centering applies only with a fixed spaceWidth; with the -1 default, off stays 0 and the
        // first column sits at leftOffset. Example: width 1000, axis start 41, left and right
        // offsets 20, 10 spaces of 80 give consumed 800 and off (1000 - 41 - 20 - 20 - 800) / 2 =
        // 59.5.
        if (mAxisX.drawInCenter) {
            if (mAxisX.spaceWidth != -1) {
                consumedWidth = mAxisX.spaceCount * mAxisX.spaceWidth;
                off = (mWidth - mAxisXStartX - mAxisX.leftOffset - mAxisX.rightOffset - consumedWidth) / 2;
            }
        }
        indexArray.clear();
        // Draws spaceCount + 1 columns, indices 0 through spaceCount inclusive. top is where label
        // placement starts: below the lower edge of the axis stroke, past the tick length and the
        // gap.
        for (float ox = mAxisXStartX + mAxisX.leftOffset + off, j = 0, top = mAxisXStartY + mAxisX.width * 0.5f + mAxisX.tickMarksLength + mAxisX.gapBetweenTickMarkAndText;
             j <= mAxisX.spaceCount; ox += mAxisXUnitDis, j++) {
            indexArray.put((int) j, ox);
            if (mAxisX.drawTickMarks) {
                drawAxisXTickMark(canvas, ox, (int) j);
            }
            drawAxisXText(canvas, ox, (int) j, top);
        }

        if(mLineList != null && !mLineList.isEmpty()){
            drawPointsAndLines(canvas, mAxisYStartY);
        }

    }

    /**
     * Draws each line in list order. For every item it computes a screen point, draws a dot and,
     * if the line is joined, a segment from the previous dot. Items that are neither Point2 nor
     * Point are skipped and leave the previous dot in place, so the chain continues past them. oy
     * is the baseline in pixels.
     */
    private void drawPointsAndLines(Canvas canvas, float oy) {
        for (Line line : mLineList) {
            // Previous dot of the current line. It is reset for each line, so segments never join
            // two lines, and it is reused through set rather than reallocated for each segment.
            PointF temp = null;
            for (int i = 0, size = line.size(); i < size; i++) {
                Object item = line.get(i);
                // Point2 is tested first, so an item that matches both types takes the
                // column-index path.
                if (item instanceof Point2) {
                    Point2 po = (Point2) item;
                    // The x of a Point2 comes from the column index recorded in the X pass, not
                    // from the adapter; an unknown index gives 0.
                    float x = indexArray.get(po.index, 0f);
                    float y = mPointAdapter.adapt(po, mAxisYUnitDis);
                    // left and right move the dot off the column by point2RelativeDelta plus the
                    // radius, so points sharing a column can sit side by side; other values leave
                    // it on the column.
                    switch (po.relative) {
                        case left:
                            x -= mPointOption.point2RelativeDelta + mPointOption.radius;
                            break;
                        case right:
                            x += mPointOption.point2RelativeDelta + mPointOption.radius;
                            break;
                    }
                    // A color of -1 means the point has no color of its own, so the default point
                    // color is used.
                    if(po.color == -1){
                        mPointOption.mPaint.setColor(mPointOption.color);
                    }else{
                        mPointOption.mPaint.setColor(po.color);
                    }
                    // The adapter gives height above the baseline; screen y grows downward, so it
                    // is subtracted from the baseline.
                    y = oy - y;
                    canvas.drawCircle(x, y, mPointOption.radius, mPointOption.mPaint);
                    if (line.line) {
                        if (temp == null) {
                            temp = new PointF(x, y);
                        } else {
                            // A line color of 0 falls back to the default line color.
                            if(line.color == 0){
                                mLineOption.mPaint.setColor(mLineOption.color);
                            }else{
                                mLineOption.mPaint.setColor(line.color);
                            }
                            canvas.drawLine(temp.x, temp.y, x, y, mLineOption.mPaint);
                            temp.set(x, y);
                        }
                    }
                } else if (item instanceof Point) {
                    Point po = (Point) item;
                    PointF pf = mPointAdapter.adapt(po, mAxisXUnitDis, mAxisYUnitDis);
                    // Adapter offsets are measured from the first column at the axis start plus
                    // leftOffset; the centering offset off from onDraw is not added here. y is
                    // flipped against the baseline as for Point2.
                    pf.set(pf.x + mAxisXStartX + mAxisX.leftOffset, oy - pf.y);
                    if(po.color == -1){
                        mPointOption.mPaint.setColor(mPointOption.color);
                    }else{
                        mPointOption.mPaint.setColor(po.color);
                    }
                    canvas.drawCircle(pf.x, pf.y, mPointOption.radius, mPointOption.mPaint);
                    if (line.line) {
                        if (temp == null) {
                            temp = new PointF(pf.x, pf.y);
                        } else {
                            if(line.color == 0){
                                mLineOption.mPaint.setColor(mLineOption.color);
                            }else{
                                mLineOption.mPaint.setColor(line.color);
                            }
                            canvas.drawLine(temp.x, temp.y, pf.x, pf.y, mLineOption.mPaint);
                            temp.set(pf.x, pf.y);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a line only when it is non-null and has at least one item. Nothing here calls
     * invalidate, so the new line appears on the next redraw.
     */
    public void addLine2(Line<Point2> line){
        if(line != null && !line.isEmpty()){
            mLineList.add(line);
        }
    }

    /**
     * Also does not invalidate; removed lines stay visible until the view redraws.
     */
    public void clearLines(){
        mLineList.clear();
    }

    /**
     * Draws a tick below the axis stroke, from its lower edge down by tickMarksLength, and a grid
     * line from its upper edge up to the top of the view. Both edges use an integer half-width,
     * since width is an int.
     */
    private void drawAxisXTickMark(Canvas canvas, float ds, int index) {
        float start = mAxisXStartY + mAxisX.width / 2;
        float stop = mAxisXStartY - mAxisX.width / 2;
        canvas.drawLine(ds, start, ds, start + mAxisX.tickMarksLength, mAxisXTickMarksPaint);
        canvas.drawLine(ds, stop, ds, 0, mAxisXTickMarksPaint);
    }

    /**
     * Centres the label horizontally on column x ds using its text bounds and puts its baseline
     * below top; empty or null provider text draws nothing. Example: bounds top -20 and bottom 4
     * give height 24, so the baseline is top + 28 and the glyph top lands at top + 8.
     */
    private void drawAxisXText(Canvas canvas, float ds, int index, float top) {
        String text = mAxisXProvider.getAxisText(index);
        if (!TextUtils.isEmpty(text)) {
            Rect bound = getTextBound(text, mAxisXTextPaint);
            // bound.width() + bound.left is an int, so the halving truncates.
            float x = ds - (bound.width() + bound.left) / 2;
            float y = bound.bottom + top + bound.height();
            // save and restore undo the translation, so later drawing keeps the canvas origin.
            canvas.save();
            canvas.translate(x, y);
            canvas.drawText(text, 0, 0, mAxisXTextPaint);
            canvas.restore();
        }
    }

    /**
     * Draws a tick to the left of the axis at height ds, ending at x. Index 0 is skipped because
     * that tick would lie on the X axis at the baseline.
     */
    private void drawAxisYTickMark(Canvas canvas, float ds, float x, int index) {
        if (index != 0) {
            canvas.drawLine(x - mAxisY.tickMarksLength, ds, x, ds, mAxisYPaint);
        }
    }

    /**
     * Right-aligns the label so it ends gapBetweenTickMarkAndText left of the tick's outer end,
     * roughly centred on the tick. Example: axis start 80, width 1 (half 0), tick 10, gap 4 and
     * text 30 px wide give x = 80 - 0 - 10 - 30 - 4 = 36.
     */
    private void drawAxisYText(Canvas canvas, float ds, int index) {
        String text = mAxisYProvider.getAxisText(index);
        if (!TextUtils.isEmpty(text)) {
            Rect bound = getTextBound(text, mAxisYTextPaint);
            // Adding half the text height to the tick y puts the baseline below the tick; the int
            // height halves with truncation.
            float y = ds + bound.height() / 2;
            float x = mAxisYStartX - mAxisY.width / 2 - mAxisY.tickMarksLength - bound.width() - mAxisY.gapBetweenTickMarkAndText;
            canvas.drawText(text, 0, text.length(), x, y, mAxisYTextPaint);
        }
    }

    /**
     * 获取Text的bound
     * @param text
     * @param paint
     * @return
     */
    private Rect getTextBound(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * Derives all drawing geometry from the new size and the parsed options. Any X step computed
     * before the first layout, while mWidth was 0, is recomputed here.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mAxisYStartX = mAxisY.width / 2 + mAxisY.offset;
        // The baseline sits mAxisX.offset above the bottom edge, leaving room for the X labels.
        mAxisYStartY = h - mAxisX.offset;
        mAxisXStartX = mAxisY.offset + mAxisY.width / 2;
        this.mHeight = h;
        this.mWidth = w;
        // Height available for the Y steps, from the baseline up to topOffset below the top edge.
        float canConsumedHeight = mAxisYStartY - mAxisY.topOffset;
        mAxisYUnitDis = canConsumedHeight / mAxisY.spaceCount;
        // The float remainder of the height over spaceCount moves the baseline down. Example:
        // baseline 485 and top offset 10 give 475; with 10 spaces the step is 47.5 and the
        // remainder 5 moves the baseline to 490.
        mAxisYStartY += canConsumedHeight % mAxisY.spaceCount;
        // Set after the baseline moves, so the Y axis zero stays on the X axis.
        mAxisXStartY = mAxisYStartY;
        // Must follow the mWidth and mAxisXStartX assignments, which the width-derived step reads.
        updateAxisXUnitDis();
    }

    IAxisYProvider mAxisYProvider;
    private IAxisXProvider mAxisXProvider;

    public void setPointAdapter(IPointAdapter adapter) {
        this.mPointAdapter = adapter;
    }

    /**
     * 设置Y轴文本的数据提供
     * @param provider
     */
    public void setAxisYProvider(IAxisYProvider provider) {
        this.mAxisYProvider = provider;
    }

    /**
     * 设置X轴文本的数据提供
     * @param provider
     */
    public void setAxisXProvider(IAxisXProvider provider) {
        this.mAxisXProvider = provider;
    }

    /**
     * 设置X周上面有多少个间隔
     * @param count
     */
    public void setAxisXSpaceCount(int count){
        // The step is recomputed at once, but nothing here invalidates the view.
        mAxisX.spaceCount = count;
        updateAxisXUnitDis();
    }

    /**
     * Chooses the X step. A fixed spaceWidth wins; otherwise the width between mAxisXStartX +
     * leftOffset and mWidth - rightOffset is split into spaceCount steps. Example: width 1000,
     * axis start 41, offsets 20 and 20 and 10 spaces give 919 / 10 = 91.9 px.
     */
    private void updateAxisXUnitDis(){
        if(mAxisX.spaceWidth == -1){
            // With zero or negative spaces the step becomes the whole view width, which avoids
            // division by zero; onDraw then draws only column 0, or none for a negative count.
            if(mAxisX.spaceCount <= 0){
                mAxisXUnitDis = mWidth;
            }else{
                float w = mWidth - mAxisX.rightOffset - mAxisXStartX - mAxisX.leftOffset;
                mAxisXUnitDis = w / mAxisX.spaceCount;
            }
        }else{
            mAxisXUnitDis = mAxisX.spaceWidth;
        }
    }

    /**
     * 设置X轴各个间隔的宽度
     * @param dis
     */
    public void setAxisXSpaceWidth(float dis){
        // Passing -1 returns to the width-derived step.
        mAxisX.spaceWidth = dis;
        updateAxisXUnitDis();
    }

    /**
     * 设置点、线、文本是否在X轴的中心显示
     * @param flag
     */
    public void setAxisXDrawCenter(boolean flag){
        // No step recalculation is needed, because onDraw computes the centering offset on each
        // pass.
        mAxisX.drawInCenter = flag;
    }

    public void setAxisXLeftOffset(float leftOffset) {
        mAxisX.leftOffset = leftOffset;
        updateAxisXUnitDis();
    }

    public void setAxisXRightOffset(float rightOffset) {
        mAxisX.rightOffset = rightOffset;
        updateAxisXUnitDis();
    }

    class AxisY extends Axis{
        float topOffset;

        @Override
        public String toString() {
            return "AxisY{" +
                    "offset=" + offset +
                    ", color=" + color +
                    ", textColor=" + textColor +
                    ", textSize=" + textSize +
                    ", width=" + width +
                    ", spaceCount=" + spaceCount +
                    '}';
        }
    }

    class AxisX extends Axis{
        float leftOffset;
        float rightOffset;

        /**
         * -1 selects the width-derived step; any other value is a fixed step in pixels.
         */
        float spaceWidth = -1;

        boolean drawInCenter;
    }

    /**
     * Settings shared by both axes; offset is the distance from the bottom edge for X and from the
     * left edge for Y. width is an int, so halving it in drawing code truncates.
     */
    class Axis{
        protected float offset;

        protected int color;

        protected float gapBetweenTickMarkAndText;

        protected int textColor;

        protected float textSize;

        protected int width;

        protected int spaceCount;

        protected boolean drawTickMarks;

        protected int tickMarksColor;

        protected float tickMarksLength;

        protected float tickMarksWidth;

        @Override
        public String toString() {
            return "Axis{" +
                    "offset=" + offset +
                    ", color=" + color +
                    ", gapBetweenTickMarkAndText=" + gapBetweenTickMarkAndText +
                    ", textColor=" + textColor +
                    ", textSize=" + textSize +
                    ", width=" + width +
                    ", spaceCount=" + spaceCount +
                    ", drawTickMarks=" + drawTickMarks +
                    ", tickMarksColor=" + tickMarksColor +
                    ", tickMarksLength=" + tickMarksLength +
                    ", tickMarksWidth=" + tickMarksWidth +
                    '}';
        }
    }

    /**
     * Dot settings. The paint color is overwritten before each dot, from the point's own color or
     * this default.
     */
    class PointOption{
        Paint mPaint;
        float radius;

        int color;

        float point2RelativeDelta;

        PointOption(){
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Must run after color is set, because the paint keeps the value it is given here.
         */
        void init(){
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Segment settings; init must run after color and width are set.
     */
    class LineOption{
        int color;

        Paint mPaint;
        float width;

        LineOption(){
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        void init(){
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(width);
        }
    }

    class DefaultAxisYProvider implements IAxisYProvider {

        @Override
        public String getAxisText(int index) {
            // Labels Y steps 0, 10, 20 and so on, matching the default adapter's 10 data units per
            // step.
            return String.valueOf(index * 10);
        }
    }

    class DefaultAxisXProvider implements IAxisXProvider{

        @Override
        public String getAxisText(int index) {
            return String.valueOf(index);
        }
    }

    class DefaultPointAdapter implements IPointAdapter {

        @Override
        public PointF adapt(Point point, float axisXUnitDis, float axisYUnitDis) {
            // Scales data to pixels at 10 data units per axis step. Example: x 25 with an X step
            // of 91.9 px gives 229.75 px right of the first column; y 35 with a Y step of 47 px
            // gives 164.5 px above the baseline.
            return new PointF(point.x / 10.0f * axisXUnitDis, point.y / 10.0f  * axisYUnitDis);
        }

        @Override
        public float adapt(Point2 p, float axisYUnitDis) {
            // Returns only a height; the x of a Point2 comes from its column index.
            return (p.y / 10.0f  * axisYUnitDis);
        }
    }
}
