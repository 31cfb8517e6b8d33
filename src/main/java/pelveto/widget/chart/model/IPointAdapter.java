package pelveto.widget.chart.model;

import android.graphics.PointF;

/**
 * Point adapter
 */
public interface IPointAdapter {
    /**
     * 必须将point按照axisXUnitDis和axisYUnitDis的值转换为指定坐标（x,y)
     *
     * @param point 对应的point数据
     * @param axisXUnitDis x轴一个间隔的宽度
     * @param axisYUnitDis y轴一个间隔的高度
     * @return 必须包含point的x, y为point所处的位置
     */
    PointF adapt(Point point, float axisXUnitDis, float axisYUnitDis);

    /**
     * adapt y
     */
    float adapt(Point2 point, float axisYUnitDis);
}
