/*
 * Lists the profiles the user has blocked and unblocks one when its row is tapped. Instead of the
 * base editor list, setupList builds a ProfileListAdapter inside a DataListAdapter and requests
 * the first page of up to 50 profiles. Results come back over the event bus. A page that arrives
 * before the list exists is held in pendingEvent and replayed once setupList runs. Each unblock
 * reply removes that profile from the adapter and from cachedProfile.
 */
package de.lorletec.ui.profile.edit;

import app.api.request2.ProfileListRequest;
import app.api.request2.TaggedStringListRequest;
import org.greenrobot.eventbus.Subscribe;
import app.image.DataListAdapter;
import app.profile.edit.ProfileListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.BlockedUsersJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.user.Profile;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the blocked users.
 */
public class BlockedUsersFragment extends BaseProfileEditFragment {
    private ProfileListAdapter blockedAdapter;
    private DataListAdapter<Profile, ProfileListAdapter.ProfileViewHolder> blockedList;
    /**
     * Holds at most one early page; a newer early page replaces it.
     */
    private ProfileListRequest pendingEvent;

    private void onUnblockClicked(Profile p, int position, View v, RecyclerView.ViewHolder vh) {
        submitRequestWithProgress(new UnblockUserJob(p.getId(), requestId));
    }

    private void loadBlockedUsers() {
        // Page 1 with 50 entries per page, keyed by cachedProfile.id, so cachedProfile must have
        // been loaded from the database.
        ProfileApi.ProfilesRequest cmd = new ProfileApi.ProfilesRequest(cachedProfile.id, 1, 50);
        requestDispatcher.addJobInBackground(new BlockedUsersJob(cmd, requestId));
    }

    @Override
    protected void setupList() {
        blockedAdapter = new ProfileListAdapter(getContext());
        blockedAdapter.setHasStableIds(true);
        blockedList = new DataListAdapter<>(binding.recyclerView, blockedAdapter);

        blockedList.setOnItemClickListener(this::onUnblockClicked);
        if (pendingEvent != null) {
            blockedList.loadData(pendingEvent, 50);
            pendingEvent = null;
        }

        // Loading starts once the view exists and the fragment listens on the event bus
        // (onViewCreated registers it), as the result is not kept for a later subscriber.
        loadBlockedUsers();
    }

    @Override
    public String getScreenName() {
        return "Blocked Users";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No save menu is shown, so the base save flow is never started from this screen.
        setHasOptionsMenu(false);
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onGetBlockedUsersEvent(final ProfileListRequest j) {
        // Replies for which checkAndHandleValue returns true stop here.
        if (checkAndHandleValue(j, requestId)) {
            return;
        }

        if (blockedList == null) {
            pendingEvent = j;
            return;
        }

        blockedList.loadData(j, 50);
        pendingEvent = null;
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onUnblockUserEvent(final TaggedStringListRequest j) {
        if (checkAndHandleValue(j, requestId)) {
            return;
        }
        // The label is used as the profile id, both to drop the row and to update the local
        // profile.
        blockedAdapter.removeItemById(j.label);
        cachedProfile.removeVacation(j.label);
    }
}
