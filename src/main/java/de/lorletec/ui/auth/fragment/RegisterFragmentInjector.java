package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;

import app.eventbus.EventBus;

import f7.a_2;

import com.birbit.android.jobqueue.JobManager;
/**
 * Static setters for RegisterDialogFragment's package-visible fields. eventRegistrar must be set
 * before onCreate, because onCreate registers with it.
 */
public final class RegisterFragmentInjector {
    public static void setEventRegistrar(RegisterDialogFragment fragment, EventBus eventRegistrar) {
        fragment.eventRegistrar = eventRegistrar;
    }

    public static void setGsonProvider(RegisterDialogFragment fragment, a_2<com.google.gson.e_2> gsonProvider) {
        fragment.gsonProvider = gsonProvider;
    }

    public static void setRepositoryProvider(RegisterDialogFragment fragment, a_2<JobManager> repositoryProvider) {
        fragment.repositoryProvider = repositoryProvider;
    }

    public static void setConfigProvider(RegisterDialogFragment fragment, AppConfig configProvider) {
        fragment.configProvider = configProvider;
    }
}
