package de.lorletec.core.model.user;

/**
 * An access code of the profile for one kind of access (access_type "workout").
 */
public class AccessId {
    public String _id;
    public String access_code;
    public String access_type;

    public AccessId() {
    }

    public AccessId(String access_code, String access_type) {
        this.access_code = access_code;
        this.access_type = access_type;
    }
}
