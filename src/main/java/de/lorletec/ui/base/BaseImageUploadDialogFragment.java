/*
 * A dialog for picking images and videos and passing them to upload services, driven by a
 * MediaUploadParams. MediaUploadParams is a builder whose show() wraps itself into the arguments
 * of an ImagePickerDialog and adds that dialog. onCreate unwraps the params again, or builds them
 * from older single keys; onViewCreated fills the grid from their images; and a picker result
 * replaces the selection. The button runs uploadOrDismiss: while the grid is empty it opens the
 * picker, and otherwise it tells the listener, splits the selection into pictures and videos, and
 * starts ImageUploadService and VideoUploadService. Subclasses decide through canUpload whether
 * uploading may go ahead and supply the description sent with it.
 */
package de.lorletec.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import adapters2.RecyclerAdapterController;

import app.contract.ThemeView;
import app.gallery.ImageGridAdapter;
import app.image.ImageUtils;
import app.upload2.StreamType;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.FragmentDialogImageUploadBinding;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import media.MediaItem;

import org.parceler.Parcel;

import org.parceler.Parcels;

public abstract class BaseImageUploadDialogFragment extends SessionEventActivity<FragmentDialogImageUploadBinding> {

    private String eventId;
    protected MediaUploadParams params;
    private ImageGridAdapter mediaAdapter;
    /**
     * The current selection, set from params.images in onViewCreated or from a picker result;
     * uploadOrDismiss iterates it.
     */
    private List<Image> images;
    protected ImageListener listener;

    private void onSelectClick(View view) {
        uploadOrDismiss();
    }

    /**
     * Lets the picker result callback set the selected images.
     */
    static void setImagesFromPicker(BaseImageUploadDialogFragment imager, List<Image> list) {
        imager.images = list;
    }

    private void uploadOrDismiss() {
        // mediaAdapter exists only after onViewCreated, so this runs only once the view is built.
        // With nothing shown, a tap opens the picker instead of uploading.
        if (mediaAdapter.isEmpty2()) {
            ImageUtils.showUploadDialog(this, params);
            return;
        }

        // When canUpload returns false, the dialog stays open and nothing is uploaded.
        if (!canUpload()) {
            return;
        }
        if (listener != null) {
            listener.onUpload((ArrayList<Image>) images, getDescription());
        }
        VideoUploadService.UploadTypeVideo videoType = params.videoType;
        // With a listener present, the video types GLOBAL_STREAM and NO_ACTION_NO_TITLES end here:
        // the listener has already received the items and neither service starts. Without a
        // listener, these types fall through to the services.
        if (videoType != null && listener != null) {
            if (videoType == VideoUploadService.UploadTypeVideo.GLOBAL_STREAM
                    || videoType == VideoUploadService.UploadTypeVideo.NO_ACTION_NO_TITLES) {
                dismiss();
                return;
            }
        }

        StreamType t = params.type;
        // Example: type NO_ACTION with videoType null gives includeImages false and includeVideo
        // true, so videos go to VideoUploadService and pictures are dropped. A video seen while
        // includeVideo is false is treated as a picture and lands in imageList when includeImages
        // is true.
        boolean includeImages = t != StreamType.NO_ACTION && t != StreamType.NO_ACTION_NO_TITLES;
        boolean includeVideo = !VideoUploadService.UploadTypeVideo.NO_ACTION_NO_TITLES.equals(videoType);
        List<Image> imageList = new ArrayList<>();
        List<Image> videoList = new ArrayList<>();

        for (Image i : this.images) {
            if (includeVideo && i.isVideo) {
                videoList.add(i);
            } else if (includeImages) {
                imageList.add(i);
            }
        }

        // Each service starts only for a non-empty list; both use the same params and description.
        if (!imageList.isEmpty()) {
            ImageUploadService.newBuilderFrom(eventId, this.params)
                    .imageList(imageList).description(getDescription())
                    .start(getContext());
        }

        if (!videoList.isEmpty()) {
            VideoUploadService.newBuilderFrom(eventId, this.params)
                    .imageList(videoList).description(getDescription())
                    .start(getContext());
        }

        // The dialog closes once the uploads have started, and dismiss also calls
        // listener.onDismiss.
        dismiss();
    }

    public static MediaUploadParams createParams(FragmentManager fm, String eventId) {
        // The returned builder keeps fm so that show() can add the dialog; params built without a
        // fragment manager are never shown.
        return new MediaUploadParams(fm, eventId);
    }

    protected abstract boolean canUpload();

    protected abstract String getDescription();

    public void attachListener(Object o) {
        // Only the first listener sticks. onAttach offers the host context and onCreate then
        // offers the parent fragment, so a host that is an ImageListener wins over a parent
        // fragment. A listener set before the dialog is added, as show() does, blocks both. An
        // object that is not a listener is only logged.
        if (listener == null && o != null) {
            if (o instanceof ImageListener) {
                setListener((ImageListener) o);
            } else {
                Logger.log((o instanceof Fragment ? "Fragment" : "Activity") + " " + o.getClass().getName() + " does not implement OnImageFragmentListener");
            }
        }
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDialogImageUploadBinding.inflate(inflater, container, false);
        // The single button drives uploadOrDismiss.
        binding.button.setOnClickListener(this::onSelectClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-empty picker result replaces the whole selection. An empty result keeps the
        // previous images, and the grid is refreshed either way.
        ImageUtils.handleActivityResult(getContext(), requestCode, resultCode, data, null, new ImageUtils.UploadResultListener() {
            @Override
            public void onImageSelected(File file, Uri uri, List<MediaItem> mediaItemList, int maxSelection) {
                if (!EmptyUtils.isEmptyCollection(mediaItemList)) {
                    setImagesFromPicker(BaseImageUploadDialogFragment.this, ImageCompat.fromPickerList(mediaItemList));
                }
                refreshImages();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachListener(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        customStyle = true;
        super.onCreate(savedInstanceState);
        // try to attach listeners automatically
        this.attachListener(this.getParentFragment());

        // Saved state is read first, so a recreated dialog uses the params written by
        // onSaveInstanceState; the arguments serve the first creation.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }

        if (bundle != null) {
            // EXTRA_PARAMS holds a wrapped MediaUploadParams. Without it, the older separate keys
            // build params with no fragment manager and the default flags, showImages true and
            // showVideo false. With neither bundle, params stays null.
            if (bundle.containsKey("EXTRA_PARAMS")) {
                this.params = Parcels.unwrap(bundle.getParcelable("EXTRA_PARAMS"));
                this.eventId = this.params.eventId;
            } else {
                String id = bundle.getString("key_poi_id");
                StreamType type = (StreamType) bundle.getSerializable("key_image_upload_type");
                this.eventId = bundle.getString("key_eventId");
                String parentId = bundle.getString("key_news_id");
                this.params = new MediaUploadParams(null, this.eventId).id(id).type(type).parentId(parentId);
            }
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate checks first.
        outState.putParcelable("EXTRA_PARAMS", Parcels.wrap(this.params));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the window to full width and a content-fitted height once the dialog window
            // exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, so uploadOrDismiss and refreshImages need the view to exist
        // first.
        mediaAdapter = new ImageGridAdapter(getContext());
        new RecyclerAdapterController<>(binding.recyclerView, mediaAdapter, false, false);

        // Preselected images from params prefill the grid; a null or empty list leaves images null
        // until the picker returns.
        if (!EmptyUtils.isEmptyCollection(params.images)) {
            this.images = params.images;
            refreshImages();
        }
    }

    public void refreshImages() {
        // When images is null, the adapter keeps the items it already has.
        if (images != null) {
            mediaAdapter.setItems(images);
        }
    }

    /**
     * onUpload receives the full selection before it is split; onDismiss fires from dismiss.
     */
    public interface ImageListener {

        void onDismiss();

        boolean isImageSelected(Image image);

        void onUpload(ArrayList<Image> imageList, String description);
    }

    /**
     * The parcelable wrapper writes only the public fields. listener and fragmentManager exist
     * only in memory, which is why show() hands the listener to the dialog directly.
     */
    @Parcel
    public static class MediaUploadParams {
        private ImageListener listener;
        public String id;
        public String parentId;
        public String logo;
        public ArrayList<Image> images;
        public StreamType type;
        public boolean showImages;
        public boolean showVideo;
        public String watermark;
        public String eventId;
        public String tag;
        public int primaryColor;
        public int accentColor;
        public boolean allowMultipleItems;
        public VideoUploadService.UploadTypeVideo videoType;
        private FragmentManager fragmentManager;

        /**
         * Builder constructor that shows pictures and hides video by default. The public no-arg
         * constructor leaves both false and is the one parcel reading uses before restoring the
         * fields.
         */
        MediaUploadParams(FragmentManager fragmentManager, String eventId) {
            this.fragmentManager = fragmentManager;
            this.eventId = eventId;
            this.showImages = true;
            this.showVideo = false;
        }

        public MediaUploadParams() {
        }

        public MediaUploadParams configuration(ThemeView configuration) {
            // Colours are copied only when theming is on and a primary colour is set; otherwise
            // both keep their current values, which are 0 for a new builder.
            if (configuration.isThemeEnabled() && configuration.getPrimaryColor() != 0) {
                this.primaryColor = configuration.getPrimaryColor();
                this.accentColor = configuration.getAccentColor();
            }
            return this;
        }

        public MediaUploadParams id(String id) {
            this.id = id;
            return this;
        }

        public MediaUploadParams parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public MediaUploadParams logo(String logo) {
            this.logo = logo;
            return this;
        }

        public MediaUploadParams watermark(String watermark) {
            this.watermark = watermark;
            return this;
        }

        public MediaUploadParams videoType(VideoUploadService.UploadTypeVideo videoType) {
            this.videoType = videoType;
            return this;
        }

        public MediaUploadParams type(StreamType type) {
            this.type = type;
            return this;
        }

        public MediaUploadParams showImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public MediaUploadParams showVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public MediaUploadParams listener(ImageListener listener) {
            this.listener = listener;
            return this;
        }

        public MediaUploadParams allowMultipleItems(boolean allowMultipleItems) {
            this.allowMultipleItems = allowMultipleItems;
            return this;
        }

        public void setImages(ArrayList<Image> imageList) {
            this.images = imageList;
        }

        public MediaUploadParams tag(String tag) {
            this.tag = tag;
            return this;
        }

        public void show() {
            // Without a fragment manager, as after onCreate's fallback or after unwrapping from a
            // parcel, nothing is shown.
            if (fragmentManager == null) {
                return;
            }
            ImagePickerDialog dialog = new ImagePickerDialog();
            Bundle bundle = new Bundle();
            // The params are wrapped under EXTRA_PARAMS; the listener is handed over separately
            // because the parcel does not carry it.
            bundle.putParcelable("EXTRA_PARAMS", Parcels.wrap(this));
            dialog.setArguments(bundle);
            dialog.setListener(this.listener);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The dialog is added without a container under the tag BaseImagePickerDialog; commit
            // runs asynchronously.
            transaction.add(dialog, "BaseImagePickerDialog");
            transaction.commit();
        }
    }

    /**
     * A no-op listener for callers that want no callbacks; it reports every image as not selected.
     */
    public static class EmptyImageListener implements ImageListener {

        @Override
        public void onDismiss() {

        }

        @Override
        public boolean isImageSelected(Image image) {
            return false;
        }

        @Override
        public void onUpload(ArrayList<Image> imageList, String description) {

        }
    }
}
