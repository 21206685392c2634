/*
 * Static setters that write dependencies straight into a BaseActivity's fields. AuthService,
 * AppConfig and JobManager arrive as dagger Lazy wrappers, so each one is created only on its
 * first get() call, not when it is injected.
 */
package de.lorletec.ui.base;

import app.prefs.PreferenceStore;

import de.lorletec.core.api.service.AuthService;

import androidx.viewbinding.ViewBinding;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import dagger.Lazy;

public final class BaseActivityInjector<B extends ViewBinding> {
  public static <B extends ViewBinding> void injectAuthService(BaseActivity<B> target,
      Lazy<AuthService> authServiceLocal) {
    target.authServiceLazy = authServiceLocal;
  }

  public static <B extends ViewBinding> void injectSettings(BaseActivity<B> target,
      Lazy<AppConfig> settingsLocal) {
    target.settingsLazy = settingsLocal;
  }

  public static <B extends ViewBinding> void injectPrefs(BaseActivity<B> target,
      PreferenceStore prefsLocal) {
    // Unlike the other three, the preference store is held as an instance, not behind a Lazy.
    target.prefs = prefsLocal;
  }

  public static <B extends ViewBinding> void injectJobManager(BaseActivity<B> target,
      Lazy<JobManager> jobManagerLocal) {
    target.jobManagerLazy = jobManagerLocal;
  }
}
