/*
 * Builds ActivityService objects for the Factory contract: get() asks the stored Provider for an
 * ActivityApi on each call and passes it to newInstance, so every call returns a new service.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.ActivityApi;

import di.Factory;

public final class ActivityService_Factory implements Factory<ActivityService> {
    private final Provider<ActivityApi> apiProvider;

    public ActivityService_Factory(Provider<ActivityApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ActivityService_Factory create(Provider<ActivityApi> apiProvider) {
        return new ActivityService_Factory(apiProvider);
    }

    public static ActivityService newInstance(ActivityApi api) {
        return new ActivityService(api);
    }

    @Override
    public ActivityService get() {
        return newInstance(apiProvider.get());
    }
}
