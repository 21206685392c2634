package app.core.callback;

import app.contract.AppConfig;

import di.Factory;

import events.EventHub;

import javax.inject.Provider;

import jobqueue.JobRunner;

import core.ads.PopupManager;

import app.prefs.PreferenceStore;

import android.content.res.Resources;

/**
 * Every get() creates a new AdsPresenter, and with it a new event bus registration.
 */
public final class AdsPresenterFactory implements Factory<AdsPresenter> {
  private final Provider<JobRunner> jobRunnerProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<EventHub> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PopupManager> adClientProvider;

  private final Provider<AppConfig> analyticsProvider;

  public AdsPresenterFactory(Provider<JobRunner> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventHub> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<PopupManager> adClientProvider,
      Provider<AppConfig> analyticsProvider) {
    this.jobRunnerProvider = jobRunnerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.adClientProvider = adClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AdsPresenterFactory create(Provider<JobRunner> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventHub> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<PopupManager> adClientProvider,
      Provider<AppConfig> analyticsProvider) {
    // The providers are passed in the same order the constructor declares them.
    return new AdsPresenterFactory(jobRunnerProvider, prefsProvider, eventBusProvider, resourcesProvider, adClientProvider, analyticsProvider);
  }

  // Injection and getter
  public static AdsPresenter newInstance(JobRunner jobRunner, PreferenceStore prefs,
      EventHub eventBus, Resources res, PopupManager adClient, AppConfig tracker) {
    // The arguments follow the AdsPresenter constructor order: jobRunner, prefs, eventBus, res,
    // adClient, tracker. Reordering two of the same type would compile but bind them wrongly.
    return new AdsPresenter(jobRunner, prefs, eventBus, res, adClient, tracker);
  }

  @Override
  public AdsPresenter get() {
    // All six providers are queried on every get().
    return newInstance(jobRunnerProvider.get(), prefsProvider.get(), eventBusProvider.get(), resourcesProvider.get(), adClientProvider.get(), analyticsProvider.get());
  }
}
