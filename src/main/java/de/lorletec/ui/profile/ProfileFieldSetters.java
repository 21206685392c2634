package de.lorletec.ui.profile;

import com.birbit.android.jobqueue.JobManager;
/** Setter methods for fields of ProfileActivitiesController. */
public final class ProfileFieldSetters {
  /**
   * Assigns the field directly and overwrites any earlier value.
   */
  public static void setAttributes(ProfileActivitiesController instance,
      JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setCallback(ProfileActivitiesController instance, Vc.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
