/*
 * Assigns the event bus field of a BaseUploadService directly, without AdapterBinder.
 */
package de.lorletec.core.service;

import org.greenrobot.eventbus.EventBus;

public final class UploadServiceInjector {

    public static void setNotifier(BaseUploadService target, EventBus value) {
        target.eventSender = value;
    }

}
