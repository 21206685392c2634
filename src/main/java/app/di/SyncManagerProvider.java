/*
 * Supplies an AppConfig by calling AppModule.provideSyncManager with a Context, a PreferenceStore
 * and a ThemeManager from its three providers; the module returns a new ProfileSessionManager each
 * time.
 */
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
   * Supplies the PreferenceStore that is passed as the module's pref argument.
   */
  private final Provider<PreferenceStore> prefProvider;

  /**
   * Supplies the ThemeManager that becomes the module's settings argument.
   */
  private final Provider<ThemeManager> settingsProvider;

  public SyncManagerProvider(AppModule module, Provider<Context> contextProvider,
      Provider<PreferenceStore> prefProvider, Provider<ThemeManager> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * All three providers are read on every call and nothing is cached, so each call creates a
   * separate ProfileSessionManager unless scoping is applied where this provider is used.
   */
  @Override
  public AppConfig get() {
    return provideSyncManagerInstance(module, contextProvider.get(), prefProvider.get(), settingsProvider.get());
  }

  public static SyncManagerProvider create(AppModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> prefProvider,
      Provider<ThemeManager> settingsProvider) {
    return new SyncManagerProvider(module, contextProvider, prefProvider, settingsProvider);
  }

  public static AppConfig provideSyncManagerInstance(AppModule instance, Context context,
      PreferenceStore pref, ThemeManager settings) {
    return Preconditions.checkProvidesNotNull(instance.provideSyncManager(context, pref, settings));
  }
}
