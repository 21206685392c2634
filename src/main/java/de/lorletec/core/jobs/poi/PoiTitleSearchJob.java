/*
 * Searches POI titles and turns them into ProfilePoi list rows. loadResult first runs the general
 * title search. For params built with enableApprovedOnly, it then runs a second search for
 * approved titles, placed at the top between a type 1 row and a type 2 row. Each search is checked
 * for cancellation, and the shared configuration can reset paging and filter each result list.
 */
package de.lorletec.core.jobs.poi;

import app.config.BoolConstants;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;
import de.lorletec.R;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.profile.ProfilePoi;
import feedback.ResultHolder;
import app.api.request.ProfilePoiListRequest;

import java.util.List;

public class PoiTitleSearchJob extends AuthenticatedJob<List<ProfilePoi>> {

    PoiService poiService;

    ThemeManager configuration;

    public PoiTitleSearchJob(PoiTitleSearchParams jobParams) {
        super(jobParams);
    }


    @Override
    protected ResultHolder<List<ProfilePoi>> createResultEvent() {
        return new ProfilePoiListRequest(page, eventId);
    }

    @Override
    protected List<ProfilePoi> loadResult() {
        PoiTitleSearchParams jobParams = ((PoiTitleSearchParams) this.jobParams);
        // With selected POIs the approval filter is dropped and paging restarts at offset 0;
        // clearing approvalStatus also makes the approved block below eligible.
        if (configuration.hasSelectedPois()) {
            jobParams.approvalStatus = null;
            jobParams.offset = 0;
        }
        List<Poi> t = poiService.searchPoiTitles(jobParams);
        // A cancelled job returns null without building rows.
        if (isCancelled()) {
            return null;
        }

        if (BoolConstants.BOOL_ALIAS_02) {
            t = configuration.filterPois(t);
        }
        List<ProfilePoi> profilePois = ProfilePoi.fromList(t);

        // Runs only for approvedOnly params whose approvalStatus is unset or 1.
        if (jobParams.approvedOnly && (jobParams.approvalStatus == null || jobParams.approvalStatus == 1)) {
            t = poiService.searchApprovedPoiTitles(jobParams);
            if (isCancelled()) {
                return null;
            }
            if (!EmptyUtils.isEmptyCollection(t)) {
                if (BoolConstants.BOOL_ALIAS_02) {
                    t = configuration.filterPois(t);
                }
                if (!EmptyUtils.isEmptyCollection(t)) {
                    // Example: 2 approved and 3 regular titles give [type 1, a1, a2, type 2, r1,
                    // r2, r3]. The type 2 row goes at t.size() + 1, right after the approved
                    // block.
                    ProfilePoi p = new ProfilePoi();
                    p.type = 1;
                    p.title = getApplicationContext().getResources().getString(R.string.delete_all);
                    profilePois.add(0, p);
                    profilePois.addAll(1, ProfilePoi.fromList(t));
                }
                // If filtering emptied the approved list and there are no regular rows, nothing is
                // inserted. With regular rows only, the type 2 row goes first.
                if (EmptyUtils.isEmptyCollection(profilePois)) {
                    return profilePois;
                }
                ProfilePoi p = new ProfilePoi();
                p.type = 2;
                p.title = getApplicationContext().getResources().getString(R.string.revoke_delete);
                profilePois.add(EmptyUtils.isEmptyCollection(t) ? 0 : t.size() + 1, p);
            }
        }
        return profilePois;
    }

    public static class PoiTitleSearchParams extends JobParamsBuilder {
        /**
         * Turns on the second, approved-title search in loadResult.
         */
        public boolean approvedOnly;

        public PoiTitleSearchParams(String eventId) {
            super(eventId);
        }

        @Override
        public PoiTitleSearchJob createJob() {
            return new PoiTitleSearchJob(this);
        }

        public PoiTitleSearchParams enableApprovedOnly() {
            approvedOnly = true;
            return this;
        }

        /**
         * The text searched for (sent as search); null searches nothing.
         */
        public PoiTitleSearchParams withQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * The field that the query is searched in (sent as searchTerms), e.g. "title".
         */
        public PoiTitleSearchParams withSearchField(String searchField) {
            this.searchFields = searchField;
            return this;
        }

        /**
         * Searches only the given project: sends DONT_ADD_PROJECT "1" (PoiService passes
         * subProject there), so the app's own project is not added to the request.
         */
        public PoiTitleSearchParams withStrictMatch() {
            this.subProject = "1";
            return this;
        }
    }

    public static PoiTitleSearchParams create(String eventId) {
        return new PoiTitleSearchParams(eventId);
    }

}
