/*
 * Static setters that assign the three injected fields of a BaseProfileActivity from outside the
 * class; they can reach sessionManager and profileService because those fields are package-private
 * and this class is in the same package.
 */
package de.lorletec.ui.profile;

import app.contract.AppConfig;
import app.core.callback.JobsPresenter;
import app.image.ApiDateFormatter;

public final class BaseProfileActivityInjector {
    public static void setSessionManager(BaseProfileActivity baseProfileActivity, JobsPresenter sessionManager) {
        baseProfileActivity.sessionManager = sessionManager;
    }

    public static void setProfileService(BaseProfileActivity baseProfileActivity, ApiDateFormatter profileService) {
        baseProfileActivity.profileService = profileService;
    }

    public static void setProfileRepository(BaseProfileActivity baseProfileActivity, AppConfig profileRepository) {
        baseProfileActivity.profileRepository = profileRepository;
    }
}
