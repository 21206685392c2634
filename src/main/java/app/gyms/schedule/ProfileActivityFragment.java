/*
 * Shows one profile's workout, nutrition or saved activities through a StreamController built in
 * setupAdapter, which also supplies callbacks for adapter creation, data jobs, taps and comment
 * loading. The host must be a ProfileActivity, and until setupAdapter has built the controller,
 * loadPage does nothing. The mode field picks the job in getLoadDataJob, the display and secondary
 * modes, the comment type, and whether the adapter shows a header or ads. The adapter made by the
 * callback is kept in a field so onActivityShared can insert a newly shared activity.
 */
package app.gyms.schedule;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import app.model.ContentCategory;
import app.model2.Grid;
import app.stream.StreamAdapter;
import app.stream.StreamController;
import app.stream.StreamItemViewType;
import app.upload2.StreamType;
import app.prefs.PreferenceStore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.SavedActivitiesJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;

public class ProfileActivityFragment extends StreamFragment {

    private StreamController streamList;
    private StreamAdapter adapter;


    /**
     * Gives 5 for workout, 8 for saved and 4 for any other mode. The value goes to
     * setSecondaryMode, while the controller's page size stays 12.
     */
    private int getPageSize() {
        int pageSize = 0;
        if (mode == TabMode.MODE_WORKOUT) {
            pageSize = 5;
        } else if(mode == TabMode.MODE_SAVED) {
            pageSize = 8;
        } else {
            pageSize = 4;
        }
        return pageSize;
    }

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
        // Saved mode skips re-attaching the composer and skips the scroll listener call.
        if (streamList != null && mode != TabMode.MODE_SAVED) {
            streamList.setupComposer(rootView);
            streamList.toggleScrollListener(true);
        }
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
    public void onActivityShared(UserActivity a, WOYM o) {
        StreamItem addedItem = new StreamItem(a, userProfile, userCache, false,
                streamList.imageSizes, new ActivityAdapter(context));
        // Index 1 puts the item after the first row, which is the header when the adapter created
        // one. The adapter must already exist from createAdapter.
        adapter.insertItemAt(addedItem, 1);
    }

    @Override
    protected void loadPage(int p) {
        if (streamList == null) {
            return;
        }
        streamList.loadPage(p);
    }

    @Override
    protected void setupAdapter() {
        // The cast runs before the null check, so a host of another type throws
        // ClassCastException. A null host leaves streamList null, which makes loadPage a no-op.
        ProfileActivity ctx = (ProfileActivity) getHostActivity();
        if(ctx == null) {
            return;
        }

        streamList = new StreamController.StreamBuilder(getHostActivity())
                .setFragmentManager(((ProfileActivity) getHostActivity()).getSupportFragmentManager())
                .setSession(userProfile)
                .setOwnerId(userName)
                .setRefreshLayout(null)
                .setDisplayMode(mode == TabMode.MODE_SAVED ? 2 : 0)
                    .setRecyclerView(recyclerView)
                    .setRootContainer(ctx.getContentContainer())
                    .setFooterView(ctx.getHeaderView())
                    .setPageSize(12)
                    .setShowFooter(true)

                    .setSecondaryMode(getPageSize())
                    .setCommentType(getCommentType())
                    .setListener(new StreamController.StreamCallbacks() {
                        @Override
                        public StreamAdapter createAdapter(Activity context, PreferenceStore prefs, StreamController streamList, StreamAdapter.ActionListener listener, UserProfile userCache) {

                            adapter = new app.feed2.StreamAdapter(context, prefs, listener, userProfile, ownProfile, true, mode == TabMode.MODE_MY_FEED);
                            // Saved mode turns the header off and ads on before the initial rows
                            // are built, so that list never gets a header row.
                            if(mode == TabMode.MODE_SAVED) {
                                adapter.showHeader = false;
                                adapter.showAds = true;
                            }

                            // The initial rows are a header, added only for the own profile with
                            // headers shown, followed by a footer in every case. A foreign profile
                            // therefore starts with just the footer.
                            ArrayList<StreamItem> newItems = new ArrayList<StreamItem>();
                            if (ownProfile && adapter.showHeader) {
                                newItems.add(new StreamItem(StreamItemViewType.TYPE_HEADER));
                            }
                            newItems.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
                            if (ownProfile) {
                                adapter.loadingFooterEnabled = true;
                            }
                            adapter.setViewMode(mode);
                            adapter.setItemsNotify(newItems, false);

                            return adapter;
                        }

                        @Override
                        public AuthenticatedJob getLoadDataJob(boolean forThisSession, String userId,
                                                                ContentCategory kind, String type,
                                                                Grid variant, Integer position, Integer limit) {
                            // The fragment's userId is the profile owner and the callback's userId
                            // is passed last. Saved activities use the fixed value 3, and any mode
                            // other than workout, nutrition or saved gets null.
                            switch (mode) {
                                case MODE_WORKOUT:
                                    return ProfileStreamJob.createWorkoutStreamJob(ProfileActivityFragment.this.userId, variant, position, limit, userId);
                                case MODE_NUTRITION:
                                    return ProfileStreamJob.createMealStreamJob(ProfileActivityFragment.this.userId, variant, position, limit, userId);
                                case MODE_SAVED:
                                    return new SavedActivitiesJob(ProfileActivityFragment.this.userId, 3, variant, position, limit, userId);
                            }
                            return null;
                        }

                        @Override
                        public boolean canHandleBack(Activity context) {
                            // Opens the WOYM screen with 1 for nutrition and 2 otherwise, and
                            // returns true to mark the back action as handled.
                            WOYMActivity.startNew(context, mode == TabMode.MODE_NUTRITION ? 1 : 2, 1, "");
                            return true;
                        }

                        @Override
                        public boolean onItemTapped(View v, StreamItem si, int adapterPos) {
                            // Livestream items open the livestream detail from the target's source
                            // object. Every other item goes to the controller's detail view, and
                            // true is returned in both cases.
                            if (si.isSourceLivestream) {
                                LivestreamDetailActivity.startFromContext(context, (Livestream) ((BaseModel) si.mTarget).source_object, false);
                            } else {
                                streamList.openDetails(si, adapterPos);
                            }
                            return true;
                        }

                        @Override
                        public void onCommentsLoaded(ArrayList<StreamItem> items, int type) {
                            // Only a comment load of type 1 in saved mode that returns no items
                            // reports emptiness to the listener.
                            if(mode == TabMode.MODE_SAVED && EmptyUtils.isEmptyCollection(items) && type == 1)
                            {
                                listener.onEmpty(mode);
                            }
                        }
                    })
                    .setShowHeaderFlag(true)
                    .build();
    }

    private StreamType getCommentType() {
        // Only nutrition and workout get status comments; other modes pass null to setCommentType.
        if (mode == TabMode.MODE_NUTRITION ||  mode == TabMode.MODE_WORKOUT) {
            return StreamType.PROFILE_STATUS_COMMENT;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the controller and relies on setupAdapter having built
        // streamList.
        streamList.onActivityResult(requestCode, resultCode, data);
    }

}
