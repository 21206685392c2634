package app.core.callback;

import di.Factory;

import events.EventHub;

import javax.inject.Provider;

import jobqueue.JobRunner;

import app.prefs.PreferenceStore;

/**
 * Every get() builds a new JobsPresenter. A single shared presenter needs a caching wrapper such
 * as DoubleCheck.
 */
public final class JobsPresenterFactory implements Factory<JobsPresenter> {
  private final Provider<JobRunner> jobRunnerProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<EventHub> eventBusProvider;

  public JobsPresenterFactory(Provider<JobRunner> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventHub> eventBusProvider) {
    this.jobRunnerProvider = jobRunnerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static JobsPresenterFactory create(Provider<JobRunner> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventHub> eventBusProvider) {
    return new JobsPresenterFactory(jobRunnerProvider, prefsProvider, eventBusProvider);
  }

  // Injection and getter
  public static JobsPresenter newInstance(JobRunner jobRunner, PreferenceStore prefs,
      EventHub eventBus) {
    // Each new presenter registers itself on the event bus in its constructor.
    return new JobsPresenter(jobRunner, prefs, eventBus);
  }

  @Override
  public JobsPresenter get() {
    // All three providers are queried on every get().
    return newInstance(jobRunnerProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }
}
