package de.lorletec.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * A heart rate value sent to and received from a livestream.
 */
public class HrEventData {

    @SerializedName("curr")
    public float curr;

    public HrEventData(float curr) {
        this.curr = curr;
    }
}
