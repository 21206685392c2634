/*
 * Shows a profile timeline, either the personal feed or the own profile's stream, through a
 * StreamController built in setupAdapter. The createAdapter callback keeps the adapter in a field
 * so addActivityToFeed can insert a newly posted activity near the top. suspend and resume pair
 * the composer and scroll listener calls, and releaseView cleans up the controller. Deleting a
 * shared, imported workout also queues a job that clears its timeline flag.
 */
package app.gyms.schedule;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.model.ContentCategory;
import app.model2.Grid;
import app.prefs.PreferenceStore;
import app.stream.StreamAdapter;
import app.stream.StreamController;
import app.stream.StreamItemViewType;
import app.upload2.StreamType;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.woym.model.WOYM;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;

import java.util.ArrayList;

public class ProfileTimelineFragment extends StreamFragment {

    private StreamController streamList;
    private StreamAdapter adapter;

    @Override
    public void releaseView() {
        super.releaseView();
        if (streamList != null) {
            streamList.cleanup(true);
        }
    }

    @Override
    public void suspend() {
        super.suspend();
        if (streamList != null) {
            streamList.setupComposer(rootView);
            streamList.toggleScrollListener(true);
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (streamList != null) {
            streamList.toggleScrollListener(false);
        }
    }

    /**
     * Does nothing until createAdapter has run. woym must be non-null because its spanned text is
     * read.
     */
    public void addActivityToFeed(UserActivity activity, WOYM woym) {
        if (adapter == null) {
            return;
        }

        ActivityAdapter aa = new ActivityAdapter(requireContext());

        StreamItem addedItem = new StreamItem(activity, userProfile, userCache, false,
                streamList.imageSizes, aa);
        // Spanned text from woym replaces the item's comment only when it is present.
        if (woym.textSpanned != null) {
            addedItem.commentSpanned = woym.textSpanned;
        }

        boolean newsFeed = mode == TabMode.MODE_MY_FEED;
        String sourceTitle = null;
        Spannable sourceText = null;
        String thumb = null;
        // In my-feed mode the item gets the source title string, its spannable form and the user's
        // avatar as thumbnail; in other modes these stay null.
        if (newsFeed) {
            sourceTitle = getStringRes(R.string.source_title);
            sourceText = StringUtils.toSpannable(sourceTitle);
            thumb = userProfile.avatarUrl;

        }
        addedItem.fillAsProfileFeed(activity, newsFeed, sourceTitle, sourceText, thumb,
                false, null, false, aa, null);
        // Index 1 keeps the item below the first row, which is the header row for the own profile.
        adapter.addItemAt(addedItem, 1);
    }

    @Override
    protected int layoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    protected boolean isInfoMode() {
        return true;
    }

    @Override
    protected void loadPage(int page) {
        // Calls the controller directly, so setupAdapter must have built it first.
        streamList.loadPage(page);
    }

    @Override
    protected void setupAdapter() {
        FragmentActivity ctx = getHostActivity();
        if (ctx == null) {
            return;
        }
        // For the own profile with no id yet, the id and the profile are taken from the session
        // before the controller is built.
        if (ownProfile && EmptyUtils.isEmptyString(userId)) {
            userId = session.getProfileId();
            userProfile = (UserProfile) session.getProfileInfo();
        }

        recyclerView.setNestedScrollingEnabled(false);
        streamList = new StreamController.StreamBuilder(ctx)
                .setSessionFrom(session)
                .setFragmentManager(ctx.getSupportFragmentManager())
                .setRefreshLayout(null)
                .setRecyclerView(recyclerView)
                .setShowHeaderFlag(true)
                .setPageSize(12)
                .setListener(new StreamController.StreamCallbacks() {
                    @Override
                    public void onComposerDismissed() {
                        ((ProfileActivity) getHostActivity()).onAppBarChanged(true);
                    }

                    @Override
                    public void onComposerReset() {
                        ((ProfileActivity) getHostActivity()).onAppBarChanged(true);
                    }

                    @Override
                    public void onComposerOpened() {
                        ((ProfileActivity) getHostActivity()).onAppBarChanged(false);
                    }

                    @Override
                    public StreamAdapter createAdapter(Activity context, PreferenceStore prefs, StreamController streamList, StreamAdapter.ActionListener listener, UserProfile userCache) {
                        adapter = new app.feed2.StreamAdapter(context, prefs, listener, userProfile, ownProfile, true, mode == TabMode.MODE_MY_FEED);
                        ArrayList<StreamItem> newItems = new ArrayList<StreamItem>();
                        // Only the own profile gets the loading footer and a header row. Every
                        // list starts with at least the footer row.
                        if (ownProfile) {
                            adapter.loadingFooterEnabled = true;
                            newItems.add(new StreamItem(StreamItemViewType.TYPE_HEADER));
                        }
                        newItems.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
                        adapter.setItemsNotify(newItems, false);
                        return adapter;
                    }

                    @Override
                    public AuthenticatedJob getLoadDataJob(boolean forThisSession, String userId, ContentCategory kind, String type, Grid variant, Integer position, Integer limit) {
                        // MODE_FEED returns a job only for the own profile. A foreign profile
                        // falls through to null, as does any other mode.
                        switch (mode) {
                            case MODE_MY_FEED:
                                return ProfileStreamJob.createPersonalStreamJob(ProfileTimelineFragment.this.userId, false, variant, position, limit, userId);
                            case MODE_FEED:
                                if (ownProfile) {
                                    return ProfileStreamJob.createOwnStreamJob(ProfileTimelineFragment.this.userId, variant, position, limit, userId);
                                }
                        }
                        return null;
                    }

                    @Override
                    public boolean canDeleteItem(StreamItem item, String successTitle) {
                        // Only share items whose target is an imported workout UserActivity queue
                        // a job that sets is_shared_to_timeline to false. The method returns false
                        // for every item.
                        if (item.type != null && item.type.equals(ActivityType.SHARE)) {
                            if (item.mTarget instanceof UserActivity) {
                                UserActivity ua = (UserActivity) item.mTarget;
                                if (ua.getActivityType().equals(ActivityType.WORKOUT) && ua.is_imported) {
                                    jobQueue.addJobInBackground(
                                            ActivityPostJob.submitJson(
                                                    ua.getId(),
                                                    "is_shared_to_timeline",
                                                    false,
                                                    requestId));
                                }

                            }
                        }
                        return false;
                    }

                })
                .setHeader(viewMode, paused)
                .setSecondaryMode(1)
                .setCommentType(StreamType.PROFILE_STATUS_COMMENT)

                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the controller, which setupAdapter must have built.
        streamList.onActivityResult(requestCode, resultCode, data);
    }
}
