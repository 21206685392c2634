package de.lorletec.api.job.base;

import app.contract.ApiExceptionHandler;
import app.prefs.PreferenceStore;

public final class ApiResultInjector<RESULT> {
  public static <RESULT> void injectSettings(CoroutineJob<RESULT> instance, ApiExceptionHandler settings) {
    // Assigns auth, the job's exception handler, from the parameter named settings.
    instance.auth = settings;
  }

  public static <RESULT> void injectPrefs(CoroutineJob<RESULT> instance, PreferenceStore prefs) {
    // Sets prefs directly; the class needs package access to the field.
    instance.prefs = prefs;
  }
}
