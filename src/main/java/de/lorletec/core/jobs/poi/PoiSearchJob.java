/*
 * Searches POIs for a list screen and can merge three sources: a general search through
 * PoiService.searchPois, personal trainers built from professional profiles, and raw results for a
 * custom tag id. The nested PoiSearchParams is filled by chained setters. createJob then picks the
 * mode flags, moves pending location values and copies count into page before wrapping itself in a
 * job. loadResult reads those params and may resolve tagQuery to a tag id. It then either returns
 * only a count or builds the merged list, which can be null when every source is empty.
 */
package de.lorletec.core.jobs.poi;

import app.config.BoolConstants;
import app.core.ui.ThemeManager;
import app.model3.ProfessionData;
import app.api.request.PoiListByIdRequestB;
import app.util.EmptyUtils;
import app.util.StringUtils;
import com.google.android.gms.maps.model.LatLng;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sucht POIs
 */

public class PoiSearchJob extends AuthenticatedJob<List<Poi>> {

    /**
     * Injected by PoiSearchJobInjector, as are profileService and configuration; poiService and
     * configuration are used on every run of loadResult.
     */
    PoiService poiService;

    ProfileService profileService;

    /**
     * Its hasSelectedPois forces offset 0, and its filterPois replaces the whole result when
     * BOOL_ALIAS_02 is set.
     */
    ThemeManager configuration;

    public PoiSearchJob(PoiSearchParams jobParams) {
        super(jobParams);
    }

    /**
     * Appends the raw tag results after whatever pois already holds, and only when tagId is
     * non-empty. A null pois becomes a new list only if raw has items, so null in gives null out
     * when nothing is found. Example: 3 general results and 2 raw ones give one list of 5, with
     * the general results first.
     */
    private List<Poi> appendRawPois(List<Poi> pois, PoiSearchParams jobParams) {
        if (!EmptyUtils.isEmptyString(jobParams.tagId)) {
            List<Poi> raw = poiService.getRaw(jobParams);
            if (!EmptyUtils.isEmptyCollection(raw)) {
                if (pois == null) {
                    pois = new ArrayList<>();
                }
                pois.addAll(raw);
            }
        }
        return pois;
    }

    /**
     * Parameter holder built with chained setters. The fields it uses without declaring them (tag,
     * tagQuery, page, count, offset, countOnly, sortOrder, orderBy, proOnly, approvalStatus,
     * subProject-style builder fields) are inherited.
     */
    public static class PoiSearchParams extends JobParamsBuilder {
        public String categories, query;
        public String tagId;

        public String location, radius;

        public String locationA;
        public String locationB;

        public Boolean approved;
        public Boolean addCategories;
        public Boolean locationFlag;
        public Float minRating;

        /**
         * noTagSearch and tagSearch are set by createJob; when either is true, loadResult skips
         * the general searchPois call.
         */
        public boolean professionalsOnly, noTagSearch, tagSearch;

        /**
         * Staging slots: createJob copies both into locationA and locationB only when both are
         * non-empty, and then clears them.
         */
        public String pendingLocationA, pendingLocationB;

        // resolves tagQuery to a custom tag id before searching
        public boolean collectNext;

        public PoiSearchParams(String eventId) {
            super(eventId);
        }

        /**
         * createJob never clears noTagSearch or tagSearch, so reusing the same params after
         * changing them keeps flags set by an earlier call.
         */
        @Override
        public PoiSearchJob createJob() {
            /*
            when tagSearch/noTagSearch is set, we can do sigle/simpler DB querys, instead of aggregate/merge
            the querys.
             */
            if (EmptyUtils.isEmptyString(query) && EmptyUtils.isEmptyString(categories)) {
                // Example: with no query and no categories, professionalsOnly true and no tagId
                // gives noTagSearch, so only trainers are returned. professionalsOnly false with
                // tagId "atg:7" gives tagSearch, so only the raw tag results are returned.
                // professionalsOnly together with a tagId, or neither of them, sets no flag.
                if (professionalsOnly && EmptyUtils.isEmptyString(tagId)) {
                    noTagSearch = true;
                } else if (!professionalsOnly && !EmptyUtils.isEmptyString(tagId)) {
                    tagSearch = true;
                }
            }
            if (!EmptyUtils.isEmptyString(pendingLocationA) && !EmptyUtils.isEmptyString(pendingLocationB)) {
                locationA = pendingLocationA;
                locationB = pendingLocationB;
                pendingLocationA = null;
                pendingLocationB = null;
            }
            // the screens set the page number through withCount; the job and PoiService read page
            page = count;
            return new PoiSearchJob(this);
        }

        /**
         * Returns true while items remain. After the last one it overwrites tag (sent as the
         * category) with the collected names, so tag changes only when the loop ends.
         */
        private boolean advance(Iterator<String> iter, StringBuilder sb) {
            if (iter.hasNext()) {
                return true;
            }
            this.tag = sb.toString();
            return false;
        }

        /**
         * versucht tags rauszusuchen
         */
        public PoiSearchParams addCategories(ArrayList<String> categories) {
            // A null or empty list returns before the loop, which matters because the loop calls
            // next before it checks hasNext.
            if (EmptyUtils.isEmptyCollection(categories)) {
                return this;
            }
            // Sorts each entry. Entries EmptyUtils reports as empty are dropped, and
            // "PERSONAL_TRAINER" sets professionalsOnly. Entries starting with "atg:" are
            // comma-appended to tagId, keeping any tagId set before. All other entries are
            // comma-joined into sb, which advance writes to tag. Example: ["yoga", "", "atg:5",
            // "PERSONAL_TRAINER", "spa"] leaves tagId "atg:5", professionalsOnly true and tag
            // "yoga,spa".
            Iterator<String> iter = categories.iterator();
            StringBuilder sb = new StringBuilder();

            // The loop ends only when advance returns false, so tag is written exactly once, even
            // when every entry is skipped; in that case tag becomes an empty string.
            while (true) {
                String tag = iter.next();
                if (EmptyUtils.isEmptyString(tag)) {
                    if (!advance(iter, sb))
                        return this;

                    continue;
                }

                if (tag.equals("PERSONAL_TRAINER")) {
                    professionalsOnly = true;
                    if (!advance(iter, sb))
                        return this;

                    continue;
                }

                if (tag.startsWith("atg:")) {
                    //custom tag

                    if (tagId == null) {
                        tagId = tag;
                    } else {
                        tagId += "," + tag;
                    }

                    if (!advance(iter, sb))
                        return this;

                    continue;
                }

                if (sb.length() > 0)
                    sb.append(",");

                sb.append(tag);
                if (!advance(iter, sb))
                    return this;
            }
        }

        /**
         * Joins tags with '+' into categories; a non-empty result stops createJob from choosing
         * tagSearch or noTagSearch.
         */
        public PoiSearchParams setCategoryQuery(ArrayList<String> tags) {
            categories = StringUtils.joinStrings('+', tags);

            return this;
        }

        /**
         * Stores the value in pendingLocationB, not in approved. createJob moves it into locationB
         * and clears it only when pendingLocationA is also non-empty; otherwise it stays, and
         * loadResult passes it to getProfessionals.
         */
        public PoiSearchParams approved(String approved_by) {
            this.pendingLocationB = approved_by;
            return this;
        }

        @Override
        public PoiSearchParams withQ(String searchQuery) {
            this.query = searchQuery;
            return this;
        }

        /**
         * rad must not be null, because it is unboxed for Double.toString.
         */
        public PoiSearchParams setRadius(Double rad) {
            String radius = Double.toString(rad);
            this.radius = radius.replace(',', '.');
            return this;
        }

        /**
         * A null tag clears any tagId, including one collected by addCategories.
         */
        public PoiSearchParams setTag(CustomTag tag) {
            if (tag != null) {
                this.tagId = tag.id;
            } else {
                this.tagId = null;
            }
            return this;
        }

        /**
         * Stores latitude, then longitude, comma-joined; loc must not be null.
         */
        public PoiSearchParams addLatLng(LatLng loc) {
            this.location = StringUtils.joinNumbers(',', loc.latitude, loc.longitude);
            return this;
        }

        /**
         * false stores null rather than Boolean.FALSE, which leaves the flag unset.
         */
        public PoiSearchParams hasLocation(boolean loc) {
            if (!loc) {
                this.locationFlag = null;
            } else {
                this.locationFlag = Boolean.TRUE;
            }
            return this;
        }

        /**
         * Only partner studios (professionals) are searched.
         */
        public PoiSearchParams withPartnerFilter() {
            this.proOnly = Boolean.TRUE;
            return this;
        }

        /**
         * Sets the order of the search results, e.g. "title".
         */
        public PoiSearchParams setSearchQuery(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public PoiSearchParams enableResolveTag() {
            this.collectNext = true;
            return this;
        }
    }

    /**
     * Callers chain setters on the returned params and finish with createJob.
     */
    public static PoiSearchParams create(String eventId) {
        return new PoiSearchParams(eventId);
    }

    @Override
    protected ResultHolder<List<Poi>> createResultEvent() {
        return new PoiListByIdRequestB(page, eventId);
    }

    @Override
    protected List<Poi> loadResult() {
        // With selected POIs the offset is forced to 0, so paging starts over.
        if (configuration.hasSelectedPois()) {
            this.jobParams.offset = 0;
        }
        PoiSearchParams jobParams = ((PoiSearchParams) this.jobParams);
        // Runs only after enableResolveTag and with a non-empty tagQuery. createJob has already
        // picked the mode flags by this point, so a tag resolved here does not set tagSearch. A
        // tag that cannot be found leaves any earlier tagId in place.
        if (jobParams.collectNext && !EmptyUtils.isEmptyString(jobParams.tagQuery)) {
            CustomTag ct = CustomTagsJob.findCustomTag(jobParams.tagQuery, prefs, profileService);
            if (ct != null) {
                jobParams.tagId = ct.id;
            }
        }
        if (Boolean.TRUE.equals(jobParams.countOnly)) {
            // only the count is delivered, via the count field
            if (!EmptyUtils.isEmptyString(jobParams.tagId)) {
                // With a tagId, count is the sum of two queries: one without the tag, then one
                // with the tag but with tagQuery and sortOrder cleared. tagId is restored in
                // between, while tagQuery and sortOrder stay null on the params afterwards.
                // Example: 12 general plus 4 tagged gives count 16.
                String tagId = jobParams.tagId;
                jobParams.tagId = null;
                count = poiService.getCount(jobParams);
                jobParams.tagId = tagId;
                jobParams.tagQuery = null;
                jobParams.sortOrder = null;
                count += poiService.getCount(jobParams);
            } else {
                count = poiService.getCount(jobParams);
            }
            return null;
        }

        List<Poi> pois = null;
        // Skipped in tagSearch and noTagSearch modes, which leaves pois null for the later sources
        // to fill.
        if (!jobParams.noTagSearch && !jobParams.tagSearch) {
            pois = poiService.searchPois(jobParams);
        }
        // When this is set, the filtered general results are returned at once, and professionals
        // and raw tag results are not added.
        if (BoolConstants.BOOL_ALIAS_02) {
            return configuration.filterPois(pois);
        }
        if (jobParams.professionalsOnly) {
            List<de.lorletec.core.model.user.Profile> profiles = poiService.getProfessionals(jobParams.tagQuery, jobParams.pendingLocationB, jobParams.approvalStatus, jobParams.offset);
            if (!EmptyUtils.isEmptyCollection(profiles)) {
                for (Profile profile : profiles) {
                    ProfessionData ci = profile.profession_data;
                    if (ci != null) {
                        double[] loc = ci.loc;
                        // A profile needs at least two loc entries that are not both zero. {0, 0}
                        // and one-element arrays are skipped, while {0.0, 8.5} is kept. Each kept
                        // profile becomes a POI typed "PERSONAL_TRAINER" with the profile's name,
                        // id, media and rating.
                        if (loc != null && loc.length >= 2 && (loc[0] != 0 || loc[1] != 0)) {
                            if (pois == null) {
                                pois = new ArrayList<>();
                            }
                            Poi poi = new Poi(profile.getFullName(), profile.getId());
                            poi.setLocation(profile.profession_data.loc);
                            poi.setMedia(profile.getMedia());
                            poi.setType("PERSONAL_TRAINER");
                            poi.setRating(profile.getRating());
                            pois.add(poi);
                        }
                    }
                }
            }
        }
        // Raw tag results go last; the returned list may be null when no source produced items.
        return appendRawPois(pois, jobParams);
    }

}
