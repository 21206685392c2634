/*
 * Lists incoming reinvite calls, starting with the single call passed to the constructor, and
 * shows each as an avatar, a line of text and accept and reject buttons. A click looks up the
 * row's call, removes it by room id and reports 1 for accept or 0 for reject through the callback;
 * accept first stores the call in acceptedCall so the callback can read it.
 */
package de.obnotro.ui.adapters;

import app.contract.Callback;

import app.util.EmptyUtils;
import app.util.ImageLoader;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import java.util.ArrayList;

import de.lorletec.R;

import app.webrtc.signaling.CallInfo;

public class ReinviteAdapter extends RecyclerAdapterController.BaseListAdapter<CallInfo, ReinviteAdapter.ViewHolder> {

    private final ImageLoader imageLoader;
    private final Callback<Integer> callback;
    private String title;
    private final String sessionName;
    /**
     * The call of the last accept, read by the callback; null when that row had no call left.
     */
    public CallInfo acceptedCall;

    public ReinviteAdapter(Resources r, String sessionName, ImageLoader imageLoader, CallInfo call, Callback<Integer> callback) {
        super(R.layout.reinvite_item);
        this.imageLoader = imageLoader;
        this.callback = callback;
        title = r.getString(R.string.reinviteText);
        // An empty or missing session name falls back to a fixed label.
        this.sessionName = EmptyUtils.isEmptyString(sessionName) ? "Live Session" : sessionName;
        items = new ArrayList<>(1);
        items.add(call);
    }

    public void removeItem(String roomId) {
        // Returns early when isEmpty2 reports no items; otherwise only the first row with a
        // matching room id is removed, and its index goes to notifyItemRemoved so only that row
        // animates out.
        if (isEmpty2()) return;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).roomId.equals(roomId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<CallInfo> {

        private ImageView avatarView;
        private TextView nameView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarImage);
            nameView = itemView.findViewById(R.id.nameText);
            TextView rejectView = itemView.findViewById(R.id.rejectButton);
            TextView acceptView = itemView.findViewById(R.id.acceptButton);

            acceptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CallInfo call = (CallInfo) getAdapter().getItem(ViewHolder.this);
                    // Assigned even when the lookup returns null, so a call from an earlier accept
                    // is not left behind.
                    acceptedCall = call;
                    if (call != null) removeItem(call.roomId);
                    if (callback != null) callback.onSuccess(1);
                }
            });
            rejectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CallInfo call = (CallInfo) getAdapter().getItem(ViewHolder.this);
                    if (call != null) removeItem(call.roomId);
                    if (callback != null) callback.onSuccess(0);
                }
            });
        }

        @Override
        public void bindValue(CallInfo call) {
            imageLoader.load(call.token, avatarView);
            // The row text joins the user id, the reinvite string and the session name with
            // spaces.
            nameView.setText(call.userId + " " + title + " " + sessionName);
        }

        final ReinviteAdapter getAdapter() {
            return ReinviteAdapter.this;
        }
    }
}
