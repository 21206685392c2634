/*
 * Sets the JobManager that QueuedEventActivity's dispatch2 and dispatchNextPending add jobs to; it
 * must be set before either runs.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import androidx.viewbinding.ViewBinding;

public final class QueuedEventActivityInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventDispatcher(QueuedEventActivity<B> target,
      JobManager eventDispatcherLocal) {
    target.eventDispatcher = eventDispatcherLocal;
  }
}
