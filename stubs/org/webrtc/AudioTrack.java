// Stand-in for WebRTC's AudioTrack: a sound track with no microphone engine behind it.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    AudioTrack() {
    }
}
