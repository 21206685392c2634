package de.lorletec.api.job;

import services.MainApi;

public final class SubscriptionVerifyJobInjector {
  public static void injectApi(SubscriptionVerifyJob instance, MainApi api) {
    // Assigns the package-private field, so the class must stay in this package.
    instance.api = api;
  }
}
