/*
 * Static setters assigning the ProfileApi and AppConfig that LoadCountriesJob reads in loadResult;
 * both must be set before the job runs.
 */
package de.lorletec.core.jobs.user;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class LoadCountriesJobInjector {

    public static void setApi(LoadCountriesJob injectionTarget, ProfileApi injectedValue) {
        injectionTarget.api = injectedValue;
    }

    public static void setSettings(LoadCountriesJob injectionTarget, AppConfig injectedValue) {
        injectionTarget.settings = injectedValue;
    }
}
