package pelveto.widget.chart.model;

/**
 * 刻度内容提供
 */
public interface IAxisXProvider extends IProvider {
}
