package fields;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields present in one packet, in the order they follow each other after the flag bytes.
 */
public class FieldSet {
    private final int offset;
    private final List<FieldEntry> entries = new ArrayList<>();

    /**
     * @param offset number of flag bytes before the first field
     */
    public FieldSet(int offset) {
        this.offset = offset;
    }

    public void add(FieldEntry entry) {
        entries.add(entry);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Reads every field from the value, one after the other, and returns one "name: value unit"
     * line per field. Reading stops at the first field the value is too short for.
     */
    public String describe(byte[] value) {
        StringBuilder out = new StringBuilder();
        int position = offset;
        for (FieldEntry entry : entries) {
            CharacteristicField field = entry.field;
            if (value == null || position + field.size > value.length) {
                break;
            }
            entry.value = field.parseValue(value, position) * field.scale;
            position += field.size;
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(field.name).append(": ").append(entry.value);
            if (!field.unit.symbol.isEmpty()) {
                out.append(' ').append(field.unit.symbol);
            }
        }
        return out.toString();
    }

    /**
     * The value read for the type, or 0 when the packet does not carry it.
     */
    public float getValue(FieldType type) {
        for (FieldEntry entry : entries) {
            if (entry.field.type == type) {
                return entry.value;
            }
        }
        return 0;
    }
}
