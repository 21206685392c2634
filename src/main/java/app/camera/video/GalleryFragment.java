/*
 * Shows the device's images and videos in a selectable grid and previews the chosen item, either
 * in a UCropView for images or in a VideoPlayerController for videos. A MediaLoader feeds an
 * ImagePresenter, which calls back into this fragment's display methods, while a
 * PickerGridController renders the grid and reports selection changes. Before the focus leaves an
 * item, that item receives the editor's current state, and the newly focused item's saved state is
 * restored into the editor. getSelectedMedia applies the stored crops and returns the picked
 * items.
 */
package app.camera.video;

import de.lorletec.R;
import app.imagepicker.ImagePresenter;
import app.imagepicker.ImageView2;
import app.imagepicker.PickerGridController;
import app.media.MediaLoader;
import app.selection.ItemActionCallback;
import app.util.EmptyUtils;
import app.util.PermissionUtils;

import media.MediaItem;
import media.Project;
import media.preview.VideoPlayerController;


import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseFragment implements ImageView2
{
    private boolean multiSelect;
    private boolean allowMultiple;
    private boolean showImages;
    private boolean showVideo;
    /**
     * Flag behind the crop toggle button. For images it selects the free crop ratio; it is also
     * synced from the crop view after each image loads.
     */
    private boolean freeAspect;
    private PickerGridController galleryController;
    private ImagePresenter presenter;

    private RecyclerView recyclerView;
    private ImageButton multiSelectButton;
    private ImageButton cropToggleButton;
    private UCropView cropView;
    private TextView emptyText;
    private ProgressBar progressBar;
    private ImageView previewImage;
    /**
     * Exists only when videos are shown, which is why every use is null-checked.
     */
    private VideoPlayerController mediaLoader;
    private Project galleryConfig;
    private MediaItem selectedMedia;

    public GalleryFragment()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        multiSelect = false;
        allowMultiple = false;
        freeAspect = false;
        showImages = true;
        showVideo = true;
        // Defaults apply only without arguments. With a Bundle, a missing boolean key reads as
        // false.
        Bundle args = getArguments();
        if (args != null) {
            showImages = args.getBoolean("EXTRA_SHOW_IMAGES");
            showVideo = args.getBoolean("EXTRA_SHOW_VIDEO");
            allowMultiple = args.getBoolean("EXTRA_ALLOW_MULTIPLE");
        }
        if (showVideo) {
            mediaLoader = new VideoPlayerController(requireContext(), freeAspect);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        cropView = root.findViewById(R.id.crop_view);
        multiSelectButton = root.findViewById(R.id.multi_select_button);
        cropToggleButton = root.findViewById(R.id.crop_toggle_button);
        emptyText = root.findViewById(R.id.empty_text);
        previewImage = root.findViewById(R.id.preview_image);
        cropToggleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                freeAspect = !freeAspect;
                if (selectedMedia != null && selectedMedia.isVideo()) {
                    if (mediaLoader != null) {
                        mediaLoader.setMuted(freeAspect);
                    }
                } else {
                    // Switches the image's target ratio between 0f for free and -1f otherwise.
                    // requestLayout makes the view apply it.
                    GestureCropImageView cropImage = cropView.getCropImageView();
                    if (freeAspect) {
                        cropImage.setTargetAspectRatio(0f);
                    } else {
                        cropImage.setTargetAspectRatio(-1f);
                    }
                    cropImage.requestLayout();
                }
                updateCropIcon();
            }
        });
        if (mediaLoader != null) {
            mediaLoader.bind(root, cropView);
        }
        updateMultiIcon();
        // The multi-select button only gets a listener when multiple selection was allowed.
        if (allowMultiple) {
            multiSelectButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    multiSelect = !multiSelect;
                    galleryController.setMultiSelect(multiSelect);
                    updateMultiIcon();
                }
            });
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        setupGallery();
    }

    private void startPresenter()
    {
        presenter.loadImages();
    }

    private void setupGallery()
    {
        galleryConfig = new Project();
        // Sets up an empty item list, a maximum of 5 and the string used for the selection
        // counter. The config is passed to the grid controller below.
        galleryConfig.setReady(multiSelect);
        galleryConfig.setItems(new ArrayList<>());
        galleryConfig.setMax(5);
        galleryConfig.setCount(R.string.selection_count);
        // Item animations are turned off for the grid.
        recyclerView.setItemAnimator(null);
        galleryController = new PickerGridController(recyclerView,
                galleryConfig, getResources().getConfiguration().orientation);
        galleryController.initAdapter();
        galleryController.setSelectListener(new ItemActionCallback()
        {
            @Override
            public void onItemSwiped(MediaItem media)
            {
                if (media.isVideo()) {
                    if (mediaLoader != null) {
                        media.setEditState(mediaLoader.getVolumeOptions());
                    }
                } else {
                    media.setEditState(cropView.getState());
                }
            }

            @Override
            public void onItemMoved(List<MediaItem> currentData, MediaItem selected)
            {
                selectedMedia = selected;
                if (mediaLoader != null) {
                    // The player is bound before the null check, so a null selection still reaches
                    // it.
                    mediaLoader.bindMedia(selected, true);
                }
                if (selected == null) return;
                if (selected.isVideo()) {
                    freeAspect = selected.isCropped();
                } else {
                    freeAspect = selected.isCropped();
                    // The saved crop state is restored before the image loads, so the crop view
                    // opens with the item's previous edits.
                    cropView.setState(selected.getEditState());
                    cropView.setImageUri(selected.getUri(), selected.isCropped(),
                            selected.width, selected.height, new UCropView.LoadListener()
                            {
                                @Override
                                public void onLoaded()
                                {
                                    // After loading, the view's own aspect mode wins over the
                                    // value taken from isCropped.
                                    freeAspect = cropView.isFreeAspect();
                                    updateCropIcon();
                                }

                                @Override
                                public void onShown()
                                {
                                    // The first shown image replaces the static preview image with
                                    // the crop view.
                                    if (cropView.getVisibility() != View.VISIBLE) {
                                        previewImage.setVisibility(View.INVISIBLE);
                                        cropView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }
                updateCropIcon();
            }
        });
        MediaLoader loader = new MediaLoader(getContext());
        loader.includeImages = showImages;
        loader.includeVideos = showVideo;
        presenter = new ImagePresenter(loader);
        presenter.setValue(this);
        // Cached media is cleared, and loading starts only through the media-permission helper. If
        // the permission is still needed, onRequestPermissionsResult starts loading instead.
        presenter.clearCache();
        PermissionUtils.runWithMediaPermission(this, this::startPresenter);
    }

    private void updateCropIcon()
    {
        if (freeAspect) {
            cropToggleButton.setImageResource(R.drawable.ic_crop_free);
        } else {
            cropToggleButton.setImageResource(R.drawable.ic_crop);
        }
    }

    private void updateMultiIcon()
    {
        if (multiSelect) {
            multiSelectButton.setImageResource(R.drawable.ic_multi_select_on);
        } else {
            multiSelectButton.setImageResource(R.drawable.ic_multi_select_off);
        }
    }

    @Override
    public void showImages(List<MediaItem> data)
    {
        // The crop and multi-select buttons are only revealed once there is at least one item;
        // they stay hidden for an empty list.
        galleryController.setImages(data, "");
        if (!EmptyUtils.isEmptyCollection(data)) {
            cropToggleButton.setVisibility(View.VISIBLE);
            if (allowMultiple) {
                multiSelectButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading(boolean showLoading)
    {
        // Spinner and grid swap visibility; the empty text is hidden in both states.
        progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty()
    {
        cropView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public ArrayList<MediaItem> getSelectedMedia()
    {
        // Returns null rather than an empty list when there is no adapter, no item or no
        // selection.
        if (galleryController == null || galleryController.isAdapterEmpty()) return null;
        ArrayList<MediaItem> result = (ArrayList<MediaItem>) galleryController.getSelectedImages();
        if (EmptyUtils.isEmptyCollection(result)) return null;
        for (MediaItem item : result) {
            if (item.isVideo()) {
                // Any selected video over 180 seconds rejects the whole selection with a message.
                if (item.durationSeconds > 180L) {
                    Toast.makeText(getContext(), R.string.video_too_long, Toast.LENGTH_LONG).show();
                    return null;
                }
            } else {
                // The image currently in the crop view gets the view's live state, since edits
                // made after the last swipe were not stored yet. Every image then applies its
                // crop.
                if (item.getUri() != null && item.getUri().equals(cropView.imageUri)) {
                    item.setEditState(cropView.getState());
                }
                item.applyCrop(getContext());
            }
        }
        return result;
    }

    @Override
    public String getTitle()
    {
        return "Gallery";
    }

    public void reloadMedia()
    {
        if (mediaLoader != null) {
            mediaLoader.stopAndShowPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // On a grant, loading starts. Otherwise a message is shown and the empty state appears.
        if (PermissionUtils.isMediaPermissionGranted(requestCode, grantResults)) {
            startPresenter();
        } else {
            Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
            showEmpty();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mediaLoader != null) {
            mediaLoader.pause2();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mediaLoader != null) {
            mediaLoader.release();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The grid is re-laid out for the new orientation.
        galleryController.setupLayout(newConfig.orientation);
    }
}
