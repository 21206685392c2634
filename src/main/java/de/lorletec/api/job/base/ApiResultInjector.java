package de.lorletec.api.job.base;

import app.contract.ApiExceptionHandler;
import app.prefs.PreferenceStore;

public final class ApiResultInjector<RESULT> {
  public static <RESULT> void injectSettings(CoroutineJob<RESULT> instance, ApiExceptionHandler settings) {
    // Assigns exceptionHandler from the parameter named settings.
    instance.exceptionHandler = settings;
  }

  public static <RESULT> void injectPrefs(CoroutineJob<RESULT> instance, PreferenceStore prefs) {
    // Sets prefs directly; the class needs package access to the field.
    instance.prefs = prefs;
  }
}
