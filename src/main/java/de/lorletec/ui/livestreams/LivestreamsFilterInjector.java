/*
 * Static setter that gives a LivestreamsFilterActivity its AppConfig before onCreate dereferences
 * it.
 */
package de.lorletec.ui.livestreams;

import app.contract.AppConfig;

public final class LivestreamsFilterInjector {
    public static void injectAppComponent(LivestreamsFilterActivity target, AppConfig appConfig) {
        target.appComponent = appConfig;
    }
}
