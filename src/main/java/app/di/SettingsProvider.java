/*
 * Provides an EventBus for injection by delegating to AppModule.provideSettings, which returns
 * EventBus.getDefault(); the module is its only dependency.
 */
package app.di;

import org.greenrobot.eventbus.EventBus;
import di.Factory;
import di.Preconditions;

public final class SettingsProvider implements Factory<EventBus> {
  private final AppModule module;

  public SettingsProvider(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates on every call; whether callers share one EventBus rests on EventBus.getDefault().
   */
  @Override
  public EventBus get() {
    return provideSettingsInstance(module);
  }

  public static SettingsProvider create(AppModule module) {
    return new SettingsProvider(module);
  }

  /**
   * The static form lets the bus be obtained from a module without creating a provider.
   */
  public static EventBus provideSettingsInstance(AppModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideSettings());
  }
}
