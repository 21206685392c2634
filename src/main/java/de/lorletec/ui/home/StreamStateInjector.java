/*
 * Static setters that write a popup manager, preference store, app config and value store into the
 * matching fields of a HomeCommunityFragment; each call only overwrites its field, in any order.
 */
package de.lorletec.ui.home;

import core.ads.PopupManager;
import app.core.callback.ValueStore;
import app.contract.AppConfig;
import app.prefs.PreferenceStore;

public final class StreamStateInjector {

    public static void setAdUtils(HomeCommunityFragment fragment, PopupManager x) {
        fragment.adUtils = x;
    }

    public static void setPrefs(HomeCommunityFragment fragment, PreferenceStore x) {
        fragment.prefs = x;
    }

    public static void setSettings(HomeCommunityFragment fragment, AppConfig x) {
        fragment.settings = x;
    }

    public static void setSharedStorage(HomeCommunityFragment fragment, ValueStore x) {
        fragment.sharedStorage = x;
    }
}
