/*
 * Heart-rate body holding an average value and an rrData int array.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class HrBody {

    @SerializedName("rrData")
    public int[] rrData;
    public float average;
}
