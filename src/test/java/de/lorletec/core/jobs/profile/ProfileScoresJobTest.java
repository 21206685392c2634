/*
 * Runs a fitpoints ranking job against a local backend that answers the rank request and a
 * three-entry score list. It then checks the filtered, sorted and marked list that comes back and
 * the rank that is stored. The job is built through its companion builder and injected from the
 * app's component so that its settings can be used. It is then given an own profile with id p-1
 * before execute.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/**
 * The fitpoints ranking as ScoringDetailActivity first loads it: the own fitpoints are fetched and
 * stored, the 50 best profiles are loaded, profiles without fitpoints dropped, the own entry marked
 * with the fresh fitpoints, and the list sorted highest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScoresJobTest {

    @Test
    public void rankingIsLoadedFilteredAndSorted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Scores are chosen so each rule shows. p-3 has 0 and must be dropped. p-1 has a stale
            // 50 that the rank answer's 120 replaces. p-2 with 200 sorts ahead of p-1's 120.
            backend.answer("/", "{}")
                    .answer("/api/profiles/get-rank/p-1", "{\"fitpoint_number\":120,"
                            + "\"fitpoint_global_position\":3,\"fitpoint_gym_position\":1}")
                    .answer("/api/profiles/fn-score", "[{\"_id\":\"p-3\",\"fitpoint_number\":0},"
                            + "{\"_id\":\"p-1\",\"fitpoint_number\":50},{\"_id\":\"p-2\",\"fitpoint_number\":200}]");
            BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            ProfileScoresJob job = (ProfileScoresJob) ProfileScoresJob.Companion.createJob("scores")
                    .setPositionFirst(true).setUpdateFitpoints(true).withCount(50).build();
            // job.settings is used on the next line, so injection has to come first.
            app.getComponent().inject(job);
            // Makes p-1 the own profile, whose rank is fetched from get-rank/p-1 and whose
            // fn-score entry gets marked.
            job.settings.setProfile(new User(), new Profile("p-1"));

            @SuppressWarnings("unchecked")
            List<Profile> scores = (List<Profile>) ((ProfileScoresJob.ScoresRequest) job.execute(app)).value;

            // Three entries in, two out: p-3 with zero fitpoints is gone.
            assertEquals(2, scores.size());
            assertEquals("p-2", scores.get(0)._id);
            assertEquals("p-1", scores.get(1)._id);
            assertTrue(scores.get(1).selected);
            // 120 from the rank answer, not the 50 that fn-score sent for p-1.
            assertEquals(120, scores.get(1).fitpoint_number);
            // The global position 3 from the rank answer ends up in the stored profile record's
            // favoriteCount.
            assertEquals(3, ((app.db.adapter.ProfileRecord) job.settings.getProfileSettings()).favoriteCount);
            // The last request is expected to be the score list, sent after the rank request.
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/profiles/fn-score?skipAgeCheck=true"));
            // withCount(50) becomes limit=50, and no poi filter is sent.
            assertTrue(request, request.contains("&limit=50") && !request.contains("poi="));
        }
    }
}
