/*
 * Runs one artist-song action, chosen by the builder's action field, against ProfileService,
 * passing the literal "me" as the first argument. Only a load returns a list; the other actions,
 * and any unknown action value, return null. Jobs are built only through newBuilder and createJob,
 * since the constructor is private.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.ArtistSong;
import feedback.ResultHolder;
import app.api.request2.ArtistSongsRequest;
import app.util.EmptyUtils;

import java.util.List;

/**
 * Backgrounded job for getting/updating artist songs.
 */
public class ArtistSongsJob extends AuthenticatedJob<List<ArtistSong>> {

    /**
     * transient keeps the service out of Java serialization; ArtistSongsJobInjector sets it.
     */
    protected transient ProfileService profileService;

    public static ArtistSongsJobBuilder newBuilder(String eventId) {
        return new ArtistSongsJobBuilder(eventId);
    }

    public static class ArtistSongsJobBuilder extends JobParamsBuilder {

        // 0 = load, 1 = create, 2 = update, 3 = delete
        public int action = 0;
        /**
         * Read only when action is 1, as the song to create.
         */
        public ArtistSong artistSong;

        public ArtistSongsJobBuilder(String eventId) {
            super(eventId);
        }

        @Override
        public ArtistSongsJob createJob() {
            return new ArtistSongsJob(this);
        }
    }

    @Override
    protected ResultHolder<List<ArtistSong>> createResultEvent() {
        return new ArtistSongsRequest(page, eventId);
    }

    @Override
    protected List<ArtistSong> loadResult() {
        switch (((ArtistSongsJobBuilder) jobParams).action) {
            case 1:
                profileService.createArtistSong("me", ((ArtistSongsJobBuilder) jobParams).artistSong);
                break;
            case 2:
                profileService.updateArtistSong("me", jobParams.userId, jobParams.callback);
                break;
            case 3:
                profileService.deleteArtistSong("me", jobParams.userId);
                break;
            case 0:
                // A null or empty userId falls back to "me"; page and limit come from the builder.
                return profileService.getArtistSongs(EmptyUtils.isEmptyString(jobParams.userId) ? "me" : jobParams.userId, jobParams.page, jobParams.limit);
        }
        return null;
    }

    private ArtistSongsJob(ArtistSongsJobBuilder builder) {
        super(builder);
    }

}
