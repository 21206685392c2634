package fields;

/**
 * The values a fitness machine or sensor characteristic reports. Parsers answer getValue(FieldType)
 * with 0 for a type they do not carry.
 */
public enum FieldType {
    current_speed,
    average_speed,
    instantaneous_cadence,
    average_cadence,
    total_distance,
    resistance_level_gear,
    current_power_watt,
    average_power,
    expended_energy,
    heart_rate,
    metabolic_equivalent,
    elapsed_time,
    remaining_time,
    cumulative_wheel_revolutions,
    last_wheel_event_time,
    cumulative_crank_revolutions,
    last_crank_event_time,
    cranc_cadence,
    gear
}
