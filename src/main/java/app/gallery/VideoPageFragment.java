/*
 * Pager page that plays one video image. newInstance puts the image into the arguments and also
 * onto the fragment itself. When the view is created, loadVideo asks for the social data once, by
 * content type, and watches the listener's anchor view so the player's progress bar is offset by
 * the anchor's height. It then starts the player with the thumbnail. setReadOnly and
 * onStart/onStop drive playback from the readOnly flag, and media or activity events for this
 * fragment's requestTag replace the image.
 */
package app.gallery;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.request2.MediaRequest2;
import app.model.ContentCategory;

import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.databinding.FragmentGalleryVideoBinding;
import de.lorletec.model.common.Image;

import activity.request.ActivityDetailRequest;

import com.bumptech.glide.request.RequestOptions;

import org.parceler.Parcels;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class VideoPageFragment extends ImageFragment<FragmentGalleryVideoBinding> {

    private FragmentGalleryVideoBinding _binding;

    /**
     * Held in a field so that onDestroyView removes the same instance that loadVideo added; a
     * fresh method reference would be a different object and would not be removed.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = this::onLayoutChanged;

    public static VideoPageFragment newInstance(Image i, int position, int screenWidth) {
        Bundle args = new Bundle();

        args.putParcelable("IMAGE", Parcels.wrap(i));
        args.putInt("position", position);
        args.putInt("SCREEN_WIDTH", screenWidth);

        VideoPageFragment fragment = new VideoPageFragment();
        // Set directly as well, so a caller can read fragment.image right after creation, before
        // the arguments are read.
        fragment.image = i;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    private void updateVideoPlayback() {
        // The adapter may call setReadOnly before the view exists, so a null binding or a detached
        // fragment skips the player calls.
        if(_binding != null && !isDetached()) {
            if (readOnly) {
                _binding.playerView.pausePlayer();
                _binding.playerView.hideThumb();
            } else {
                _binding.playerView.resetPlayer();
                _binding.playerView.showThumb();
            }
        }
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        _binding = FragmentGalleryVideoBinding.inflate(inflater, container, false);
        binding = _binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the addOnLayoutChangeListener in loadVideo; it still runs when loadVideo
        // returned early, and removing a listener that was never added has no effect.
        listener.getAnchorView().removeOnLayoutChangeListener(layoutChangeListener);
        _binding.playerView.release();
    }

    /**
     * Updates the shown image with the loaded media
     *
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(MediaRequest2 evt) {
        if (evt.showErrorIfMatchContext(getContext(), requestTag)) {
            return;
        }

        this.setImage(evt.value);
    }

    /**
     * Updates the shown image with the loaded activity
     *
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(ActivityDetailRequest evt) {
        if (evt.showErrorIfMatchContext(getContext(), requestTag)) {
            return;
        }
        this.setImage(evt.value);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        super.setReadOnly(readOnly);
        updateVideoPlayback();
    }

    private void onLayoutChanged(View view, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        // The offset is the anchor's new height: for example, top 1700 and bottom 1820 give 120.
        int offset = b - t;
        _binding.playerView.setProgressOffset(offset);
    }

    private void loadVideo() {
        // With no URL the method ends here, so no social-data job, layout listener or player setup
        // happens.
        if(EmptyUtils.isEmptyString(image.url)) {
            return;
        }

        // Load the social data once
        if (!image.socialDataLoaded) {
            // Types other than MEDIA and ACTIVITY request nothing, and the flag is left as it is.
            if (image.type == ContentCategory.MEDIA) {
                jobs.addJobInBackground(new GetMediaJob(image.id, requestTag));
            } else if (image.type == ContentCategory.ACTIVITY) {
                jobs.addJobInBackground(new GetActivityByIdJob(image.id, requestTag));
            }
        }

        listener.getAnchorView().addOnLayoutChangeListener(layoutChangeListener);

        // fitCenter with the override's width set to the screen width, so the thumbnail is scaled
        // to the screen's width.
        ImageLoader imageLoader = new ImageLoader(this,
                new RequestOptions()
                        .fitCenter()
                        .override(AndroidUtils.getScreenWidth(getResources()), Integer.MIN_VALUE));

        _binding.playerView.playUrlInternal(image.getUrl(),
                image.getVideoThumb(),
                image.width, image.height, imageLoader, readOnly, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player is started only while readOnly is set; otherwise onStart leaves it as it is.
        if (readOnly && !isDetached()) {
            _binding.playerView.startPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (readOnly &&!isDetached()) {
            _binding.playerView.stop(false, false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation, so each added layout listener has a matching removal in
        // onDestroyView.
        loadVideo();
    }
}
