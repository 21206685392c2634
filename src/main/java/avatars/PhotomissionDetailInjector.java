/*
 * Sets the two package-visible dependency fields of PhotomissionDetailFragment from outside;
 * userProvider must be set before the fragment's onCreate runs.
 */
package avatars;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;

public final class PhotomissionDetailInjector {
    public static void setTutorialHelper(PhotomissionDetailFragment instance, ThemeManager tutorialHelper) {
        instance.tutorialHelper = tutorialHelper;
    }

    public static void setUserProvider(PhotomissionDetailFragment instance, AppConfig userProvider) {
        instance.userProvider = userProvider;
    }
}
