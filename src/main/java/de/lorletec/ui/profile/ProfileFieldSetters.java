package de.lorletec.ui.profile;

import J0.k_2;

/** Setter methods for fields of ProfileActivitiesController. */
public final class ProfileFieldSetters {
  /**
   * Assigns the field directly and overwrites any earlier value.
   */
  public static void setAttributes(ProfileActivitiesController instance,
      k_2 jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setCallback(ProfileActivitiesController instance, Vc.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
