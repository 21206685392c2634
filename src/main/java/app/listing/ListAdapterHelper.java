/*
 * Holds one static entry point that takes a CommunityMembersAdapter and an ImageLoader.
 */
package app.listing;

import app.image2.ImageLoader;

public final class ListAdapterHelper {
    public static void attachAdapter(CommunityMembersAdapter trainers, ImageLoader loader) {
        throw null;
    }
}
