/*
 * Static setters that injection uses to fill RegisterDialogFragment's package-private fields: the
 * event bus, the lazy Gson and job queue providers, and the app config. Sharing the package is
 * what allows the direct field writes, and each setter only assigns, with no checks.
 */
package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;

import org.greenrobot.eventbus.EventBus;

import dagger.Lazy;

import com.birbit.android.jobqueue.JobManager;

import com.google.gson.Gson;

public final class RegisterFragmentInjector {
    public static void setEventRegistrar(RegisterDialogFragment fragment, EventBus eventRegistrar) {
        fragment.eventRegistrar = eventRegistrar;
    }

    public static void setGsonProvider(RegisterDialogFragment fragment, Lazy<Gson> gsonProvider) {
        fragment.gsonProvider = gsonProvider;
    }

    public static void setRepositoryProvider(RegisterDialogFragment fragment, Lazy<JobManager> repositoryProvider) {
        fragment.repositoryProvider = repositoryProvider;
    }

    public static void setConfigProvider(RegisterDialogFragment fragment, AppConfig configProvider) {
        fragment.configProvider = configProvider;
    }
}
