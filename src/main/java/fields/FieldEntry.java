package fields;

/**
 * A field as found in one packet, with the value read for it (already scaled).
 */
public class FieldEntry {
    public final CharacteristicField field;
    public float value;

    public FieldEntry(CharacteristicField field) {
        this.field = field;
    }
}
