/*
 * Static setters that write five dependencies into the fields of a ProfileStreamJob from within
 * its package. Each is a bare assignment without checks, so they can run in any order and a
 * repeated call replaces the earlier value.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.image.ApiDateFormatter;
import app.core.ui.Language;
import de.lorletec.core.api.service.ProfileService;
import com.birbit.android.jobqueue.JobManager;

public final class ProfileJobFieldInjector {
    public static void setJobManager(ProfileStreamJob obj, JobManager v) {
        obj.jobManager = v;
    }

    public static void setLanguage(ProfileStreamJob obj, Language v) {
        obj.language = v;
    }

    public static void setProfileService(ProfileStreamJob obj, ProfileService v) {
        obj.profileService = v;
    }

    public static void setSettings(ProfileStreamJob obj, AppConfig v) {
        obj.settings = v;
    }

    public static void setStreamDateFormatter(ProfileStreamJob obj, ApiDateFormatter v) {
        obj.streamDateFormatter = v;
    }
}
