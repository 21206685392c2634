package app.di;

import app.contract.AppConfig;
import app.contract.PreferenceSource;
import app.prefs.AppViewModel;
import di.Factory;
import di.Preconditions;
import inject.Provider;

public final class ViewModelProvider implements Factory<AppViewModel> {
  private final AppModule module;

  /**
   * Supplies the lifecycle observer, which is the view model's first constructor argument.
   */
  private final Provider<androidx.lifecycle.s_2> lifecycleProvider;

  private final Provider<AppConfig> syncManagerProvider;

  /**
   * Supplies the PreferenceSource that the view model receives as pref, whatever the field name
   * suggests.
   */
  private final Provider<PreferenceSource> clockProvider;

  public ViewModelProvider(AppModule module,
      Provider<androidx.lifecycle.s_2> lifecycleProvider,
      Provider<AppConfig> syncManagerProvider, Provider<PreferenceSource> clockProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * All three dependencies are resolved on each call, and a new AppViewModel is constructed every
   * time.
   */
  @Override
  public AppViewModel get() {
    return provideViewModelInstance(module, lifecycleProvider.get(), syncManagerProvider.get(), clockProvider.get());
  }

  public static ViewModelProvider create(AppModule module,
      Provider<androidx.lifecycle.s_2> lifecycleProvider,
      Provider<AppConfig> syncManagerProvider, Provider<PreferenceSource> clockProvider) {
    return new ViewModelProvider(module, lifecycleProvider, syncManagerProvider, clockProvider);
  }

  public static AppViewModel provideViewModelInstance(AppModule instance,
      androidx.lifecycle.s_2 appLifecycleObserver, AppConfig profileSessionManager,
      PreferenceSource pref) {
    return Preconditions.checkProvidesNotNull(instance.provideViewModel(appLifecycleObserver, profileSessionManager, pref));
  }
}
