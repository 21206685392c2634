/*
 * Builds the AppViewModel through AppModule.provideViewModel from a LifecycleOwner, an AppConfig
 * and a KeyValueStore drawn from its three providers; AppConfig is the same type
 * SyncManagerProvider supplies.
 */
package app.di;

import app.contract.AppConfig;
import app.contract.KeyValueStore;
import app.prefs.AppViewModel;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

import androidx.lifecycle.LifecycleOwner;

public final class ViewModelProvider implements Factory<AppViewModel> {
  private final AppModule module;

  /**
   * Supplies the LifecycleOwner passed as the module's appLifecycleObserver argument.
   */
  private final Provider<LifecycleOwner> lifecycleProvider;

  /**
   * Supplies the AppConfig passed to the view model as profileSessionManager.
   */
  private final Provider<AppConfig> syncManagerProvider;

  /**
   * Supplies the KeyValueStore that the view model receives as pref, whatever the field name
   * suggests.
   */
  private final Provider<KeyValueStore> clockProvider;

  public ViewModelProvider(AppModule module,
      Provider<LifecycleOwner> lifecycleProvider,
      Provider<AppConfig> syncManagerProvider, Provider<KeyValueStore> clockProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The three providers are read in argument order on each call, and AppModule.provideViewModel
   * constructs a new AppViewModel every time.
   */
  @Override
  public AppViewModel get() {
    return provideViewModelInstance(module, lifecycleProvider.get(), syncManagerProvider.get(), clockProvider.get());
  }

  public static ViewModelProvider create(AppModule module,
      Provider<LifecycleOwner> lifecycleProvider,
      Provider<AppConfig> syncManagerProvider, Provider<KeyValueStore> clockProvider) {
    return new ViewModelProvider(module, lifecycleProvider, syncManagerProvider, clockProvider);
  }

  public static AppViewModel provideViewModelInstance(AppModule instance,
      LifecycleOwner appLifecycleObserver, AppConfig profileSessionManager,
      KeyValueStore pref) {
    return Preconditions.checkProvidesNotNull(instance.provideViewModel(appLifecycleObserver, profileSessionManager, pref));
  }
}
