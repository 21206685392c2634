/*
 * Writes a ProfileApi into a ProfileSyncJob's api field from the same package.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileSyncJobInjector {
    public static void setProfileApi(ProfileSyncJob obj, ProfileApi v) {
        obj.api = v;
    }
}
