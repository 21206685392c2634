/*
 * Static setter assigning the UserService that ChangePasswordJob calls to update the password.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.service.UserService;

public final class ChangePasswordJobInjector {

    public static void setUserService(ChangePasswordJob injectionTarget, UserService injectedValue) {
        injectionTarget.userService = injectedValue;
    }
}
