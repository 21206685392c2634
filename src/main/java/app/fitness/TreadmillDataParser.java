/*
 * Decodes treadmill data packets into a FieldSet: a 16-bit little-endian flags word at the start
 * selects which fields follow, and fieldSet.describe renders them from the packet. Current speed
 * is present when bit 0 is clear, and bits 1 to 12 each add one field from a static table.
 */
package app.fitness;

import android.util.SparseArray;

import app.util.EmptyUtils;
import fields.CharacteristicField;
import fields.FieldEntry;
import fields.FieldSet;
import fields.FieldType;
import fields.Unit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class TreadmillDataParser extends CharacteristicParser {
    /**
     * Each key is the flag bit that announces its field; the field objects are shared by every
     * parser instance.
     */
    private static final SparseArray<CharacteristicField> fieldsByFlag = new SparseArray<>();
    private static final CharacteristicField currentSpeedField = new CharacteristicField("Current Speed",
            FieldType.current_speed, false, Unit.km_h, 2, 0.01f);

    static {
        fieldsByFlag.put(1 << 1, new CharacteristicField("Average Speed", FieldType.average_speed, false, Unit.km_h, 2, 0.01f));
        fieldsByFlag.put(1 << 2, new CharacteristicField("Instantaneous Cadence (RPM)", FieldType.instantaneous_cadence,
                false, Unit.per_min, 2, 0.5f));
        fieldsByFlag.put(1 << 3, new CharacteristicField("Average Cadence", FieldType.average_cadence, false,
                Unit.per_min, 2, 0.5f));
        fieldsByFlag.put(1 << 4, new CharacteristicField("Total Distance", FieldType.total_distance, false,
                Unit.metre, 3, 1));
        fieldsByFlag.put(1 << 5, new CharacteristicField("Resistance Level (Gear)", FieldType.resistance_level_gear,
                true, Unit.unnamed, 2, 1));
        fieldsByFlag.put(1 << 6, new CharacteristicField("Current Power", FieldType.current_power_watt,
                true, Unit.watt, 2, 1));
        fieldsByFlag.put(1 << 7, new CharacteristicField("Average Power", FieldType.average_power,
                true, Unit.watt, 2, 1));
        fieldsByFlag.put(1 << 8, new CharacteristicField("Expended Energy", FieldType.expended_energy,
                false, Unit.kcal, 1, 1));
        fieldsByFlag.put(1 << 9, new CharacteristicField("Heart Rate", FieldType.heart_rate,
                false, Unit.beats_min, 1, 1));
        fieldsByFlag.put(1 << 10, new CharacteristicField("Metabolic Equivalent", FieldType.metabolic_equivalent,
                false, Unit.unnamed, 1, 1));
        fieldsByFlag.put(1 << 11, new CharacteristicField("Elapsed Time", FieldType.elapsed_time,
                false, Unit.second, 2, 1));
        fieldsByFlag.put(1 << 12, new CharacteristicField("Remaining Time", FieldType.remaining_time,
                false, Unit.second, 2, 1));

    }

    public TreadmillDataParser(String name) {
        super(name);
    }

    @Override
    public String parseBytes(byte[] value) {
        // Packets shorter than three bytes return before rawValue and fieldSet are touched, so
        // both keep the previous packet's contents.
        if (EmptyUtils.isEmptyBytes(value) || (value.length < 3)) {
            return "";
        }
        rawValue = value;
        fieldSet = new FieldSet(2);
        // getChar reads the first two bytes as an unsigned 16-bit value, so bytes 04 00 give flags
        // 4.
        int flags = ByteBuffer.wrap(Arrays.copyOf(value, 2)).order(ByteOrder.LITTLE_ENDIAN).getChar();
        // With flags 4, bit 0 is clear, so current speed is added, then bit 2 adds Instantaneous
        // Cadence; bits above 12 have no table entry and are ignored.
        if ((flags & 1) == 0) {
            fieldSet.add(new FieldEntry(currentSpeedField));
        }
        for (int i = 0; i < fieldsByFlag.size(); i++) {
            CharacteristicField field = fieldsByFlag.valueAt(i);
            // Fields are added in ascending bit order. Signed fields (resistance, both powers) are
            // included too, since their bytes are in the packet.
            if ((fieldsByFlag.keyAt(i) & flags) != 0) {
                fieldSet.add(new FieldEntry(field));
            }
        }

        // A packet with bit 0 set and no other known bit yields "-".
        return !fieldSet.isEmpty() ? fieldSet.describe(value) : "-";
    }

}
