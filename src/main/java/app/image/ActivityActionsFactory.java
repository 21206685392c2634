package app.image;

/**
 * Each get() builds a new ActivityActions from the providers' current values. No instance is
 * cached.
 */
public final class ActivityActionsFactory implements g7.b_2<ActivityActions> {
  private final Xb.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider;

  private final Xb.a_2<ShareTextBuilder> repositoryProvider;

  public ActivityActionsFactory(
      Xb.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider,
      Xb.a_2<ShareTextBuilder> repositoryProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityActions get() {
    return newInstance(jobManagerProvider.get(), repositoryProvider.get());
  }

  public static ActivityActionsFactory create(
      Xb.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider,
      Xb.a_2<ShareTextBuilder> repositoryProvider) {
    return new ActivityActionsFactory(jobManagerProvider, repositoryProvider);
  }

  public static ActivityActions newInstance(
      com.birbit.android.jobqueue.JobManager jobManager, ShareTextBuilder repository) {
    return new ActivityActions(jobManager, repository);
  }
}
