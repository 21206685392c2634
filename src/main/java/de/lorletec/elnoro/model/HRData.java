/*
 * Gson model for a heart-rate Body; getHR falls back to 0 when no body is present, and toString
 * adds the first RR value when there is one.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class HRData {

    @SerializedName("Body")
    public HrBody body;

    public float getHR() {
        return body == null ? 0 : body.average;
    }

    @Override
    public String toString() {
        // Missing or empty RR data prints "-", so rrData is indexed only when it has an element.
        if (body == null || body.rrData == null || body.rrData.length == 0) {
            return String.format(Locale.getDefault(), "HR:%.6f | RR:-", getHR());
        }
        return String.format(Locale.getDefault(), "HR:%.6f | RR:%d", body.average, body.rrData[0]);
    }
}
