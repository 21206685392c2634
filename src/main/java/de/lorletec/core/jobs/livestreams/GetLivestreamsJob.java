/*
 * Loads livestream data through CourseService in one of four modes chosen by loadResult: mark one
 * livestream viewed, fetch one livestream by id, fetch a plain list, or build a full result of
 * livestreams, on-demand videos and programs. The full path filters each server list down to
 * entries that have a parent and a playable video, copies the parent's title, descriptions and
 * media onto each entry, and can group programs under category entries sorted by order and date.
 * GetLivestreamsParams carries the options and is changed during a run (select, populate, page
 * token, watched filter). The api and settings fields are assigned through
 * GetLivestreamsJobInjector and are used without null checks.
 */
package de.lorletec.core.jobs.livestreams;

import app.contract.AppConfig;

import app.image.MediaImageUrls;
import app.image.NewsDates;

import app.model2.Dimensions;

import app.util.EmptyUtils;
import app.util.StringUtils;

import api.RequestBodies;

import feedback.ResultHolder;

import activity.ActivityEntry;

import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.core.model.courses.LivestreamReferences;
import de.lorletec.core.model.media.Media;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Loads a single livestream or the lists of livestreams, on-demand videos and programs
 */
public class GetLivestreamsJob extends AuthenticatedJob<GetLivestreamsResult> {

    /**
     * Package-private so GetLivestreamsJobInjector can assign it.
     */
    CourseService api;

    /**
     * Read by buildFeatureFilter and by the favorite and watched lookups for the profile id.
     */
    AppConfig settings;

    public GetLivestreamsJob(GetLivestreamsParams jobParams) {
        super(jobParams);
    }

    /**
     * The task keeps a reference to the params, so the receiver gets the request options along
     * with the result.
     */
    @Override
    protected ResultHolder<GetLivestreamsResult> createResultEvent() {
        GetLivestreamsTask task = new GetLivestreamsTask(eventId);
        task.params = (GetLivestreamsParams)jobParams;
        return task;
    }

    /**
     * Checks run in a fixed order: a non-empty id wins over everything else, markViewed only
     * counts when an id is set, and fetchFullResult only counts when no id is set. With neither, a
     * plain list is fetched with no feature filter and no page token.
     */
    @Override
    protected GetLivestreamsResult loadResult() {
        GetLivestreamsParams params = (GetLivestreamsParams)jobParams;

        if (!EmptyUtils.isEmptyString(params.id)) {
            if (params.markViewed) {
                // marks the livestream as viewed
                api.markLivestreamAsViewed(params.id);
                // Clearing publishResult means no result event goes out for a mark-viewed request,
                // so the null return value is never delivered.
                publishResult = false;
                return null;
            }
            return loadSingleLivestream(params);
        }

        if (params.fetchFullResult) {
            return loadLivestreamsResult(params);
        }

        List<Livestream> livestreams = api.getLivestreamsList(params, "show", null, null, null, true, false, null);
        return new GetLivestreamsResult(livestreams);
    }

    /**
     * Filled once per job from resources on first use in copyParentFields and reused for every
     * later entry.
     */
    private String[] daysNames;

    /**
     * Runs up to three sections in order: livestreams, on-demand, programs, each guarded by its
     * params flag. Every server call is followed by a cancellation check that returns null. The
     * sections share params.select and result.regular, so changes made by an earlier section are
     * seen by later ones.
     */
    private GetLivestreamsResult loadLivestreamsResult(GetLivestreamsParams params) {
        GetLivestreamsResult result = new GetLivestreamsResult();

        String featureFilter = buildFeatureFilter(settings, params);

        // Only a caller-supplied select overrides this default. The on-demand and program sections
        // append further fields to whatever value is set here.
        if (params.select == null) {
            params.select = "project,status,parent.title,parent.desc,parent.desc_short,parent.media,parent.media.thumb.cloudinary_id,parent.media.thumb.cloudinary_name,parent.media.thumb.width,parent.media.thumb.height,refId,livestream_date,pusher_channels,media.videos.cloudinary_id,media.videos.cloudinary_name,media.videos.width,media.videos.height,media.videos.duration";
        }

        if (params.loadLivestreams) {
            Boolean removeHidden = Boolean.TRUE;
            // Only the first request stores a token. It is written into params, so later pages
            // loaded with the same params object send that same value.
            if (GetLivestreamsParams.getPageToken(params) == null) {
                // ensures that the query stays the same for further pages
                GetLivestreamsParams.setPageToken(params, RequestBodies.nowGte());
            }
            result.regular = api.getLivestreamsList(params, "show", featureFilter, null, null, false, removeHidden, GetLivestreamsParams.getPageToken(params));

            if (isCancelled()) {
                return null;
            }

            // Entries are removed in place through the iterator. The remaining ones get the
            // parent's fields copied.
            if (!EmptyUtils.isEmptyCollection(result.regular)) {
                Iterator<Livestream> iterator = result.regular.iterator();
                while (iterator.hasNext()) {
                    Livestream livestream = iterator.next();

                    // removes the livestream if there is no parent or it has categories
                    LivestreamReferences references = livestream.references;
                    if (references == null || references.parent == null || !EmptyUtils.isEmptyCollection(references.categories)) {
                        iterator.remove();
                    } else {
                        copyParentFields(livestream);
                    }
                }
            }

            // the programs are not loaded, so the regular results are published right away
            if (!params.loadPrograms) {
                // Sends the livestream list as its own event before any on-demand work.
                // refreshFromServer is set only on this early event.
                GetLivestreamsTask task = (GetLivestreamsTask) createSuccessEvent(result);
                result.fillMonths();
                task.refreshFromServer = true;
                publishEvent(task);

                // just return if there are no on demands
                if(!params.loadOnDemand) {
                    // With on-demand loading also off, the early event is the only output;
                    // clearing publishResult stops a second, empty publish.
                    publishResult = false;
                    return null;
                }
            }
        }

        if (params.loadOnDemand) {
            boolean watched = params.markWatched;
            // When categories are already populated, their title is added to the select.
            // params.select is changed in place.
            if (params.populate != null && params.populate.contains("categories")) {
                params.select += ",categories.title";
            }
            List<Livestream> onDemandList;
            // In watched mode no watched filter is sent, and flags are set later by
            // applyWatchedFlags. Otherwise the caller's watchedFilter is sent, and isWatched is
            // added to the select only when that filter is set.
            if (watched) {
                onDemandList = api.getLivestreamsList(params, "show", featureFilter, "true", null, false, true, null);//no pageToken
            } else {
                if (params.hasWatchedFilter()) {
                    params.select += ",isWatched";
                }
                onDemandList = api.getLivestreamsList(params, "show", featureFilter, "true", params.watchedFilter, false, true, null);//no pageToken

            }

            if (isCancelled()) {
                return null;
            }

            if (!EmptyUtils.isEmptyCollection(onDemandList)) {
                List<Livestream> available = new ArrayList<>();
                // allowCategories is false, so on-demand entries that reference categories are
                // dropped.
                addPlayableLivestreams(available, onDemandList, false);
                if (!EmptyUtils.isEmptyCollection(available)) {
                    // Merging replaces, in result.regular, the first entry with the same _id, then
                    // appends every on-demand entry. Example: regular [A, B] and available [B, C]
                    // give [A] and then [A, B, C]. When the livestream section did not run,
                    // regular is null and the on-demand list is used as it is.
                    if (params.mergeResults) {
                        if (watched) {
                            applyWatchedFlags(available);
                        }

                        if (result.regular == null) {
                            result.regular = available;
                        } else {
                            for (Livestream onDemand : available) {
                                Iterator<Livestream> iterator = result.regular.iterator();
                                while (iterator.hasNext()) {
                                    // not exactly efficient but well ...
                                    if (iterator.next()._id.equals(onDemand._id)) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                            result.regular.addAll(available);
                        }
                    } else {
                        // Without merging, on-demand entries are kept apart from regular
                        // livestreams.
                        result.onDemand = available;
                    }
                }
            }
        }

        if (params.loadPrograms) {
            boolean markWatched = params.markWatched;

            // Adds categories to populate and category fields to select, and writes both back to
            // params. Example: populate null becomes categories; populate x becomes x,categories.
            params.setPopulate((params.populate == null ? "" : (params.populate + ",")) + "categories")
                .withSelect(params.select + ",categories.title,categories.order_number,categories.media.thumb");

            // In watched mode the watchedFilter on params is cleared, so later runs with the same
            // params no longer see the caller's filter.
            if (markWatched) {
                params.watchedFilter = null;
            } else {
                params.withQ("categories");
            }

            // The hidden value is sent only when no specific categories were requested; with
            // categories set, null is passed instead.
            String program = "hidden";
            if (!EmptyUtils.isEmptyString(params.categories)) {
                program = null;
            }

            List<Livestream> programs = api.getLivestreamsList(params, program, featureFilter, "true", params.watchedFilter, false, true, null);

            if (isCancelled()) {
                return null;
            }

            if (!EmptyUtils.isEmptyCollection(programs)) {

                // Watched flags are set on the whole server list here, before filtering, unlike
                // the on-demand section, which sets them after filtering.
                if (markWatched) {
                    applyWatchedFlags(programs);
                }

                List<Livestream> filtered = new ArrayList<>();
                // allowCategories is true, so programs that reference categories are kept.
                addPlayableLivestreams(filtered, programs, true);

                // One entry is built per distinct first category, keyed by category id, so repeats
                // collapse. Each video is then attached as a child through the first id in its own
                // categories list. A video whose first category id has no such entry is left out
                // of programs.
                if (params.groupByCategory) {
                    // videos of a category are grouped below an entry for the category
                    if (!EmptyUtils.isEmptyCollection(filtered)) {
                        result.programs = new ArrayList<>();
                        HashMap<String, Livestream> categories = new HashMap<>();
                        // All category entries share this fixed date and one DayModel built from
                        // it, so they carry a non-null livestream_date.
                        Date dummyDate = new Date(1);
                        DayModel dayModel = new DayModel(dummyDate);
                        for (Livestream fromServer : filtered) {
                            LivestreamReferences refrences = fromServer.references;
                            if (refrences != null && !EmptyUtils.isEmptyCollection(refrences.categories)) {
                                Category category = fromServer.references.categories.get(0);
                                if (category != null) {
                                    // the category is also like a livestream
                                    Livestream live = new Livestream();
                                    live._id = category.getId();
                                    live.isCategory = true;
                                    live.title = category.title;
                                    live.thumbUrl = MediaImageUrls.getMediaThumbUrlBySize(category.getThumbOrOtherMedia(), null);
                                    live.order = category.order_number;
                                    live.livestream_date = dummyDate;
                                    live.livestream_date_day = dayModel;
                                    categories.put(category.getId(), live);
                                }
                            }
                        }

                        // Favorite flags are looked up only for the category entries, not for the
                        // videos.
                        applyFavoriteFlags(categories.values());
                        result.programs.addAll(categories.values());

                        for (Livestream live : filtered) {
                            // Giving videos order -1 makes compareByOrderThenDate, which sorts
                            // higher orders first, place category entries with a larger
                            // order_number ahead of loose videos. Example: orders 3, 1, -1 end up
                            // in that order.
                            live.order = -1;
                            if (EmptyUtils.isEmptyCollection(live.categories)) {
                                result.programs.add(live);
                            } else {
                                String categoryId = live.categories.get(0);
                                if (EmptyUtils.isEmptyString(categoryId)) {
                                    result.programs.add(live);
                                } else {
                                    Livestream category = categories.get(categoryId);
                                    if (category != null) {
                                        if (category.childs == null) {
                                            category.childs = new ArrayList<>();
                                        }
                                        category.childs.add(live);
                                    }
                                }
                            }
                        }

                        Collections.sort(result.programs, (a, b) -> compareByOrderThenDate(a, b));


                        for (Livestream live : result.programs) {
                            if(live.isCategory && !EmptyUtils.isEmptyCollection(live.childs)) {
                                // Children are sorted newest first, while the top level is sorted
                                // by order and then by ascending date.
                                Collections.sort(live.childs, (a, b) -> compareDatesDescending(a, b));
                            }
                        }
                    }
                } else {
                    // Without grouping, the filtered list is used directly and keeps the server's
                    // order.
                    result.programs = filtered;
                }
            }
        }

        // sets the month but we have to move this logic to the activity or fragment if we remove the warning
        result.fillMonths();

        return result;
    }

    /**
     * Requires live.references.parent to be non-null, which every caller checks first. The entry's
     * own title, descriptions and media are overwritten by the parent's values.
     */
    private void copyParentFields(Livestream live) {
        Livestream parent = live.references.parent;

        live.title = parent.title;
        live.desc = parent.desc;
        live.desc_short = parent.desc_short;
        live.media = parent.media;
        // Only dated entries get a DayModel. Undated entries keep whatever livestream_date_day
        // they already had.
        if (live.livestream_date != null) {
            if (daysNames == null) {
                daysNames = NewsDates.getDayNames(getApplicationContext().getResources());
            }
            live.livestream_date_day = new DayModel(live.livestream_date, daysNames);
        }
    }

    /**
     * Appends to destination only those entries that have a video of at least duration 5, a
     * referenced parent, and, unless allowCategories is set, no categories. live.media must be
     * non-null, because getVideos is called on it directly.
     */
    private void addPlayableLivestreams(List<Livestream> destination, List<Livestream> source, boolean allowCategories) {
        for (int i = 0; i < source.size(); i++) {
            Livestream live = source.get(i);
            // livestreams without videos are useless for us
            List<Media> videos = live.media.getVideos();
            if (EmptyUtils.isEmptyCollection(videos)) {
                continue;
            }
            boolean validVideo = false;
            // Scans from the last video backward and picks the first one that is long enough.
            // Example: durations [12, 3] skip index 1 (3 < 5) and pick index 0 (12). on_demand and
            // on_demand_video are set on the source entry even if it is skipped further down.
            for (int s = videos.size() - 1; s >= 0; s--) {
                Media video = videos.get(s);
                if (video.duration < 5) {
                    continue;
                }
                live.on_demand_video = video;
                live.on_demand = true;
                validVideo = true;
                break;
            }


            // videos must have a minimum duration and referenced parent
            LivestreamReferences references = live.references;
            if (!validVideo || references == null || references.parent == null) {
                continue;
            }
            if (allowCategories || EmptyUtils.isEmptyCollection(references.categories)) {
                // The video was taken from the entry's own media above, because this call then
                // replaces live.media with the parent's media.
                copyParentFields(live);
                destination.add(live);
            }
        }
    }

    /**
     * Builds the feature filter to get the desired livestreams
     * @param params may be null
     * @return the filter as string (could be null)
     */
    public static String buildFeatureFilter(AppConfig settings, GetLivestreamsParams params) {
        // Enabled feature names are joined with commas in a fixed order. Example: only
        // hasLivestream and hasLesMillsCycle enabled give gym_livestream,les_mills_cycle. If
        // nothing is enabled, null is returned instead of an empty string. settings must be
        // non-null.
        StringBuilder features = new StringBuilder();

        appendIfEnabled(features, settings.hasCompanyFitness(), "fn_company_fitness");
        appendIfEnabled(features, settings.hasLivestream(), "gym_livestream");

        // fn_livestream is added only when params is present and does not exclude it, so a null
        // params leaves it out.
        if(params != null && !params.excludeFnLivestreams) {
            appendIfEnabled(features, settings.hasFnLivestream(), "fn_livestream");
        }

        appendIfEnabled(features, settings.hasLesMillsBase(), "les_mills_base");
        appendIfEnabled(features, settings.hasLesMillsCycle(), "les_mills_cycle");
        appendIfEnabled(features, settings.hasLesMillsGf(), "les_mills_gf");
        appendIfEnabled(features, settings.hasLesMillsFull(), "les_mills_full");

        if (features.length() > 0) {
            return features.toString();
        }
        return null;
    }

    private static void appendIfEnabled(StringBuilder sb, boolean enabled, String filter) {
        if (enabled) {
            // A comma is written only before the second and later names, so there is never a
            // leading or trailing comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(filter);
        }
    }

    /**
     * Higher order comes first. For equal orders, earlier dates come first. If either date is
     * null, the two entries count as equal.
     */
    private static int compareByOrderThenDate(Livestream a, Livestream b) {
        int compare = Integer.compare(b.order, a.order);
        if (compare != 0) {
            return compare;
        }

        // if the order is equal we sort those things by date
        Date dateA = a.livestream_date;
        if (dateA != null) {
            Date dateB = b.livestream_date;
            if (dateB != null) {
                return dateA.compareTo(dateB);
            }
        }
        return 0;
    }

    /**
     * Newer dates come first. A null entry or a null date makes the pair count as equal.
     */
    private static int compareDatesDescending(Livestream a, Livestream b) {
        if (a != null && b != null) {
            Date dateA = a.livestream_date;
            Date dateB = b.livestream_date;
            if (dateA != null && dateB != null) {
                return dateB.compareTo(dateA);
            }
        }
        return 0;
    }

    /**
     * set the correct isFavorite value for the livestreams
     */
    private void applyFavoriteFlags(Collection<Livestream> livestreams) {
        // Entries are indexed by _id, so with duplicate ids only the last one is flagged. Flags
        // are only ever set to true, never cleared.
        HashMap<String, Livestream> map = new HashMap<>(livestreams.size());
        for (Livestream live : livestreams) {
            map.put(live._id, live);
        }

        // joinIds turns the id set into one or more joined strings, and each string is sent in its
        // own getFavorited request.
        List<String> ids = RequestBodies.joinIds(map.keySet());

        if (EmptyUtils.isEmptyCollection(ids)) {
            return;
        }

        for (String joinedIds : ids) {
            List<ActivityEntry> favorites = api.getFavorited(joinedIds, settings.getProfileId());
            if (EmptyUtils.isEmptyCollection(favorites)) {
                continue;
            }
            for (ActivityEntry favorite : favorites) {
                Livestream livestream = map.get(favorite.target);
                if (livestream != null) {
                    livestream.isFavorite = true;
                }
            }
        }
    }

    /**
     * sets the isWatched value
     * @param watched used as "list to search through"
     */
    private void applyWatchedFlags(List<Livestream> watched) {
        // Same lookup pattern as applyFavoriteFlags, but against getWatched. isWatched is only
        // ever set to true, never cleared.
        HashMap<String, Livestream> map = new HashMap<>(watched.size());
        for (Livestream live : watched) {
            map.put(live._id, live);
        }
        Set<String> ids = map.keySet();

        List<String> watchedIds = RequestBodies.joinIds(ids);
        if (EmptyUtils.isEmptyCollection(watchedIds)) {
            return;
        }
        for (String joinedIds : watchedIds) {
            List<ActivityEntry> watchedVideos = api.getWatched(joinedIds, settings.getProfileId());
            if (EmptyUtils.isEmptyCollection(watchedVideos)) {
                continue;
            }
            for (ActivityEntry watchedVideo : watchedVideos) {
                Livestream toChange = map.get(watchedVideo.target);
                if (toChange != null) {
                    toChange.isWatched = true;
                }
            }
        }
    }

    private GetLivestreamsResult loadSingleLivestream(GetLivestreamsParams params) {
        // A null livestream is still wrapped in a result, so the receiver can get a result holding
        // null.
        Livestream livestream = api.getLivestream(params.id, params.select, params.populate, params.detach);
        if(livestream != null) {
            ArrayList<LivestreamProfile> profiles = livestream.getProfiles();
            if(!EmptyUtils.isEmptyCollection(profiles)) {
                for (LivestreamProfile profile : profiles) {
                    profile.setAvatar();
                }
            }
        }
        return new GetLivestreamsResult(livestream);
    }

    /**
     * The new params use the defaults set in GetLivestreamsParams: livestreams and on-demand on,
     * programs off, grouping on, page 1.
     */
    public static GetLivestreamsParams newParams(String locationId) {
        return new GetLivestreamsParams(locationId);
    }

    public static class GetLivestreamsParams extends JobParamsBuilder implements Cloneable {
        /**
         * Deep-copied in clone, while the other fields are copied by reference.
         */
        private Dimensions pagingState;
        /**
         * Read and written only through the static helpers below, which loadLivestreamsResult uses
         * for paging.
         */
        private String pageToken;

        public boolean groupByCategory = true;

        public boolean loadOnDemand = true;
        public boolean loadLivestreams = true;

        public boolean loadPrograms;

        public String filterName;
        public String categories;
        public String statusFilter;

        public String durationFilter;

        public boolean fetchFullResult;

        public boolean mergeResults;

        public boolean excludeFnLivestreams;

        public boolean markViewed;
        public boolean markWatched;

        public String expandFields;

        public String searchText;

        public GetLivestreamsParams(String locationId) {
            super(locationId);
            page = 1;
        }

        /**
         * First resets the three load flags to true and clears name, categories and duration, so a
         * null model means load everything. statusFilter and searchText are not reset. The
         * duration filter is built only when on-demand loading stays on. Example: start 60 and end
         * 300 give $gte:60+$lte:300. An end of 600 (10 * 60) adds no upper bound.
         */
        public GetLivestreamsParams applyFilter(LivestreamsFilterModel filterModel) {
            loadOnDemand = true;
            loadLivestreams = true;
            loadPrograms = true;
            filterName = null;
            categories = null;
            durationFilter = null;
            if (filterModel != null) {
                loadOnDemand = filterModel.loadOnDemand;
                loadLivestreams = filterModel.loadLivestreams;
                loadPrograms = filterModel.loadPrograms;
                if (!EmptyUtils.isEmptyString(filterModel.name)) {
                    filterName = filterModel.name;
                }
                if (!EmptyUtils.isEmptyCollection(filterModel.categories)) {
                    categories = (StringUtils.join(",", filterModel.categories));
                }

                if (!loadOnDemand) {
                    return this;
                }
                if (!EmptyUtils.isZero(filterModel.durationStart)) {
                    durationFilter = "$gte:" + filterModel.durationStart;
                }
                if (!EmptyUtils.isZero(filterModel.durationEnd) && filterModel.durationEnd != 10 * 60) {
                    durationFilter = (EmptyUtils.isEmptyString(durationFilter) ? "" : durationFilter + "+") + "$lte:" + filterModel.durationEnd;
                }
            }

            return this;
        }

        /**
         * Filters on-demand videos by watched state; null loads both.
         */
        public Boolean watchedFilter;

        public boolean hasWatchedFilter() {
            return watchedFilter != null;
        }

        public GetLivestreamsParams setPopulate(String populate) {
            this.populate = populate;
            return this;
        }

        public GetLivestreamsParams setSearchText(String searchText) {
            this.searchText = searchText;
            return this;
        }

        /**
         * Only the livestreams of this course (sent as course).
         */
        public GetLivestreamsParams setActivityId(String courseId) {
            // The id is stored in searchText, so it replaces any search text set earlier.
            this.searchText = courseId;
            return this;
        }

        /**
         * super.clone copies the fields, so the page token carries over to the clone, and only
         * pagingState gets its own copy.
         */
        @Override
        public GetLivestreamsParams clone() {
            try {
                GetLivestreamsParams cloned = (GetLivestreamsParams) super.clone();
                if(pagingState != null) {
                    cloned.pagingState = (Dimensions)pagingState.clone();
                } else {
                    cloned.pagingState = null;
                }
                return cloned;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public GetLivestreamsJob createJob() {
            return new GetLivestreamsJob(this);
        }

        public GetLivestreamsParams setCategories(String categories) {
            this.categories = categories;
            return this;
        }

        static String getPageToken(GetLivestreamsParams params) {
            return params.pageToken;
        }

        static void setPageToken(GetLivestreamsParams params, String pageToken) {
            params.pageToken = pageToken;
        }

        /**
         * @param v whether to mark watched videos or not
         */
        public GetLivestreamsParams setMarkWatched(boolean v) {
            markWatched = v;
            return this;
        }

        public GetLivestreamsParams setGroupByCategory(boolean v) {
            groupByCategory = v;
            return this;
        }

        public GetLivestreamsParams setExcludeFnLivestreams(boolean v) {
            this.excludeFnLivestreams = v;
            return this;
        }

        public GetLivestreamsParams setFetchFullResult(boolean v) {
            this.fetchFullResult = v;
            return this;
        }

        public GetLivestreamsParams setLoadLivestreams(boolean loadLivestreams) {
            this.loadLivestreams = loadLivestreams;
            return this;
        }

        public GetLivestreamsParams setLoadOnDemand(boolean loadOnDemand) {
            this.loadOnDemand = loadOnDemand;
            return this;
        }

        public GetLivestreamsParams setLoadPrograms(boolean loadPrograms) {
            this.loadPrograms = loadPrograms;
            return this;
        }

        public GetLivestreamsParams enableMerge() {
            this.mergeResults = true;
            return this;
        }

        /**
         * Passing false leaves any existing statusFilter unchanged.
         */
        public GetLivestreamsParams setInProgressOnly(boolean inProgressOnly) {
            if(inProgressOnly) {
                statusFilter = "inProgress,pending";
            }
            return this;
        }

        public GetLivestreamsParams setExpandFields(String expandFields) {
            this.expandFields = expandFields;
            return this;
        }

        /**
         * Has an effect only when an id is also set, because loadResult checks the id before
         * markViewed.
         */
        public GetLivestreamsParams enableMarkViewed() {
            // just sends a mark viewed request to the server
            // and do not load anything
            markViewed = true;
            return this;
        }
    }

    public static class GetLivestreamsTask extends ResultHolder<GetLivestreamsResult> {
        public GetLivestreamsParams params;

        /**
         * True only on the livestream event published early, before the on-demand section runs.
         */
        public boolean refreshFromServer;

        GetLivestreamsTask(String orderId) {
            super(orderId);
        }
    }
}
