/*
 * Stores the given ProfileApi in the QueryFriendsJob field named profileService.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class QueryFriendsJobInjector {
    public static void injectProfileApi(QueryFriendsJob instance, ProfileApi target) {
        instance.profileService = target;
    }
}
