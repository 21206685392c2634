// Stand-in for WebRTC's MediaStreamTrack: a track that can be switched on and off; no media runs through it.
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled = true;

    MediaStreamTrack() {
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
