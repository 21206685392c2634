package app.webrtc.signaling;

public class MediaStatusMessage extends SignalingMessage {
    @B5.c_2("video")
    public Boolean video;
    @B5.c_2("audio")
    public Boolean audio;

    /**
     * Either flag may be null here, unlike SessionMessage, whose constructor always sets both.
     */
    public MediaStatusMessage(String from, Boolean video, Boolean audio) {
        this.from = from;
        this.video = video;
        this.audio = audio;
    }
}
