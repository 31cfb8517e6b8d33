/*
 * Holds one chart point as an x index and a y value, plus a color and a position relative to a
 * related point.
 */
package pelveto.widget.chart.model;

/**
 * 点数据
 */
public class Point2 {
    /**
     * Leaves color at its default of -1.
     */
    public Point2(int index, float y, Relative relative) {
        this.index = index;
        this.y = y;
        this.relative = relative;
    }

    /**
     * Sets all four fields, color included.
     */
    public Point2(int index, float y, Relative relative, int color) {
        this.index = index;
        this.y = y;
        this.color = color;
        this.relative = relative;
    }

    /**
     * 关联点index（这个点在左还是在右）
     */
    public enum Relative {
        left, on, right
    }

    /**
     * 点x索引
     */
    public int index;
    /**
     * 点y轴值
     */
    public float y;

    /**
     * 点颜色
     */
    public int color = -1;

    /**
     * 点位置
     */
    public Relative relative;
}
