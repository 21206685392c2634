/*
 * Sets MagazineListActivity.tutorialHelper from outside; onCreate uses it, so this must run first.
 */
package de.lorletec.ui.magazine;

import app.core.ui.ThemeManager;

public final class MagazineListInjector {
    public static void setTutorialHelper(MagazineListActivity into, ThemeManager instance) {
        into.tutorialHelper = instance;
    }
}
