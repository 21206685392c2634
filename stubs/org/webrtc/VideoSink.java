// Stand-in for WebRTC's VideoSink: where video frames would go; with no peer and no camera none come.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
