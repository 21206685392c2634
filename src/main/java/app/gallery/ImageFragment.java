/*
 * Base fragment for one gallery page holding an Image and the actions on it: like, rate, report or
 * email, share, comments, and opening the owner's profile or a POI. Actions queue jobs on the
 * injected JobManager under this instance's random requestTag, and results return as event-bus
 * events checked against that tag. onCreate restores image, position, screen width and ad flag,
 * and reads sign-in state from the injected settings, so injection must run first. Image changes
 * reach the GalleryImageListener through notifyImageChanged.
 */
package app.gallery;

import activity.request.NamedCountRequest;
import app.contract.AppConfig;
import app.contract.FeatureFlags;
import app.image.ShareIntents;
import javax.inject.Provider;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;

import app.model.ContentCategory;
import app.model.ObjectType;

import app.util.EmptyUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.ActivityModelUtil;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.SessionEventFragment;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.RatingDialogFragment;
import de.lorletec.ui.image.GalleryImageListener;
import de.lorletec.utils.ImageCompat;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

/**
 * Fragment to show images to user. This fragment provides some functionality for images like Like, Rate, Share etc.
 */
public class ImageFragment<B extends ViewBinding> extends SessionEventFragment<B> {

    /**
     * The image to show
     */
    protected Image image;
    protected int screenWidth;
    protected int position;
    /**
     * Notified about state and content changes of the image
     */
    protected GalleryImageListener listener;
    protected PreferenceStore settings;
    protected boolean socialEnabled;
    /**
     * flag indicating whether the current image is used as content in the ads
     */
    protected boolean isAd;
    protected JobManager jobs;
    protected Provider<Gson> gsonProvider;
    protected Provider<AppConfig> eventProvider;
    /**
     * Random per instance, so job results can be matched to the fragment that queued them.
     */
    protected String requestTag = UUID.randomUUID().toString();
    protected boolean readOnly;

    /**
     * Inside a BaseActivity, the activity's authentication check decides. Elsewhere the sign-in
     * flag read in onCreate decides.
     */
    private boolean canInteract() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).checkAuthenticated();
        }
        return socialEnabled;
    }

    public Image getImage() {
        return image;
    }

    public boolean isAd() {
        return isAd;
    }

    /**
     * Whether the gallery shows its toolbar over this page.
     */
    public boolean shouldShowToolbar() {
        return true;
    }

    /**
     * MEDIA uses the media job. Every other category goes through the generic activity fetch.
     */
    protected void enqueueRequest(ContentCategory type, String id) {
        if (type == ContentCategory.MEDIA) {
            jobs.addJobInBackground(new GetMediaJob(id, requestTag));
        } else {
            jobs.addJobInBackground(new ActivityGetJob(new ActivityApi.ActivityRequest(type, id), requestTag));
        }
    }

    /**
     * Opens the comments of the current image.
     */
    public void openComments(Activity activity) {
        if (image == null)
            return;
        CommentsActivity.start(activity, image.id, image.type);
    }

    /**
     * Needs a listener: it is called with false, false before the toggle is queued, even when
     * image is null.
     */
    public void likeImage() {
        if (!canInteract()) {
            return;
        }

        listener.onStateChanged(false, false);
        if (image != null) {
            enqueueLikeRequest(image.isLiked, image.type, image.id);
        }
    }

    /**
     * Only ids whose prefix maps to the POI item type queue a detail job. Others are ignored.
     */
    public void openPoi(String poiId) {
        if (ActivityModelUtil.ItemType.fromPrefix(poiId) == ActivityModelUtil.ItemType.POI) {
            jobs.addJobInBackground(new PoiDetailJob(poiId, requestTag));
        }
    }

    /**
     * Show rating dialog fragment to capture user's rating.
     */
    public void rateImage(FragmentManager fragment) {
        if (!canInteract()) {
            return;
        }

        listener.onStateChanged(false, false);
        if (image != null) {
            // A second rating is refused with a toast, and the listener state is restored with
            // whether liking is allowed.
            if (image.isRated) {
                listener.onStateChanged(true, !image.disableLike);
                Toast.makeText(getContext(), R.string.no_rating_again, Toast.LENGTH_SHORT).show();
            } else {
                RatingDialogFragment.show3(fragment, new RatingDialogFragment.RatingListener() {
                    @Override
                    public void onRated(float rating) {
                        // A positive rating is posted as a RATE activity. Zero or less only
                        // restores the listener state.
                        if (rating > 0) {
                            jobs.addJobInBackground(new ActivityPostJob(new ActivityApi.ActivityRequest(image.type, image.id, ObjectType.RATE, new ActivityApi.RatePostBody(rating)), requestTag));
                        } else {
                            listener.onStateChanged(true, !image.disableLike);
                        }
                    }
                });
            }
        }
    }

    /**
     * When signed in, one app variant mails the image as JSON, and the others open the report
     * dialog with 1 for media and 0 otherwise. Signed-out users only get a toast.
     */
    public void shareImage() {
        if (socialEnabled) {
            if (BaseApp.getAppVariant() == BaseApp.AppVariant.quizme) {
                if(image!=null) {
                    emailSupport(image);
                }
            } else if (image != null) {
                ReportContentJob.showReportDialog(getActivity(), image.id, image.type == ContentCategory.MEDIA ? 1 : 0, jobs, requestTag);
            }
        } else {
            Toast.makeText(getContext(), R.string.feed_only_available_for_signups, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the current image.
     */
    public void shareWith(FeatureFlags ff) {
        // Skipped without interaction rights. The share text is the event URL built from the image
        // and target ids.
        if (!canInteract()) {
            return;
        }

        if (image != null) {
            String text = ShareIntents.buildEventUrl(ff, image.id, image.targetId, getResources());
            ShareIntents.shareMedia(null, this, socialEnabled, null, image.description, text, image.url, null,
                    image.id, null, image.type, image.ownerName, image.ownerAvatar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when signed in with an image. A return of 2 bumps the local share count and
        // re-sends the image to the listener.
        if (socialEnabled && image != null) {
            int res = ShareIntents.handleActivityResult(getActivity(), eventBus, requestCode, data, image.type, image.id, requestTag, jobs);
            if (res == 2) {
                if (image != null) {
                    image.shareCount++;
                    listener.onImageSelected(image, position);
                }
            }
        }
        // reload the image data
        if (requestCode == 225 && data != null) {
            // Runs independently of the share handling above, for code 225 with data only.
            if (image != null) {
                enqueueRequest(image.type, image.id);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settings must already be injected here.
        socialEnabled = settings.isAuthenticated();

        // Arguments replace any saved state. Missing ints read as 0, and the ad flag defaults to
        // false.
        if (getArguments() != null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            image = Parcels.unwrap(savedInstanceState.getParcelable("IMAGE"));
            position = savedInstanceState.getInt("position");
            screenWidth = savedInstanceState.getInt("SCREEN_WIDTH");
            isAd = savedInstanceState.getBoolean("IS_AD", false);
        }
    }

    /**
     * Shows a done toast for NamedCountRequest events that pass the requestTag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest event) {
        if (event.showErrorIfMatchContext(getContext(), requestTag)) {
            return;
        }
        Toast.makeText(getContext(), getString(R.string.done), Toast.LENGTH_SHORT).show();
    }

    public void openOwnerProfile() {
        if (image != null) {
            openUserProfile(image.ownerId);
        }
    }

    /**
     * Empty ids are ignored. Otherwise a simple-fetch profile load is queued under this fragment's
     * tag.
     */
    protected void openUserProfile(String id) {
        if (!EmptyUtils.isEmptyString(id)) {
            jobs.addJobInBackground(ProfileLoadJob.newBuilder(requestTag).enableSimpleFetch().withUserId(id).build());
        }
    }

    /**
     * Skipped when no listener is set or no image exists.
     */
    public void notifyImageChanged() {
        if (listener != null && this.image != null) {
            listener.onImageSelected(this.image, position);
        }
    }

    /**
     * Keeps an Image as is, and wraps UserActivity or Media in ImageCompat. Marking it loaded
     * stops loadImage from queueing another fetch.
     */
    public void setImage(Object data) {
        if (data instanceof Image) {
            this.image = (Image) data;
        } else if (data instanceof UserActivity) {
            this.image = new ImageCompat((UserActivity) data);
        } else if (data instanceof Media) {
            this.image = new ImageCompat((Media) data);
        }
        this.image.socialDataLoaded = true;
        notifyImageChanged();
    }

    /**
     * Serialises data with the injected Gson and offers it as the body of a mailto intent through
     * a chooser.
     */
    protected void emailSupport(Object data) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.question));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, gsonProvider.get().toJson(data));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.question)));
    }

    public void setListener(GalleryImageListener l) {
        this.listener = l;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Toggles the like: a liked item gets a delete job, otherwise a post job, each with a LIKE
     * request for the type and id.
     */
    protected void enqueueLikeRequest(boolean isLiked, ContentCategory type, String id) {
        jobs.addJobInBackground(isLiked
                ? new ActivityDeleteJob(new ActivityApi.ActivityRequest(type, id, ObjectType.LIKE), requestTag)
                : new ActivityPostJob(new ActivityApi.ActivityRequest(type, id, ObjectType.LIKE), requestTag));
    }
}
