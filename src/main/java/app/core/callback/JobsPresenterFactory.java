/*
 * Creates JobsPresenter objects from three providers. Every get() resolves the providers and
 * builds a new presenter, which registers itself on the event bus in its constructor. newInstance
 * does the same from dependencies the caller already holds.
 */
package app.core.callback;

import di.Factory;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import com.birbit.android.jobqueue.JobManager;

import app.prefs.PreferenceStore;

public final class JobsPresenterFactory implements Factory<JobsPresenter> {
  private final Provider<JobManager> jobRunnerProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public JobsPresenterFactory(Provider<JobManager> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.jobRunnerProvider = jobRunnerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static JobsPresenterFactory create(Provider<JobManager> jobRunnerProvider,
      Provider<PreferenceStore> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new JobsPresenterFactory(jobRunnerProvider, prefsProvider, eventBusProvider);
  }

  // Injection and getter
  public static JobsPresenter newInstance(JobManager jobRunner, PreferenceStore prefs,
      EventBus eventBus) {
    return new JobsPresenter(jobRunner, prefs, eventBus);
  }

  @Override
  public JobsPresenter get() {
    // Each presenter built here has its own token and callback maps, so events are answered only
    // by the instance that started the matching job.
    return newInstance(jobRunnerProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }
}
