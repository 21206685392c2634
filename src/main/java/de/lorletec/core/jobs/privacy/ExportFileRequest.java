/*
 * Result event for a user-data export, carrying the file that the download was written to.
 */
package de.lorletec.core.jobs.privacy;

import feedback.ResultHolder;

import java.io.File;

public class ExportFileRequest extends ResultHolder<Void> {
    public File file;

    public ExportFileRequest(File file, String eventId) {
        super(eventId);
        this.file = file;
    }
}
