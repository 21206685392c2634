/*
 * Builds the pieces of a share message (sender, action verb, target title, body, rating) from a
 * user activity, using localized strings from Resources and the current user's name from
 * preferences. The activity's target type decides which title, rating or action variant is used,
 * and every field of the resulting ShareText is turned from null into an empty string.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;

import app.prefs.PreferenceStore;
import app.upload2.MediaType;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Event;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

public class ShareTextBuilder {

    private final PreferenceStore currentUser;
    private final Resources resources;


    public ShareTextBuilder(Context context, PreferenceStore currentUser) {
        this.resources = context.getResources();
        this.currentUser = currentUser;
    }

    /**
     * The activity's body wins whenever an activity is given, even if that body is null; the media
     * description is used only when activity is null, and the empty string only when both are
     * null.
     */
    public static String getShareBody(UserActivity activity, Media media) {
        if (activity != null) {
            return activity.getBody();
        }

        if (media != null) {
            return media.getDescription();
        }

        return "";
    }

    /**
     * Returns the empty string if the activity, its references or its owner is missing, so callers
     * never have to null-check the chain.
     */
    private String getOwnerUsername(UserActivity activity) {
        if (activity == null || activity.getReferences() == null || activity.getReferences().getOwner() == null) {
            return "";
        }
        return activity.getReferences().getOwner().getUsername();
    }

    private String nullToEmpty(String input) {
        return input == null ? "" : input;
    }

    /**
     * @param isForCurrentUser - true if the text share will be for the current user himself, false if for someone else
     */
    public ShareText buildShareText(UserActivity userActivity, boolean isForCurrentUser) {
        String ownerUsername = isForCurrentUser ? currentUser.getUserName() : getOwnerUsername(userActivity);
        // The default action is the share text resource of the activity type; the branches below
        // may replace it or fill it in.
        String action = resources.getString(userActivity.getActivityType().getShareText());
        String title = null;
        String rating = null;
        TypedEntity target = userActivity.getTarget();
        if (target != null) {
            if (target instanceof Photomission) {
                title = ((Photomission) target).getTitle();
            } else if (target instanceof News) {
                title = ((News) target).title;
            } else if (target instanceof Profile) {
                title = ((Profile) target).getUsername();
            } else if (target instanceof Poi) {
                Poi poi = (Poi) target;
                // For a Poi, an ATTEND activity swaps the generic verb for the gym-specific
                // attended string.
                if (userActivity.getActivityType().equals(ActivityType.ATTEND)) {
                    action = resources.getString(R.string.activity_verb_attended_the_gym);
                }
                title = poi.getTitle();
                if (userActivity.getRating() != null) {
                    // Only Poi and Event targets give a rating, which is the rating's sum turned
                    // into text; for example, a sum of 4 becomes "4".
                    rating = String.valueOf(userActivity.getRating().getSum());
                }
            } else if (target instanceof Event) {
                Event e = (Event) target;
                title = e.getTitle();
                if (userActivity.getRating() != null) {
                    rating = String.valueOf(userActivity.getRating().getSum());
                }
            } else if (target instanceof Album) {
                Album album = (Album) target;
                title = album.getTitle();
            } else if (target instanceof Media) {
                Media m = (Media) target;
                // Media targets have no title; instead the action string is used as a format
                // pattern and gets the localized photo or video word, picked by whether the media
                // type equals the IMAGE type string.
                String type = resources.getString(MediaType.IMAGE.mediaType.equals(m.getMediaType()) ? R.string.share_media_photo : R.string.share_media_video);
                action = String.format(action, type);
            }
        }

        // Targets that match no branch, or a null target, keep the default action and get an empty
        // title and rating.
        return new ShareText(
            nullToEmpty(ownerUsername),
            nullToEmpty(action),
            nullToEmpty(title),
            nullToEmpty(userActivity.getBody()),
            nullToEmpty(rating)
        );
    }

    /**
     * Immutable holder for the five share-message parts; when built by buildShareText, none of
     * them is null.
     */
    public static class ShareText {
        public final String sender;
        public final String action;
        public final String title;
        public final String body;
        public final String rating;


        public ShareText(String sender, String action, String title, String body, String rating) {
            this.sender = sender;
            this.action = action;
            this.title = title;
            this.body = body;
            this.rating = rating;
        }
    }

}
