/*
 * Builds PoiSearchJob parameters as the gym screen does for a name search around a point, then
 * executes the job directly. It checks the two gyms parsed from api/poi and the query the job
 * sends. The query must start with q, searchTerms and limit in that order and contain the location
 * and the distance.
 */
package de.lorletec.core.jobs.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.api.request.PoiListByIdRequestB;
import com.google.android.gms.maps.model.LatLng;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** Searching gyms by name around a place, as the gym list/map screen (GymLocationsFragment) asks. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchJobTest {

    @Test
    public void searchSendsNamePlaceAndRadiusAndDeliversTheGyms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            // Two gyms, so order and both title and id access can be checked.
            backend.answer("/api/poi", "[{\"_id\":\"poi1\",\"title\":\"Fit Nord\"},"
                    + "{\"_id\":\"poi2\",\"title\":\"Fit Mitte\"}]");
            // commit writes synchronously, so the job's request goes to the local backend.
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            // built as GymLocationsFragment.loadPois(1, false) builds it, with a studio name,
            // a place and a radius in the filter
            PoiSearchJob.PoiSearchParams params = (PoiSearchJob.PoiSearchParams) PoiSearchJob.create("gyms")
                    .withInclude("category,services,sub_project,sub_sub_project", true)
                    .withCount(1)
                    .withLimit(50)
                    .withFields("title,desc");
            params.hasLocation(false).setSearchQuery("title");
            params.enableResolveTag().withSearchFields("title");
            // The search text "Fit" becomes q=Fit, and withSearchFields above becomes
            // searchTerms=title.
            params.withQ("Fit");
            // Latitude 52.5 and longitude 13.4 are sent as loc=52.5%2C13.4, a pair joined by an
            // encoded comma.
            params.addLatLng(new LatLng(52.5, 13.4));
            // A radius of 10.0 goes out as dist=10.0, the double's own text form.
            params.setRadius(10.0);

            // createJob turns the parameters into the job, and execute runs it on the test thread.
            PoiListByIdRequestB event = (PoiListByIdRequestB) params.createJob().execute(app);

            assertEquals(null, event.throwable);
            assertEquals(2, event.value.size());
            assertEquals("Fit Nord", event.value.get(0).title);
            assertEquals("poi2", event.value.get(1).getId());
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/poi?q=Fit&searchTerms=title&limit=50"));
            assertTrue(request, request.contains("&loc=52.5%2C13.4"));
            assertTrue(request, request.contains("&dist=10.0"));
        }
    }
}
