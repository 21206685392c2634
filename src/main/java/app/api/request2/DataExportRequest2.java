package app.api.request2;

import de.lorletec.core.model.user.DataExportRequest;

import feedback.ResultHolder;

/**
 * Holds one DataExportRequest model; only the request id is passed on.
 */
public class DataExportRequest2 extends ResultHolder<DataExportRequest> {

    public DataExportRequest2(String requestId) {
        super(requestId);
    }
}
