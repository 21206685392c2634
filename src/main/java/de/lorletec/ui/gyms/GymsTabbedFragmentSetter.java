/*
 * Assigns the protected presenter and settings fields of a GymsTabbedFragment of any binding type,
 * one generic static method per field, with no checks.
 */
package de.lorletec.ui.gyms;

import core.ads.PopupManager;
import app.prefs.PreferenceStore;

import androidx.viewbinding.ViewBinding;

public final class GymsTabbedFragmentSetter<B extends ViewBinding> {
    public static <B extends ViewBinding> void setPresenter(GymsTabbedFragment<B> target, PopupManager value) {
        target.presenter = value;
    }

    public static <B extends ViewBinding> void setSettings(GymsTabbedFragment<B> target, PreferenceStore value) {
        target.settings = value;
    }
}
