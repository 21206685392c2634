/*
 * Two static setters write a ProfileApi and an AppConfig into the profileApi and settings fields
 * of a GetMemberGroupsJob.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileDataInjector {
    public static void injectProfileApi(GetMemberGroupsJob instance, ProfileApi target) {
        instance.profileApi = target;
    }

    public static void injectSettings(GetMemberGroupsJob instance, AppConfig target) {
        instance.settings = target;
    }
}
