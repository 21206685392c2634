/*
 * Static setters that assign each of QrCodeFragment's four injected fields. The fields are
 * package-private, so this class must stay in the fragment's package.
 */
package qrcode.ui;

import com.birbit.android.jobqueue.JobManager;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

public final class QrCodeFragmentInjector {
                                    
  /**
   * Each method is a plain field write with no check, so the call order among them does not
   * matter.
   */
  public static void injectThemeHelper(QrCodeFragment target, ThemeManager parameter) {
    target.themeHelper = parameter;
  }
                                    
  public static void injectJobQueue(QrCodeFragment target, JobManager parameter) {
    target.jobQueue = parameter;
  }
                                    
  public static void injectUserFeatures(QrCodeFragment target, PreferenceStore parameter) {
    target.userFeatures = parameter;
  }
                                    
  public static void injectSettings(QrCodeFragment target, AppConfig parameter) {
    target.settings = parameter;
  }
}
