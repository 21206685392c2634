/*
 * Static setters that fill SessionEventActivity's eventBus and eventDispatcher fields.
 * registerEventBus and onStop use the bus directly, so it has to be set before onCreate.
 */
package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

import com.birbit.android.jobqueue.JobManager;

import androidx.viewbinding.ViewBinding;

public final class SessionEventActivityInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventBus(SessionEventActivity<B> target,
      EventBus eventBusLocal) {
    target.eventBus = eventBusLocal;
  }

  public static <B extends ViewBinding> void injectEventDispatcher(SessionEventActivity<B> target,
      JobManager eventDispatcherLocal) {
    target.eventDispatcher = eventDispatcherLocal;
  }
}
