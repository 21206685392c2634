package app.integration;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the profile is subscribed to the Runtastic import.
 */
public class RuntasticSubscribeStatus {

    @SerializedName("status")
    public boolean status;
}
