/*
 * Carries image state between a list screen and GalleryActivity in both directions.
 * ImageGalleryBuilder packs images, position and display options into an Intent and launches the
 * gallery with request code 204. When the gallery returns, the three public result handlers unwrap
 * the returned image list and match it by id against plain images, user activities or media. Each
 * handler copies changed state onto the matching item and refreshes only that adapter row.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;
import app.image.MediaImageUrls;
import app.locale.ActivityLauncher;
import app.promo.SectionTab;
import app.util.EmptyUtils;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;

public class GalleryResultHelper {
    /**
     * Returns the list only for request code 204, a result other than RESULT_CANCELED and a
     * non-null Intent. Otherwise it returns null, which every caller treats as nothing to apply.
     * The cast is unchecked, so the extra must hold a wrapped list of Image.
     */
    private static ArrayList<Image> getImagesFromResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 204 && resultCode != Activity.RESULT_CANCELED && data != null) {
            return (ArrayList<Image>) Parcels.unwrap(data.getParcelableExtra("EXTRA_IMAGES"));
        }
        return null;
    }

    public static void onActivityResultForActivities(
            int requestCode, int resultCode, Intent data, RecyclerAdapterController.BaseListAdapter adapter, int requestCodeToCheck) {
        // Compares resultCode, not requestCode, with requestCodeToCheck, so callers pass the
        // result code they expect here.
        if (adapter == null || resultCode != requestCodeToCheck) {
            return;
        }
        // The items are cast to UserActivity without a check, so this handler suits only adapters
        // holding UserActivity items.
        List<UserActivity> activities = (List<UserActivity>) adapter.getItems2();
        ArrayList<Image> newImages = getImagesFromResult(requestCode, resultCode, data);
        if (newImages == null || newImages.isEmpty() || activities == null || activities.isEmpty()) {
            return;
        }

        applyImagesToActivities(adapter, activities, newImages);
    }

    /**
     * Loops over the returned images, then over the list, and each returned image updates at most
     * the first activity with the same id. Example: returned [A, B] against activities [B, X, A]
     * touches index 2 for A and index 0 for B, and a row is notified only if its state differed.
     */
    private static void applyImagesToActivities(RecyclerView.Adapter adapter, List<UserActivity> activities, ArrayList<Image> newImages) {
        for (Image newImage : newImages) {
            for (int i = 0; i < activities.size(); i++) {
                UserActivity activity = activities.get(i);
                String id = activity.getId();
                if (newImage.id.equals(id)) {
                    if (MediaImageUrls.isModelStateChanged(activity, newImage)) {
                        MediaImageUrls.copyImageStateToModel(activity, newImage);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    // Stops at the first id match even when nothing changed, so a later entry with
                    // the same id is never updated.
                    break;
                }
            }
        }
    }

    public static void onImagesResult(
            int requestCode, int resultCode, 
            Intent data, RecyclerView.Adapter adapter, 
            List<Image> images,
            int requestCodeToCheck) {
        // This handler also requires a non-null adapter and a non-empty image list before it reads
        // the result.
        if (resultCode != requestCodeToCheck || adapter == null || EmptyUtils.isEmptyCollection(images)) {
            return;
        }
        ArrayList<Image> newImages = getImagesFromResult(requestCode, resultCode, data);
        if (newImages == null || newImages.isEmpty()) {
            return;
        }
        applyImages(adapter, images, newImages);
    }

    /**
     * The shown list is the outer loop, so each entry takes state from the first returned image
     * with the same id. Entries with a null id are skipped.
     */
    private static void applyImages(RecyclerView.Adapter adapter, List<Image> images, ArrayList<Image> newImages) {
        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            for (Image newImage : newImages) {
                if (image.id == null || !image.id.equals(newImage.id)) {
                    continue;
                }
                if (MediaImageUrls.isImageStateChanged(image, newImage)) {
                    MediaImageUrls.copyImageState(image, newImage);
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
            }
        }
    }

    public static void onMediaResult(
            int requestCode, int resultCode,
            Intent data, RecyclerView.Adapter adapter,
            ArrayList<Media> medias,
            int requestCodeToCheck) {
        // The adapter is not checked here. With a null adapter the media models are still updated,
        // but no row is refreshed.
        if (resultCode != requestCodeToCheck || EmptyUtils.isEmptyCollection(medias)) {
            return;
        }
        ArrayList<Image> newImages = getImagesFromResult(requestCode, resultCode, data);
        if (newImages == null || newImages.isEmpty()) {
            return;
        }
        applyImagesToMedia(adapter, medias, newImages);
    }

    private static void applyImagesToMedia(RecyclerView.Adapter adapter, List<Media> medias, ArrayList<Image> newImages) {
        for (int i = 0; i < medias.size(); i++) {
            Media media = medias.get(i);
            String id = media.getMediaId();

            // Media without an id cannot match any returned image and are left unchanged.
            if (EmptyUtils.isEmptyString(id)) {
                continue;
            }
            for (Image newImage : newImages) {
                if (!id.equals(newImage.id)) {
                    continue;
                }
                if (MediaImageUrls.isModelStateChanged(media, newImage)) {
                    MediaImageUrls.copyImageStateToModel(media, newImage);
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
            }
        }
    }

    /**
     * Collects gallery arguments through chained setters. start() writes every field into the
     * Intent, including defaults such as position 0, social options FULL, ad off, and parent code
     * -1 from the one-argument constructor.
     */
    public static class ImageGalleryBuilder {

        private int parentCode;
        private View anchorView = null;
        private Intent intent;
        private Activity activity;
        private Fragment fragment;
        private int position = 0;
        private GalleryActivity.SocialOptionsState socialOptionsState = GalleryActivity.SocialOptionsState.FULL;
        private ArrayList<Image> images;
        private String username = null, avatarUrl = null;
        private String parentId = null;
        private SectionTab adConfig;
        private boolean showAd = false;
        /**
         * Set only by the three-argument constructor. When it is set and the activity implements
         * ActivityResultCaller, the result goes to this callback instead of to onActivityResult.
         */
        private ActivityResultCallback<ActivityResult> callback;
        private boolean singleImage = false;

        public ImageGalleryBuilder(Activity activity) {
            this.parentCode = -1;
            this.activity = activity;
            intent = new Intent(this.activity, GalleryActivity.class);
        }

        public ImageGalleryBuilder(Activity activity, int parentCode) {
            this.activity = activity;
            this.parentCode = parentCode;
            intent = new Intent(this.activity, GalleryActivity.class);
        }

        public ImageGalleryBuilder(Activity activity, int parentCode, ActivityResultCallback<ActivityResult> callback) {
            this.activity = activity;
            this.parentCode = parentCode;
            this.callback = callback;
            intent = new Intent(this.activity, GalleryActivity.class);
        }

        /**
         * The fragment must be attached here, because the Intent is built from its activity.
         */
        public ImageGalleryBuilder(Fragment fragment, int parentCode) {
            this.fragment = fragment;
            this.parentCode = parentCode;
            intent = new Intent(this.fragment.getActivity(), GalleryActivity.class);
        }

        public ImageGalleryBuilder setImagesFromActivity(UserActivity userActivity) {
            images = ImageCompat.fromActivity(userActivity);
            return this;
        }

        /**
         * Replaces any earlier list with a one-item list rather than appending to it. A null image
         * keeps the current list.
         */
        public ImageGalleryBuilder addImage(Image image) {
            if (image == null) {
                return this;
            }
            images = new ArrayList<>(1);
            images.add(image);
            return this;
        }

        public ImageGalleryBuilder addImageUrl(String url) {
            return addImage(Image.fromUrl(url));
        }

        /**
         * The list must be an ArrayList, or the cast throws ClassCastException. It is stored by
         * reference, so the caller's later changes are included if made before start().
         */
        public ImageGalleryBuilder setImages(List<Image> images) {
            this.images = (ArrayList<Image>) images;
            return this;
        }

        public ImageGalleryBuilder setImagesFromMedia(List<Media> medias) {
            images = ImageCompat.fromMediaList(medias);
            return this;
        }

        public ImageGalleryBuilder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public ImageGalleryBuilder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public ImageGalleryBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public ImageGalleryBuilder setShowAd(boolean showAd, SectionTab adConfig) {
            this.showAd = showAd;
            this.adConfig = adConfig;
            return this;
        }

        public ImageGalleryBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public ImageGalleryBuilder setSocialOptionsState(GalleryActivity.SocialOptionsState state) {
            this.socialOptionsState = state;
            return this;
        }

        /**
         * Every launch path uses request code 204, the only code getImagesFromResult accepts.
         */
        public void start() {
            intent.putExtra("EXTRA_IMAGES", Parcels.wrap(images));
            intent.putExtra("current_position", position);
            intent.putExtra("social_options_state", socialOptionsState);
            intent.putExtra("avatar_url", avatarUrl);
            intent.putExtra("username", username);
            intent.putExtra("parent_id", parentId);
            intent.putExtra("SHOW_AD", showAd);
            intent.putExtra("EXTRA_AD_SCREEN", adConfig);
            intent.putExtra("EXTRA_PARENT_CODE", parentCode);
            intent.putExtra("EXTRA_SINGLE_IMAGE", singleImage);

            // A fragment takes precedence, then an activity with a callback that is an
            // ActivityResultCaller, then a plain activity. A shared-element transition from
            // anchorView is used only when an anchor is present and singleImage is true.
            if (fragment != null) {
                if (anchorView != null && singleImage) {
                    ActivityOptionsCompat opts = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(), anchorView, ViewCompat.getTransitionName(anchorView));

                    ActivityCompat.startActivityForResult(fragment.getActivity(), intent, 204, opts.toBundle());
                } else {
                    fragment.startActivityForResult(intent, 204);
                }
            } else if (callback != null && activity instanceof ActivityResultCaller) {
                if (anchorView != null && singleImage) {
                    ActivityOptionsCompat opts = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchorView, ViewCompat.getTransitionName(anchorView));

                    // This transition path goes through ActivityCompat, so its result reaches the
                    // activity's onActivityResult, not the stored callback.
                    ActivityCompat.startActivityForResult(activity, intent, 204, opts.toBundle());
                } else {
                    ActivityLauncher.launchForResult((ActivityResultCaller) activity, intent, 204, callback);
                }

            } else {
                if (anchorView != null && singleImage) {
                    ActivityOptionsCompat opts = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchorView, ViewCompat.getTransitionName(anchorView));
                    ActivityCompat.startActivityForResult(activity, intent, 204, opts.toBundle());
                } else {
                    activity.startActivityForResult(intent, 204);
                }
            }
        }
    }
}
