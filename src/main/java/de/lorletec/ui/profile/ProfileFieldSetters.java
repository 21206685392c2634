/*
 * Static setters that assign a JobManager and an EventBus into package-level fields of a
 * ProfileActivitiesController instance, each overwriting any earlier value.
 */
package de.lorletec.ui.profile;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;

/** Setter methods for fields of ProfileActivitiesController. */
public final class ProfileFieldSetters {
  public static void setAttributes(ProfileActivitiesController instance,
      JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setCallback(ProfileActivitiesController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
