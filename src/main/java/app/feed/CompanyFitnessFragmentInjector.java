/*
 * Static helpers that assign the three @Inject fields of CompanyFitnessFragment directly; they can
 * reach those package-private fields because they are in the same package.
 */
package app.feed;

import app.contract.AppConfig;
import app.core.ui.Language;
import app.prefs.PreferenceStore;

public final class CompanyFitnessFragmentInjector {
    public static void injectTracker(CompanyFitnessFragment companyFitnessFragment, Language tracker) {
        companyFitnessFragment.tracker = tracker;
    }

    public static void injectController(CompanyFitnessFragment companyFitnessFragment, PreferenceStore controller) {
        companyFitnessFragment.controller = controller;
    }

    public static void injectNavigator(CompanyFitnessFragment companyFitnessFragment, AppConfig navigator) {
        companyFitnessFragment.navigator = navigator;
    }
}
