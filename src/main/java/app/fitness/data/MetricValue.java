/*
 * Pairs a name string with the MetricType it refers to.
 */
package app.fitness.data;

public class MetricValue {
    public MetricType metric;
    public String name;

    public MetricValue(String name, MetricType type) {
        this.name = name;
        this.metric = type;
    }
}
