/*
 * Static setters that fill RegisterDeviceForPNsJob's package-private fields: the device
 * repository, the ContextHelper giving the device UUID, and the preference store that doWork
 * reads.
 */
package de.lorletec.core.notifications;

import app.image.ContextHelper;
import app.prefs.PreferenceStore;
import data.DeviceRepository;

public final class RegisterDeviceForPNsJobInjector {

    public static void setDeviceService(RegisterDeviceForPNsJob target, DeviceRepository dependency) {
        target.deviceService = dependency;
    }

    public static void setPushTokenProvider(RegisterDeviceForPNsJob target, ContextHelper dependency) {
        target.pushTokenProvider = dependency;
    }

    public static void setSettings(RegisterDeviceForPNsJob target, PreferenceStore dependency) {
        target.settings = dependency;
    }
}
