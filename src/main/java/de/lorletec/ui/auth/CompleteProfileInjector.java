/*
 * Static setters that each store one dependency in a CompleteProfileActivity field. The setter and
 * parameter names differ from the fields they fill; for example, setViewModel stores a
 * ServiceClient in webUtils.
 */
package de.lorletec.ui.auth;

import app.image.ServiceClient;
import app.image2.ImageLoader;
import app.pusher.PusherService;

public final class CompleteProfileInjector {

    public static void setProfileModel(CompleteProfileActivity instance, ImageLoader profileModel) {
        instance.glideUtils = profileModel;
    }

    public static void setNavigator(CompleteProfileActivity instance, PusherService navigator) {
        instance.pusherClient = navigator;
    }

    public static void setViewModel(CompleteProfileActivity instance, ServiceClient viewModel) {
        instance.webUtils = viewModel;
    }
}
