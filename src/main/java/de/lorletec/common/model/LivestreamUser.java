package de.lorletec.common.model;

import app.util.EmptyUtils;

public class LivestreamUser {

    public String id;
    public String fn;
    public String ln;
    public String un;
    public String cid;
    public String pt;
    public String pc;

    public LivestreamUser() {}

    /**
     * Tries to return the first name. If that is not available returns the username instead.
     */
    public String getFirstName() {
        // Falls back to un when fn is null or empty; un may itself be null.
        return EmptyUtils.isEmptyString(fn) ? un : fn;
    }

    /**
     * Copy constructor
     */
    public LivestreamUser(LivestreamUser other) {
        this.id = other.id;
        this.fn = other.fn;
        this.ln = other.ln;
        this.un = other.un;
        this.cid = other.cid;
        this.pt = other.pt;
        this.pc = other.pc;
    }
}
