/*
 * Sets the JobManager of a SessionEventFragmentBase; its event bus is set separately, by
 * SessionEventFragmentInjector.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import androidx.viewbinding.ViewBinding;

public final class SessionEventFragmentBaseInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventDispatcher(
      SessionEventFragmentBase<B> target, JobManager eventDispatcherLocal) {
    target.eventDispatcher = eventDispatcherLocal;
  }
}
