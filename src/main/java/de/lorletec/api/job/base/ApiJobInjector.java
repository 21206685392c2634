/*
 * Sets the EventBus that ApiJob.publishEvent posts result events to, for a job of any result type.
 */
package de.lorletec.api.job.base;

import org.greenrobot.eventbus.EventBus;

public final class ApiJobInjector<T> {
  public static <T> void injectEventBus(ApiJob<T> instance, EventBus bus) {
    instance.bus = bus;
  }
}
