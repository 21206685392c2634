/*
 * Covers the three dependency fields a ProfileLoadJob holds: its POI service, profile service and
 * settings. There is one static setter per field. None returns anything and none checks its
 * argument, so a null argument leaves that field null.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

/**
 * Assigns ProfileLoadJob's package-private dependency fields directly. Each setter overwrites the
 * field.
 */
@SuppressWarnings("all")
public final class ProfilePoiJobInjector {
    public static void setPoiService(final ProfileLoadJob instance, final PoiService poiService) {
        instance.poiService = poiService;
    }

    public static void setProfileService(final ProfileLoadJob instance,
            final ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void setSettings(final ProfileLoadJob instance, final AppConfig settings) {
        instance.settings = settings;
    }
}
