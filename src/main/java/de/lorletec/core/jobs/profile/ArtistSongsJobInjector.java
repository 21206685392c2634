/*
 * Writes the given ProfileService into the transient profileService field of an ArtistSongsJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ArtistSongsJobInjector {
    public static void injectProfileService(ArtistSongsJob instance, ProfileService target) {
        instance.profileService = target;
    }
}
