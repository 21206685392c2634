// Stand-in for WebRTC's CapturerObserver: a type that capturers are handed; no frame is captured.
package org.webrtc;

public interface CapturerObserver {
}
