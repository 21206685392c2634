package listeners;

import app.webrtc.signaling.CallParticipant;

/**
 * What the tiles of the call grid report: the first frame shown and the tile buttons.
 */
public interface SignalingListener {
    void onOverlayDismissed();

    void onConnected();

    void onReportUser(String peerId);

    void onLeave();

    void onParticipantMediaChanged(CallParticipant participant);

    void onParticipantUpdated(CallParticipant participant);
}
