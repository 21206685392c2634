// Stand-in for WebRTC's WebRtcAudioManager: no audio is played here, so the OpenSL ES setting changes nothing.
package org.webrtc.voiceengine;

public class WebRtcAudioManager {

    public static void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
    }
}
