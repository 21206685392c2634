/*
 * Upload destinations, each holding a fixed folder name in type. AVATAR_IMAGE maps to
 * profile-images while PROFILE_IMAGE maps to user-profile-images, so choose by constant. type is
 * public and assignable, so a write changes it for every use of that constant.
 */
package app.upload2;

public enum StorageFolder {
    AVATAR_IMAGE("profile-images"),
    PROFILE_IMAGE("user-profile-images"),
    STATUS_IMAGE("user-status-images"),
    PHOTOCHALLENGE_IMAGE("user-photochallenge-images"),
    ARTICLE_IMAGE("user-article-images"),
    WOD_IMAGE("user-wod-images"),
    EVENT_IMAGE("user-event-images"),
    STUDIO_IMAGE("user-studio-images"),
    MEAL_IMAGE("user-meal-images"),
    WORKOUT_IMAGE("user-workout-images"),
    CHAT_IMAGE("user-chat-images"),
    TRAINING_IMAGE("user-training-images"),
    SHOUTOUTS_IMAGE("user-shoutouts-images"),
    SHOUTOUTS_VIDEO("user-shoutouts-videos"),
    PROFILE_VIDEOS("user-profile-videos"),
    STATUS_VIDEOS("user-status-videos");

    public String type;

    StorageFolder(String image) {
        type = image;
    }
}
