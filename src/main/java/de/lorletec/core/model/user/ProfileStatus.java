/*
 * Holds one profile's online status. getId prefers profileId over id, and getStatus prefers the
 * direct status, then the status in settings, and returns offline when neither is set.
 */
package de.lorletec.core.model.user;

import app.util.EmptyUtils;

import app.model3.OnlineStatus;

public class ProfileStatus {

    public ProfileStatus() {
    }

    public String id;
    public String profileId;

    public UserSettings settings;
    public OnlineStatus status;

    public String getId() {
        return EmptyUtils.isEmptyString(profileId) ? id : profileId;
    }

    public OnlineStatus getStatus() {
        if (status != null) {
            return status;
        }
        return settings != null && settings.getStatus() != null ? settings.getStatus() : OnlineStatus.offline;
    }
}
