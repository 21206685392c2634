package de.lorletec.core.model.user;

import java.util.Date;

/**
 * A request to export the user's personal data; status is "open", "inprogress" or "done".
 */
public class DataExportRequest {
    public String id;
    public String status;
    public Date created;
}
