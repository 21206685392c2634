/*
 * Builds or extends the re-invite list of a VideoChatImpl activity, running on its handler. On the
 * first run it looks up the list view and creates a ReinviteAdapter seeded with this call info and
 * an InviteResultCallback pointing back here. It wraps them in a RecyclerAdapterController and
 * adds 8-unit spacing. Later runs only append the call info through that controller, and every run
 * ends with the list visible.
 */
package de.obnotro.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.webrtc.signaling.CallInfo;

import de.obnotro.ui.adapters.ReinviteAdapter;

import decoration.SpacingItemDecoration;

import de.lorletec.R;

/**
 * Sets up the invite list on first use, otherwise appends the invite, then shows the list
 */
class InviteRunnable implements Runnable {
    final VideoChatImpl videoChat;
    final CallInfo callInfo;

    InviteRunnable(VideoChatImpl videoChat, CallInfo callInfo) {
        this.videoChat = videoChat;
        this.callInfo = callInfo;
    }

    @Override
    public void run() {
        // A null list marks the first run, because the list, adapter and controller are all set
        // together in this branch.
        if (VideoChatImpl.getInviteList(videoChat) == null) {
            VideoChatImpl.setInviteList(videoChat, (RecyclerView) videoChat.findViewById(R.id.inviteList));
            VideoChatImpl.setReinviteAdapter(videoChat, new ReinviteAdapter(videoChat.getResources(),
                    videoChat.getInviteText(),
                    VideoChatImpl.getMediaOptions(videoChat),
                    callInfo,
                    new InviteResultCallback(this)));
            VideoChatImpl.setInviteAdapter(videoChat, new RecyclerAdapterController<>(VideoChatImpl.getInviteList(videoChat), VideoChatImpl.getReinviteAdapter(videoChat)));
            VideoChatImpl.getInviteList(videoChat).addItemDecoration(new SpacingItemDecoration(videoChat.getResources(), 8));
        } else {
            VideoChatImpl.getInviteAdapter(videoChat).appendItem(callInfo);
        }
        VideoChatImpl.getInviteList(videoChat).setVisibility(View.VISIBLE);
    }
}
