/*
 * Parses a Keiser packet: parseBytes keeps only digits and ; . , from the bytes, builds a
 * KeiserPacket from that text plus the raw bytes, and getValue reads resistance and power from the
 * latest packet.
 */
package app.fitness;

import app.util.EmptyUtils;
import fields.FieldType;
import fields.KeiserPacket;

public class KeiserParser extends CharacteristicParser {
    public KeiserPacket keiserData;

    public KeiserParser() {
        super("Keiser Parser");
    }

    private boolean isKeiserChar(char ch) {
        return (ch >= '0' && ch <= '9') || ch == ';' || ch == '.' || ch == ',';
    }

    @Override
    public float getValue(FieldType type) {
        if (keiserData == null) {
            return 0;
        }
        switch (type) {
            case resistance_level_gear:
                return keiserData.resistance;
            case current_power_watt:
                return keiserData.power;
            default:
                return 0;
        }
    }

    @Override
    public String parseBytes(byte[] value) {
        rawValue = value;
        if (EmptyUtils.isEmptyBytes(value)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length);
        for (byte b : value) {
            // A negative byte casts to a char far above '9', so such bytes are dropped.
            char ch = (char) b;
            if (isKeiserChar(ch)) {
                builder.append(ch);
            }
        }
        String line = builder.toString();
        keiserData = new KeiserPacket(line, value);
        // Always empty; results are read only through getValue or keiserData.
        return "";
    }
}
