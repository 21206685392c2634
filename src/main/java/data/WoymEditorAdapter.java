/*
 * Drives a list editor for one WOYM entry: a wall post, a nutrition or workout entry, or, in share
 * mode, a shared item. The adapter keeps an ordered list of WoymItem row descriptors whose view
 * type and stable id are the ordinal of their WoymItemType. A header row comes first, then a photo
 * or body-scale row, and resetRowsForType adds or removes the remaining rows for the chosen type.
 * Each inner holder reads from and writes straight into the shared workout object through text
 * watchers and spinner listeners, so the model is current without a save step. One
 * ChipAutoComplete serves both the tag row and the description row, with suggestions drawn from
 * ProfileService.
 */
package data;

import app.emoji.EmojiPopupController;

import app.contract.UserProfile2;

import app.util.StringUtils;
import app.util.AndroidUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewUtils;
import app.util.NumberUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import adapters2.RecyclerAdapterController;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.ThemeView;
import app.image.ImageUtils;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.model3.BodyAnalysis;
import app.model3.Diet;
import app.suggest.ChipAutoComplete;
import app.json.AutoSuggestEntry;
import app.ui.FilterMenuController;
import app.ui.AutoSuggestSpan;
import widget.EditTextIconHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BodyCompositionViewHolder;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.SpinnerWrapper;

import editor.DurationItem;
import editor.WoymItem;
import editor.WoymItemType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The list items are row descriptors only; the edited data lives in workout, which every inner
 * holder reaches through the enclosing adapter instance.
 */
public class WoymEditorAdapter extends RecyclerAdapterController.BaseListAdapter<WoymItem, RecyclerAdapterController.BaseViewHolder> {

    /**
     * The model being edited. The constructor either adopts the passed object or creates one with
     * defaults, and every holder changes this same instance, so callers read the result from it.
     */
    public WOYM workout;
    /**
     * Screen width in pixels, used as the target width for every image load in the photo row.
     */
    public int imageSize;
    ImageLoader imageLoader;
    private Activity activity;
    private ThemeView styleProvider;
    private ViewGroup container;
    private ImageButton mentionButton;
    private String avatarUrl;
    /**
     * Single tag and mention editor shared by TagsHolder and DescrHolder; each bind of those rows
     * hands it that row's views.
     */
    private ChipAutoComplete tagEditor;
    private ProfileService profileService;
    private List<CustomTag> customTags;
    private Drawable emptyPhotoIcon;
    private Drawable videoIcon;
    private Drawable tagIcon;
    private Drawable tagIconTinted;
    /**
     * Sent with every autosuggest query; it stays null in partner builds.
     */
    private String projectId;
    private String minutesUnit;
    private String hoursUnit;
    /**
     * Accent color, or the theme's primary color, used to tint header compound drawables and the
     * photo clear button.
     */
    private ColorStateList iconTint;
    private int mentionHighlightColor;
    private int mentionColor;
    private Drawable photoPlaceholder;
    /**
     * 200dp in pixels. It caps the placeholder photo height and is also handed to
     * ChipAutoComplete.
     */
    private int collapsedPhotoHeight;
    /**
     * Written by each TagsHolder constructor from its input's end padding plus the tag icon width,
     * then passed to attachTo on bind.
     */
    private int tagIconOffset;
    /**
     * Built from the workout's timelines and type; the header row binds its title view to it once
     * and refreshes its label on every bind.
     */
    private FilterMenuController summaryHelper;
    private RequestManager requestManager;

    /**
     * Builds the initial row list, the model defaults and all shared drawables and colors. type
     * picks Post (0), Nutrition (1) or Workout (2), or a body-scale share (3) in share mode.
     * timelineType is recorded only for new entries whose type is neither 1 nor 2; those two
     * always get timeline 1. Example: a null workout with type 1 yields the rows header, photo,
     * tags-nutrition, nutrition, ingredients, recipe, with the first meal type, the first diet and
     * a duration of 300 seconds.
     */
    public WoymEditorAdapter(Activity activity, WOYM workout, int type, int timelineType, ViewGroup container, ImageButton mentionButton, AppConfig appConfig, ProfileService profileService, UserProfile2 userProfile, Boolean confirmDlgActiviCtyTask) {
        super(0);
        avatarUrl = userProfile.getAvatarUrl(activity);
        this.activity = activity;
        this.styleProvider = appConfig.getSession();
        this.profileService = profileService;
        this.container = container;
        this.mentionButton = mentionButton;
        AdapterBinder.inject(this, this.activity);
        this.requestManager = Glide.with(this.activity);

        // The header is always at index 0, and the photo or body-scale row is always added next at
        // index 1, which setImages relies on.
        this.items = new ArrayList<>();
        items.add(new WoymItem(WoymItemType.TYPE_HEADER));

        // A new entry starts with initialized workout data and nutrition defaults: first meal
        // type, first diet and 5 minutes (300 seconds). resetRowsForType below then clears
        // whatever the chosen type does not use, so a new Post loses these defaults again.
        if (workout == null) {
            this.workout = new WOYM();
            this.workout.initWorkout();

            this.workout.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
            this.workout.nutritionStyle = Diet.getValueAt(0);
            this.workout.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
            this.workout.tags = new ArrayList<>();
            this.workout.profileId = userProfile.getId();
            this.workout.timelines = new ArrayList<>();
            // Nutrition and workout entries go to timeline 1; every other type uses the caller's
            // timelineType.
            if (type != 1 && type != 2) {
                this.workout.timelines.add(timelineType);
            } else {
                this.workout.timelines.add(1);
            }
            this.workout.type = type;
        } else {
            this.workout = workout;
            // An existing entry may arrive without timelines; the empty list keeps the list handed
            // to FilterMenuController below from being null.
            if (this.workout.timelines == null) {
                this.workout.timelines = new ArrayList<>();
            }
        }

        // Share mode skips the editable rows. Type 3 shows only the body-scale row; any other type
        // shows the photo plus one share row. Example: share mode with type 0 gives header, photo,
        // share.
        if (this.workout.shareMode) {
            if (this.workout.type == 3) {
                items.add(new WoymItem(WoymItemType.TYPE_BODYSCALE));
            } else {
                items.add(new WoymItem(WoymItemType.TYPE_PHOTO));
                addItemType(WoymItemType.TYPE_SHARE);
            }
        } else {
            // images
            items.add(new WoymItem(WoymItemType.TYPE_PHOTO));
            // newSelection false keeps values already in the model; only fields the type does not
            // use are cleared, and the matching rows are added.
            resetRowsForType(this.workout.type, false);
        }

        summaryHelper = new FilterMenuController(this.workout.timelines, this.workout.type, activity.getResources(), confirmDlgActiviCtyTask, appConfig);
        this.minutesUnit = activity.getString(R.string.minutes_short);
        this.hoursUnit = activity.getString(R.string.media_hour);
        this.tagIcon = AppCompatResources.getDrawable(this.activity, R.drawable.ic_tag);

        // Themed sessions take the chip background, tag tint and icon tint from the style
        // provider; otherwise fixed resource colors are used.
        ColorStateList chipBackground;
        if (!this.styleProvider.isThemeEnabled()) {
            chipBackground = AppCompatResources.getColorStateList(activity, R.color.background);
            this.tagIconTinted = ViewUtils.tintWithColorRes(tagIcon, R.color.grey, activity);
            this.iconTint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {
            chipBackground = this.styleProvider.getSecondaryTintList();
            this.tagIconTinted = ViewUtils.tint(tagIcon.mutate(), appConfig.getSession().getPrimaryColor());
            iconTint = ColorStateList.valueOf(appConfig.getSession().getPrimaryColor());
        }
        this.videoIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_play_white);
        this.emptyPhotoIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_plus_white);
        this.mentionColor = ContextCompat.getColor(activity, R.color.textColorPrimary);
        this.mentionHighlightColor = ContextCompat.getColor(activity, R.color.mentionHighlightColor);
        // Pixels per dp. For example, at a density of 2.0 the collapsed photo height becomes 400
        // px and the tag icon 36 px square.
        float scaleFactor = AndroidUtils.dpToPixelsFloat(activity.getResources().getDisplayMetrics(), 1);
        this.collapsedPhotoHeight = (int) (200f * scaleFactor);

        // tag icon size: 18dp
        int sizeInPx = (int) (18f * scaleFactor);
        tagIcon.setBounds(0, 0, sizeInPx, sizeInPx);
        photoPlaceholder = new ColorDrawable(0xFFCCCCCC);
        imageSize = AndroidUtils.getScreenWidth(activity);

        projectId = null;
        // Partner builds send no project id with autosuggest queries; other builds pick one of two
        // ids by PROJECT_FLAG.
        if (!BaseApp.isPartnerBuild()) {
            if (BoolConstants.PROJECT_FLAG) {
                projectId = "prj::PROJECT_ID_PLACEHOLDER_1";
            } else {
                projectId = "prj::PROJECT_ID_PLACEHOLDER_2";
            }
        }

        // '@' is the mention trigger. Under a theme, each new chip gets the button text color and
        // icon tint. Each filter pass appends the suggestions the profile service returns for the
        // typed text to the list the editor shows.
        this.tagEditor = new ChipAutoComplete(activity, "@", this.workout.getTags(), R.color.suggest_entry, collapsedPhotoHeight, (int) (2 * scaleFactor), chipBackground, new ChipAutoComplete.ChipCallback() {
            @Override
            public void onChipAdded(Chip newChip) {
                if (styleProvider.isThemeEnabled()) {
                    newChip.setTextColor(styleProvider.getButtonTextColor());
                    newChip.setChipIconTint(styleProvider.getButtonTintList());
                }
            }

            @Override
            public void onSuggestionsFiltered(List<AutoSuggestEntry> suggestions, String newText) {
                // Queried synchronously inside the filter callback, asking for at most 100
                // entries; a null or empty result adds nothing.
                List<AutoSuggest> list = WoymEditorAdapter.this.profileService.queryAutosuggest(newText, projectId, 100);
                if (!EmptyUtils.isEmptyCollection(list)) {
                    for (AutoSuggest item : list) {
                        suggestions.add(item.asTag());
                    }
                }
            }
        });
    }

    /**
     * Add the item type if there is no item of this type
     */
    private void addItemType(WoymItemType type) {
        // New rows are appended, so the call order in resetRowsForType decides row order. The
        // check keeps each type at most once, which the type-based item ids depend on.
        for (WoymItem item : items) {
            if (item.type == type) return;
        }
        items.add(new WoymItem(type));
    }

    /**
     * Builds duration choices in minutes up to maxHours and wraps the spinner. A selection reaches
     * listener with the chosen item's value as the id argument; the other arguments are null or 0.
     * Example: maxHours 10 gives 11 entries from 5 to 55, 6 from 60 to 110, then 17 from 120 to
     * 600 in 30-minute steps, 34 in all. maxHours 2 ends the last range at 120, giving 18.
     * maxHours 1 keeps only the 11 short entries.
     */
    private SpinnerWrapper<DurationItem> createDurationSpinner(Spinner spinner, int maxHours, final SpinnerWrapper.DefaultItemSelectedListener listener) {
        ArrayList<DurationItem> durations = new ArrayList<>();
        // 5 to 55 minutes in 5 minute steps
        for (int i = 5; i < 60; i += 5) {
            durations.add(new DurationItem(i, TimeUtils.formatDurationMinutes(i, minutesUnit, hoursUnit)));
        }
        // 1h to 1h50min in 10 minute steps
        if (maxHours > 1) {
            for (int i = 60; i < 120; i += 10) {
                durations.add(new DurationItem(i, TimeUtils.formatDurationMinutes(i, minutesUnit, hoursUnit)));
            }
        }
        if (maxHours >= 2) {
            for (int i = 120; i <= maxHours * 60; i += 30) {
                durations.add(new DurationItem(i, TimeUtils.formatDurationMinutes(i, minutesUnit, hoursUnit)));
            }
        }
        SpinnerWrapper<DurationItem> durationHelper = new SpinnerWrapper<>(spinner, durations, new SpinnerWrapper.SpinnerArrayAdapter<DurationItem>() {
            // Here items is the spinner adapter's own DurationItem list, not the adapter rows.
            // Only a Long can match, so a boxed Integer or null finds nothing and yields -1.
            @Override
            public int findPosition(Object value) {
                // expected to be the selected value (= long) which corresponds to an item
                if (EmptyUtils.isEmptyCollection(items) || !(value instanceof Long)) {
                    return -1;
                }
                for (int i = 0; i < items.size(); ++i) {
                    DurationItem item = items.get(i);
                    if (value.equals(item.value)) {
                        return i;
                    }
                }
                return -1;
            }
        });
        durationHelper.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DurationItem item = (DurationItem) parent.getAdapter().getItem(position);
                listener.onItemSelected(null, null, 0, item.value);
            }
        });
        return durationHelper;
    }

    /**
     * Removes only the first match and returns at once. Returning keeps the for-each loop from
     * continuing over the list it just modified.
     */
    private void removeItemType(WoymItemType type) {
        for (WoymItem item : items) {
            if (item.type == type) {
                items.remove(item);
                return;
            }
        }
    }

    /**
     * Brings the model and row list in line with a type. Rows are appended after the existing ones
     * in call order. Switching from Post to Nutrition gives header, photo, tags-nutrition,
     * nutrition, ingredients, recipe. Switching on to Workout keeps tags-nutrition in place and
     * appends the exercise row. newSelection true reseeds the defaults of the new type; false
     * keeps existing values. Any other type value changes nothing except the share-row check.
     */
    private void resetRowsForType(int type, boolean newSelection) {
        switch (type) {
            // Post clears the nutrition fields, setting duration to -1, and the workout data, and
            // keeps only the tag and description rows.
            case 0: {// Post
                workout.nutritionCategory = null;
                workout.nutritionStyle = null;
                workout.nutritionDuration = -1L;
                workout.clearWorkout();
                addItemType(WoymItemType.TYPE_TAGS);
                addItemType(WoymItemType.TYPE_DESCR);
                removeItemType(WoymItemType.TYPE_TAGS_NUTRITION);
                removeItemType(WoymItemType.TYPE_NUTRITION_INGREDIENTS);
                removeItemType(WoymItemType.TYPE_NUTRITION_RECIPE);
                removeItemType(WoymItemType.TYPE_NUTRITION);
                removeItemType(WoymItemType.TYPE_WORKOUT_EXERCISE);
                removeItemType(WoymItemType.TYPE_WORKOUT_PLAN);
                break;
            }
            case 1: {// Nutrition
                // described by:
                // - nutrition category
                // - nutrition style
                // - duration
                // - ingredients
                // - recipe
                workout.text = null;
                workout.textSpanned = null;
                // Nutrition has no free text, so text and its spanned form were dropped above.
                // Defaults are reseeded only on a user switch, so an existing nutrition entry
                // keeps its values.
                if (newSelection) {
                    workout.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
                    workout.nutritionStyle = Diet.getValueAt(0);
                    workout.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
                }
                workout.clearWorkout();
                removeItemType(WoymItemType.TYPE_DESCR);
                removeItemType(WoymItemType.TYPE_TAGS);
                addItemType(WoymItemType.TYPE_TAGS_NUTRITION);
                addItemType(WoymItemType.TYPE_NUTRITION);
                addItemType(WoymItemType.TYPE_NUTRITION_INGREDIENTS);
                addItemType(WoymItemType.TYPE_NUTRITION_RECIPE);
                removeItemType(WoymItemType.TYPE_WORKOUT_EXERCISE);
                removeItemType(WoymItemType.TYPE_WORKOUT_PLAN);
                break;
            }
            case 2: {// Workout
                workout.nutritionCategory = null;
                workout.nutritionStyle = null;
                workout.nutritionDuration = -1L;
                // On a user switch the workout data is initialized afresh; otherwise an existing
                // entry's workout data stays as loaded.
                if (newSelection) {
                    workout.initWorkout();
                }
                removeItemType(WoymItemType.TYPE_TAGS);
                removeItemType(WoymItemType.TYPE_DESCR);
                removeItemType(WoymItemType.TYPE_NUTRITION_INGREDIENTS);
                removeItemType(WoymItemType.TYPE_NUTRITION_RECIPE);
                removeItemType(WoymItemType.TYPE_NUTRITION);
                addItemType(WoymItemType.TYPE_TAGS_NUTRITION);
                addItemType(WoymItemType.TYPE_WORKOUT_EXERCISE);
                removeItemType(WoymItemType.TYPE_WORKOUT_PLAN);
                break;
            }
        }
        // In share mode a share row is appended once, whatever the type.
        if (workout.shareMode) {
            addItemType(WoymItemType.TYPE_SHARE);
        }
    }

    @Override
    protected int getLayoutId(int position) {
        return WoymItemType.layoutIdFor(position);
    }

    @Override
    public RecyclerAdapterController.BaseViewHolder createViewHolderByConstructor(View v, int type) {
        // View types are WoymItemType ordinals, as getItemViewType returns, so fromOrdinal
        // recovers the type. Both tag row types share TagsHolder, and any type without a case gets
        // a plain BaseHolder.
        WoymItemType itemType = WoymItemType.fromOrdinal(type);
        switch (itemType) {
            case TYPE_HEADER: {
                return new HeaderHolder(v);
            }
            case TYPE_DESCR: {
                return new DescrHolder(v);
            }
            case TYPE_TAGS_NUTRITION:
            case TYPE_TAGS: {
                return new TagsHolder(v);
            }
            case TYPE_NUTRITION_INGREDIENTS: {
                return new IngredientsHolder(v);
            }
            case TYPE_NUTRITION_RECIPE: {
                return new RecipeHolder(v);
            }
            case TYPE_NUTRITION: {
                return new NutritionHolder(v);
            }
            case TYPE_WORKOUT_EXERCISE: {
                return new WorkoutHolder(v);
            }
            case TYPE_WORKOUT_PLAN: {
                return new WorkoutPlanHolder(v);
            }
            case TYPE_PHOTO: {
                return new PhotoHolder(v);
            }
            case TYPE_BODYSCALE: {
                return new BodyScaleHolder(v);
            }
            case TYPE_SHARE: {
                return new ShareHolder(v);
            }
        }
        return new BaseHolder(v);
    }

    /**
     * Returns the tags
     *
     * @return the tags or {@code null} if the tagEditor is not initialized
     */
    public List<AutoSuggestEntry> getTags() {
        if (this.tagEditor == null) {
            return null;
        }
        return this.tagEditor.getChips();
    }

    public void clearTagInput() {
        if (this.tagEditor != null) {
            this.tagEditor.dismissDropdown();
        }
    }

    /**
     * Kept on the adapter and, when the editor exists, converted into tag suggestions for it.
     */
    public void setCustomTags(List<CustomTag> customTags) {
        this.customTags = customTags;
        if (this.tagEditor != null) {
            this.tagEditor.setSuggestions(CustomTag.asTags(customTags));
        }
    }

    /**
     * Replaces the model's images and rebinds index 1. That index holds the photo row, or the
     * body-scale row in a type 3 share.
     */
    public void setImages(ArrayList<Image> images) {
        workout.images = images;
        notifyItemChanged(1);
    }

    /**
     * Hands the controller's scroll task to the tag editor as its delayed filter task.
     *
     * @param rvController the rv controller
     */
    public void applyTagSelection(RecyclerAdapterController rvController) {
        RecyclerAdapterController.ScrollTask postFilter = rvController.newScrollTask();
        this.tagEditor.setDelayedFilterTask(postFilter);
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the type ordinal, which stays unique because each type appears at most
        // once in items.
        return items.get(position).type.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    /**
     * Drops the activity reference. Code that later uses activity, such as the image upload dialog
     * and the level titles, then receives null.
     */
    public void release() {
        activity = null;
    }

    /**
     * Common collapsible row with a title that toggles the descriptor's expanded flag, a body
     * container and a divider. Layouts used with it must supply the title view, which is used
     * without a null check. In share mode the title is hidden and binding does nothing.
     */
    public class BaseHolder extends RecyclerAdapterController.BindableViewHolder<WoymItem> {

        TextView headerView;
        ViewGroup bodyView;
        View dividerView;

        public BaseHolder(View v) {
            super(v);

            this.bodyView = v.findViewById(R.id.container_);
            this.headerView = v.findViewById(R.id.title_);
            this.dividerView = v.findViewById(R.id.divider_);
            this.headerView.setOnClickListener(this::onToggleClick);

            if (workout.shareMode) {
                this.headerView.setVisibility(View.GONE);
            }

            if (styleProvider.isThemeEnabled()) {
                if (!workout.shareMode) {
                    TextViewCompat.setCompoundDrawableTintList(this.headerView, iconTint);
                }
                // divider
                ViewUtils.tintBackground(this.dividerView, styleProvider.getPrimaryColor());
            }
        }

        private void onToggleClick(View view) {
            toggleExpanded();
        }

        /**
         * Flips the flag on the shared WoymItem and asks the adapter to rebind, so the state
         * outlives view recycling. A null item from getItemAt ends the toggle without any change.
         */
        private void toggleExpanded() {
            int position = getAdapterPosition();
            WoymItem item = WoymEditorAdapter.this.getItemAt(position);
            if (item == null) {
                return;
            }
            item.expanded = !item.expanded;
            notifyItemChanged(position);
        }

        /**
         * The title text and start icon come from the row type; the expanded flag picks the end
         * arrow and the body visibility.
         */
        @Override
        public void bindValue(WoymItem value) {
            if (workout.shareMode) {
                return;
            }

            this.headerView.setText(value.type.title);
            if (value.expanded) {
                this.headerView.setCompoundDrawablesRelativeWithIntrinsicBounds(value.type.drawable, 0, R.drawable.ic_expand_less, 0);
                this.bodyView.setVisibility(View.GONE);
            } else {
                this.headerView.setCompoundDrawablesRelativeWithIntrinsicBounds(value.type.drawable, 0, R.drawable.ic_expand_more, 0);
                this.bodyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the model's first image or video, an add button while no media is set, and a clear
     * button.
     */
    public class PhotoHolder extends BaseHolder {

        ImageView photoView;
        ImageView clearButton;
        Space spacer;
        ImageView pickButton;

        public PhotoHolder(View v) {
            super(v);
            this.photoView = v.findViewById(R.id.photo);
            this.clearButton = v.findViewById(R.id.clear_);
            this.spacer = v.findViewById(R.id.space_);
            this.pickButton = v.findViewById(R.id.toggle_button);
            this.pickButton.setOnClickListener(this::onToggleClick);
            this.clearButton.setOnClickListener(this::onClearClick);
            // In share mode the media cannot change, so the add button ignores taps and the clear
            // button keeps its default tint.
            if (workout.shareMode) {
                this.pickButton.setClickable(false);
            } else {
                if (styleProvider.isThemeEnabled()) {
                    ImageViewCompat.setImageTintList(clearButton, iconTint);
                }
            }
        }

        private void onToggleClick(View view) {
            // opens the picker only while no image is set
            openImagePicker();
        }

        /**
         * A picture is loaded from the first available source in this order: local file, content
         * uri, file path, preview url, then url. A video tries a local thumbnail first, then the
         * preview url, then the url. A file path is turned into a File and stored back on the
         * image, so later binds take the file branch.
         */
        private void bindPhoto() {
            if (EmptyUtils.isEmptyCollection(workout.images)) {
                showPlaceholder();
                return;
            }
            // remove the height limit set for the placeholder
            photoView.setMaxHeight(Integer.MAX_VALUE);

            if (!workout.shareMode) {
                this.clearButton.setVisibility(View.VISIBLE);
                this.spacer.setVisibility(View.VISIBLE);
            }
            // only the first image is shown
            Image first = workout.images.get(0);
            if (first.isVideo) {
                pickButton.setImageDrawable(videoIcon);
                pickButton.setVisibility(View.VISIBLE);
                // load thumbnail
                if (first.uri != null || first.file != null) {
                    Bitmap videoThumbnail = ImageUtils.getVideoThumbnail(itemView.getContext(), first.uri, first.file);
                    if (videoThumbnail != null) {
                        photoView.setImageBitmap(videoThumbnail);
                    } else {
                        photoView.setImageDrawable(tagIconTinted);
                    }
                } else if (!EmptyUtils.isEmptyString(first.previewUrl)) {
                    // Integer.MIN_VALUE is Glide's original-size value, so the width is sized to
                    // the screen and the height follows the source.
                    requestManager.load(first.previewUrl).apply(new RequestOptions().override(imageSize, Integer.MIN_VALUE)).into(photoView);
                } else if (!EmptyUtils.isEmptyString(first.url)) {
                    requestManager.load(first.url).apply(new RequestOptions().override(imageSize, Integer.MIN_VALUE)).into(photoView);
                }
            } else {
                pickButton.setVisibility(View.GONE);
                if (first.file != null) {
                    ImageUtils.loadFileScaled(photoView, first.file, first, imageSize, imageSize);
                } else if (first.uri != null) {
                    ImageUtils.loadUriScaled(itemView.getContext(), photoView, first.uri, null, imageSize, imageSize);
                } else if (!EmptyUtils.isEmptyString(first.filePath)) {
                    first.file = new File(first.filePath);
                    ImageUtils.loadFileScaled(photoView, first.file, first, imageSize, imageSize);
                } else if (!EmptyUtils.isEmptyString(first.previewUrl)) {
                    requestManager.load(first.previewUrl).apply(new RequestOptions().override(imageSize, Integer.MIN_VALUE)).into(photoView);
                } else if (!EmptyUtils.isEmptyString(first.url)) {
                    requestManager.load(first.url).apply(new RequestOptions().override(imageSize, Integer.MIN_VALUE)).into(photoView);
                }
            }
        }

        private void onClearClick(View view) {
            clearImages();
        }

        /**
         * Resets to the empty look: a grey box capped at the collapsed height, the plus icon on
         * the add button, and no clear button or spacer.
         */
        private void showPlaceholder() {
            this.spacer.setVisibility(View.GONE);
            this.clearButton.setVisibility(View.GONE);
            this.pickButton.setImageDrawable(emptyPhotoIcon);
            this.pickButton.setVisibility(View.VISIBLE);
            this.photoView.setImageDrawable(photoPlaceholder);
            this.photoView.setMaxHeight(collapsedPhotoHeight);
        }

        private void openImagePicker() {
            if (EmptyUtils.isEmptyCollection(workout.images)) {
                ImageUtils.showActivityUploadDialogWithConfig(activity, styleProvider);
            }
        }

        /**
         * Sets an empty list rather than null and updates only this row's views, without notifying
         * the adapter. With the list empty, the add button opens the upload dialog again.
         */
        private void clearImages() {
            workout.images = new ArrayList<Image>();
            showPlaceholder();
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            bindPhoto();
        }
    }

    /**
     * Chip row used for both tag row types. The input and chip views belong to the shared
     * tagEditor, which is attached to them again on every bind.
     */
    public class TagsHolder extends BaseHolder {

        ChipGroup chipGroup;
        EditText tagInput;

        public TagsHolder(View v) {
            super(v);
            this.chipGroup = v.findViewById(R.id.tagsGroup);
            this.tagInput = v.findViewById(R.id.tagsEditText);
            headerView.setMaxHeight(Integer.MAX_VALUE);
            // image width + padding
            tagIconOffset = tagInput.getPaddingEnd() + tagIcon.getIntrinsicWidth();
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            // dynamically apply the identifier with a drawable and offset
            tagEditor.attachTo(tagInput, chipGroup, 2, tagIcon, tagIconOffset);
        }
    }

    /**
     * Free-text description with an emoji popup and '@' mentions. The mention button is visible
     * only while the input has focus.
     */
    public class DescrHolder extends BaseHolder implements View.OnFocusChangeListener {

        AppCompatEditText descrInput;

        public DescrHolder(View v) {
            super(v);

            descrInput = v.findViewById(R.id.descrEdit);
            EmojiPopupController emojiHelper = new EmojiPopupController(v.getContext(), container, descrInput, mentionButton);
            emojiHelper.setFocusListener(this);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Prepares the shared editor's dropdown whenever this input gains focus.
                tagEditor.setupDropdown();
                mentionButton.setVisibility(View.VISIBLE);
            } else {
                mentionButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            // Spanned text keeps mention spans from earlier edits, so it takes precedence over the
            // plain text.
            CharSequence initial = null;
            if (!EmptyUtils.isEmptySequence(workout.textSpanned)) {
                initial = workout.textSpanned;
            } else if (!EmptyUtils.isEmptyString(workout.text)) {
                initial = workout.text;
            }

            // Every change reaches the model as textSpanned; a chosen suggestion becomes a colored
            // mention span.
            tagEditor.bindInput(this.descrInput, initial, 3, new ChipAutoComplete.SelectionListener() {
                @Override
                public void onTextChanged(CharSequence newText) {
                    workout.textSpanned = newText;
                }

                @Override
                public void onItemSelected(AutoSuggestEntry item) {
                    Editable text = descrInput.getText();
                    if (EmptyUtils.isEmptySequence(text)) {
                        return;
                    }
                    String current = text.toString();
                    // Replaces everything from the last '@' to the end with a mention span.
                    // Example: in "Lunch with @an" the '@' is at 11, so "@an" becomes the span for
                    // the chosen entry. Text without '@' is left as is.
                    int start = current.lastIndexOf('@');
                    if (start < 0) {
                        return;
                    }
                    AutoSuggestSpan span = new AutoSuggestSpan(item, mentionColor, mentionHighlightColor);
                    text.replace(start, text.length(), span);
                    workout.textSpanned = text;
                }
            });

            // Share mode shows the description read-only and drops its minimum height.
            if (workout.shareMode) {
                descrInput.setMinHeight(0);
                descrInput.setEnabled(false);
            }
        }
    }

    /**
     * Share-mode row with an editable caption and a read-only summary built from the model for the
     * entry's type.
     */
    public class ShareHolder extends RecyclerAdapterController.BindableViewHolder<WoymItem> {

        AppCompatEditText textInput;
        AppCompatTextView summaryView;
        /**
         * Set just before a programmatic setText so the watcher skips that one callback instead of
         * writing the text back into the model.
         */
        private boolean ignoreTextChange;

        public ShareHolder(View view) {
            super(view);
            this.summaryView = view.findViewById(R.id.summary_);
            this.textInput = view.findViewById(R.id.descrEdit);
            this.textInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onTextEdited(s);
                }
            });
            // The emoji popup gets no focus listener here, unlike the description row, so this row
            // never toggles the mention button.
            new EmojiPopupController(view.getContext(), container, textInput, mentionButton);
        }

        private void onTextEdited(CharSequence s) {
            updateTextSpanned(s);
        }

        private void updateTextSpanned(CharSequence s) {
            if (ignoreTextChange) {
                ignoreTextChange = false;
                return;
            }
            // Stores the Editable itself, so its spans are kept.
            workout.textSpanned = s;
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            if (!EmptyUtils.isEmptySequence(workout.textSpanned)) {
                ignoreTextChange = true;
                this.textInput.setText(workout.textSpanned);
            } else {
                // With nothing to restore, the caption takes focus so the user can type at once.
                this.textInput.requestFocus();
            }
            // A post shows its text. Nutrition and workout entries show bold headings with their
            // values, and orEmpty turns missing values into empty strings.
            if (workout.type == 0) {
                if (!EmptyUtils.isEmptySequence(workout.textSpanned)) {
                    summaryView.setText(workout.textSpanned);
                } else if (!EmptyUtils.isEmptyString(workout.text)) {
                    summaryView.setText(workout.text);
                }
            } else if (workout.type == 1) {
                final Resources res = itemView.getResources();
                SpannableStringBuilder text = new SpannableStringBuilder();
                text.append(StringUtils.bold(res.getString(R.string.ingredients))).append(":\n");
                text.append(StringUtils.orEmpty(workout.nutritionIngredients)).append("\n");
                text.append(StringUtils.orEmpty(workout.nutritionCalories)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.recipe))).append(":\n");
                text.append(StringUtils.orEmpty(workout.nutritionRecipe)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.category))).append(":\n");
                text.append(StringUtils.orEmpty(workout.nutritionCategory)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.style))).append(":\n");
                text.append(StringUtils.orEmpty(workout.nutritionStyle)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.media_duration))).append(":\n");
                // The duration text is formatted by StreamItem from the stored nutrition duration
                // and the resources.
                text.append(StringUtils.orEmpty(StreamItem.getDurationStr(workout.nutritionDuration, res)));
                summaryView.setText(text);
            } else if (workout.type == 2) {
                final Resources res = itemView.getResources();
                SpannableStringBuilder text = new SpannableStringBuilder();
                text.append(StringUtils.bold(res.getString(R.string.muscles))).append(":\n");
                text.append(StringUtils.orEmpty(workout.workoutMuscle)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.workout_duration))).append(":\n");
                text.append(StringUtils.orEmpty(StreamItem.getDurationStr(workout.workoutDuration, res))).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.training_type))).append(":\n");
                text.append(StringUtils.orEmpty(workout.workoutType)).append("\n");
                text.append(StringUtils.bold(res.getString(R.string.work_out_description))).append(":\n");
                text.append(StringUtils.orEmpty(workout.workoutDescription));
                summaryView.setText(text);
            }
        }
    }

    /**
     * Share row for a body analysis: the composition view plus an editable caption, using the same
     * skip-once flag as ShareHolder.
     */
    public class BodyScaleHolder extends RecyclerAdapterController.BindableViewHolder<WoymItem> {

        AppCompatEditText textInput;
        private boolean ignoreTextChange;

        private BodyCompositionViewHolder bodyComposition;

        public BodyScaleHolder(View view) {
            super(view);

            this.textInput = view.findViewById(R.id.descrEdit);
            this.textInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onTextEdited(s);
                }
            });

            Resources resources = view.getContext().getResources();
            this.bodyComposition = new BodyCompositionViewHolder(view, resources.getString(R.string.defaultBodygramCopyrightText), resources.getString(R.string.data_copyright), null);
        }

        private void onTextEdited(CharSequence s) {
            updateTextSpanned(s);
        }

        private void updateTextSpanned(CharSequence s) {
            if (ignoreTextChange) {
                ignoreTextChange = false;
                return;
            }
            // Unlike ShareHolder, only the plain string is kept, so any spans are lost.
            workout.textSpanned = s.toString();
        }

        @Override
        public void bindValue(WoymItem value) {
            // For this row, shareSource must hold a BodyAnalysis; any other type fails the cast.
            this.bodyComposition.bindBodyComposition((BodyAnalysis) workout.shareSource);
            if (!EmptyUtils.isEmptySequence(workout.textSpanned)) {
                ignoreTextChange = true;
                this.textInput.setText(workout.textSpanned);
            } else {
                this.textInput.requestFocus();
            }
        }
    }

    /**
     * Edits the ingredients and calories text. The views and watchers are set up at bind time
     * rather than in the constructor.
     */
    public class IngredientsHolder extends BaseHolder {

        EditText ingredientsInput;
        EditText caloriesInput;

        public IngredientsHolder(View v) {
            super(v);
        }

        private void onIngredientsEdited(CharSequence s) {
            setIngredients(s);
        }

        private void onCaloriesEdited(CharSequence s) {
            setCalories(s);
        }

        private void setIngredients(CharSequence s) {
            workout.nutritionIngredients = s.toString();
        }

        private void setCalories(CharSequence s) {
            workout.nutritionCalories = s.toString();
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            ingredientsInput = itemView.findViewById(R.id.ingredientsEdit);
            caloriesInput = itemView.findViewById(R.id.caloriesEdit);
            ingredientsInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onIngredientsEdited(s);
                }
            });
            caloriesInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onCaloriesEdited(s);
                }
            });
            // These setText calls run after the watchers are attached, so each fires its watcher
            // and stores the shown text back. A null field is shown as empty text and comes back
            // as an empty string.
            ingredientsInput.setText(workout.nutritionIngredients);
            caloriesInput.setText(workout.nutritionCalories);
        }
    }

    /**
     * Recipe text plus a duration spinner offering up to 10 hours, 34 choices.
     */
    public class RecipeHolder extends BaseHolder {

        EditText recipeInput;
        Spinner durationSpinner;
        private SpinnerWrapper<DurationItem> durationHelper;

        public RecipeHolder(View v) {
            super(v);
            this.recipeInput = v.findViewById(R.id.recipeEdit);
            this.durationSpinner = v.findViewById(R.id.recipe_duration_spinner);
            this.recipeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onRecipeEdited(s);
                }
            });
            this.durationHelper = WoymEditorAdapter.this.createDurationSpinner(this.durationSpinner, 10, new SpinnerWrapper.DefaultItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // id carries the selected DurationItem's value, as createDurationSpinner
                    // passes it on.
                    workout.nutritionDuration = id;
                }
            });
        }

        private void onRecipeEdited(CharSequence s) {
            setRecipe(s);
        }

        private void setRecipe(CharSequence s) {
            workout.nutritionRecipe = s.toString();
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            recipeInput.setText(workout.nutritionRecipe);
            // The stored nutrition duration reaches findPosition as a Long, the only type it can
            // match.
            this.durationHelper.setSelection(this.durationHelper.adapter.findPosition(workout.nutritionDuration));
        }
    }

    /**
     * Meal type and diet spinners plus a numeric calories field kept in nutritionCaloriesNum.
     */
    public class NutritionHolder extends BaseHolder {

        Spinner categorySpinner;
        Spinner styleSpinner;

        EditText caloriesInput;

        private SpinnerWrapper<String> categoryHelper;
        private SpinnerWrapper<String> styleHelper;

        public NutritionHolder(View v) {
            super(v);
            this.categorySpinner = v.findViewById(R.id.category_spinner_);
            this.caloriesInput = v.findViewById(R.id.caloriesEditText);
            this.caloriesInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onCaloriesTextChanged();
                }
            });
            this.styleSpinner = v.findViewById(R.id.style_spinner_);

            Context context = v.getContext();
            // Spinner entries follow values() order, so the selected position is turned back into
            // an enum by ordinal or index.
            ArrayList<String> categoryItems = new ArrayList<>(MealTypeEnum.values().length);
            for (MealTypeEnum value : MealTypeEnum.values()) {
                categoryItems.add(value.getTitle(context));
            }
            this.categoryHelper = new SpinnerWrapper<>(categorySpinner, categoryItems);
            this.categoryHelper.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    workout.nutritionCategory = MealTypeEnum.getValueByOrdinal(position);
                }
            });

            ArrayList<String> dietItems = new ArrayList<>(Diet.values().length);
            for (Diet value : Diet.values()) {
                dietItems.add(value.getTitle(context));
            }
            this.styleHelper = new SpinnerWrapper<>(styleSpinner, dietItems);
            this.styleHelper.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    workout.nutritionStyle = Diet.getValueAt(position);
                }
            });
        }

        private void onCaloriesTextChanged() {
            updateCaloriesNum();
        }

        private void updateCaloriesNum() {
            String enteredText = this.caloriesInput.getText().toString();
            // Every edit parses the whole text again into the numeric calories field.
            workout.nutritionCaloriesNum = NumberUtils.toFloat(enteredText);
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            this.styleHelper.setSelection(Diet.indexOfValue(WoymEditorAdapter.this.workout.nutritionStyle));
            this.categoryHelper.setSelection(MealTypeEnum.getOrdinalByValue(WoymEditorAdapter.this.workout.nutritionCategory));
            // Calories show "0" when unset; otherwise the value is rounded to a whole number, so
            // 250.6 shows as "251". The watcher then stores the parsed shown text, so the fraction
            // is not kept.
            Float calories = WoymEditorAdapter.this.workout.nutritionCaloriesNum;
            if (calories == null) {
                this.caloriesInput.setText("0");
            } else {
                this.caloriesInput.setText(String.format("%.0f", calories));
            }
        }
    }

    /**
     * Single text field mirrored into workoutDescription on every edit.
     */
    public class WorkoutPlanHolder extends BaseHolder {

        EditText descrInput;

        public WorkoutPlanHolder(View v) {
            super(v);
            this.descrInput = v.findViewById(R.id.descrEdit);
            this.descrInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onDescriptionEdited(s);
                }
            });
        }

        private void onDescriptionEdited(CharSequence s) {
            setDescription(s);
        }

        private void setDescription(CharSequence s) {
            workout.workoutDescription = s.toString();
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            descrInput.setText(workout.workoutDescription);
        }
    }

    /**
     * Exercise row with a training-type radio, a level spinner, muscle and type fields, and a
     * duration spinner shown only in workout mode.
     */
    public class WorkoutHolder extends BaseHolder {

        Spinner durationSpinner;
        Spinner levelSpinner;
        EditText muscleInput;
        EditText typeInput;
        RadioGroup trainingTypeGroup;
        TextView durationLabel;
        TextView trainingTypeLabel;

        private SpinnerWrapper<DurationItem> durationHelperWorkout;
        private SpinnerWrapper<WorkoutTrainingLevelEnum> levelHelper;

        public WorkoutHolder(View v) {
            super(v);
            this.levelSpinner = v.findViewById(R.id.measure_method_spinner_);
            this.durationLabel = v.findViewById(R.id.duration_label_);
            this.durationSpinner = v.findViewById(R.id.duration_spinner_);
            trainingTypeLabel = v.findViewById(R.id.training_type_label_);
            typeInput = v.findViewById(R.id.typeEdit);
            muscleInput = v.findViewById(R.id.muscleEdit);
            trainingTypeGroup = v.findViewById(R.id.training_type_group_);
            muscleInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onMuscleEdited(s);
                }
            });
            typeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onTypeEdited(s);
                }
            });
            CompoundButton typeExercise = v.findViewById(R.id.training_type_exercise);
            // Only the exercise button has a listener; its checked state decides between exercise
            // and workout.
            typeExercise.setOnCheckedChangeListener(this::onTrainingTypeChanged);

            // The tag icon in each field is a tap target that clears the model value without
            // changing the shown text.
            new EditTextIconHelper(muscleInput, 0, R.drawable.ic_tag, -1).setOnClickListener(this::clearMuscle);
            new EditTextIconHelper(typeInput, 0, R.drawable.ic_tag, -1).setOnClickListener(this::clearWorkoutType);

            // Only levels marked available are offered in the spinner.
            ArrayList<WorkoutTrainingLevelEnum> levels = new ArrayList<>(WorkoutTrainingLevelEnum.values().length);
            for (WorkoutTrainingLevelEnum level : WorkoutTrainingLevelEnum.values()) {
                if (level.available) {
                    levels.add(level);
                }
            }
            // Both the closed and the drop-down text use the level's title resolved through the
            // activity.
            SpinnerWrapper.SpinnerArrayAdapter<WorkoutTrainingLevelEnum> levelAdapter = new SpinnerWrapper.SpinnerArrayAdapter<WorkoutTrainingLevelEnum>() {
                @Override
                public String getItemText(int position) {
                    WorkoutTrainingLevelEnum level = getItem(position);
                    return level.getTitle(activity);
                }

                @Override
                public String getDropDownText(int position) {
                    WorkoutTrainingLevelEnum level = getItem(position);
                    return level.getTitle(activity);
                }
            };
            this.levelHelper = new SpinnerWrapper<>(levelSpinner, levels, levelAdapter);
            this.levelHelper.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    workout.workoutLevel = WorkoutTrainingLevelEnum.getValueByOrdinal(position);
                }
            });
            // This runs after levelHelper exists, because checking the exercise button fires the
            // listener, and updateVisibility then reaches bindFields and levelHelper.
            trainingTypeGroup.check(workout.workoutIsWorkout() ? R.id.training_type_workout : R.id.training_type_exercise);
            updateVisibility();
        }

        /**
         * Workout mode only. Fills the shared fields, creates the duration spinner on first use
         * with a 2-hour limit (18 entries, 5 minutes to 2 hours), then selects the stored
         * duration.
         */
        private void bindDurationSpinner() {
            if (!workout.workoutIsWorkout()) return;

            bindFields();

            if (durationHelperWorkout == null) {
                durationHelperWorkout = WoymEditorAdapter.this.createDurationSpinner(durationSpinner, 2, new SpinnerWrapper.DefaultItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        workout.workoutDuration = id;
                    }
                });
            }
            durationHelperWorkout.setSelection(durationHelperWorkout.adapter.findPosition(workout.workoutDuration));
        }

        private void onTrainingTypeChanged(CompoundButton button, boolean isExercise) {
            setTrainingType(isExercise);
        }

        private void clearMuscle() {
            workout.workoutMuscle = null;
        }

        private void clearWorkoutType() {
            workout.workoutType = null;
        }

        /**
         * The model follows the radio state, and the visible fields switch at once.
         */
        private void setTrainingType(boolean isExercise) {
            workout.workoutTrainingType = isExercise ? TrainingGoalEnum.exercise : TrainingGoalEnum.workout;
            updateVisibility();
        }

        private void setMuscle(CharSequence s) {
            workout.workoutMuscle = s.toString();
        }

        /**
         * Empty text is ignored, so deleting the text keeps the old value; only the icon tap
         * clears it.
         */
        private void setWorkoutType(CharSequence s) {
            if (s.length() > 0) {
                workout.workoutType = s.toString();
            }
        }

        /**
         * Switches the label text and duration visibility, then binds the fields for the active
         * mode.
         */
        private void updateVisibility() {
            if (WoymEditorAdapter.this.workout.workoutIsWorkout()) {
                trainingTypeLabel.setText(R.string.trainingTimeDuration);
                durationLabel.setVisibility(View.VISIBLE);
                durationSpinner.setVisibility(View.VISIBLE);
                bindDurationSpinner();
            } else {
                trainingTypeLabel.setText(R.string.training_type_exercise);
                durationLabel.setVisibility(View.GONE);
                durationSpinner.setVisibility(View.GONE);
                bindNonWorkoutFields();
            }
        }

        private void onMuscleEdited(CharSequence s) {
            setMuscle(s);
        }

        private void onTypeEdited(CharSequence s) {
            setWorkoutType(s);
        }

        private void bindNonWorkoutFields() {
            if (WoymEditorAdapter.this.workout.workoutIsWorkout()) return;

            bindFields();
        }

        private void bindFields() {
            this.typeInput.setText(WoymEditorAdapter.this.workout.workoutType);
            this.muscleInput.setText(WoymEditorAdapter.this.workout.workoutMuscle);
            this.levelHelper.setSelectedItem(WorkoutTrainingLevelEnum.getByValue(WoymEditorAdapter.this.workout.workoutLevel));
        }

        /**
         * Each helper returns early outside its own mode, so bindFields runs once per bind.
         */
        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            bindDurationSpinner();
            bindNonWorkoutFields();
        }
    }

    /**
     * Top row with the user's avatar, the entry type spinner and the timeline summary title.
     */
    public class HeaderHolder extends RecyclerAdapterController.BindableViewHolder<WoymItem> {

        private Spinner typeSpinner;
        private ImageView avatarView;
        private TextView titleView;

        public HeaderHolder(View v) {
            super(v);
            this.typeSpinner = v.findViewById(R.id.spinner_);
            this.avatarView = v.findViewById(R.id.avatar_);
            titleView = v.findViewById(R.id.header_title);
            final Context context = v.getContext();

            // The avatar url was read from the user profile when the adapter was built.
            imageLoader.loadIntoManager(requestManager, avatarUrl, avatarView);

            ArrayList<String> items = new ArrayList<>();
            items.add(context.getString(R.string.post_type_wall));
            // In share mode the type cannot change: the spinner holds one disabled entry.
            if (workout.shareMode) {
                typeSpinner.setEnabled(false);
                new SpinnerWrapper<>(typeSpinner, items).setSelection(0);
            } else {
                items.add(context.getString(R.string.media_title_nutrition));
                items.add(context.getString(R.string.training_type));

                SpinnerWrapper<String> helper = new SpinnerWrapper<>(typeSpinner, items);
                // Spinner positions equal type codes: 0 wall post, 1 nutrition, 2 training. Other
                // type values leave the selection untouched.
                switch (workout.type) {
                    case 0: {
                        helper.setSelection(0);
                        break;
                    }
                    case 1: {
                        helper.setSelection(1);
                        break;
                    }
                    case 2: {
                        helper.setSelection(2);
                        break;
                    }
                }
                helper.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Changing the type rewrites model fields and adds or removes rows, so the
                        // whole list is rebound rather than one item.
                        workout.type = position;
                        resetRowsForType(position, true);
                        WoymEditorAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            // The summary title view is bound once here; bindValue refreshes only its label.
            summaryHelper.bind(titleView, v.getContext());
        }

        @Override
        public void bindValue(WoymItem value) {
            super.bindValue(value);
            summaryHelper.refreshLabel();
        }
    }
}
