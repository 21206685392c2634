/*
 * Collects POIs from up to three API calls into one map keyed by POI id. A POI returned by more
 * than one call therefore appears once, and the copy from the last call wins. On partner builds
 * the profile's favorites are loaded first, then approved and not-approved POIs follow. The
 * session's POI selection may filter the map, and the values are sorted by title into a
 * MergedPoisResult, which also reports whether any favorites were found.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.BaseApp;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;
import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MergedPoisJob extends AuthenticatedJob<MergedPoisJob.MergedPoisResult> {

    PoiApi poiApi;

    AppConfig settings;

    public MergedPoisJob(MergedPoisJobParams params) {
        super(params);
    }

    /**
     * Later calls overwrite earlier entries with the same id. For example, a favorite that also
     * comes back in the approved list ends up as the approved copy.
     */
    private void mergeInto(HashMap<String, Poi> pois, List<Poi> other) {
        if (EmptyUtils.isEmptyCollection(other)) return;
        for (Poi p : other) {
            // A POI without an id cannot be keyed and is skipped.
            if (EmptyUtils.isEmptyString(p.getId())) continue;
            pois.put(p.getId(), p);
        }
    }

    public static MergedPoisJobParams createParams(String eventId) {
        return new MergedPoisJobParams(eventId);
    }

    // POIs without a title are sorted last
    private static int compareTitles(Poi p1, Poi p2) {
        if (p1.getTitle() == null) return p2.getTitle() == null ? 0 : 1;
        if (p2.getTitle() == null) return -1;
        return p1.getTitle().compareTo(p2.getTitle());
    }

    @Override
    protected ResultHolder<MergedPoisResult> createResultEvent() {
        return new MergedPoisRequest(page, eventId);
    }

    @Override
    protected MergedPoisResult loadResult() {
        MergedPoisJobParams params = (MergedPoisJobParams) jobParams;

        List<Poi> newPois = null;
        // Only rp.project is read from these request params below.
        RequestParams rp = new RequestParams(9, null, prefs);
        HashMap<String, Poi> merged = new HashMap<>();
        MergedPoisResult result = new MergedPoisResult();

        if (BaseApp.isPartnerBuild()) {
            Profile profile = poiApi.getFavoritePois(settings.getProfileId(),
                    "favorites.pois.title,"
                    + Cloudinary.toSelect("favorites.pois.media.thumb", "favorites.pois.media.headers")).data;
            if (profile != null) {
                ArrayList<Poi> favoritePois = profile.getFavoritePois();
                mergeInto(merged, favoritePois);

                // hasFavorites stays false outside partner builds or when the profile is null.
                result.hasFavorites = !EmptyUtils.isEmptyCollection(favoritePois);
            }
        }

        // The select is written into params and read back as params.select for both POI queries.
        String fields = "title," + Cloudinary.toSelect("media.thumb", "media.headers");
        params.withSelect(fields);

        newPois = poiApi.getApprovedPois(null, null, 1, 0, params.select, null, null, rp.project, "1", null).data;
        mergeInto(merged, newPois);

        // A failing not-approved query counts as no results, so favorites and approved POIs are
        // still returned. An ApiException from the approved query above is not caught and fails
        // the job.
        try {
            newPois = poiApi.getNotApprovedPois(null, params.select, rp.project, 1, 0).data;
        } catch (ApiException ae) {
            newPois = null;
        }
        mergeInto(merged, newPois);

        // Filtering runs only when the map has entries and the session has selected POIs. The cast
        // requires the session object to be a ThemeManager.
        if (!EmptyUtils.isEmptyMap(merged) && settings.getSession().hasSelectedPois()) {
            ((ThemeManager) settings.getSession()).filterPoiMap(merged);
        }

        Collection<Poi> pois = merged.values();
        ArrayList<Poi> nGyms = new ArrayList<>(pois);
        // For example, titles B, null and A sort to A, B, null.
        Collections.sort(nGyms, (p1, p2) -> compareTitles(p1, p2));

        result.pois = nGyms;
        return result;
    }

    static public class MergedPoisJobParams extends JobParamsBuilder {
        public MergedPoisJobParams(String connectorKey) {
            super(connectorKey);
        }

        @Override
        public MergedPoisJob createJob() {
            return new MergedPoisJob(this);
        }
    }

    public static class MergedPoisRequest extends ResultHolder<MergedPoisResult> {
        public MergedPoisRequest(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    /**
     * After loadResult, pois is a new list that may be empty but is not null.
     */
    public static class MergedPoisResult {
        public List<Poi> pois;
        public boolean hasFavorites;
    }
}
