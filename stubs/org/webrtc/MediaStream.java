// Stand-in for WebRTC's MediaStream: the streams that a received track belongs to (none is received here).
package org.webrtc;

public class MediaStream {
}
