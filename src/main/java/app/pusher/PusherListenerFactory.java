/*
 * Builds a PusherService from three providers, asking each of them for an instance every time get
 * is called and passing the results in the order the PusherService constructor takes them.
 */
package app.pusher;

import javax.inject.Provider;

import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import di.Factory;

import com.birbit.android.jobqueue.JobManager;

public final class PusherListenerFactory implements Factory<PusherService> {
    private final Provider<Gson> gsonProvider;
    private final Provider<PreferenceStore> repositoryProvider;
    /**
     * Supplies the JobManager, which is passed as the constructor's second argument.
     */
    private final Provider<JobManager> storeProvider;

    public PusherListenerFactory(Provider<PreferenceStore> repositoryProvider, Provider<JobManager> storeProvider, Provider<Gson> gsonProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PusherListenerFactory create(Provider<PreferenceStore> repositoryProvider, Provider<JobManager> storeProvider, Provider<Gson> gsonProvider) {
        return new PusherListenerFactory(repositoryProvider, storeProvider, gsonProvider);
    }

    /**
     * Lets callers that already hold the three instances get the same construction without
     * providers.
     */
    public static PusherService newInstance(PreferenceStore preferenceStore, JobManager jobManager, Gson gson) {
        return new PusherService(preferenceStore, jobManager, gson);
    }

    @Override
    public PusherService get() {
        // Every call queries all three providers again, so whether instances are shared between
        // calls depends on how those providers are scoped.
        return newInstance(this.repositoryProvider.get(), this.storeProvider.get(), this.gsonProvider.get());
    }
}
