/*
 * Maps an integer position to the label text shown on an axis.
 */
package pelveto.widget.chart.model;

/**
 * label 提供器
 */
public interface IProvider {
    String getAxisText(int position);
}
