package cockpit;

/**
 * The tiles of the cardio cockpit, each with its title and the unit its value is shown in.
 */
public enum MetricLabel {
    heart_rate("Heart rate", "bpm", 0),
    elapsed_time("Time", "", 0),
    current_speed("Speed", "km/h", 1),
    resistance_level("Resistance", "", 0),
    current_power("Power", "W", 0),
    total_distance("Distance", "km", 2);

    public final String title;
    public final String unit;
    public final int decimals;

    MetricLabel(String title, String unit, int decimals) {
        this.title = title;
        this.unit = unit;
        this.decimals = decimals;
    }
}
