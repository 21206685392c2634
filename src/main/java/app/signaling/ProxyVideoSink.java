package app.signaling;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * A video track's sink that hands its frames on to the view set as target; the target can be
 * swapped (tile or fullscreen) or cleared while the track keeps running.
 */
public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (target == null) {
            return;
        }
        target.onFrame(frame);
    }

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
