package app.api.request2;

import de.lorletec.core.model.user.DataExportRequest;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a list of DataExportRequest models; only the request id is passed on.
 */
public class DataExportListRequest extends ResultHolder<List<DataExportRequest>> {
    public DataExportListRequest(String requestId) {
        super(requestId);
    }
}
