/*
 * Downloads the user-data export identified by requestId and writes the response body into a file
 * chosen by the caller. The result event then hands that same file back under the job's eventId.
 * profileService comes from ExportUserDataJobInjector and must be set before loadResult runs.
 */
package de.lorletec.core.jobs.privacy;

import app.image.ResponseFileUtil;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.io.File;

import okhttp3.ResponseBody;

public class ExportUserDataJob extends AuthenticatedJob<Void> {
    ProfileApi profileService;

    private String requestId;
    private File file;

    public ExportUserDataJob(String requestId, File file, String eventId) {
        super(eventId);
        this.file = file;
        this.requestId = requestId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new ExportFileRequest(file, eventId);
    }

    @Override
    protected Void loadResult() {
        ResponseBody body = profileService.downloadExportUserData(requestId).data;
        ResponseFileUtil.writeBodyToFile(body, file);
        return null;
    }
}
