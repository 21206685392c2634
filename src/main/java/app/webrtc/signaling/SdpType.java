package app.webrtc.signaling;

import com.google.gson.annotations.SerializedName;

/**
 * Possible types of WebRTC SDP.
 */
public enum SdpType {
    /**
     * Each constant's annotation holds the same lowercase text as its name.
     */
    @SerializedName("offer")
    offer,

    @SerializedName("answer")
    answer,
}
