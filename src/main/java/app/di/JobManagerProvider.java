/*
 * Supplies the JobManager configured in AppModule.provideJobManager, taking the Context it needs
 * from contextProvider.
 */
package app.di;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class JobManagerProvider implements Factory<JobManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public JobManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new Configuration and JobManager, since the module constructs both afresh
   * and this class keeps neither; sharing one manager depends on scoping applied outside this
   * class.
   */
  @Override
  public JobManager get() {
    return provideJobManagerInstance(module, contextProvider.get());
  }

  public static JobManagerProvider create(AppModule module,
      Provider<Context> contextProvider) {
    return new JobManagerProvider(module, contextProvider);
  }

  public static JobManager provideJobManagerInstance(AppModule instance, Context context) {
    return Preconditions.checkProvidesNotNull(instance.provideJobManager(context));
  }
}
