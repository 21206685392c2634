package de.lorletec.api.model;

/**
 * A number that the backend sends and expects as a string (FloatAsStrAdapter).
 */
public class FloatAsStr {

    public final float value;

    public FloatAsStr(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatAsStr && Float.compare(((FloatAsStr) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
