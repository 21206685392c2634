/*
 * Shows a stream of posts filtered by tags, picked either straight from the launch extras or from
 * a tag tree the user can browse. With a tag id in the intent, onCreate hides the tag list and
 * loads that tag's posts at once. With a non-negative type it queues a CustomTagsJob, and the
 * result event builds a TagsGroupsAdapter for the tag list. Clicking a tag, or going back up the
 * tree, calls showTag, which sets the StreamController's target ids and reloads the first page.
 * Two buttons switch the stream between list and grid mode.
 */
package de.lorletec.ui.tags;

import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.livestreams.ToolbarController;
import app.prefs.PreferenceStore;

import de.lorletec.R;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.tags.TagSearchJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.databinding.ActivityCustomTagsBinding;
import de.lorletec.ui.base.BaseActivity;

import app.model.ContentCategory;
import app.model2.Grid;

import app.stream.StreamController;
import app.stream.StreamAdapter;


import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.widget.ImageViewCompat;

public class TagsSearchNewActivity extends BaseActivity<ActivityCustomTagsBinding> {

    BusManager jobManager;
    private ToolbarController toolbarHelper;
    /**
     * Read from EXTRA_TYPE, and -1 when absent. Besides choosing the title, it is passed to
     * TagsGroupsAdapter as the group index.
     */
    private int tagType;
    private String tagId;
    /**
     * 0 turns grid mode off and 1 turns it on, matching the flag each selector passes to
     * setGridMode.
     */
    private int selectedMode;
    private CustomTag selectedTag;
    private TagsGroupsAdapter tagsAdapter;
    private RecyclerAdapterController<CustomTag, TagsGroupsAdapter.ViewHolder> recyclerHelper;
    /**
     * Built in onPostViewCreated and handed to the tags adapter as its text colours.
     */
    private ColorStateList tintColors;
    
    /**
     * Null until onCreate builds it, which is why the mode selectors and lifecycle callbacks check
     * for null.
     */
    private StreamController presenter;

    private void showTag(CustomTag tag) {
        selectedTag = tag;
        // Only a tag whose category is null changes the subtitle.
        if (tag.category == null) {
            setTitle(tag.tag);
        }
        // A leaf filters by its own id. A node with children filters by the ids from getChildIds,
        // joined with commas in HashSet order.
        if (EmptyUtils.isEmptyCollection(tag.childs)) {
            presenter.setTargetId(tag.id);
        } else {
            HashSet<String> ids = tag.getChildIds();
            presenter.setTargetId(StringUtils.join(",", ids));
        }
        presenter.loadFirstPage();
    }

    private void onFirstModeClick(android.view.View view) {
        selectFirstMode();
    }

    private void onSecondModeClick(android.view.View view) {
        selectSecondMode();
    }

    private void applyTagFilter() {
        // Unions the child ids of every shown item, so the first page covers the whole current
        // level; the HashSet drops duplicate ids.
        List<CustomTag> tags = tagsAdapter.getItems2();

        HashSet<String> ids = new HashSet<>();
        for (CustomTag tag : tags) {
            ids.addAll(tag.getChildIds());
        }

        presenter.setTargetId(StringUtils.join(",", ids));
        presenter.loadFirstPage();
    }

    private void selectSecondMode() {
        selectedMode = 1;
        updateModeButtons();
        if (presenter != null) {
            presenter.setGridMode(true);
        }
    }

    private void selectFirstMode() {
        selectedMode = 0;
        updateModeButtons();
        if (presenter != null) {
            presenter.setGridMode(false);
        }
    }

    /**
     * Ignores a null context or an activity that is finishing; the three extras are the ones
     * onCreate reads.
     */
    public static void start(Context context, int type, String title, String tagId) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        Intent intent = new Intent(context, TagsSearchNewActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_TAG_ID", tagId);
        intent.putExtra("EXTRA_TAG_TITLE", title);
        context.startActivity(intent);
    }

    /**
     * Mode 0 marks secondButton, which is wired to first mode in createBinding; any other mode
     * marks firstButton.
     */
    private void updateModeButtons() {
        binding.secondButton.setSelected(selectedMode == 0);
        binding.firstButton.setSelected(selectedMode != 0);
    }

    @Override
    public String getScreenName() {
        return "Tags Search";
    }

    @Override
    protected void onPostViewCreated() {
        int defaultColor = ContextCompat.getColor(this, R.color.stream_category);
        ColorStateList checkedColors;
        // Both buttons share checkedColors, while tintColors is kept for the tags adapter's text.
        if (getConfiguration().isThemeEnabled()) {
            checkedColors = getConfiguration().getButtonTintList();
            tintColors = ViewUtils.createColorStateList(getConfiguration().getAccentColor(), defaultColor);
        } else {
            int uncheckedColor = ContextCompat.getColor(this, R.color.icon_default);
            checkedColors = ViewUtils.createColorStateList(
                    uncheckedColor,
                    ContextCompat.getColor(this, R.color.icon_inactive)
            );
            tintColors = ViewUtils.createColorStateList(uncheckedColor, defaultColor);
        }
        ImageViewCompat.setImageTintList(binding.secondButton, checkedColors);
        ImageViewCompat.setImageTintList(binding.firstButton, checkedColors);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsCallback event) {
        // Returns early when jobManager reports the event as already delivered.
        if (jobManager.isEventDelivered(event)) {
            return;
        }

        // The first event creates the adapter with the current tintColors and tagType. Later
        // events reload only when updateTags reports a changed list.
        if (tagsAdapter == null) {
            // event.value is cast to a raw List without a check, so it must hold CustomTag items.
            tagsAdapter = new TagsGroupsAdapter(this, (List) event.value, tintColors, tagType);
            recyclerHelper = new RecyclerAdapterController<>(binding.secondRecyclerView, tagsAdapter, false, false);
            recyclerHelper.removeItemAnimator();
            // The adapter calls this before drilling into a clicked tag's children, so showTag
            // loads the posts of the clicked node.
            recyclerHelper.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<CustomTag>() {
                @Override
                public void onItemClick(CustomTag item, int index, android.view.View view, RecyclerView.ViewHolder holder) {
                    showTag(item);
                }
            });
            applyTagFilter();
            return;
        }

        if (tagsAdapter.updateTags((List) event.value, this)) {
            applyTagFilter();
        }
    }

    @Override
    protected ActivityCustomTagsBinding createBinding(LayoutInflater layoutInflater) {
        binding = ActivityCustomTagsBinding.inflate(layoutInflater);
        // secondButton selects mode 0 (grid off) and firstButton selects mode 1 (grid on).
        binding.secondButton.setOnClickListener(view -> onFirstModeClick(view));
        binding.firstButton.setOnClickListener(view -> onSecondModeClick(view));
        return binding;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.contentLayout;
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        if (presenter != null) {
            presenter.onActivityResult(i, i2, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first climbs the tag tree and loads the parent's posts; the activity closes only
        // when navigateUp finds no level above.
        if (tagsAdapter != null) {
            CustomTag tag = tagsAdapter.navigateUp();
            if (tag != null) {
                showTag(tag);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        tagType = intent.getIntExtra("EXTRA_TYPE", -1);
        tagId = intent.getStringExtra("EXTRA_TAG_ID");
        // jobManager must already be assigned, for example through TagsActivityAccessor, or this
        // call throws.
        jobManager.attach(this, this);
        // Must exist before any setTitle call below, since both overrides write to this toolbar
        // helper.
        toolbarHelper = new ToolbarController(this, getConfiguration());
        toolbarHelper.toolbar.setContentInsetStartWithNavigation(0);
        // Types 0 to 2 get a title; any other non-negative type still queues the tags job, just
        // without one.
        if (tagType >= 0) {
            switch (tagType) {
                case 0:
                    setTitle(R.string.sport);
                    break;
                case 1:
                    setTitle(R.string.nutrition);
                    break;
                case 2:
                    setTitle(R.string.title_tags);
                    break;
            }
            jobManager.enqueueJob(new CustomTagsJob(jobManager.getTag()));
        }
        // With selectedMode still 0, the second button starts out selected.
        updateModeButtons();
        presenter = new StreamController.StreamBuilder(this)
                .setSession(getConfig().getProfileInfo())
                .setOwnerId(getConfig().getProfileId())
                .setRecyclerView(binding.recyclerView)
                .setListener(new StreamController.StreamCallbacks() {
                    @Override
                    public StreamAdapter createAdapter(Activity ctx, PreferenceStore prefs, StreamController presenter2, StreamAdapter.ActionListener actionListener, UserProfile myProfile) {
                        StreamAdapter adapter = new app.feed2.StreamAdapter(ctx, prefs, actionListener, myProfile, false, true, false);
                        adapter.canInteract = true;
                        return adapter;
                    }

                    @Override
                    public AuthenticatedJob getLoadDataJob(boolean refresh, String nextId, ContentCategory item, String categoryId, Grid grid, Integer gridWidth, Integer gridHeight) {
                        // Progress shows for each page request and is hidden again in
                        // onLoadFinished.
                        showProgress();
                        // categoryId is passed as the tag filter, gridWidth becomes the count and
                        // gridHeight the limit.
                        return TagSearchJob.create(nextId)
                                .withTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
                                .withTagId(categoryId)
                                .withSelect("name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
                                .withInclude("owner,relations", true)
                                .withDefaults()
                                .withImageSizes(grid)
                                .withCount(gridWidth)
                                .withLimit(gridHeight)
                                .build();
                    }

                    @Override
                    public void onLoadFinished() {
                        hideProgress();
                        // An empty result hides both mode buttons and the stream and shows
                        // textView; INVISIBLE keeps their space in the layout.
                        if (presenter.isAdapterEmpty()) {
                            binding.secondButton.setVisibility(android.view.View.INVISIBLE);
                            binding.firstButton.setVisibility(android.view.View.INVISIBLE);
                            binding.recyclerView.setVisibility(android.view.View.INVISIBLE);
                            binding.textView.setVisibility(android.view.View.VISIBLE);
                            return;
                        }
                        binding.secondButton.setVisibility(android.view.View.VISIBLE);
                        binding.firstButton.setVisibility(android.view.View.VISIBLE);
                        binding.recyclerView.setVisibility(android.view.View.VISIBLE);
                        binding.textView.setVisibility(android.view.View.INVISIBLE);
                    }
                })
                .setRootContainer(binding.contentLayout)
                .setFooterView(binding.commentEditText)
                .setHeaderVisible(true)
                .build();
        // A direct tag id skips the tag tree: the list and placeholder are hidden and that tag's
        // posts load at once. A non-empty title gets a # prefix.
        if (!EmptyUtils.isEmptyString(tagId)) {
            String tagTitle = intent.getStringExtra("EXTRA_TAG_TITLE");
            if (!EmptyUtils.isEmptyString(tagTitle)) {
                setTitle("#" + tagTitle);
            }
            binding.secondRecyclerView.setVisibility(android.view.View.GONE);
            binding.placeholderView.setVisibility(android.view.View.GONE);
            presenter.setTargetId(tagId);
            presenter.loadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public void showProgress() {
        binding.progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        // Text titles go to the toolbar subtitle while resource titles set the main title, so a
        // type heading and a tag name can show together.
        toolbarHelper.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int i) {
        toolbarHelper.setTitleRes(i);
    }
}
