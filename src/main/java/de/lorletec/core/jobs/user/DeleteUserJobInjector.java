/*
 * Static setter assigning the UserApi that DeleteUserJob uses for the delete call.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.interfaces.UserApi;

public final class DeleteUserJobInjector {

    public static void setUserService(DeleteUserJob injectionTarget, UserApi injectedValue) {
        injectionTarget.userService = injectedValue;
    }
}
