/*
 * Shows a before and an after training photo for the current profile and lets the user upload,
 * replace or clear each one. Clicks open a confirmation dialog or the image picker. A chosen image
 * is previewed at once, its slot is locked behind a progress overlay, and an upload starts under
 * this fragment's requestId; clearing instead submits a BodyMeasurementJob. The event bus later
 * delivers an EntitiesRequest whose offset names the finished slot, and the handler unlocks that
 * slot and re-reads its URL from the profile settings. The two URL fields feed updatePhotoViews,
 * which switches each slot between its empty and filled look.
 */
package de.lorletec.ui.profile.edit.training;

import analytics.AnalyticsHelper;

import app.api.request2.EntitiesRequest;
import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.error.ServerError;
import app.image.ImageUtils;
import app.prefs.PreferenceStore;
import app.upload2.StreamType;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.lorletec.R;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.databinding.FragmentTrainingBeforeAfterBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.dialog.ConfirmationDialog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TrainingBeforeAfterFragment extends BaseFragment<FragmentTrainingBeforeAfterBinding> {

    /**
     * Package-private so the field setters can assign them; idGenerator is read in onCreate and
     * userSession from onViewCreated on, so both must be set before those run.
     */
    ThemeManager imageConfiguration;
    PreferenceStore idGenerator;
    AppConfig userSession;

    /**
     * Local copies of the two photo URLs; updatePhotoViews only checks whether each is empty, so
     * these, not the session values, decide the slot states.
     */
    private String beforeImageUrl;
    private String afterImageUrl;
    private String profileId;
    /**
     * Grey fill for an empty slot, resolved in onCreate because it needs a context.
     */
    private int placeholderColor;

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentTrainingBeforeAfterBinding.inflate(layoutInflater, viewGroup, false);

        // The text, button, progress bar and frame ending in 2, plus imageView3 and imageView4,
        // serve the before photo; those ending in 1, plus imageView1 and imageView2, serve the
        // after photo.
        binding.textView2.setOnClickListener(this::onBeforeImageClick);
        binding.textView1.setOnClickListener(this::onAfterImageClick);
        binding.imageButton2.setOnClickListener(this::onClearBeforeClick);
        binding.imageButton1.setOnClickListener(this::onClearAfterClick);

    }

    private void onBeforeImageClick(View view) {
        chooseBeforeImage();
    }

    private void onAfterImageClick(View view) {
        chooseAfterImage();
    }

    private void onClearBeforeClick(View view) {
        confirmClearBefore();
    }

    private void onClearAfterClick(View view) {
        confirmClearAfter();
    }

    /**
     * Clears the after photo only after confirmation; the slot stays locked until
     * onBodyMeasurementsEvent receives an after-slot offset (4 or 6) and unlocks it.
     */
    private void confirmClearAfter() {
        ConfirmationDialog.showFragment(getChildFragmentManager(),
                R.string.delete_dialog_message,
                new ConfirmationDialog.ConfirmationCallback() {
                    @Override
                    public void onConfirmed() {
                        AnalyticsHelper.trackLifecycleScreen(TrainingBeforeAfterFragment.this, "Clear photo after");
                        binding.progressBar1.setVisibility(View.VISIBLE);
                        binding.frameLayout1.setVisibility(View.VISIBLE);
                        // Making both the change text and the clear button unclickable keeps a
                        // second upload or clear from starting on this slot while the request is
                        // pending.
                        binding.textView1.setClickable(false);
                        binding.imageButton1.setClickable(false);
                        submitRequestOptionally(BodyMeasurementJob.params(requestId)
                                .setAction(6)
                                .setProfileId(profileId)
                                .build(), false);
                    }
                });
    }

    /**
     * Reads the URL saved in the profile settings rather than afterImageUrl: with no saved photo
     * the picker opens at once, otherwise the user first confirms replacing it.
     */
    private void chooseAfterImage() {
        if (EmptyUtils.isEmptyString(userSession.getProfileSettings().getBodyAfterImageUrl())) {
            showAfterImageDialog();
        } else {
            ConfirmationDialog.showFragment(getChildFragmentManager(),
                    R.string.dialog_message_change_profile_picture,
                    new ConfirmationDialog.ConfirmationCallback() {
                        @Override
                        public void onConfirmed() {
                            showAfterImageDialog();
                        }
                    });
        }
    }

    /**
     * Mirror of confirmClearAfter for the before slot, submitting action 7 and locking the before
     * views.
     */
    private void confirmClearBefore() {
        ConfirmationDialog.showFragment(getChildFragmentManager(),
                R.string.delete_dialog_message,
                new ConfirmationDialog.ConfirmationCallback() {
                    @Override
                    public void onConfirmed() {
                        AnalyticsHelper.trackLifecycleScreen(TrainingBeforeAfterFragment.this, "Clear photo before");
                        binding.progressBar2.setVisibility(View.VISIBLE);
                        binding.frameLayout2.setVisibility(View.VISIBLE);
                        binding.textView2.setClickable(false);
                        binding.imageButton2.setClickable(false);
                        submitRequestOptionally(BodyMeasurementJob.params(requestId)
                                .setAction(7)
                                .setProfileId(profileId)
                                .build(), false);
                    }
                });
    }

    /**
     * Mirror of chooseAfterImage, deciding from the saved before-photo URL.
     */
    private void chooseBeforeImage() {
        if (EmptyUtils.isEmptyString(userSession.getProfileSettings().getBodyBeforeImageUrl())) {
            showBeforeImageDialog();
        } else {
            ConfirmationDialog.showFragment(getChildFragmentManager(),
                    R.string.dialog_message_change_profile_picture,
                    new ConfirmationDialog.ConfirmationCallback() {
                        @Override
                        public void onConfirmed() {
                            showBeforeImageDialog();
                        }
                    });
        }
    }

    /**
     * Sets each slot from its URL field alone: a non-empty URL shows the change label and clear
     * button and hides imageView4 or imageView2; an empty one blanks the image, fills it with
     * placeholderColor and shows the upload label instead.
     */
    private void updatePhotoViews() {
        if (!EmptyUtils.isEmptyString(beforeImageUrl)) {
            binding.textView2.setText(R.string.lbl_change);
            binding.imageButton2.setVisibility(View.VISIBLE);
            binding.imageView4.setVisibility(View.GONE);
            // Removing the background lets the loaded photo show without the grey fill.
            binding.imageView3.setBackground(null);

        } else {
            // Dropping the drawable matters after a clear, since the previously loaded photo would
            // otherwise stay on screen.
            binding.imageView3.setImageDrawable(null);
            binding.imageView3.setBackgroundColor(placeholderColor);
            binding.textView2.setText(R.string.upload_photo_button);
            binding.imageButton2.setVisibility(View.GONE);
            binding.imageView4.setVisibility(View.VISIBLE);
        }

        if (!EmptyUtils.isEmptyString(afterImageUrl)) {
            binding.textView1.setText(R.string.lbl_change);
            binding.imageButton1.setVisibility(View.VISIBLE);
            binding.imageView2.setVisibility(View.GONE);
            binding.imageView1.setBackground(null);

        } else {
            binding.imageView1.setImageDrawable(null);
            binding.imageView1.setBackgroundColor(placeholderColor);
            binding.textView1.setText(R.string.upload_photo_button);
            binding.imageButton1.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.VISIBLE);
        }
    }

    private void showAfterImageDialog() {
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId)
                .type(StreamType.NO_ACTION_NO_TITLES)
                .configuration(imageConfiguration)
                .listener(new BaseImageUploadDialogFragment.EmptyImageListener() {
                    @Override
                    public boolean isImageSelected(Image image) {
                        // An empty selection leaves the slot untouched and still returns true,
                        // like the upload path.
                        if (image.isEmpty()) {
                            return true;
                        }
                        AnalyticsHelper.trackLifecycleScreen(TrainingBeforeAfterFragment.this, "Upload photo after");
                        // The local image is shown right away, so the new photo is visible while
                        // the upload runs.
                        ImageUtils.loadImage(getContext(), binding.imageView1, image);
                        binding.progressBar1.setVisibility(View.VISIBLE);
                        binding.frameLayout1.setVisibility(View.VISIBLE);
                        binding.textView1.setClickable(false);
                        binding.imageButton1.setClickable(false);
                        // placeholder so the photo counts as set while it is uploading
                        afterImageUrl = "123";
                        updatePhotoViews();
                        // Started under the same requestId that the event handlers below check
                        // against.
                        BaseUploadService.newBuilder(requestId)
                                .image(image)
                                .id(profileId)
                                .type(StreamType.UPDATE_PHOTO_AFTER)
                                .start(getContext());
                        return true;
                    }
                })
                .show();
    }

    /**
     * Same flow as showAfterImageDialog for the before slot, using imageView3, the views numbered
     * 2 and the before-photo stream type.
     */
    private void showBeforeImageDialog() {
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestId)
                .type(StreamType.NO_ACTION_NO_TITLES)
                .configuration(imageConfiguration)
                .listener(new BaseImageUploadDialogFragment.EmptyImageListener() {
                    @Override
                    public boolean isImageSelected(Image image) {
                        if (image.isEmpty()) {
                            return true;
                        }
                        AnalyticsHelper.trackLifecycleScreen(TrainingBeforeAfterFragment.this, "Upload photo before");
                        ImageUtils.loadImage(getContext(), binding.imageView3, image);
                        binding.progressBar2.setVisibility(View.VISIBLE);
                        binding.frameLayout2.setVisibility(View.VISIBLE);
                        binding.textView2.setClickable(false);
                        binding.imageButton2.setClickable(false);
                        // placeholder so the photo counts as set while it is uploading
                        beforeImageUrl = "123";
                        updatePhotoViews();
                        BaseUploadService.newBuilder(requestId)
                                .image(image)
                                .id(profileId)
                                .type(StreamType.UPDATE_PHOTO_BEFORE)
                                .start(getContext());
                        return true;
                    }
                })
                .show();
    }

    /**
     * When checkAndHandleValue returns true the event stops there. Otherwise the offset picks the
     * slot to unlock; for example offset 7 hides progressBar2 and frameLayout2 and makes the
     * before slot clickable again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(EntitiesRequest entities) {
        if (checkAndHandleValue(entities, requestId)) {
            return;
        }
        // actions 5 and 7 concern the photo before, 4 and 6 the photo after
        switch (entities.offset) {
            case 5:
            case 7:
                binding.progressBar2.setVisibility(View.GONE);
                binding.frameLayout2.setVisibility(View.GONE);
                binding.textView2.setClickable(true);
                binding.imageButton2.setClickable(true);
                // Re-reading from the session means a clear leaves the field empty and an upload
                // replaces the placeholder with whatever the session now holds.
                beforeImageUrl = userSession.getProfileSettings().getBodyBeforeImageUrl();
                updatePhotoViews();
                return;
            case 4:
            case 6:
                binding.progressBar1.setVisibility(View.GONE);
                binding.frameLayout1.setVisibility(View.GONE);
                binding.textView1.setClickable(true);
                binding.imageButton1.setClickable(true);
                afterImageUrl = userSession.getProfileSettings().getBodyAfterImageUrl();
                updatePhotoViews();
                return;
            // Any other offset unlocks nothing and only refreshes both slots from the current
            // fields.
            default:
                updatePhotoViews();
        }
    }

    /**
     * Resolves the profile id and placeholder colour; idGenerator must already have been set
     * through the field setters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileId = idGenerator.getProfileId();
        placeholderColor = ContextCompat.getColor(getContext(), R.color.grey_light_ab);

    }

    /**
     * Events for which isNewValue returns true are skipped. When showError reports true, both
     * progress bars are hidden, whichever slot the error belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnImageUploadEvent(ServerError serverError) {
        if (isNewValue(serverError, requestId)) {
            return;
        }
        if (serverError.showError(getContext())) {

            binding.progressBar2.setVisibility(View.GONE);

            binding.progressBar1.setVisibility(View.GONE);

        }
    }


    /**
     * Loads both saved photos and then lays out the slots; updatePhotoViews runs after the URL
     * fields are set because it reads only them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.tintDrawable(binding.progressBar1.getIndeterminateDrawable(), R.color.white, getContext());
        ViewUtils.tintDrawable(binding.progressBar2.getIndeterminateDrawable(), R.color.white, getContext());


        beforeImageUrl = userSession.getProfileSettings().getBodyBeforeImageUrl();
        afterImageUrl = userSession.getProfileSettings().getBodyAfterImageUrl();

        // Glide is asked to load only a non-empty URL; an empty slot keeps the placeholder that
        // updatePhotoViews sets.
        if (!EmptyUtils.isEmptyString(beforeImageUrl)) {
            Glide.with(this).load(beforeImageUrl).into(binding.imageView3);

        }

        if (!EmptyUtils.isEmptyString(afterImageUrl)) {
            Glide.with(this).load(afterImageUrl).into(binding.imageView1);

        }


        updatePhotoViews();
    }

    @Override
    public String getScreenName() {
        return "Before and after photos";
    }

}
