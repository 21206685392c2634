/*
 * Shows one gallery page in a zoomable photo view, either a bare URL for ads or a full Image.
 * Factory methods fill the argument bundle. The superclass onCreate reads the shared keys, and
 * this onCreate builds an Image from a bare URL when none was unwrapped. Once the view exists,
 * loadImage draws through Glide and, if social data is missing, queues a job whose result arrives
 * on the event bus and replaces the image through setImage.
 */
package app.gallery;

import activity.request.ActivityDetailRequest;
import app.image.MediaImageUrls;
import app.model.ContentCategory;
import app.util.EmptyUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.databinding.FragmentGalleryImageBinding;
import de.lorletec.model.common.Image;

import org.parceler.Parcels;

import app.api.request2.MediaRequest2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a single gallery image.
 */
public class GalleryImageFragment extends ImageFragment<FragmentGalleryImageBinding> {

    private RequestManager glideRequests;

    /**
     * The URL and link keys are read only by this class's onCreate. IS_AD and position are read by
     * the superclass.
     */
    public static GalleryImageFragment newUrlInstance(String url, String onclickUrl, int position, boolean isAd) {
        Bundle data = new Bundle();
        data.putString("image_url", url);
        data.putString("IMAGE_LINK", onclickUrl);
        data.putInt("position", position);
        data.putInt("position", position);
        data.putBoolean("IS_AD", isAd);
        GalleryImageFragment f = new GalleryImageFragment();
        f.setArguments(data);
        return f;
    }

    /**
     * Sets image directly as well as in the bundle. The superclass onCreate then replaces it with
     * whatever it unwraps from IMAGE.
     */
    public static GalleryImageFragment newImageInstance(Image image, int position, int screenWidth) {
        Bundle data = new Bundle();
        data.putParcelable("IMAGE", Parcels.wrap(image));
        data.putInt("position", position);
        data.putInt("SCREEN_WIDTH", screenWidth);
        GalleryImageFragment f = new GalleryImageFragment();
        f.image = image;
        f.setArguments(data);
        return f;
    }

    /**
     * Ads load image.url at once, so an ad needs a non-null image. Otherwise there are three
     * cases. With no full URL, only the preview loads at screen width. With a known preview cache
     * size, the full image loads with a centre-cropped preview thumbnail of that size. Else the
     * thumbnail is fitted to screen width.
     */
    private void loadImage() {
        if (isAd) {
            this.glideRequests.load(image.url).into(binding.photoView);
        } else if (image != null) {
            // Only images not yet loaded queue a fetch, and only for MEDIA or ACTIVITY. setImage
            // marks results as loaded, so they are not fetched again.
            if (!image.socialDataLoaded) {
                if (image.type == ContentCategory.MEDIA) {
                    jobs.addJobInBackground(new GetMediaJob(image.id, requestTag));
                } else if (image.type == ContentCategory.ACTIVITY) {
                    jobs.addJobInBackground(new GetActivityByIdJob(image.id, requestTag));
                }
            }
            // Load preview image
            if (EmptyUtils.isEmptyString(image.url)) {
                // full-size image url is not set, show low-res preview
                glideRequests.load(image.previewUrl).override(this.screenWidth, Target.SIZE_ORIGINAL).into(binding.photoView);
            } else if (image.previewCacheW != 0 || image.previewCacheH != 0) {
                // preview size is known
                glideRequests.load(image.url)
                        .thumbnail(glideRequests.load(image.previewUrl).centerCrop().override(image.previewCacheW, image.previewCacheH))
                        .into(binding.photoView);
            } else {
                glideRequests.load(image.url)
                        .thumbnail(glideRequests.load(image.previewUrl).optionalFitCenter().override(this.screenWidth, Target.SIZE_ORIGINAL))
                        .into(binding.photoView);
            }
        }
    }

    /**
     * Does nothing without a click URL. Request code 205 comes back through
     * ImageFragment.onActivityResult.
     */
    private void openClickUrl(View view) {
        if (!EmptyUtils.isEmptyString(image.onClickUrl)) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(image.onClickUrl));
            startActivityForResult(viewIntent, 205);
        }
    }

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGalleryImageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because loadImage, run from onViewCreated, and both event handlers depend
        // on it.
        glideRequests = Glide.with(this);

        // Runs only when image is still null after the superclass. Arguments win over saved state,
        // and a URL-only image needs a non-empty image_url.
        if (image == null) {
            if (getArguments() != null) {
                savedInstanceState = getArguments();
            }
            if (savedInstanceState != null) {
                String imageUrl = savedInstanceState.getString("image_url");
                String onClickUrl = savedInstanceState.getString("IMAGE_LINK");
                if (image == null && !EmptyUtils.isEmptyString(imageUrl)) {
                    image = new Image(imageUrl, onClickUrl);
                }
            }
        }
    }

    /**
     * Updates the image
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(MediaRequest2 event) {
        // A true result from showErrorIfMatchContext for this requestTag ends handling before any
        // image change.
        if (event.showErrorIfMatchContext(getContext(), requestTag)) {
            return;
        }

        this.setImage(event.value);

        if (image == null) {
            glideRequests.load(event.value.getOriginalSizeImageUrl()).into(binding.photoView);
        }
    }

    /**
     * Updates the image
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(ActivityDetailRequest event) {
        if (event.showErrorIfMatchContext(getContext(), requestTag)) {
            return;
        }

        this.setImage(event.value);
        // Falls back to the activity's thumbnail URL when no image is set.
        if (image == null) {
            glideRequests.load(MediaImageUrls.getActivityThumbUrl(event.value)).into(binding.photoView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Caps pinch zoom at five times.
        binding.photoView.setMaximumScale(5);

        loadImage();

        // Only ad pages open their link on tap.
        if (isAd) {
            binding.photoView.setOnClickListener(view1 -> openClickUrl(view1));
        }
    }
}
