// Stand-in for Google Fit's Value: one field of a data point, an int or a float.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private float value;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }

    void set(float value) {
        this.value = value;
    }
}
