// Stand-in for WebRTC's VideoTrack: a video track with no camera engine behind it, so its sinks get no frame.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {

    VideoTrack() {
    }

    public void addSink(VideoSink sink) {
    }
}
