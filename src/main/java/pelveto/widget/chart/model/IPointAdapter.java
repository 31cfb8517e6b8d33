package pelveto.widget.chart.model;

import android.graphics.PointF;

/**
 * Point adapter
 */
public interface IPointAdapter {
    /**
     * 必须将point按照value和delta的值转换为指定坐标（x,y)
     *
     * @param point 对应的point数据
     * @param value point的y轴对应值
     * @param delta x轴根据角度在y轴映射的点的y值
     * @return 必须包含point的x, y为point所处的位置
     */
    PointF adapt(Point point, float value, float delta);

    /**
     * adapt x
     */
    float adapt(Point2 point, float delta);
}
