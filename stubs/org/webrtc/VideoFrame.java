// Stand-in for WebRTC's VideoFrame: one frame handed to a VideoSink; with no peer and no camera none is made.
package org.webrtc;

public class VideoFrame {
}
