/*
 * Sets the EventBus that SessionEventFragment registers in onViewCreated and onStart and
 * unregisters in onStop.
 */
package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

public final class SessionEventFragmentInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventBus(SessionEventFragment<B> target,
      EventBus eventBusLocal) {
    target.eventBus = eventBusLocal;
  }
}
