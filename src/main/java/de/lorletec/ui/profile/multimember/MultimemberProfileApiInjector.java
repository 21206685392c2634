/*
 * Assigns the given ProfileApi to the target activity's profileApi field by direct field write,
 * with no checks.
 */
package de.lorletec.ui.profile.multimember;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class MultimemberProfileApiInjector {

    public static void injectProfileApi(MultimemberActivity target, ProfileApi arg) {
        target.profileApi = arg;
    }
    
}
