/*
 * QrLoginJob's loadResult calls authApi.homeLoginQr, so this setter must run before the job
 * executes.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.core.api.interfaces.AuthApi;

/**
 * Fills QrLoginJob's API field.
 */
public final class QrLoginJobInjector {
    public static void injectAuthApi(QrLoginJob instance, AuthApi authApi) {
        instance.authApi = authApi;
    }
}
