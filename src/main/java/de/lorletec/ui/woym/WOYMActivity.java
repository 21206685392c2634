/*
 * Hosts the editor for creating, editing or sharing a WOYM post and returns the result to the
 * caller under EXTRA_WOYM. The start methods pass either type, timeline and location extras for a
 * new post or a wrapped WOYM for editing or sharing. onCreate reads those extras, decides whether
 * the post belongs to the selected location, and builds the WoymEditorAdapter, whose workout
 * object collects every edit. submit validates that object and rewrites mentions; for an existing
 * post it also compares the object field by field with a clone taken in onCreate. Custom tags load
 * once through a background job whose callback arrives on the event bus.
 */
package de.lorletec.ui.woym;

import app.contract.AppConfig;

import org.greenrobot.eventbus.Subscribe;

import app.util.AndroidUtils;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;


import adapters2.RecyclerAdapterController;
import app.imagepicker.ImagePicker;
import app.text.MentionSpan;
import editor.WoymItem;
import org.parceler.Parcels;
import data.WoymEditorAdapter;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.databinding.ActivityWoymBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WOYMActivity extends QueuedEventActivity<ActivityWoymBinding> {

    /**
     * Injected through WOYMActivityInjector.setSession. It must be set before onCreate, which
     * reads profile settings and profile info from it straight away.
     */
    AppConfig session;

    ProfileService profileService;

    /**
     * Read from extras only when no WOYM is passed, and otherwise left at 0.
     */
    private int type;
    private int timelineType;
    /**
     * Location id for a new post. When non-empty it becomes the submitted poiId instead of the
     * selected location.
     */
    private String modelId;
    private WoymEditorAdapter editorAdapter;
    private RecyclerAdapterController<WoymItem, RecyclerAdapterController.BaseViewHolder> listController;

    /**
     * Clone of the edited post taken in onCreate, and only for an existing post outside share
     * mode. submit compares against it to decide whether anything changed.
     */
    private WOYM originalWoym;
    private boolean shareMode;
    /**
     * The shared post's text, moved out of the WOYM in onCreate so the editor starts empty.
     * shareAndFinish puts it back as textSpanned while the user's own text goes into text.
     */
    private CharSequence sharedText;

    /**
     * Types 0, 1 and 2 each get an analytics screen name, and any other type is launched without
     * one. Results come back under request code 242.
     */
    public static void startNew(Activity owner, int type, int timelineType, String locationId) {
        Intent i = new Intent(owner, WOYMActivity.class);
        i.putExtra("EXTRA_MODEL_ID", locationId);
        i.putExtra("EXTRA_TYPE", type);
        i.putExtra("EXTRA_TIMELINE_TYPE", timelineType);

        switch (type) {
            case 0:
                i.putExtra("analytics_screen", "New Post");
                break;

            case 1:
                i.putExtra("analytics_screen", "New Nutrition");
                break;

            case 2:
                i.putExtra("analytics_screen", "New Workout");
                break;
        }

        owner.startActivityForResult(i, 242);
    }

    /**
     * A null post is ignored without launching anything. The screen name joins a mode prefix and
     * the type; for example, shareMode with type 2 gives "Share Workout" and an existing post of
     * type 3 gives "Edit Bodyscale".
     */
    public static void startEdit(Activity owner, WOYM woym) {
        if (woym == null) {
            return;
        }
        Intent i = new Intent(owner, WOYMActivity.class);
        i.putExtra("EXTRA_WOYM", Parcels.wrap(woym));

        String prefix = woym.shareMode ? "Share " : "Edit ";

        switch (woym.type) {
            case 0:
                i.putExtra("analytics_screen", prefix + "Post");
                break;

            case 1:
                i.putExtra("analytics_screen", prefix + "Nutrition");
                break;

            case 2:
                i.putExtra("analytics_screen", prefix + "Workout");
                break;

            case 3:
                i.putExtra("analytics_screen", prefix + "Bodyscale");
                break;
        }

        owner.startActivityForResult(i, 242);
    }

    @Override
    public boolean isScreenNameFromExtras() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle extras = getIntent().getExtras();
        WOYM woym = null;

        // When EXTRA_WOYM is present, modelId stays null and type stays 0, while timelineType is
        // read in both cases.
        if (extras != null) {
            woym = (WOYM) Parcels.unwrap(extras.getParcelable("EXTRA_WOYM"));
            if (woym == null) {
                modelId = extras.getString("EXTRA_MODEL_ID");
                type = extras.getInt("EXTRA_TYPE", 0);
            }
            timelineType = extras.getInt("EXTRA_TIMELINE_TYPE", 0);
        }

        // sameLocation is true only if a location is selected and one of these holds: the user is
        // privileged or premium; the post is new with no modelId or with modelId equal to the
        // selection; or the edited post's poiId equals the selection. For example, a new post with
        // modelId "A", selection "B" and no privileges gives false.
        String selectedId = session.getProfileSettings().getPoiId();
        boolean sameLocation = false;
        if (!EmptyUtils.isEmptyString(selectedId)) {
            if (session.getProfileInfo().isPrivileged() || BaseApp.isPremium()
                    || (woym == null && (EmptyUtils.isEmptyString(modelId) || modelId.equals(selectedId)))) {
                sameLocation = true;
            } else if (woym != null && woym.poiId != null && woym.poiId.equals(selectedId)) {
                sameLocation = true;
            }
        }

        if (woym != null) {
            // Share mode swaps the button label to share and clears the text handed to the editor.
            // An existing post is cloned first, then an empty placeholder image at index 0 is
            // dropped so the editor shows no image.
            if (woym.shareMode) {
                shareMode = true;
                sharedText = woym.textSpanned;
                woym.textSpanned = null;
                binding.actionButton.setText(R.string.news_share);
            } else if (woym.exists) {
                // copy the woym before it is edited (is needed for example to decide if changes were made)
                originalWoym = woym.clone();

                if (!EmptyUtils.isEmptyCollection(woym.images) && woym.images.get(0).isEmpty()) {
                    woym.images = new ArrayList<>();
                }
                binding.actionButton.setText(R.string.save);
            }
        }

        setupAdapter(woym, sameLocation);
    }

    private void setupAdapter(WOYM woym, boolean sameLocation) {
        // Stable ids are enabled before the adapter is wrapped by the list controller, and tag
        // selection is applied only after the controller exists.
        editorAdapter = new WoymEditorAdapter(this, woym, type, timelineType, binding.coordinatorLayout,
                binding.backButton, session, profileService, session.getProfileInfo(), sameLocation);
        editorAdapter.setHasStableIds(true);
        listController = new RecyclerAdapterController<>(binding.itemsList, editorAdapter, false, true);
        editorAdapter.applyTagSelection(listController);
    }

    @Override
    protected void onPostViewCreated() {
        // Applies the session's secondary colour and button text colour to the action button only
        // when theming is enabled.
        if (session.getSession().isThemeEnabled()) {
            ViewUtils.setBackgroundTint(session.getSession().getSecondaryColor(), binding.actionButton);
            ViewUtils.setTextColor(session.getSession().getButtonTextColor(), binding.actionButton);
        }
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    private void loadCustomTags() {
        // The job is keyed by sessionId, and getCustomTagsEvent ignores callbacks carrying any
        // other key.
        eventDispatcher.addJobInBackground(new CustomTagsJob(sessionId));
    }

    @Subscribe
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsCallback result) {
        if (!result.matchesField(sessionId)) {
            return;
        }

        // result.value is cast without a type check and handed to the adapter.
        editorAdapter.setCustomTags((List) result.value);
    }

    private void submit() {
        AndroidUtils.hideKeyboard(this);
        // the adapter's woym holds all the changed values
        WOYM newWoym = editorAdapter.workout;

        // set the tags
        newWoym.tags = (ArrayList<AutoSuggest>) CollectionUtils.mapToListSkipNulls(editorAdapter.getTags(), AutoSuggest::new);

        // at least ONE field has to be filled (text or tags or image)
        if (newWoym.isEmpty()) {
            return;
        }
        // Share mode returns here, before the poiId assignment, mention rewriting and change
        // detection, because shareAndFinish sets its own poiId.
        if (newWoym.shareMode) {
            shareAndFinish(newWoym);
            return;
        } else {
            if (EmptyUtils.isEmptyString(modelId)) {
                newWoym.poiId = session.getProfileSettings().getPoiId();
            } else {
                newWoym.poiId = modelId;
            }
        }

        // write mentions back into the plain text as "@" + name
        if (!EmptyUtils.isEmptySequence(newWoym.textSpanned)) {
            newWoym.text = newWoym.textSpanned.toString();
            // For example, "Hi Bob!" with a mention on "Bob" (3 to 6) whose refId is 42 becomes
            // "Hi @42!". Sorting by descending start keeps earlier offsets valid as the text
            // changes length.
            MentionSpan[] spans = ((Spannable) newWoym.textSpanned).getSpans(0, newWoym.textSpanned.length(),
                    MentionSpan.class);
            // last first, so the offsets of earlier mentions stay valid
            final Spannable spanned = (Spannable) newWoym.textSpanned;
            Arrays.sort(spans, (a, b) -> spanned.getSpanStart(b) - spanned.getSpanStart(a));
            for (MentionSpan sp : spans) {
                int start = ((Spannable) newWoym.textSpanned).getSpanStart(sp);
                int end = ((Spannable) newWoym.textSpanned).getSpanEnd(sp);
                newWoym.text = newWoym.text.substring(0, start) + "@" + sp.refId + newWoym.text.substring(end);
            }
        }

        if (newWoym.exists) {
            // When the post has neither images nor tags, a type-specific field must be filled. Any
            // type other than 0, 1 or 2 passes this check without one.
            boolean optionalField = !EmptyUtils.isEmptyCollection(newWoym.images) || !EmptyUtils.isEmptyCollection(newWoym.tags);
            if (!optionalField) {
                boolean emptyWorkout = true;
                switch (newWoym.type) {
                    case 1:
                        if (!EmptyUtils.isZero(newWoym.nutritionCaloriesNum)
                                || !EmptyUtils.isEmptyString(newWoym.nutritionCalories)
                                || !EmptyUtils.isEmptyString(newWoym.nutritionCategory)
                                || !EmptyUtils.isEmptyString(newWoym.nutritionIngredients)
                                || !EmptyUtils.isEmptyString(newWoym.nutritionRecipe)
                                || !EmptyUtils.isEmptyString(newWoym.nutritionStyle)
                                || newWoym.nutritionDuration > 0) {
                            emptyWorkout = false;
                        }
                        break;

                    case 2:
                        if (!EmptyUtils.isEmptyString(newWoym.workoutDescription)
                                || !EmptyUtils.isEmptyString(newWoym.workoutCategory)
                                || !EmptyUtils.isEmptyString(newWoym.workoutMuscle)
                                || !EmptyUtils.isEmptyString(newWoym.workoutLevel)
                                || !EmptyUtils.isEmptyString(newWoym.workoutType)
                                || newWoym.workoutDuration > 0) {
                            emptyWorkout = false;
                        }
                        break;

                    case 0:
                        if (!EmptyUtils.isEmptyString(newWoym.text)) {
                            emptyWorkout = false;
                        }
                        break;

                    default:
                        emptyWorkout = false;
                        break;
                }

                if (emptyWorkout) {
                    Toast.makeText(this, R.string.please_add_anything, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            ArrayList<AutoSuggest> oldTags = originalWoym.getAllTags();
            // changeTags reflects only the comparison of tag lists in order, whereas changed goes
            // on to collect later differences as well.
            ArrayList<AutoSuggest> newTags = newWoym.getAllTags();
            // changed tags
            boolean changed = !EqualityUtils.sameListOrder(newTags, oldTags);
            newWoym.changeTags = changed;

            // add / reevaluate the targets
            newWoym.initTargets();
            // Targets and targetId are recomputed before the timelines check and before the post
            // is returned.
            newWoym.targetId = newWoym.createTargetId();

            if (!EqualityUtils.sameListOrder(newWoym.timelines, originalWoym.timelines)) {
                ShowTargetObject showTargetObject = newWoym.createShowTarget();
                // A changed timeline list always gets a show target, and an empty ShowTargetObject
                // stands in when createShowTarget returns null.
                newWoym.show_target = showTargetObject == null ? new ShowTargetObject() : showTargetObject;
                changed = true;
            }

            // check the image
            if (EmptyUtils.isEmptyCollection(newWoym.images)
                    && !EmptyUtils.isEmptyCollection(originalWoym.images)
                    && originalWoym.images.get(0).isEmpty()) {
                // old one was a empty image and there's no new image -> do nothing
                newWoym.images = null;
            } else if (EqualityUtils.sameListOrder(newWoym.images, originalWoym.images)) {
                // old/new image has the same data -> do nothing
                newWoym.images = null;
            } else {
                // new / different image: pass the width to use for upload
                if (!EmptyUtils.isEmptyCollection(newWoym.images)) {
                    // When the new list is empty, this branch only marks the post as changed.
                    // Otherwise the adapter's image size is passed along and the first image
                    // copies its stats from the old first image, if there is one.
                    newWoym.cachedImageWidth = editorAdapter.imageSize;
                    Image newImage = newWoym.images.get(0);
                    if (!EmptyUtils.isEmptyCollection(originalWoym.images)) {
                        newImage.copyStatsFrom(originalWoym.images.get(0));
                    }
                }
                changed = true;
            }

            // if the type is different -> something has changed
            if (!EqualityUtils.objectsEqual(newWoym.type, originalWoym.type)) {
                changed = true;
            }

            // Beyond the shared checks, type 0 compares text, type 2 compares workout fields and
            // type 1 compares nutrition fields. Any other type, such as 3, counts as changed only
            // through tags, timelines, images or type.
            switch (newWoym.type) {
                case 0:
                    // check the text
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.text, originalWoym.text);
                    break;

                case 2:
                    // check the workoutDescription
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.workoutDescription, originalWoym.workoutDescription);
                    // check the workoutLevel
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.workoutLevel, originalWoym.workoutLevel);
                    // check the workoutType
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.workoutType, originalWoym.workoutType);
                    // check the workoutCategory
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.workoutCategory, originalWoym.workoutCategory);
                    // check the workoutMuscle
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.workoutMuscle, originalWoym.workoutMuscle);
                    // check the workoutTrainingType
                    changed = changed || !EqualityUtils.objectsEqual(newWoym.workoutTrainingType, originalWoym.workoutTrainingType);
                    // check the workoutDuration
                    changed = changed || (newWoym.workoutDuration != originalWoym.workoutDuration);
                    break;

                case 1:
                    // check the nutritionCaloriesNum
                    changed = changed || !EqualityUtils.objectsEqual(newWoym.nutritionCaloriesNum, originalWoym.nutritionCaloriesNum);
                    // check the nutritionCalories
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.nutritionCalories, originalWoym.nutritionCalories);
                    // check the nutritionCategory
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.nutritionCategory, originalWoym.nutritionCategory);
                    // check the nutritionIngredients
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.nutritionIngredients, originalWoym.nutritionIngredients);
                    // check the nutritionRecipe
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.nutritionRecipe, originalWoym.nutritionRecipe);
                    // check the nutritionStyle
                    changed = changed || !EqualityUtils.stringsEqual(newWoym.nutritionStyle, originalWoym.nutritionStyle);
                    // check the nutritionDuration
                    changed = changed || (newWoym.nutritionDuration != originalWoym.nutritionDuration);
                    break;
            }

            if (!changed) {
                // nothing to do
                cancelAndFinish();
                return;
            }
        }

        // New posts reach this point without any change comparison and are always returned.
        Intent workoutIntent = new Intent();
        workoutIntent.putExtra("EXTRA_WOYM", Parcels.wrap(newWoym));
        setResult(RESULT_OK, workoutIntent);
        finish();
    }

    private void shareAndFinish(WOYM parentWoym) {
        // Type 3 may be shared without any text, while every other type needs text.
        if (parentWoym.type != 3 && EmptyUtils.isEmptySequence(parentWoym.textSpanned)) {
            //can't share empty woym
            return;
        }
        WOYM woym = new WOYM();
        if (parentWoym.textSpanned != null) {
            woym.text = parentWoym.textSpanned.toString();
        }
        woym.shareMode = true;

        if (!EmptyUtils.isEmptyString(parentWoym.targetId)) {
            // A non-empty targetId takes priority over the parent's activityId as the shared
            // activity.
            woym.activityId = parentWoym.targetId;
        } else {
            woym.activityId = parentWoym.activityId;
        }

        woym.timelines = parentWoym.timelines;
        woym.images = parentWoym.images;
        woym.shareSource = parentWoym.shareSource;
        woym.textSpanned = sharedText;
        woym.shareActivityType = parentWoym.shareActivityType;

        // The shared post always uses the selected location and ignores modelId.
        woym.poiId = session.getProfileSettings().getPoiId();

        Intent workoutIntent = new Intent();
        workoutIntent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));
        setResult(RESULT_OK, workoutIntent);
        finish();
    }

    private void cancelAndFinish() {
        // The result is RESULT_OK with a null intent rather than a cancelled result.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes the release run at most once, even if onDestroy is reached without
        // an adapter.
        if (editorAdapter != null) {
            editorAdapter.release();
            editorAdapter = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // isEventBusPaused works as a run-once flag here. It is set even in share mode, so custom
        // tags never load for a share screen.
        if (!isEventBusPaused) {
            // so the following code is not called more than once
            isEventBusPaused = true;

            if (shareMode) {
                return;
            }

            loadCustomTags();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (editorAdapter != null) {
            // Clears any half-typed tag input whenever the screen pauses.
            editorAdapter.clearTagInput();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only image-picker results are handled. A missing image list is ignored, and otherwise
        // the picker images are converted and replace the adapter's images.
        if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            ArrayList images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null) {
                ArrayList<Image> realImages = ImageCompat.fromPickerList(images);
                editorAdapter.setImages(realImages);
            }
        }
    }

    @Override
    protected ActivityWoymBinding createBinding(LayoutInflater inflater) {
        binding = ActivityWoymBinding.inflate(inflater);

        // The submit listener is attached when the binding is created, before onCreate's later
        // steps run.
        binding.actionButton.setOnClickListener(this::onSubmitClicked);

        return binding;
    }
}
