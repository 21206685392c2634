/*
 * Dagger factory that builds ActivityActions from a job manager and a ShareTextBuilder, either
 * through providers or from instances the caller already holds.
 */
package app.image;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityActionsFactory implements Factory<ActivityActions> {
  private final Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider;

  private final Provider<ShareTextBuilder> repositoryProvider;

  public ActivityActionsFactory(
      Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider,
      Provider<ShareTextBuilder> repositoryProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityActions get() {
    // Asks both providers on every call, so each get returns a new ActivityActions built from
    // whatever the providers hand out at that moment.
    return newInstance(jobManagerProvider.get(), repositoryProvider.get());
  }

  public static ActivityActionsFactory create(
      Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider,
      Provider<ShareTextBuilder> repositoryProvider) {
    return new ActivityActionsFactory(jobManagerProvider, repositoryProvider);
  }

  /**
   * Constructs directly without providers, for callers that already hold both dependencies.
   */
  public static ActivityActions newInstance(
      com.birbit.android.jobqueue.JobManager jobManager, ShareTextBuilder repository) {
    return new ActivityActions(jobManager, repository);
  }
}
