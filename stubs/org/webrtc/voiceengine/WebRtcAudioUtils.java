// Stand-in for WebRTC's WebRtcAudioUtils: no audio is processed here, so the audio effect settings change nothing.
package org.webrtc.voiceengine;

public final class WebRtcAudioUtils {

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
    }
}
