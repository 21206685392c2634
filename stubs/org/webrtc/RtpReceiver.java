// Stand-in for WebRTC's RtpReceiver: the receiving side of a peer's track (with no peer, none is made).
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
