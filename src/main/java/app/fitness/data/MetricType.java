package app.fitness.data;

/**
 * Workout metrics that we are tracking
 */
public enum MetricType {
    /**
     * name() and toString() return these lowercase identifiers as written.
     */
    duration,
    distance,
    calories,
    steps,
    hr,
    pace,
    speed,
}
