/*
 * Base Gson signaling message carrying sender and recipient ids.
 */
package app.webrtc.signaling;

import com.google.gson.annotations.SerializedName;

public class SignalingMessage {
    @SerializedName("from")
    public String from;

    @SerializedName("to")
    public String to;

    /**
     * Returns this, so a message can be addressed inline, e.g. new
     * SessionMessage(...).setTo(peer).
     */
    public SignalingMessage setTo(String to) {
        this.to = to;
        return this;
    }

}
