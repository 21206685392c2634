/*
 * Signaling message that reports a sender's current video and audio state; either flag may be
 * null.
 */
package app.webrtc.signaling;

import com.google.gson.annotations.SerializedName;

public class MediaStatusMessage extends SignalingMessage {
    @SerializedName("video")
    public Boolean video;
    @SerializedName("audio")
    public Boolean audio;

    public MediaStatusMessage(String from, Boolean video, Boolean audio) {
        this.from = from;
        this.video = video;
        this.audio = audio;
    }
}
