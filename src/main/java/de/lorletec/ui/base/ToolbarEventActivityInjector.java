package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

public final class ToolbarEventActivityInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectEventBus(ToolbarEventActivity<B> target,
      EventBus eventBusLocal) {
    // Needed before onCreate when eventBusEnabled is true, since registration starts there.
    target.eventBus = eventBusLocal;
  }
}
