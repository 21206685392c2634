/*
 * Static setters that fill the package-private dependency fields of ImportProcessFragment; each
 * must run before the fragment's view is created, because applyTheme, enqueueImport and WOYM
 * creation read these fields without a null check.
 */
package activity;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.prefs.PreferenceStore;

public final class ImportProcessInjector {

    public static void injectUserSettings(ImportProcessFragment target, EventBus userSettings) {
        target.userSettings = userSettings;
    }

    public static void injectDataRepository(ImportProcessFragment target, JobManager dataRepository) {
        target.dataRepository = dataRepository;
    }

    public static void injectImportRepository(ImportProcessFragment target, PreferenceStore preferenceStore) {
        target.importRepository = preferenceStore;
    }

    public static void injectThemeProvider(ImportProcessFragment target, AppConfig themeProvider) {
        target.themeProvider = themeProvider;
    }
}
