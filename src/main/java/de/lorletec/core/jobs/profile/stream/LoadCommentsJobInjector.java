/*
 * Supplies LoadCommentsJob with ProfileService, used to fetch comments, and ApiDateFormatter, used
 * when converting them into StreamItems.
 */
package de.lorletec.core.jobs.profile.stream;

import app.image.ApiDateFormatter;
import de.lorletec.core.api.service.ProfileService;

public final class LoadCommentsJobInjector {
    public static void injectPrettyTime(LoadCommentsJob obj, ApiDateFormatter prettyTime) {
        obj.prettyTime = prettyTime;
    }

    public static void injectProfileService(LoadCommentsJob obj, ProfileService profileService) {
        obj.profileService = profileService;
    }
}
