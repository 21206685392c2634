/*
 * Card identifier and its format, serialized as "rfid" and "rfidFormat"; the constructor accepts
 * null for either.
 */
package api.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RfidCard {

    @SerializedName("rfid")
    public String rfid;

    @SerializedName("rfidFormat")
    public String rfidFormat;

    public RfidCard(@Nullable String id, @Nullable String format) {
        this.rfid = id;
        this.rfidFormat = format;
    }
}
