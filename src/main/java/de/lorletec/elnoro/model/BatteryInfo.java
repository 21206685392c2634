/*
 * Gson model for a battery reading whose Content key maps to the int content field.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class BatteryInfo {

    @SerializedName("Content")
    public final int content;

    public BatteryInfo(int content) {
        this.content = content;
    }
}
