/*
 * Assigns LoginJob's package-visible authApi field; a null argument is stored as is.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.core.api.interfaces.AuthApi;

public final class LoginJobInjector {

    public static void injectAuthApi(LoginJob instance, AuthApi authApi) {
        instance.authApi = authApi;
    }
}
