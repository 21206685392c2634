/*
 * Decodes cycling speed and cadence packets: parseBytes reads a flags byte, adds wheel and crank
 * fields to a fresh FieldSet for the flagged parts, describes them as text and feeds their values
 * into updateWheel and updateCrank. Those two keep the previous packet's counters and event times,
 * so speed, wheel rpm and cadence come from the difference between consecutive packets and stay at
 * -1 at least until a second packet arrives. getValue exposes the latest results.
 */
package app.fitness;

import app.util.EmptyUtils;
import fields.CharacteristicField;
import fields.FieldEntry;
import fields.FieldSet;
import fields.FieldType;
import fields.Unit;

public class CyclingSpeedCadenceParser extends CharacteristicParser {
    private final CharacteristicField wheelRevolutionsField = new CharacteristicField("Cumulative Wheel Revolutions",
            FieldType.cumulative_wheel_revolutions, false, Unit.count, 4, 1);
    private final CharacteristicField wheelEventTimeField = new CharacteristicField("Last Wheel Event Time",
            FieldType.last_wheel_event_time, false, Unit.second, 2, 1);
    private final CharacteristicField crankRevolutionsField = new CharacteristicField("Cumulative Crank Revolutions",
            FieldType.cumulative_crank_revolutions, false, Unit.count, 2, 1);
    private final CharacteristicField crankEventTimeField = new CharacteristicField("Last Crank Event Time",
            FieldType.last_crank_event_time, false, Unit.second, 2, 1);
    /**
     * The -1 starting values mark that no packet has been seen yet; the update methods test this
     * before computing any difference.
     */
    private int crankEventTime = -1;
    private int crankRevolutions = -1;
    private int lastWheelEventTime = -1;
    private long wheelRevolutions = -1;
    private float wheelRpm = -1;
    private float crankCadence = -1;
    private float speed = -1;
    private float totalDistance = -1;
    private float distanceSinceStart = -1;
    private float gearRatio;
    private long initialWheelRevolutions = -1;


    public CyclingSpeedCadenceParser(String name) {
        super(name);
    }

    private float toKmh(float speed) {
        return speed * 3.6f;
    }

    @Override
    public float getValue(FieldType type) {
        switch (type) {
            case current_speed:
                return toKmh(speed);
            case total_distance:
                // totalDistance is kept in metres, so this returns kilometres.
                return totalDistance / 1000;
            case cranc_cadence:
                return crankCadence;
            case gear:
                return gearRatio;
            default:
                return 0;
        }
    }

    public void updateCrank(int cumulativeRevolutions, int eventTime) {
        // Returning here also keeps the later division from using a zero time difference.
        if (crankEventTime == eventTime) {
            // Nothing changed.
            return;
        }
        int timeDiff;
        if (crankRevolutions >= 0) {
            // Event times count in 1/1024 s and wrap at 65536: a previous 65000 and a new 500 give
            // 65536 + 500 - 65000 = 1036 ticks, about 1.01 s.
            if (eventTime < crankEventTime) {
                // Roll over.
                timeDiff = 0x10000 + eventTime - crankEventTime;
            } else {
                timeDiff = (eventTime - crankEventTime);
            }
            float seconds = timeDiff / 1024f;
            // Two revolutions over 1024 ticks (1 s) give 2 * 60 / 1 = 120 rpm.
            crankCadence = (cumulativeRevolutions - crankRevolutions) * 60.0f / seconds;
            // The ratio is refreshed only for a positive cadence, so it never divides by zero; 180
            // wheel rpm over 120 crank rpm gives 1.5.
            if (crankCadence > 0) {
                gearRatio = wheelRpm >= 0 ? wheelRpm / crankCadence : 0;
            }
        }
        crankRevolutions = cumulativeRevolutions;
        crankEventTime = eventTime;

    }

    public void updateWheel(long cumulativeRevolutions, int eventTime) {
        if (lastWheelEventTime == eventTime) {
            // Nothing changed.
            return;
        }
        float seconds;
        if (wheelRevolutions >= 0) {
            int timeDiff;
            if (eventTime < lastWheelEventTime) {
                // Roll over.
                timeDiff = 0x10000 + eventTime - lastWheelEventTime;
            } else {
                timeDiff = (eventTime - lastWheelEventTime);
            }
            seconds = timeDiff / 1024f;
            // Distances in metres, 2.109 m per wheel revolution.
            float delta = (cumulativeRevolutions - wheelRevolutions) * 2109.0f / 1000.0f;
            // Three revolutions over 1024 ticks give 6.327 m and 6.327 m/s, about 22.8 km/h from
            // getValue; with no new revolutions speed keeps its last value while wheelRpm drops to
            // 0.
            if (delta > 0) {
                speed = delta / seconds;
            }
            wheelRpm = (cumulativeRevolutions - wheelRevolutions) * 60f / seconds;
        }
        // Distance comes from the absolute counter, so it does not depend on the previous packet.
        totalDistance = (cumulativeRevolutions * 2109.0f / 1000.0f);
        distanceSinceStart = ((cumulativeRevolutions - initialWheelRevolutions) * 2109.0f / 1000.0f);
        wheelRevolutions = cumulativeRevolutions;
        lastWheelEventTime = eventTime;
    }


    @Override
    public String parseBytes(byte[] value) {
        rawValue = value;
        if (EmptyUtils.isEmptyBytes(value) || (value.length < 3)) {
            return "";
        }
        fieldSet = new FieldSet(1);
        byte flags = value[0];
        boolean isSpeedPresent = (flags & 1) != 0;
        boolean isCadencePresent = (flags & 2) != 0;
        // With both parts flagged the packet needs 1 + 6 + 4 = 11 bytes; shorter packets return
        // before any counters change, though rawValue is already stored.
        if (value.length < 1 + (isSpeedPresent ? 6 : 0) + (isCadencePresent ? 4 : 0)) {
            return "";
        }
        if (isSpeedPresent) {
            fieldSet.add(new FieldEntry(wheelRevolutionsField));
            fieldSet.add(new FieldEntry(wheelEventTimeField));
        }

        if (isCadencePresent) {
            fieldSet.add(new FieldEntry(crankRevolutionsField));
            fieldSet.add(new FieldEntry(crankEventTimeField));
        }
        String result = !fieldSet.isEmpty() ? fieldSet.describe(value) : "-";
        if(isSpeedPresent) {
            long wheelRev = (long) fieldSet.getValue(FieldType.cumulative_wheel_revolutions);
            int wheelTime = (int) fieldSet.getValue(FieldType.last_wheel_event_time);
            // The first wheel counter seen becomes the baseline for distanceSinceStart.
            if (initialWheelRevolutions < 0) {
                initialWheelRevolutions = wheelRev;
            }
            // Wheel runs before crank so that updateCrank's gear ratio uses this packet's wheel
            // rpm.
            updateWheel(wheelRev, wheelTime);
        }
        if(isCadencePresent) {
            int crankRev = (int) fieldSet.getValue(FieldType.cumulative_crank_revolutions);
            int crankTime = (int) fieldSet.getValue(FieldType.last_crank_event_time);
            updateCrank(crankRev, crankTime);
        }
        return result;
    }
}
