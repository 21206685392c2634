package de.lorletec.common.appupdate;

/**
 * A screen told about the install status of an in-app update (InstallStatus values).
 */
public interface UpdateListener {

    void onStatusChanged(int status);
}
