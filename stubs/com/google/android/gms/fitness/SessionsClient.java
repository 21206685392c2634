// Stand-in for Google Fit's SessionsClient: records sessions in this process and reads them back with the data recorded in their time.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class SessionsClient {
    /**
     * This list is shared by every account in the process.
     */
    private static final List<Session> RECORDED = new ArrayList<>();
    private final String packageName;

    SessionsClient(String packageName) {
        this.packageName = packageName;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        synchronized (RECORDED) {
            // Only the session is kept, and data sets added to the request are dropped, whereas
            // Google Fit stores them with the session.
            RECORDED.add(request.getSession());
        }
        return Tasks.forResult(null);
    }

    /** The sessions that overlap the interval, each with the data sets of the requested types in its time. */
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        long start = request.getStartTime(MILLISECONDS);
        long end = request.getEndTime(MILLISECONDS);
        List<Session> sessions;
        synchronized (RECORDED) {
            sessions = new ArrayList<>(RECORDED);
        }
        Map<Session, List<DataSet>> found = new LinkedHashMap<>();
        for (Session session : sessions) {
            if (!request.includeSessionsFromAllApps() && !packageName.equals(session.getAppPackageName())) {
                continue;
            }
            long from = session.getStartTime(MILLISECONDS);
            long to = session.getEndTime(MILLISECONDS);
            if (from < end && to > start) {
                found.put(session, HistoryClient.dataSets(request.getDataTypes(), HistoryClient.recorded(from, to)));
            }
        }
        return Tasks.forResult(new SessionReadResponse(found));
    }
}
