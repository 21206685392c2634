package de.obnotro.ui;

import android.view.View;

import app.contract.Callback;
import app.webrtc.signaling.CallInfo;

/**
 * Handles the result of a reinvite action
 */
class InviteResultCallback implements Callback<Integer> {
    final InviteRunnable inviteRunnable;

    InviteResultCallback(InviteRunnable inviteRunnable) {
        this.inviteRunnable = inviteRunnable;
    }

    @Override
    public void onSuccess(Integer result) {
        // Hides the invite list once its last invite has been removed.
        if (VideoChatImpl.getReinviteAdapter(inviteRunnable.videoChat).isEmpty2()) {
            // All items removed -> hide list
            VideoChatImpl.getInviteList(inviteRunnable.videoChat).setVisibility(View.GONE);
        }
        // Only a result of 1 reports the accepted call's room id to onInviteResult.
        CallInfo accepted = VideoChatImpl.getReinviteAdapter(inviteRunnable.videoChat).acceptedCall;
        if (result == 1 && accepted != null) {
            inviteRunnable.videoChat.onInviteResult(accepted.roomId);
        }
    }
}
