/*
 * Builds AdsPresenter instances for the di layer from six providers. get() resolves every provider
 * and calls the constructor again each time, so each call yields a separate presenter that
 * registers itself on the event bus. newInstance does the same construction for callers that
 * already hold the dependencies, and create is a static shorthand for the constructor.
 */
package app.core.callback;

import app.contract.AppConfig;

import di.Factory;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import com.birbit.android.jobqueue.JobManager;

import core.ads.PopupManager;

import app.prefs.PreferenceStore;

import android.content.res.Resources;

public final class AdsPresenterFactory implements Factory<AdsPresenter> {
  private final Provider<JobManager> jobRunnerProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PopupManager> adClientProvider;

  private final Provider<AppConfig> analyticsProvider;

  /**
   * The providers are only stored here; none is resolved until get().
   */
  public AdsPresenterFactory(Provider<JobManager> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<PopupManager> adClientProvider,
      Provider<AppConfig> analyticsProvider) {
    this.jobRunnerProvider = jobRunnerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.adClientProvider = adClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AdsPresenterFactory create(Provider<JobManager> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<PopupManager> adClientProvider,
      Provider<AppConfig> analyticsProvider) {
    // Equivalent to the constructor; no argument is checked for null.
    return new AdsPresenterFactory(jobRunnerProvider, prefsProvider, eventBusProvider, resourcesProvider, adClientProvider, analyticsProvider);
  }

  // Injection and getter
  public static AdsPresenter newInstance(JobManager jobRunner, PreferenceStore prefs,
      EventBus eventBus, Resources res, PopupManager adClient, AppConfig tracker) {
    return new AdsPresenter(jobRunner, prefs, eventBus, res, adClient, tracker);
  }

  @Override
  public AdsPresenter get() {
    // Providers are read in constructor-parameter order. A scoped provider such as DoubleCheck
    // returns its cached object, while any other provider may supply a new dependency on each
    // call.
    return newInstance(jobRunnerProvider.get(), prefsProvider.get(), eventBusProvider.get(), resourcesProvider.get(), adClientProvider.get(), analyticsProvider.get());
  }
}
