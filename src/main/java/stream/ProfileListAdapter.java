/*
 * Shows vacation profiles in the list held by the base adapter; the participants flag, fixed at
 * construction, decides both how the Item wires its click and how bindItem labels the action
 * button. The addedIds set is changed by replaceProfiles, addInvitedProfile and removeProfile, and
 * bindItem reads it again on every bind, so those methods only have to ask for the affected rows
 * to be redrawn. A remove click reports the profile and its current position to the listener;
 * removing the row is left to the caller, for example through updateItem.
 */
package stream;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import app.image2.ImageLoader;
import app.model3.InvitationStatus;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.vacation.VacationProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Vacation members in two roles. As the participant list each row has a remove button, shown to
 * the owner and on the current user's own row. As the search list each row shows whether the
 * profile is already added; the ids of the added profiles are kept apart from the shown rows, so
 * they survive a new search page.
 */
public class ProfileListAdapter extends RecyclerAdapterController.BaseListAdapter<VacationProfile, ProfileListAdapter.Item> {

    public interface Listener {
        void onRemoveClicked(VacationProfile user, int position);
    }

    public Listener listener;
    public String currentUserId;

    private final boolean participants;
    private final boolean isOwner;
    /**
     * Holds profile ids, not rows, so the added state does not depend on which page of search
     * results is shown.
     */
    private final Set<String> addedIds = new HashSet<>();
    private final RequestManager glideRequests;
    private final ImageLoader imageLoader;

    public class Item extends RecyclerAdapterController.BaseViewHolder {
        final TextView actionView;
        final TextView usernameView;
        final ImageView avatarView;

        public Item(View itemView) {
            super(itemView);
            actionView = (TextView) itemView.findViewById(R.id.action);
            usernameView = (TextView) itemView.findViewById(R.id.username);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            if (participants) {
                // The position is read at click time, not when the holder is made, because a
                // holder is reused for other rows.
                actionView.setOnClickListener(v -> onRemoveClicked(this));
            } else {
                // Search rows react to a click on the whole row through the base adapter's click
                // handling.
                attachClickListener(this);
            }
        }
    }

    public ProfileListAdapter(Context context, boolean participants, boolean isOwner, boolean inviteOnly) {
        super(R.layout.list_item_profile);
        this.participants = participants;
        this.isOwner = isOwner;
        this.glideRequests = Glide.with(context);
        this.imageLoader = new ImageLoader(context);
    }

    public ProfileListAdapter(Context context, boolean participants, boolean isOwner, List<VacationProfile> added) {
        // replaceProfiles also calls notifyDataSetChanged, so the added labels are right from the
        // first bind.
        this(context, participants, isOwner, false);
        replaceProfiles(added);
    }

    private void onRemoveClicked(Item holder) {
        // A row that is already leaving the list can report NO_POSITION here; the null check on
        // the profile keeps such a click from reaching the listener.
        int position = holder.getBindingAdapterPosition();
        VacationProfile profile = getItemAt(position);
        if (profile != null && listener != null) {
            listener.onRemoveClicked(profile, position);
        }
    }

    @Override
    public Item createViewHolderByConstructor(View itemView, int viewType) {
        return new Item(itemView);
    }

    @Override
    public void bindItem(Item holder, int pos, VacationProfile item) {
        holder.usernameView.setText(item.username);
        imageLoader.loadIntoManager(glideRequests, item.avatarUrl, holder.avatarView);
        if (participants) {
            // With currentUserId "u1", a non-owner sees the remove button only on the row whose
            // profileId is "u1"; an owner sees it on every row.
            boolean removable = isOwner || EqualityUtils.stringsEqual(item.profileId, currentUserId);
            holder.actionView.setVisibility(removable ? View.VISIBLE : View.GONE);
            holder.actionView.setText(R.string.removeButton);
        } else {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText(addedIds.contains(item.profileId) ? R.string.added : R.string.add);
        }
    }

    /**
     * The profiles that are already members; a null list clears them.
     */
    public void replaceProfiles(List<VacationProfile> added) {
        // Clearing first means ids missing from the new list stop showing as added.
        addedIds.clear();
        if (added != null) {
            for (VacationProfile p : added) {
                addedIds.add(p.profileId);
            }
        }
        // Any row's label may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setProfiles(List<VacationProfile> profiles) {
        setProfiles(profiles, true);
    }

    public void setProfiles(List<VacationProfile> profiles, boolean notify) {
        // A null list becomes an empty one, so later loops over items find a list.
        setItemsNotify(profiles == null ? new ArrayList<>() : profiles, notify);
    }

    public boolean isEmpty() {
        return isEmpty2();
    }

    public int indexOfProfile(String profileId) {
        // items stays null until a list is first set, and then no profile is found.
        if (items == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (EqualityUtils.stringsEqual(items.get(i).profileId, profileId)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsProfile(String profileId) {
        return indexOfProfile(profileId) >= 0;
    }

    /**
     * A member whose invitation failed counts as not invited again, so the next save resends it.
     */
    public void resetProfile(String profileId) {
        int idx = indexOfProfile(profileId);
        if (idx >= 0) {
            // The status is changed on the profile object the list holds, and only that row is
            // redrawn.
            items.get(idx).status = InvitationStatus.not_invited;
            notifyItemChanged(idx);
        }
    }

    public void addInvitedProfile(String profileId, int position) {
        // The row at position is redrawn as it is, without checking that it holds profileId.
        if (EmptyUtils.isEmptyString(profileId)) return;
        addedIds.add(profileId);
        notifyItemChanged(position);
    }

    public void removeProfile(String profileId) {
        // The id is dropped even when no row shows it, so it will not come back as added on a
        // later search page.
        addedIds.remove(profileId);
        int idx = indexOfProfile(profileId);
        if (idx >= 0) {
            notifyItemChanged(idx);
        }
    }

    /**
     * Takes the row at position off the list; notify tells the view at once.
     */
    public void updateItem(int position, boolean notify) {
        removeAtNotify(position, notify);
    }
}
