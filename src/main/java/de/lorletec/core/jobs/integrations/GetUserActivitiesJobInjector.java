/*
 * Static helpers that fill GetUserActivitiesJob's api and settings fields. loadResult uses both,
 * the settings for the profile id.
 */
package de.lorletec.core.jobs.integrations;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class GetUserActivitiesJobInjector {

    public static void injectSettings(GetUserActivitiesJob target, AppConfig value) {
        target.settings = value;
    }

    public static void injectApi(GetUserActivitiesJob target, ActivityApi value) {
        target.api = value;
    }
}
