package app.di;

import android.content.Context;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class SyncManagerProvider implements Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this supplies the PreferenceStore that is passed as the module's pref
   * argument.
   */
  private final Provider<PreferenceStore> sessionProvider;

  /**
   * Supplies the ThemeManager that is passed as settings.
   */
  private final Provider<ThemeManager> settingsProvider;

  public SyncManagerProvider(AppModule module, Provider<Context> contextProvider,
      Provider<PreferenceStore> sessionProvider, Provider<ThemeManager> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Resolves the context, store and theme manager on every call, and each call constructs a new
   * ProfileSessionManager through the module.
   */
  @Override
  public AppConfig get() {
    return provideSyncManagerInstance(module, contextProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static SyncManagerProvider create(AppModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> sessionProvider,
      Provider<ThemeManager> settingsProvider) {
    return new SyncManagerProvider(module, contextProvider, sessionProvider, settingsProvider);
  }

  public static AppConfig provideSyncManagerInstance(AppModule instance, Context context,
      PreferenceStore pref, ThemeManager settings) {
    return Preconditions.checkProvidesNotNull(instance.provideSyncManager(context, pref, settings));
  }
}
