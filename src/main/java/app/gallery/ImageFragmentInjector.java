/*
 * Static setters that place the JobManager, Gson provider, settings and AppConfig provider into an
 * ImageFragment's protected fields, for use before the fragment starts.
 */
package app.gallery;

import app.contract.AppConfig;
import javax.inject.Provider;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

/**
 * Sets the injected dependencies of {@link ImageFragment}.
 */
public final class ImageFragmentInjector<B extends ViewBinding> {

    public ImageFragmentInjector() {
    }

    public static <B extends ViewBinding> void injectJobs(ImageFragment<B> instance, JobManager jobs) {
        instance.jobs = jobs;
    }

    public static <B extends ViewBinding> void injectGson(ImageFragment<B> instance, Provider<Gson> gson) {
        instance.gsonProvider = gson;
    }

    /**
     * Must run before ImageFragment.onCreate, which reads sign-in state from these settings.
     */
    public static <B extends ViewBinding> void injectSettings(ImageFragment<B> instance, PreferenceStore settings) {
        instance.settings = settings;
    }

    public static <B extends ViewBinding> void injectEventProvider(ImageFragment<B> instance, Provider<AppConfig> ep) {
        instance.eventProvider = ep;
    }

}
