package de.lorletec.ui.profile;

import app.api.request2.ProfileSearchRequest;
import app.util.EqualityUtils;
import app.core.callback.Pager;
import app.core.callback.ValueStore;
import app.image.MediaImageUrls;
import app.locale.ActivityLauncher;
import app.model2.Dimensions;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.ViewStyler;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityTrainingPartnerBinding;
import de.lorletec.ui.base.ToolbarEventActivity;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.search.SearchResultModel;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;
import org.parceler.Parcels;

/**
 * Shows one training-partner profile at a time. Launched with a single parceled profile, or with a
 * pager handed over through shared storage, and in invitation mode it offers accept/decline
 * instead of browsing.
 */
public class TrainTogetherActivity extends ToolbarEventActivity<ActivityTrainingPartnerBinding> {

    private static final String EXTRA_SHARED_STORAGE_KEY = "EXTRA_SHARED_STORAGE_KEY";
    private static final String EXTRA_MODE_INVITATION = "EXTRA_MODE_INVITATION";
    private static final String EXTRA_SOURCE_ID = "EXTRA_SOURCE_ID";
    private static final String EXTRA_ITEM = "EXTRA_ITEM";
    private static final String EXTRA_AVATAR = "EXTRA_AVATAR";
    private static final String EXTRA_THUMB_SIZE = "EXTRA_THUMB_SIZE";

    private boolean invitationMode;
    private String sourceId;

    @Inject
    ValueStore sharedStorage;

    private Pager<SearchResultModel> pager;
    private String sharedStorageKey;
    private Profile profile;
    private Dimensions thumbSize;

    private ColorStateList textColorDisabled;
    private ColorStateList textColorAccepted;
    private ColorStateList textColorDefault;

    public TrainTogetherActivity() {}

    /**
     * Static entry point to sendRequest for code outside this class.
     */
    public static void sendRequestFrom(TrainTogetherActivity activity) {
        activity.sendRequest();
    }

    @SuppressWarnings("unused")
    private void onPreviousClicked(View view) {
        showPrevious();
    }

    @SuppressWarnings("unused")
    private void onNextClicked(View view) {
        showNext();
    }

    @SuppressWarnings("unused")
    private void onPrimaryClicked(View view) {
        acceptOrOpenProfile();
    }

    @SuppressWarnings("unused")
    private void onSecondaryClicked(View view) {
        showReportDialog();
    }

    /**
     * Clears the reachedEnd flag that showNext set before dispatching, so the next prefetch can
     * fire. An empty or short page (fewer than pageSize items) ends paging for good. It returns
     * early once finishing, so a late page never touches a closing screen.
     */
    private void onProfilesLoaded(List<SearchResultModel> result) {
        if (isFinishing()) {
            return;
        }
        pager.reachedEnd = false;
        if (EmptyUtils.isEmptyCollection(result)) {
            pager.pagingEnabled = false;
        } else if (result.size() < pager.pageSize) {
            pager.pagingEnabled = false;
        }
        if (!EmptyUtils.isEmptyCollection(result)) {
            pager.items.addAll(result);
        }
    }

    private void sendRequest() {
        // The button is disabled before the job is queued so a second tap cannot send the request
        // twice.
        binding.secondaryButton.setEnabled(false);
        binding.secondaryButton.setTextColor(textColorDisabled);
        binding.secondaryButton.setIconTint(textColorDisabled);
        if (invitationMode) {
            // invited by the other user -> decline the invitation
            TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(sessionId).setPage(2).setTag("decline");
            params.targetId = profile.getId();
            enqueueJob(params.build());
        } else {
            // request sent
            TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(sessionId).setPage(1);
            params.targetId = profile.getId();
            dispatch(params.build());
        }
    }

    /**
     * Mode 3 job. Its response, handled in onTrainTogetherEvent, decides the secondary button's
     * color and enabled state. bindProfile calls it for every profile shown outside invitation
     * mode.
     */
    private void cancelRequest() {
        binding.secondaryButton.setEnabled(false);
        cancelJobsByTag(sessionId);
        TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(sessionId).setPage(3);
        params.targetId = profile.getId();
        dispatch(params.build());
    }


    /**
     * At the first item pager.previous() returns null and the current profile stays. Navigation
     * buttons are refreshed inside bindProfile.
     */
    private void showPrevious() {
        SearchResultModel result = pager.previous();
        if (result != null) {
            profile = (Profile) result.source;
            bindProfile(result.imgSrc);
        }
    }

    private void acceptOrOpenProfile() {
        if (invitationMode) {
            // Disabled so accept is sent once. The mode 2 response finishes the activity.
            binding.primaryButton.setEnabled(false);
            TrainTogetherJob.TrainTogetherParams params = TrainTogetherJob.newParams(sessionId).setPage(2).setTag("accept");
            params.targetId = profile.getId();
            enqueueJob(params.build());
        } else {
            BaseProfileActivity.openProfile(this, profile, getConfig().getProfileId());
        }
    }

    private void showNext() {
        SearchResultModel result = pager.next();
        if (result != null) {
            profile = (Profile) result.source;
            bindProfile(result.imgSrc);

            // prefetch next page (if necessary)
            if (pager.shouldPrefetch()) {
                // Set before dispatching and cleared again in onProfilesLoaded when the page
                // arrives.
                pager.reachedEnd = true;
                // Pre-increment: the loader receives the already incremented value, e.g. itemCount
                // 1 requests 2.
                dispatch(pager.loader.loadPage(++pager.itemCount).build());
            }
        }
        // Runs even when next() returned null, so the next arrow reflects the pager's actual
        // state.
        updateNavigationButtons();
    }

    private void showReportDialog() {
        String username = profile.getUsername();
        // The username is appended in bold to the dialog message.
        SpannableStringBuilder sb = StringUtils.concatSpannable(getString(R.string.train_together_with), StringUtils.boldText
            (username));
        ConfirmationDialog.showDialog(this, getString(R.string.end_connection), sb,
            getString(R.string.continue_), getString(R.string.cancel), new TrainTogetherDialogListener(this), null);
    }

    /**
     * Puts the pager back under the key onCreate took it from. This happens only in browse mode
     * and only when a key came with the intent.
     */
    private void saveFilter() {
        if (!invitationMode && !EmptyUtils.isEmptyString(sharedStorageKey)) {
            if (pager != null) {
                sharedStorage.put(sharedStorageKey, pager);
            }
        }
    }

    @Override
    public String getScreenName() {
        return "Training partners";
    }

    @Override
    protected ActivityTrainingPartnerBinding createBinding(LayoutInflater inflater) {
        binding = ActivityTrainingPartnerBinding.inflate(inflater);
        toolbar = binding.toolbar;
        binding.iconImage.setOnClickListener(this::onPreviousClicked);
        binding.avatarImage.setOnClickListener(this::onNextClicked);
        binding.primaryButton.setOnClickListener(this::onPrimaryClicked);
        binding.secondaryButton.setOnClickListener(this::onSecondaryClicked);
        return binding;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.footerLayout;
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button (onOptionsItemSelected) both store the pager before
        // leaving.
        super.onBackPressed();
        saveFilter();
    }

    /**
     * Finishes at once when the intent has neither a profile nor a pager with a current item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String avatar = null;
        Intent i = getIntent();
        if (i.hasExtra(EXTRA_ITEM)) {
            Parcelable p = i.getParcelableExtra(EXTRA_ITEM);
            profile = (Profile) Parcels.unwrap(p);
            avatar = i.getStringExtra(EXTRA_AVATAR);
        } else if (i.hasExtra(EXTRA_SHARED_STORAGE_KEY)) {
            sharedStorageKey = i.getStringExtra(EXTRA_SHARED_STORAGE_KEY);

            // we receive a sharedStorageKey -> load from shared storage
            //noinspection unchecked
            pager = (Pager<SearchResultModel>) sharedStorage.removeAndReturn(sharedStorageKey);

            if (pager == null) {
                finish();
                return;
            }
            SearchResultModel current = pager.current();
            if (current == null) {
                finish();
                return;
            }
            avatar = current.imgSrc;
            profile = (Profile) current.source;
        }

        // May be null; bindProfile then skips the thumbnail.
        thumbSize = i.getParcelableExtra(EXTRA_THUMB_SIZE);

        if (profile == null) {
            finish();
            return;
        }
        this.invitationMode = i.getBooleanExtra(EXTRA_MODE_INVITATION, false);
        this.sourceId = i.getStringExtra(EXTRA_SOURCE_ID);
        // The color lists must exist before bindProfile and sendRequest use them.
        this.textColorDisabled = ContextCompat.getColorStateList(this, R.color.color_gray);
        this.textColorAccepted = ContextCompat.getColorStateList(this, R.color.colorAccent);
        this.textColorDefault = ContextCompat.getColorStateList(this, R.color.colorPrimary);

        setupRippleEffects();
        bindProfile(avatar);
    }

    /**
     * Subscribed without a thread mode. The list is built here and only applied to the pager on
     * the UI thread. shouldIgnore ties responses to this pager's storage key.
     */
    @Subscribe
    public void onGetProfilesEvent(final ProfileSearchRequest request) {
        if (!EqualityUtils.stringsEqual(request.message, sharedStorageKey) || request.showError(this)) {
            return;
        }
        final List<SearchResultModel> result = SearchResultModel.buildListProfile(request.value, thumbSize);
        runOnUiThread(() -> onProfilesLoaded(result));
    }

    /**
     * iconImage steps to the previous item and avatarImage to the next one (see createBinding).
     * With no pager, as in single-profile launches, both are hidden.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateNavigationButtons() {
        if (pager == null) {
            binding.iconImage.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.GONE);
        } else {
            if (pager.hasPrevious()) {
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage.setVisibility(View.GONE);
            }
            if (pager.hasNext()) {
                binding.avatarImage.setVisibility(View.VISIBLE);
            } else {
                binding.avatarImage.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void bindProfile(String avatar) {
        updateNavigationButtons();
        String name = profile.getUsername();
        String text;
        if (profile.getBirthdate() != null) {
            Date date = new Date();
            Date birthday = profile.getBirthdate();
            // Age in whole years via a Joda Period, so someone one day short of their 30th
            // birthday shows 29.
            Period period = new Period(birthday.getTime(), date.getTime());
            text = name + ", " + period.getYears();

        } else {
            text = name;
        }

        binding.cClosed.setText(text);

        // Full screen width minus 32dp, e.g. 1080px at density 3 gives 1080 - 96 = 984px.
        int size = AndroidUtils.getScreenWidth(this) - AndroidUtils.dpToPixels(this, 32);
        String url = MediaImageUrls.getCachedContainerImageUrlBySize
                (profile.getMedia(), profile.getId(), size);

        RequestBuilder<Drawable> rb = Glide.with(this).load(url);

        // A low-resolution preview is shown only when both the avatar URL and thumbSize are
        // present; otherwise the full image loads without one.
        if (!EmptyUtils.isEmptyString(avatar) && thumbSize != null) {
            rb.thumbnail(Glide.with(this).load(avatar).centerCrop().override(thumbSize.width, thumbSize.height));
        }
        rb.into(binding.closed);

        BaseTitleMediaModel training = profile.getPoi();
        if (training == null) {
            binding.descriptionText.setVisibility(View.GONE);
        } else {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(training.getTitle());
        }

        Train2gether t2g = profile.train2gether;
        if (t2g == null) {
            binding.footerText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            if (!EmptyUtils.isEmptyString(t2g.short_text)) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(profile.train2gether.short_text);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            if (EmptyUtils.isEmptyCollection(profile.train2gether.favorite_sports) &&
                    EmptyUtils.isEmptyCollection(profile.train2gether.preferences)) {
                binding.footerText.setVisibility(View.GONE);
            } else {
                binding.footerText.setVisibility(View.VISIBLE);
                String sports = "";
                // Example: sports [run, swim] and preferences [early] give "#run #swim #early".
                // Preferences alone give "#early".
                if (!EmptyUtils.isEmptyCollection(profile.train2gether.favorite_sports)) {
                    sports = "#" + StringUtils.joinWith(" #", profile.train2gether.favorite_sports);
                }

                if (!EmptyUtils.isEmptyCollection(profile.train2gether.preferences)) {
                    sports += EmptyUtils.isEmptyString(sports) ? "#" : " #";
                    sports += StringUtils.joinWith(" #", profile.train2gether.preferences);
                }

                binding.footerText.setText(sports);
            }
        }

        // Check if we should show invitation or is active
        if (invitationMode) {
            binding.primaryButton.setText(R.string.app_accept);
            binding.primaryButton.setIconResource(R.drawable.ic_check);
            binding.primaryButton.setIconTint(textColorAccepted);

            binding.secondaryButton.setText(R.string.decline);
            binding.secondaryButton.setIconResource(R.drawable.ic_close);
            binding.secondaryButton.setEnabled(true);
            binding.secondaryButton.setBackgroundColor(Color.WHITE);
            binding.secondaryButton.setIconTint(textColorDisabled);
        } else {
            // Outside invitation mode the mode 3 job is sent on every bind; its response sets the
            // secondary button state.
            cancelRequest();
        }
    }

    /**
     * The pager travels through valueStore under tmpId rather than in the intent; onCreate removes
     * it again. Results come back under request code 254.
     */
    public static ActivityResultLauncher<Intent> createIntent(ActivityResultCaller handle, Dimensions size, ValueStore valueStore, String tmpId, Pager<SearchResultModel> pager,
                                                     ActivityResultCallback<ActivityResult> callback) {
        Intent i = ActivityLauncher.newIntent(handle, TrainTogetherActivity.class);
        i.putExtra(EXTRA_SHARED_STORAGE_KEY, tmpId).putExtra(EXTRA_THUMB_SIZE, size);
        valueStore.put(tmpId, pager);
        return ActivityLauncher.launchForResult(handle, i, 254, callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int resId = item.getItemId();
        if (resId == android.R.id.home) {
            saveFilter();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainTogetherEvent(final TrainTogetherJob.TrainTogetherRequest request) {
        // Mode 1 responses get no handling here.
        if (!EqualityUtils.stringsEqual(request.message, sessionId) || request.showError(this)) {
            return;
        }
        if (request.mode == 2) {
            if (request.value != null && request.value.trainTogether != null) {
                // The returned status becomes the result intent's action. The activity finishes
                // even when no result came back.
                Intent i = new Intent(request.value.trainTogether.status);
                i.putExtra(EXTRA_SOURCE_ID, sourceId);
                setResult(Activity.RESULT_OK, i);
            }
            finish();
        } else if (request.mode == 3) {
            boolean active = false;
            boolean cancelled = false;
            if (request.value != null && request.value.trainTogether != null) {
                active = request.value.trainTogether.isAccepted();
                cancelled = !active;
            }
            // Accepted gives an accent color and disabled. A result that is not accepted gives
            // gray and disabled. No result at all restores the default color and re-enables the
            // button so the user can retry.
            if (active) {
                binding.secondaryButton.setTextColor(textColorAccepted);
                binding.secondaryButton.setIconTint(textColorAccepted);
                binding.secondaryButton.setEnabled(false);
            } else if (cancelled) {
                binding.secondaryButton.setTextColor(textColorDisabled);
                binding.secondaryButton.setIconTint(textColorDisabled);
                binding.secondaryButton.setEnabled(false);
            } else {
                binding.secondaryButton.setTextColor(textColorDefault);
                binding.secondaryButton.setIconTint(textColorDefault);
                binding.secondaryButton.setEnabled(true);
            }
        }
    }

    private void setupRippleEffects() {
        // All offsets scale from a 2dp unit, e.g. at density 3: px = 6, -12 and 36.
        int px = AndroidUtils.dpToPixels(this, 2);
        ViewStyler.applyRipple(binding.primaryButton, px, 0, px, -(2 * px), 6 * px, 0.6F);
        ViewStyler.applyRipple(binding.secondaryButton, px, 0, px, -(2 * px), 6 * px, 0.6F);
    }
}
