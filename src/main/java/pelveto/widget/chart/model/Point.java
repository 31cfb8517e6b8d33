/*
 * Holds one chart point in three public fields. The constructor overwrites the -1 default of color
 * with its argument.
 */
package pelveto.widget.chart.model;

/**
 * 点数据，位置由IPointAdapter换算
 */
public class Point {
    public Point(int color, long x, int y) {
        this.color = color;
        this.x = x;
        this.y = y;
    }

    /**
     * 点x轴值
     */
    public long x;
    /**
     * 点y轴值
     */
    public int y;

    /**
     * 点颜色，-1为默认颜色
     */
    public int color = -1;
}
