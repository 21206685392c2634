/*
 * Gson model mapping the Content key to an int level.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class EnergyGetModel {

    @SerializedName("Content")
    public int level;

}
