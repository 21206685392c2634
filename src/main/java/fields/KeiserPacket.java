package fields;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * One reading of a Keiser bike bridge: a text line of ';'-separated numbers, in the order cadence
 * (rpm), heart rate (bpm), power (W), energy (kcal), trip time (s), trip distance and gear
 * (resistance level). Missing or unreadable numbers stay -1.
 */
public class KeiserPacket {
    public float cadence = -1;
    public float heartRate = -1;
    public float power = -1;
    public float calories = -1;
    public float duration = -1;
    public float distance = -1;
    public float resistance = -1;
    public byte[] raw;

    public KeiserPacket() {
    }

    public KeiserPacket(String line, byte[] raw) {
        this.raw = raw;
        String[] parts = line.split(";");
        cadence = read(parts, 0);
        heartRate = read(parts, 1);
        power = read(parts, 2);
        calories = read(parts, 3);
        duration = read(parts, 4);
        distance = read(parts, 5);
        resistance = read(parts, 6);
    }

    private static float read(String[] parts, int index) {
        if (index >= parts.length || parts[index].isEmpty()) {
            return -1;
        }
        try {
            return Float.parseFloat(parts[index].replace(',', '.'));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Takes over every value the other packet carries; the others keep their value.
     */
    public void merge(KeiserPacket other) {
        if (other == null) {
            return;
        }
        if (other.cadence >= 0) cadence = other.cadence;
        if (other.heartRate >= 0) heartRate = other.heartRate;
        if (other.power >= 0) power = other.power;
        if (other.calories >= 0) calories = other.calories;
        if (other.duration >= 0) duration = other.duration;
        if (other.distance >= 0) distance = other.distance;
        if (other.resistance >= 0) resistance = other.resistance;
        if (other.raw != null) raw = other.raw;
    }

    /**
     * The values the packet carries as the JSON object handed to the workout page.
     */
    public String toBeaconData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "keiser");
            if (cadence >= 0) json.put("cadence", cadence);
            if (heartRate >= 0) json.put("hr", heartRate);
            if (power >= 0) json.put("power", power);
            if (calories >= 0) json.put("calories", calories);
            if (duration >= 0) json.put("duration", duration);
            if (distance >= 0) json.put("distance", distance);
            if (resistance >= 0) json.put("resistance", resistance);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeiserPacket)) return false;
        KeiserPacket that = (KeiserPacket) o;
        return cadence == that.cadence && heartRate == that.heartRate && power == that.power
                && calories == that.calories && duration == that.duration && distance == that.distance
                && resistance == that.resistance;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new float[]{cadence, heartRate, power, calories, duration, distance, resistance});
    }

    @Override
    public String toString() {
        return toBeaconData();
    }
}
