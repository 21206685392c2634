package app.profile;

import remote.AuthSession;

import com.google.gson.Gson;

/**
 * Gives direct access to fields of {@link LockKeyJob}.
 */
public final class ProfileDataAccessor {

    /**
     * Set the {@link Gson} of the job.
     *
     * @param job
     * @param gson
     */
    public static void setGson(LockKeyJob job, Gson gson) {
        // This assigns the job's field directly and does no check.
        job.gson = gson;
    }

    /**
     * Set the AuthSession of the job.
     *
     * @param job
     * @param profile
     */
    public static void setProfile(LockKeyJob job, AuthSession profile) {
        // The session is stored in the job's retrofitAdapter field.
        job.retrofitAdapter = profile;
    }
}
