/*
 * Gson-mapped SDP body holding its offer or answer type and the SDP text.
 */
package app.webrtc.signaling;

import com.google.gson.annotations.SerializedName;

public class SessionDescriptionPayload {
    @SerializedName("type")
    public SdpType type;

    @SerializedName("sdp")
    public String sdp;

    public SessionDescriptionPayload(SdpType type, String sdp) {
        this.type = type;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        // Shows only the SDP text, or "null" when it is absent.
        return "" + sdp;
    }
}
