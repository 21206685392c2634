/*
 * Supplies app-wide services: the default EventBus, a Gson from DefaultGson, a JobManager, a
 * CountryProvider, a ProfileSessionManager exposed as AppConfig and an AppViewModel, each built on
 * request by the provider classes in this package.
 */
package app.di;

import android.content.Context;

import app.contract.AppConfig;
import app.contract.KeyValueStore;
import app.core.ui.ThemeManager;
import org.greenrobot.eventbus.EventBus;
import app.injection.JobStorage;
import app.prefs.AppViewModel;
import app.prefs.PreferenceStore;
import com.google.gson.Gson;
import country.CountryProvider;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.JobLogger;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.JobManager;

import androidx.lifecycle.LifecycleOwner;

public class AppModule {

  EventBus provideSettings() {
    return EventBus.getDefault();
  }

  Gson provideGson() {
    return DefaultGson.build();
  }

  /**
   * With maxConsumerCount(1) at most one job runs at a time; jobs are queued through JobStorage,
   * logged by JobLogger, and each job is handed to AdapterBinder.inject with the captured context.
   */
  JobManager provideJobManager(Context context) {
    Configuration config = new Configuration.Builder(context)
        .queueFactory(new JobStorage(context))
        .customLogger(new JobLogger())
        .maxConsumerCount(1)
        .injector(job -> app.injection.AdapterBinder.inject(job, context))
        .build();
    return new JobManager(config);
  }

  CountryProvider provideClock() {
    return new CountryProvider();
  }

  public AppConfig provideSyncManager(Context context, PreferenceStore pref,
      ThemeManager settings) {
    return new app.db.store.ProfileSessionManager(context, pref, settings);
  }

  public AppViewModel provideViewModel(LifecycleOwner appLifecycleObserver,
      AppConfig profileSessionManager, KeyValueStore pref) {
    return new AppViewModel(appLifecycleObserver, profileSessionManager, pref);
  }
}
