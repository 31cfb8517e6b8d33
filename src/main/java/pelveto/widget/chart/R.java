package pelveto.widget.chart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        /**
         * y轴线宽度
         */
        public static final int axisOffset = 0x23010000;
        /**
         * x轴线底部偏移量，即x轴文字底部偏移量
         */
        public static final int axisXBottomOffset = 0x2301000f;
        /**
         * x轴颜色
         */
        public static final int axisXColor = 0x2301000a;
        /**
         * x轴线左偏移量
         */
        public static final int axisXLeftOffset = 0x2301000c;
        /**
         * x轴线右偏移量
         */
        public static final int axisXRightOffset = 0x2301000d;
        /**
         * x轴刻度间隔份数（根据content大小做等间距分割，x越大，份数越多，间隙越窄）
         */
        public static final int axisXSpaceCount = 0x23010006;
        /**
         * x轴上相邻两个定点之间的间隔，这个宽度会随内容大小改变、x轴间隔变化而改变，不会被修改
         */
        public static final int axisXSpaceWidth = 0x23010009;
        /**
         * x轴文字颜色
         */
        public static final int axisXTextColor = 0x23010007;
        /**
         * x轴文字大小
         */
        public static final int axisXTextSize = 0x2301000b;
        /**
         * x轴线长度
         */
        public static final int axisXWidth = 0x23010008;
        /**
         * y轴颜色
         */
        public static final int axisYColor = 0x23010013;
        /**
         * y轴刻度间隔次数（根据content大小做等间距分割，y越大，次数越多，间隙越窄）
         */
        public static final int axisYSpaceCount = 0x23010010;
        /**
         * y轴文字颜色
         */
        public static final int axisYTextColor = 0x23010011;
        /**
         * y轴文字大小
         */
        public static final int axisYTextSize = 0x23010014;
        /**
         * y轴的顶部偏移量
         */
        public static final int axisYTopOffset = 0x23010015;
        /**
         * y轴线长度（通常是content大小减去axisOffset）
         */
        public static final int axisYWidth = 0x23010012;
        /**
         * 折线颜色
         */
        public static final int chartLineColor = 0x23010016;
        /**
         * 折线宽度
         */
        public static final int chartLineWidth = 0x23010017;
        /**
         * 文字是否居中绘制（即刻度线位于文字中部）
         */
        public static final int drawInCenter = 0x2301000e;
        /**
         * 是否绘制刻度线
         */
        public static final int drawTickMarks = 0x23010001;
        /**
         * 刻度线和文字间的间隙
         */
        public static final int gapBetweenTickMarkAndText = 0x23010002;
        /**
         * 当前点与下一个点的相对点
         */
        public static final int point2RelativeDelta = 0x2301001a;
        /**
         * 点颜色
         */
        public static final int pointColor = 0x23010018;
        /**
         * 点半径
         */
        public static final int pointRadius = 0x23010019;
        /**
         * 刻度颜色
         */
        public static final int tickMarksColor = 0x23010003;
        /**
         * 刻度线长度
         */
        public static final int tickMarksLength = 0x23010004;
        /**
         * 刻度线宽度
         */
        public static final int tickMarksWidth = 0x23010005;
    }
    public static final class string {
        public static final int app_name = 0x23070000;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a PointsChart.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXBottomOffset pelveto.widget.chart:axisXBottomOffset}</code></td><td>x轴线底部偏移量，即x轴文字底部偏移量<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXColor pelveto.widget.chart:axisXColor}</code></td><td>x轴颜色<br><p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXLeftOffset pelveto.widget.chart:axisXLeftOffset}</code></td><td>x轴线左偏移量<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXRightOffset pelveto.widget.chart:axisXRightOffset}</code></td><td>x轴线右偏移量<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXSpaceCount pelveto.widget.chart:axisXSpaceCount}</code></td><td>x轴刻度间隔份数（根据content大小做等间距分割，x越大，份数越多，间隙越窄）<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXSpaceWidth pelveto.widget.chart:axisXSpaceWidth}</code></td><td>x轴上相邻两个定点之间的间隔，这个宽度会随内容大小改变、x轴间隔变化而改变，不会被修改<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXTextColor pelveto.widget.chart:axisXTextColor}</code></td><td>x轴文字颜色<br><p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXTextSize pelveto.widget.chart:axisXTextSize}</code></td><td>x轴文字大小<br><p>This may also be a reference to a resource (in the form
         * "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         * theme attribute (in the form
         * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         * containing a value of this type.
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_axisXWidth pelveto.widget.chart:axisXWidth}</code></td><td>x轴线长度<br><p>This may also be a reference to a resource (in the form
         * "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         * theme attribute (in the form
         * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         * containing a value of this type.
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_drawInCenter pelveto.widget.chart:drawInCenter}</code></td><td>文字是否居中绘制（即刻度线位于文字中部）<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_drawTickMarks pelveto.widget.chart:drawTickMarks}</code></td><td>是否绘制刻度线<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_gapBetweenTickMarkAndText pelveto.widget.chart:gapBetweenTickMarkAndText}</code></td><td>刻度线和文字间的间隙<br></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_tickMarksColor pelveto.widget.chart:tickMarksColor}</code></td><td>刻度颜色<br><p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_tickMarksLength pelveto.widget.chart:tickMarksLength}</code></td><td>刻度线长度<br><p>This may also be a reference to a resource (in the form
         * "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         * theme attribute (in the form
         * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         * containing a value of this type.
         * </p></td></tr>
         * <tr><td><code>{@link #PointsChart_axisX_tickMarksWidth pelveto.widget.chart:tickMarksWidth}</code></td><td>刻度线宽度<br><p>This may also be a reference to a resource (in the form
         * "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>") or
         * theme attribute (in the form
         * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
         * containing a value of this type.
         * </p></td></tr>
         * </table>
         *
         *
         * @see #PointsChart_axisX_axisXBottomOffset
         * @see #PointsChart_axisX_axisXColor
         * @see #PointsChart_axisX_axisXLeftOffset
         * @see #PointsChart_axisX_axisXRightOffset
         * @see #PointsChart_axisX_axisXSpaceCount
         * @see #PointsChart_axisX_axisXSpaceWidth
         * @see #PointsChart_axisX_axisXTextColor
         * @see #PointsChart_axisX_axisXTextSize
         * @see #PointsChart_axisX_axisXWidth
         * @see #PointsChart_axisX_drawInCenter
         * @see #PointsChart_axisX_drawTickMarks
         * @see #PointsChart_axisX_gapBetweenTickMarkAndText
         * @see #PointsChart_axisX_tickMarksColor
         * @see #PointsChart_axisX_tickMarksLength
         * @see #PointsChart_axisX_tickMarksWidth
         */
        public static final int[] PointsChart_axisX = { 0x23010001, 0x23010002, 0x23010003, 0x23010004, 0x23010005, 0x23010006, 0x23010007, 0x23010008, 0x23010009, 0x2301000a, 0x2301000b, 0x2301000c, 0x2301000d, 0x2301000e, 0x2301000f };
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXBottomOffset}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXBottomOffset = 14;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXColor}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXColor = 9;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXLeftOffset}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXLeftOffset = 11;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXRightOffset}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXRightOffset = 12;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXSpaceCount}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXSpaceCount = 5;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXSpaceWidth}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXSpaceWidth = 8;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXTextColor}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXTextColor = 6;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXTextSize}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXTextSize = 10;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisXWidth}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_axisXWidth = 7;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#drawInCenter}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_drawInCenter = 13;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#drawTickMarks}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_drawTickMarks = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#gapBetweenTickMarkAndText}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_gapBetweenTickMarkAndText = 1;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksColor}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_tickMarksColor = 2;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksLength}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_tickMarksLength = 3;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksWidth}
         * attribute's value can be found in the {@link #PointsChart_axisX} array.
         *
         */
        public static final int PointsChart_axisX_tickMarksWidth = 4;
        public static final int[] PointsChart_axisY = { 0x23010000, 0x23010001, 0x23010002, 0x23010003, 0x23010004, 0x23010005, 0x23010010, 0x23010011, 0x23010012, 0x23010013, 0x23010014, 0x23010015 };
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisOffset}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisOffset = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYColor}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYColor = 9;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYSpaceCount}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYSpaceCount = 6;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYTextColor}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYTextColor = 7;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYTextSize}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYTextSize = 10;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYTopOffset}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYTopOffset = 11;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#axisYWidth}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_axisYWidth = 8;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#drawTickMarks}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_drawTickMarks = 1;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#gapBetweenTickMarkAndText}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_gapBetweenTickMarkAndText = 2;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksColor}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_tickMarksColor = 3;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksLength}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_tickMarksLength = 4;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#tickMarksWidth}
         * attribute's value can be found in the {@link #PointsChart_axisY} array.
         *
         */
        public static final int PointsChart_axisY_tickMarksWidth = 5;
        public static final int[] PointsChart_line = { 0x23010016, 0x23010017 };
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#chartLineColor}
         * attribute's value can be found in the {@link #PointsChart_line} array.
         *
         */
        public static final int PointsChart_line_chartLineColor = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#chartLineWidth}
         * attribute's value can be found in the {@link #PointsChart_line} array.
         *
         */
        public static final int PointsChart_line_chartLineWidth = 1;
        public static final int[] PointsChart_point = { 0x23010018, 0x23010019, 0x2301001a };
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#point2RelativeDelta}
         * attribute's value can be found in the {@link #PointsChart_point} array.
         *
         */
        public static final int PointsChart_point_point2RelativeDelta = 2;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#pointColor}
         * attribute's value can be found in the {@link #PointsChart_point} array.
         *
         */
        public static final int PointsChart_point_pointColor = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link pelveto.widget.chart.R.attr#pointRadius}
         * attribute's value can be found in the {@link #PointsChart_point} array.
         *
         */
        public static final int PointsChart_point_pointRadius = 1;
    };
}
