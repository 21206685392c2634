/*
 * A single static setter that stores a ThemeManager in a RecoveryDialogFragment's configuration
 * field.
 */
package de.lorletec.ui.auth.fragment;

import app.core.ui.ThemeManager;

public final class PoiFragmentSetters {

    public static void setPresenter(RecoveryDialogFragment instance, ThemeManager configuration) {
        instance.configuration = configuration;
    }
}
