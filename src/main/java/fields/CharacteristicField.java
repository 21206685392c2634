package fields;

/**
 * One little-endian integer field of a characteristic value: its name, type, sign, unit, size in
 * bytes and the resolution that turns the raw integer into the unit.
 */
public class CharacteristicField {
    public final String name;
    public final FieldType type;
    public final boolean signed;
    public final Unit unit;
    public final int size;
    public final float scale;

    public CharacteristicField(String name, FieldType type, boolean signed, Unit unit, int size, float scale) {
        this.name = name;
        this.type = type;
        this.signed = signed;
        this.unit = unit;
        this.size = size;
        this.scale = scale;
    }

    /**
     * Reads size bytes at offset as a little-endian integer, sign-extended when the field is
     * signed. Throws when the value holds fewer bytes.
     */
    public int parseValue(byte[] value, int offset) {
        long result = 0;
        for (int i = size - 1; i >= 0; i--) {
            result = (result << 8) | (value[offset + i] & 0xFF);
        }
        if (signed && size < 8 && (result & (1L << (size * 8 - 1))) != 0) {
            result -= 1L << (size * 8);
        }
        return (int) result;
    }
}
