/*
 * Assigns the UserRepository on which SubscriptionVerifyJob.loadResult calls verifySubscription.
 */
package de.lorletec.api.job;

import data.UserRepository;

public final class SubscriptionVerifyJobInjector {
  public static void injectApi(SubscriptionVerifyJob instance, UserRepository api) {
    instance.api = api;
  }
}
