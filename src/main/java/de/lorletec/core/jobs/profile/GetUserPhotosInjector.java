/*
 * Static setters that fill GetUserPhotos' JobManager, date formatter and ProfileService fields.
 * The formatter and ProfileService are used on both loadResult paths, and the JobManager only when
 * a comment job is queued.
 */
package de.lorletec.core.jobs.profile;

import app.image.ApiDateFormatter;
import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.api.service.ProfileService;

public final class GetUserPhotosInjector {
  public static void setJobManager(GetUserPhotos target, JobManager jobManager) {
    target.jobManager = jobManager;
  }

  public static void setPrettyTime(GetUserPhotos target, ApiDateFormatter prettyTime) {
    target.prettyTime = prettyTime;
  }

  public static void setProfileService(GetUserPhotos target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
