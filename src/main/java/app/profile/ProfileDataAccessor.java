package app.profile;

import app.auth.AuthSession;

import com.google.gson.e_2;

/**
 * Gives direct access to fields of {@link LockKeyJob}.
 */
public final class ProfileDataAccessor {

    /**
     * Set the {@link e_2} of the job.
     *
     * @param job
     * @param gson
     */
    public static void setGson(LockKeyJob job, e_2 gson) {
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
