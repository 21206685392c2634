/*
 * Static setters for ImportSelectDataFragment's package-private fields; they must run before its
 * view is created, since onViewCreated and applyTheme read them.
 */
package activity;

import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;

public final class ImportSelectDataInjector {
    public static void injectRecyclerHelper(ImportSelectDataFragment target, ThemeManager recyclerHelper) {
        target.recyclerHelper = recyclerHelper;
    }

    public static void injectImportRepository(ImportSelectDataFragment target, PreferenceStore importRepository) {
        target.importRepository = importRepository;
    }
}
