/*
 * Searches activities by tag through PoiApi and either turns them into StreamItem models or only
 * fetches a count. Callers build a TagSearchParams via create and its chained methods. createJob
 * hands the builder to the private constructor, and loadResult casts jobParams back to
 * TagSearchParams. In simple mode, items get only share or image data; otherwise they are fully
 * built with categories and passed to a dispatcher from ActivityLauncher.
 */
package de.lorletec.core.jobs.tags;

import app.contract.Dispatcher;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;

import app.config.ActivityLauncher;

import app.model2.Grid;

import app.image.ApiDateFormatter;
import app.image.ImageUtils;

import feedback.ResultHolder;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;

public class TagSearchJob extends AuthenticatedJob<List<StreamItem>> {

    PoiApi api;
    ApiDateFormatter prettyTime;

    /**
     * Starts a parameter builder for the given event id; the job itself is then made by createJob.
     */
    public static TagSearchParams create(String eventId) {
        return new TagSearchParams(eventId);
    }

    private List<StreamItem> loadStreamItems(TagSearchParams params) {
        // Count-only mode stores the total in the inherited count field and returns null instead
        // of items.
        if (Boolean.TRUE.equals(params.countOnly)) {
            count = api.searchByTagsCount(params.targetId, getTags(params)).data;
            return null;
        }

        List<UserActivity> activities = api.searchByTags(params.targetId, getTags(params), params.select, params.include, params.detach, params.includeFlags, params.count, params.limit).data;
        // No results yields null rather than an empty list.
        if (EmptyUtils.isEmptyCollection(activities)) {
            return null;
        }

        List<StreamItem> data = new ArrayList<>();
        ActivityAdapter cachedAdapter = new ActivityAdapter(getApplicationContext());
        Dispatcher taskWrapper = ActivityLauncher.createTaskWrapper(prefs);
        // check if we have our own dimensions
        Grid imageSizes = params.imageSizes;
        // Without caller sizes, the grid is derived from the stream item image width in pixels and
        // a scaled config read from resources.
        if (imageSizes == null) {
            int px = cachedAdapter.getDimensionPixelSize(R.dimen.strem_item_img_width);
            // default (strem item image)
            imageSizes = Grid.fromDimensionsWithIndex(
                    ImageUtils.createScaledConfigFromResources(getApplicationContext().getResources()), px);
        }

        for (UserActivity a : activities) {
            StreamItem model;
            if (isSimple(params)) {
                model = new StreamItem(a);
                if (ActivityType.SHARE.equals(model.type)) {
                    // Share items use only the dimensions of the grid.
                    model.fillShare(a, imageSizes.dimensions, null, true);
                } else {
                    // This passes the caller sizes or, without them, the computed default.
                    model.fillImage(a, imageSizes);
                }
            } else {
                // Builds the full model, formatted with prettyTime. When the dispatcher is null,
                // items are still built but not dispatched.
                model = new StreamItem(a, prettyTime, false, true, imageSizes);
                model.fillCategory(cachedAdapter);
                if (taskWrapper != null) {
                    taskWrapper.dispatch(model, cachedAdapter);
                }
            }
            data.add(model);
        }
        return data;
    }

    @Override
    protected ResultHolder<List<StreamItem>> createResultEvent() {
        return new TagSearchCallback(page, eventId);
    }

    @Override
    protected List<StreamItem> loadResult() {
        return loadStreamItems((TagSearchParams) jobParams);
    }

    public static class TagSearchCallback extends ResultHolder<List<StreamItem>> {

        TagSearchCallback(int page, String eventId) {
            super(page, eventId);
        }
    }

    public static class TagSearchParams extends JobParamsBuilder<TagSearchJob> {

        /**
         * Comma-separated type names set by withTypes; stays null if withTypes is never called.
         */
        private String tags;
        private boolean simple;

        TagSearchParams(String eventId) {
            super(eventId);
        }

        @Override
        public TagSearchJob createJob() {
            return new TagSearchJob(this);
        }

        /**
         * The tag whose activities are searched.
         */
        public TagSearchParams withTagId(String tagId) {
            // Stored in the inherited targetId, which loadStreamItems passes as the search target.
            this.targetId = tagId;
            return this;
        }

        /**
         * Switches loadStreamItems to the share-or-image-only path.
         */
        public TagSearchParams simple() {
            this.simple = true;
            return this;
        }

        /**
         * Needs at least one type: with none, tags is empty and substring(1) throws
         * StringIndexOutOfBoundsException. For two types named a and b, ",a,b" becomes "a,b".
         */
        public TagSearchParams withTypes(ActivityType... types) {
            this.tags = "";
            for (ActivityType type : types) {
                this.tags += "," + type.getName();
            }
            this.tags = tags.substring(1);
            return this;
        }
    }

    /**
     * Private, so jobs are created through TagSearchParams.createJob.
     */
    private TagSearchJob(JobParamsBuilder builder) {
        super(builder);
    }

    private static String getTags(TagSearchParams params) {
        return params.tags;
    }

    private static boolean isSimple(TagSearchParams params) {
        return params.simple;
    }

}
