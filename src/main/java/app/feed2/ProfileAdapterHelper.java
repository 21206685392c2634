package app.feed2;

import imaging.MediaLoader;

public final class ProfileAdapterHelper {

    /**
     * Replaces the loader used for all later binds of the given adapter.
     */
    public static void setLoader(ProfileAdapter instance, MediaLoader loader) {
        instance.loader = loader;
    }
}
