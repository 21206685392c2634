/*
 * Performs the user actions on an activity feed entry: liking, rating, opening comments and
 * sharing. Like and rate changes are queued as background jobs on the injected job manager, while
 * the passed model is updated at once so the screen can redraw through the optional callback
 * before the server answers. Sharing turns the entry into one line of text with the share text
 * builder and hands it, with an event link and the entry's media, to ShareIntents.
 */
package app.image;

import app.model.ContentCategory;
import app.model.ObjectType;
import app.contract.FeatureFlags;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.ui.dialog.RatingDialogFragment;

import android.app.Activity;
import android.view.View;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.comments.CommentsActivity;

import java.util.UUID;

import javax.inject.Inject;

import androidx.fragment.app.FragmentManager;

public class ActivityActions {

    /**
     * Notified after the local model has changed so the caller can refresh its view; the methods
     * that take a callback accept null for it.
     */
    public interface ActionCallback {
        void onChanged();
    }

    private final com.birbit.android.jobqueue.JobManager jobManager;
    private final ShareTextBuilder activityRepository;
    private String sessionId = UUID.randomUUID().toString();

    @Inject
    public ActivityActions(com.birbit.android.jobqueue.JobManager jobManager, ShareTextBuilder repository) {
        this.jobManager = jobManager;
        this.activityRepository = repository;
    }

    public void openComments(Activity activity, String targetId) {
        CommentsActivity.start(activity, targetId, ContentCategory.ACTIVITY);
    }

    public void toggleLike(String activityId, BaseModel target, String userId, ActionCallback callback) {
        // A liked target queues a delete of the like and an unliked one a post; the liked state is
        // read here before it is flipped below.
        if (target.isLiked()) {
            jobManager.addJobInBackground(new ActivityDeleteJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, activityId, ObjectType.LIKE), userId));
        } else {
            jobManager.addJobInBackground(new ActivityPostJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, activityId, ObjectType.LIKE), userId));
        }
        // The count is derived from the old liked state, so this line must stay before setLiked:
        // liked with 5 likes becomes unliked with 4, and unliked with 5 becomes liked with 6.
        target.setLikeCount(target.isLiked() ? (target.getLikeCount() - 1) : (target.getLikeCount() + 1));
        target.setLiked(!target.isLiked());

        if (callback != null) {
            callback.onChanged();
        }
    }

    public void rateActivity(FragmentManager fragmentManager, View rateButton, String activityId, BaseModel target, String userId, ActionCallback callback) {
        if (target.isRated()) {
            // Removing a rating needs no dialog, so the job is queued and the model updated
            // straight away.
            jobManager.addJobInBackground(new ActivityDeleteJob(ContentCategory.ACTIVITY, activityId, ObjectType.RATE, userId));
            target.setRated(false);

            if (callback != null) {
                callback.onChanged();
            }
        } else {
            // The button stays unclickable while the dialog is open, and the listener makes it
            // clickable again whatever rating comes back, so taps on it are ignored until the
            // listener runs.
            rateButton.setClickable(false);
            RatingDialogFragment.show3(fragmentManager, rating -> {
                // Only a positive rating is posted and marks the target rated; zero or less leaves
                // the model and the callback untouched.
                if (rating > 0) {
                    jobManager.addJobInBackground(new ActivityPostJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, activityId, ObjectType.RATE, new ActivityApi.RatePostBody(rating)), userId));
                    target.setRated(true);

                    if (callback != null) {
                        callback.onChanged();
                    }
                }
                rateButton.setClickable(true);
            });
        }
    }

    /**
     * canPreview is unboxed when passed on, so it must not be null. The text reads sender, action
     * and title separated by spaces, followed by ": " and the body, or by ": " and the rating when
     * there is no body, or by nothing when both are null.
     */
    public void shareActivity(Activity activity, FeatureFlags projectData, UserActivity activityModel, Boolean canPreview) {
        // map activity
        ShareTextBuilder.ShareText text = activityRepository.buildShareText(activityModel, false);

        // share
        ShareIntents.shareMedia(activity, null, canPreview,
                text.sender + " " + text.action + " " + text.title + (text.body != null ? ": " + text.body : (text.rating != null ? ": " + text.rating : "")),
                text.body,
                ShareIntents.buildActivityEventUrl(projectData, activityModel, activity.getResources()),
                null,
                activityModel,
                activityModel.getId(),
                activityModel.getSafeMedia(),
                ContentCategory.ACTIVITY,
                null,
                null
        );
    }
}
