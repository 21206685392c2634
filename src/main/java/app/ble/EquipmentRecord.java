/*
 * Gson model in which each public string field maps to the JSON key named in its SerializedName
 * annotation.
 */
package app.ble;

import com.google.gson.annotations.SerializedName;

public class EquipmentRecord {
    @SerializedName("equipment")
    public String equipment;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;
}
