/*
 * Shows the comments on one target, named by an id and a ContentCategory from the starting intent,
 * and lets a signed-in, verified user post comments and delete their own. Loading, posting and
 * deleting are queued as background jobs. Their results come back as EventBus events on the main
 * thread, and each handler drops results that are not tagged with this screen's requestId. The
 * activity and its adapter share one list. On back or up, that list is returned to the caller as
 * the activity result.
 */
package de.lorletec.ui.comments;

import com.birbit.android.jobqueue.JobManager;

import app.core.ui.ThemeManager;
import org.greenrobot.eventbus.Subscribe;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.ui.widget.EndlessRecyclerScrollListener;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import activity.request.ActivityListByTypeRequest;
import activity.request.ActivityLogRequest;
import activity.request.UserActivityRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityCommentsBinding;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.view.CommentEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseProgressActivity<ActivityCommentsBinding> implements CommentsAdapter.CommentsListener {
    /**
     * Both fields are assigned through CommentsActivityInjector, not here. jobManager must be set
     * before onCreate reaches setupViews, because setupViews queues the first page request.
     */
    JobManager jobManager;
    ThemeManager castHelper;

    /**
     * The adapter adopts this same list object in setActivities, so its sorting, additions and
     * removals also show up here and in publishResult.
     */
    private List<UserActivity> activities = new ArrayList<>();
    private CommentsAdapter adapter;
    /**
     * Holds the entry whose deletion was confirmed last, so the delete result can remove it; only
     * one is remembered at a time.
     */
    private UserActivity selectedActivity;
    private String currentUserId;

    private LinearLayoutManager layoutManager;
    /**
     * Set when a list request is queued and cleared only when a list result for this screen
     * arrives.
     */
    private boolean loading;
    /**
     * One id per screen instance. List, post and delete results carrying any other id come from
     * other screens and are ignored.
     */
    private String requestId = UUID.randomUUID().toString();

    private String targetId;
    private ContentCategory targetType;

    private void setupViews() {
        layoutManager = new LinearLayoutManager(this);

        int position = 0;
        if (binding.commentList.getLayoutManager() != null) {
            // keep the position of an already attached layout manager
            position = ((LinearLayoutManager) binding.commentList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        binding.commentList.setLayoutManager(layoutManager);
        binding.commentList.scrollToPosition(position);
        binding.commentList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; it receives a list only once the first page result comes in.
        binding.commentList.setAdapter(adapter = new CommentsAdapter(this, this));
        // Both the page size of 30 here and the one in requestActivities must match; the scroll
        // listener supplies the page number.
        binding.commentList.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager, 30) {
            @Override
            public void onLoadMore(int page) {
                requestActivities(page);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the next result replace the list, because
                // onGetActivitiesEvent merges only into a non-empty list.
                activities.clear();
                adapter.setActivities(activities);
                requestActivities(1);
            }
        });

        if (isLoggedIn() && !getNeedsVerification()) {
            binding.commentInput.setOnSendClickListener(new CommentEditText.CommentSendListener() {
                @Override
                public void onSend(String message) {
                    if (!checkAuthenticated()) {
                        return;
                    }

                    // The created comment comes back as a UserActivityRequest tagged with
                    // requestId and is handled in onCreateActivityEvent.
                    jobManager.addJobInBackground(new ActivityPostJob(new ActivityApi.ActivityRequest(targetType,
                            targetId, ObjectType.COMMENT, new ActivityApi.ActivityPostBody(message)), requestId));

                    binding.commentInput.getText().clear();
                    AndroidUtils.hideSoftInput(CommentsActivity.this, binding.commentInput);
                    binding.commentInput.clearFocus();
                }
            });
        } else {
            binding.commentInput.setVisibility(View.GONE);
        }

        requestActivities(1);
        showProgress();
    }

    private void requestActivities(int page) {
        // Calls made while a page is still loading are dropped, so repeated scroll triggers or a
        // refresh during a load queue only one request.
        if (!loading) {
            loading = true;
            jobManager.addJobInBackground(new ActivityListJob(new ActivityApi.ActivityRequest(targetType, targetId, ObjectType.COMMENTS), page, 30, requestId));
        }
    }

    private void publishResult() {
        Intent data = new Intent();
        // Puts the shared list into the result under EXTRA_COMMENTS, so comments posted or deleted
        // here are included.
        data.putParcelableArrayListExtra("EXTRA_COMMENTS", (ArrayList<? extends Parcelable>) this.activities);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * activity for comments
     * @param activity needed to get result
     * @param targetId id of the thing that should be commented
     * @param targetType what actually is targetId
     */
    public static void start(Activity activity, String targetId, ContentCategory targetType) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("INTENT_TARGET_ID", targetId);
        intent.putExtra("INTENT_TARGET_TYPE", targetType);

        // The caller's onActivityResult receives 225 as the request code.
        activity.startActivityForResult(intent, 225);
    }

    @Override
    protected ActivityCommentsBinding createBinding(LayoutInflater inflater) {
        binding = ActivityCommentsBinding.inflate(inflater);
        // Handing the progress bar to the base class lets showProgress and hideProgress drive it.
        progressBar = binding.progressBar;
        return binding;
    }

    @Override
    public String getScreenName() {
        return "Comments list";
    }

    @Override
    protected void onPostViewCreated() {
        if (castHelper.isThemeEnabled()) {
            castHelper.tintToolbar(this, binding.toolbar, false);
        }
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.contentLayout;
    }

    @Override
    public void onBackPressed() {
        publishResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // This is set before setupViews, which calls showProgress.
        useInlineProgress = true;
        targetId = getIntent().getStringExtra("INTENT_TARGET_ID");
        targetType = (ContentCategory) getIntent().getSerializableExtra("INTENT_TARGET_TYPE");
        currentUserId = getConfig().getProfileId();

        // Must come after the target is read from the intent, because setupViews sends the first
        // request for that target at once.
        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest event) {
        if (isInvalidResponse(event, requestId)) {
            return;
        }
        setProgressVisible(false);

        showErrorIfAny(event);

        if (event.value != null) {
            // Attaches references built from the current user's id, puts the comment at the top
            // and scrolls there so it can be seen.
            event.value.setReferences(new References(currentUserId));
            adapter.addActivity(event.value);
            layoutManager.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityLogRequest event) {
        if (isInvalidResponse(event, requestId)) {
            return;
        }
        setProgressVisible(false);

        showErrorIfAny(event);

        // Only the deletion of a comment removes selectedActivity from the list.
        if (event.activity != null && event.activity == ObjectType.COMMENT) {
            adapter.removeActivity(selectedActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListByTypeRequest event) {
        // The tag is compared to requestId directly; a missing or foreign tag returns early and
        // leaves loading set.
        if (EmptyUtils.isEmptyString(event.message) || !event.message.equals(requestId)) {
            return;
        }

        hideProgress();

        showErrorIfAny(event);
        if (event.value != null && adapter != null) {
            // A later page is merged with duplicates skipped by equals; for example, a list of A,
            // B and a page of B, C gives A, B, C.
            if (!activities.isEmpty()) {
                // load more, lets add the activities to our list
                for (UserActivity user : event.value) {
                    if (activities.contains(user)) {
                        continue;
                    }
                    activities.add(user);
                }
            } else {
                // The first page's list object becomes the shared list itself.
                activities = event.value;
            }

            adapter.setActivities(activities);
        }

        // This is reset even after an error, so the next scroll or refresh can request again.
        loading = false;
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button returns the same result as the back button.
        if (id == android.R.id.home) {
            publishResult();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDeleteRequested(final int position) {
        ConfirmationDialog.showFragment(getSupportFragmentManager(), R.string.delete_comment, new ConfirmationDialog.ConfirmationCallback() {
            @Override
            public void onCancelled() {
                ConfirmationCallbacks.ignore(this);
            }

            @Override
            public void onConfirmed() {
                // The entry is looked up by position when the user confirms, not when the dialog
                // opens.
                selectedActivity = activities.get(position);
                // The delete targets the comment itself as an ACTIVITY, by its id.
                jobManager.addJobInBackground(new ActivityDeleteJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, selectedActivity.getId()), requestId));
            }
        });
    }

    @Override
    public void onProfileClicked(int position) {
        if (!checkAuthenticated()) {
            return;
        }

        // The owner may be missing; in that case nothing opens.
        Profile p = activities.get(position).getSafeReferences().getOwner();
        if (p != null) {
            BaseProfileActivity.openProfile(this, p, getConfig().getProfileId());
        }
    }
}
