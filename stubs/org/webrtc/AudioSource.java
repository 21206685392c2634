// Stand-in for WebRTC's AudioSource: the microphone source of a track; nothing is recorded here.
package org.webrtc;

public class AudioSource {

    AudioSource() {
    }

    public void dispose() {
    }
}
