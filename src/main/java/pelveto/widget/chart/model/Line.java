/*
 * A linked list of chart entries that also carries a line color and a draw flag, both public and
 * settable through the constructors.
 */
package pelveto.widget.chart.model;

import java.util.LinkedList;

public class Line<T> extends LinkedList<T> {
    /**
     * 为true，则表示这条线需被绘制
     */
    public boolean line;
    /**
     * 折线颜色
     */
    public int color;

    /**
     * Leaves color at 0 and line false.
     */
    public Line() {
    }

    public Line(int color) {
        this.color = color;
    }

    public Line(boolean line) {
        this.line = line;
    }

    public Line(int color, boolean line) {
        this.color = color;
        this.line = line;
    }
}
