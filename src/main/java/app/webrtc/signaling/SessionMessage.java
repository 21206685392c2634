/*
 * Signaling message that carries an SDP offer or answer together with the sender's video and audio
 * flags.
 */
package app.webrtc.signaling;

import com.google.gson.annotations.SerializedName;

public class SessionMessage extends SignalingMessage {
    @SerializedName("video")
    public Boolean video;

    @SerializedName("audio")
    public Boolean audio;

    @SerializedName("sdp")
    public SessionDescriptionPayload sdp;

    public SessionMessage(String from, SdpType type, String sdp, boolean video, boolean audio) {
        this.from = from;
        // Primitives are boxed here, so messages built locally never have null flags.
        this.video = video;
        this.audio = audio;
        this.sdp = new SessionDescriptionPayload(type, sdp);
    }
}
