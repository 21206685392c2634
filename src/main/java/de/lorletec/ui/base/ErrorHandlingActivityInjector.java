/*
 * Stores the EventBus in an ErrorHandlingActivity; registerEventBus and onStop skip the bus while
 * this field is null.
 */
package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

public final class ErrorHandlingActivityInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventBus(ErrorHandlingActivity<B> target,
      EventBus eventBusLocal) {
    target.eventBus = eventBusLocal;
  }
}
