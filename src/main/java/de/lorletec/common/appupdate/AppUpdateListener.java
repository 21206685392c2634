/*
 * Callback interface with a single no-argument method, onUpdateReady.
 */
package de.lorletec.common.appupdate;

public interface AppUpdateListener {

    void onUpdateReady();
}
