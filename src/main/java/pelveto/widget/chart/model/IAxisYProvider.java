package pelveto.widget.chart.model;

/**
 * 距离内容提供
 */
public interface IAxisYProvider extends IProvider {
}
