/*
 * Gson model for magnetometer samples read from Body.ArrayMagn; getXYZ returns them, or null when
 * Body is missing.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MagneticField implements GetXYZ {

    public static class Body {
        @SerializedName("ArrayMagn")
        public XYZ[] array;
    }

    @SerializedName("Body")
    public Body body;

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }

}
