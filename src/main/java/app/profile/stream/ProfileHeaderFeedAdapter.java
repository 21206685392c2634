/*
 * Runs a comment stream under a profile with an optional header row, which is represented as a
 * null first item. setItemsNotify turns the header off once the list holds an item by the current
 * user, then adds or removes the null entry to match. clear2 puts the header back after clearing.
 * Tapping the header reports an item action with no item.
 */
package app.profile.stream;

import app.rating.CommentStreamAdapter;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;
import de.lorletec.R;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileHeaderFeedAdapter extends CommentStreamAdapter {
    public ProfileHeaderFeedAdapter(Activity activity, PreferenceStore preferenceStore, String str, boolean z, app.stream.StreamAdapter.ActionListener actionListener) {
        super(activity, preferenceStore, str, actionListener, null, null);
        this.showHeader = z;
        this.loadingFooterEnabled = false;
    }

    @Override
    protected RecyclerAdapterController.BaseViewHolder createDefaultViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(viewGroup, R.layout.profile_header);
    }

    @Override
    public void setItems(List<StreamItem> list) {
        setItemsNotify(list, true);
    }

    @Override
    public void setItemsNotify(List<StreamItem> list, boolean z) {
        if (list != null) {
            // The scan stops at the first item whose userId equals currentUserId, so currentUserId
            // must not be null; no code in this class sets showHeader back to true.
            Iterator<StreamItem> it = list.iterator();
            StreamItem next;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if ((next = it.next()) != null && this.currentUserId.equals(next.userId)) {
                    this.showHeader = false;
                    break;
                }
            }
        } else {
            // A null list is replaced by an empty one so the header can still be added.
            list = new ArrayList<>();
        }
        // A null entry at the top stands for the header row
        if (this.showHeader) {
            if (EmptyUtils.isEmptyCollection(list)) {
                list.add(null);
            } else if (list.get(0) != null) {
                list.add(0, null);
            }
        } else if (!list.isEmpty() && list.get(0) == null) {
            list.remove(0);
        }
        super.setItemsNotify(list, z);
    }

    public class HeaderViewHolder extends RecyclerAdapterController.BaseViewHolder {
        public HeaderViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
            ((TextView) this.itemView.findViewById(R.id.commentLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping commentLeft in the header reports an item action with a null item.
                    ProfileHeaderFeedAdapter.this.listener.onItemAction(null);
                }
            });
        }
    }

    @Override
    public void clear2() {
        super.clear2();
        // Puts the header row back after the parent clears the items.
        if (this.showHeader) {
            addItemAt(null, 0);
        }
    }
}
