// Stand-in for Google Fit's SessionReadResponse: the sessions of a read, each with its data sets.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionReadResponse {
    private final Map<Session, List<DataSet>> sessions;

    /** Made by the sessions client, in session order. */
    public SessionReadResponse(Map<Session, List<DataSet>> sessions) {
        this.sessions = sessions;
    }

    public List<Session> getSessions() {
        return new ArrayList<>(sessions.keySet());
    }

    public List<DataSet> getDataSet(Session session) {
        return sessions.get(session);
    }

    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }
}
