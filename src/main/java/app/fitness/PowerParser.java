/*
 * Reads instantaneous power from a packet starting at byte offset 2, keeps it for getValue and
 * returns it as text.
 */
package app.fitness;

import app.util.EmptyUtils;
import fields.CharacteristicField;
import fields.FieldType;
import fields.Unit;

public class PowerParser extends CharacteristicParser {

    private int power;
    private final CharacteristicField powerField = new CharacteristicField("Instantaneous Power",
            FieldType.current_power_watt, true, Unit.watt, 2, 1);

    public PowerParser(String name) {
        super(name);
    }

    @Override
    public float getValue(FieldType type) {
        switch (type) {
            case current_power_watt:
                return power;
            default:
                return 0;
        }
    }

    @Override
    public String parseBytes(byte[] value) {
        rawValue = value;
        // On a rejected packet power keeps its previous reading, so getValue still returns it.
        if (EmptyUtils.isEmptyBytes(value) || (value.length < 3)) {
            return "";
        }
        power = powerField.parseValue(value, 2);
        return String.valueOf(power);
    }
}
