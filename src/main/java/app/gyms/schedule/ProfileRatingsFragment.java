/*
 * Shows the ratings left on a profile in a StreamController built by setupAdapter, with a
 * ProfileHeaderFeedAdapter and composing turned off. Data arrives as a ResultHolder through
 * setResponse rather than through loadPage, and applyResults turns it into stream items and
 * requests their comments. The response may come before or after the controller exists, so both
 * setResponse and setupAdapter apply it. refreshList rebuilds the controller, which reapplies the
 * stored response. Paging jobs requested by the controller are built by createRatingsJob.
 */
package app.gyms.schedule;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.model2.Grid;
import api.model.SortOrder;
import feedback.ResultHolder;
import app.image.DateFormatter;
import app.image.ListSizes;
import app.prefs.PreferenceStore;
import app.profile.stream.ProfileHeaderFeedAdapter;
import app.stream.StreamAdapter;
import app.stream.StreamController;
import app.upload2.StreamType;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.rate.RateDetailActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

public class ProfileRatingsFragment extends StreamFragment {
    private StreamController streamList;

    @Override
    public void releaseView() {
        super.releaseView();
        if(streamList != null) {
            streamList.cleanup(true);
        }
    }

    @Override
    public void setResponse(ResultHolder res) {
        // The response is stored even when null, so a later setupAdapter does not reapply an older
        // one.
        response = res;
        if (res != null) {
            applyResults();
        }
    }

    @Override
    public void suspend() {
        super.suspend();
        // Re-attaches the composer to the root view and calls toggleScrollListener(true); resume
        // makes the matching call with false.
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

    @Override
    protected int layoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    protected boolean isInfoMode() {
        return true;
    }

    @Override
    protected void loadPage(int p) {
        // not used
    }

    @Override
    protected void setupAdapter() {
        ProfileActivity ctx = (ProfileActivity) getHostActivity();
        if (ctx == null) {
            return;
        }

        streamList = new StreamController.StreamBuilder(getHostActivity())
                .setFragmentManager(getHostActivity().getSupportFragmentManager())
                .setSession(userProfile)
                .setOwnerId(userName)
                .setRecyclerView(recyclerView)
                .setRootContainer(ctx.getContentContainer())
                .setFooterView(ctx.getHeaderView())
                .setPageSize(20)
                .setAllowCompose(false)
                .setShowHeaderFlag(true)
                .setCommentsEnabled(false)

                .setTargetWithKind(userId, ContentCategory.PROFILE)
                .setCommentType(StreamType.ACTIVITY_COMMENT)
                .setListener(new StreamController.StreamCallbacks() {
                    // The composer callbacks report true to the host's app bar when the composer
                    // is dismissed or reset and false when it is opened. The host must be a
                    // ProfileActivity.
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
                        // The fourth argument is true when userName differs from userId.
                        return new ProfileHeaderFeedAdapter(context, prefs, userName, !userName.equals(userId), listener);
                    }

                    @Override
                    public AuthenticatedJob getLoadDataJob(boolean forThisSession, String userId, ContentCategory kind, String type, Grid variant, Integer position, Integer limit) {
                        // The type string becomes the filter and position the count. Position is
                        // unboxed, so a null position throws NullPointerException.
                        return createRatingsJob(userId, type, position);
                    }

                    @Override
                    public List<StreamItem> convertToItems(List<UserActivity> obj, DateFormatter formatter, Grid lookup, ActivityAdapter aa) {
                        // Hides the progress bar on each conversion and then keeps the default
                        // conversion.
                        progressBar.setVisibility(View.GONE);
                        return super.convertToItems(obj, formatter, lookup, aa);
                    }

                    @Override
                    public boolean canHandleBack(Activity context) {
                        // Opens the rating screen for the profile with no existing rate and the
                        // flag false, then returns true to mark the action handled.
                        RateDetailActivity.start(getHostActivity(), null, userId, userProfile.username, false, ContentCategory.PROFILE, false, false);
                        return true;
                    }

                    @Override
                    public void onItemChanged(StreamItem si) {
                        // Only an item whose userId equals userName reopens the rating screen,
                        // passing that item's rate and the flag true.
                        if (userName.equals(si.userId)) {
                            RateDetailActivity.start(getHostActivity(), si.rate, userId, userProfile.username, true, ContentCategory.PROFILE, false, false);
                        }
                    }
                }).build();

        // Applies a response that arrived before the controller was built.
        if (response != null) {
            applyResults();
        }
    }

    private void applyResults() {
        // This is an unchecked cast of the response value; a null value counts as empty below.
        loadedItems = (List) this.response.value;
        if (streamList != null) {
            // Sets the has-more state from the response and page size, then disables load-more so
            // the list stays at this result.
            ListSizes.setHasMore(streamList.pagingAdapter, this.response, streamList.pageSize);
            streamList.pagingAdapter.setLoadMoreEnabled(false);
            // An empty result resets the adapter. Otherwise items are built with the controller's
            // user, image dimensions and formatter, they replace the list, and comments are
            // requested for the loaded activities.
            if (EmptyUtils.isEmptyCollection(loadedItems)) {
                streamList.resetAdapter();
            } else {
                List<StreamItem> items = StreamItem.fromList(loadedItems, streamList.currentUser, true,
                        streamList.imageSizes.dimensions, 0,
                        streamList.getFormatter());
                streamList.updateItems(items, true);
                if (!EmptyUtils.isEmptyCollection(loadedItems)) {
                    streamList.requestCommentsOf(loadedItems);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only once the controller exists.
        if (streamList != null) {
            streamList.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 217 && resultCode == Activity.RESULT_OK) {
            loadPage(1);
        }
    }


    @Override
    public void refreshList() {
        // The old controller is cleaned up before a new one is built, and setupAdapter then
        // reapplies any stored response.
        if (streamList != null) {
            streamList.cleanup(true);
        }
        setupAdapter();
    }

    /**
     * Newest first, 20 per request, owner expanded. p is passed to withCount and localeOrEmail to the
     * builder's filter.
     */
    public static AuthenticatedJob createRatingsJob(String userId, String localeOrEmail, int p) {
        ActivityListJob.ActivityListJobBuilder params = ActivityListJob.builder(userId)
                .setTargetType(ContentCategory.PROFILE)
                .setActivityType(ObjectType.RATINGS);
        // filter is set as a field on the builder, not through a chained call.
        params.filter = localeOrEmail;
        return params.withQ(SortOrder.CREATED_DESC.getSort())
                .withFields("target,has_video,body_num,media.photo.cloudinary_id,media.video.cloudinary_id,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                .withIncludeFlags(Boolean.TRUE)
                .withPopulate("owner", true)
                .withCount(p)
                .withLimit(20)
                .createJob();
    }

}
