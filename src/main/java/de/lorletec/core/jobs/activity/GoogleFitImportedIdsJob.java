/*
 * Fetches the import records that match the given Google Fit session ids for a profile and reduces
 * them to a set of ids. The session ids go out as one comma-joined string, and the reply's records
 * are mapped to the ids of their workout sources.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.modelnoproguard.activity.ActivityImports;
import de.lorletec.api.modelnoproguard.activity.WorkoutSource;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import activity.request.SetResultRequest;
import app.util.EmptyUtils;
import app.util.StringUtils;

import java.util.HashSet;
import java.util.List;

public class GoogleFitImportedIdsJob extends AuthenticatedJob<HashSet<String>> {

    ActivityService api;
    private HashSet<String> gFitSessionsIds;
    private String profileId;

    public GoogleFitImportedIdsJob(String profileId, HashSet<String> gFitSessionsIds, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.gFitSessionsIds = gFitSessionsIds;
    }

    @Override
    protected ResultHolder<HashSet<String>> createResultEvent() {
        return new SetResultRequest(eventId);
    }

    @Override
    protected HashSet<String> loadResult() {
        // With ids {"a","b"} the query value is "a,b" or "b,a", since HashSet iteration order is
        // not fixed.
        List<ActivityImports> googleFitImportedActivities = api.getGoogleFitImportedActivities(profileId, StringUtils
                .join(',', gFitSessionsIds));
        HashSet<String> ids = new HashSet<>();
        // An empty reply yields an empty set rather than null.
        if (!EmptyUtils.isEmptyCollection(googleFitImportedActivities)) {
            for (ActivityImports activityImport : googleFitImportedActivities) {
                WorkoutSource workout_import = activityImport.workout_import;
                // Records without a workout source are skipped, and a repeated id collapses into
                // one set entry.
                if (workout_import != null) {
                    ids.add(workout_import.id);
                }
            }
        }
        return ids;
    }
}
