/*
 * Builds OkHttp request bodies by turning an object into JSON with DefaultGson, and maps feed
 * entities to a ContentCategory. buildRequest first narrows the objects to a field diff through
 * RequestBodies.diffFields, then passes the result through toRequestBody. Serialization failures
 * are logged and turned into a null body instead of being thrown.
 */
package app.image;

import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import api.RequestBodies;
import app.model.ContentCategory;
import logging.Logger;

import okhttp3.RequestBody;

public class RequestFactory {

    /**
     * The diff of changedValue against requestValue, built under sKeyName and keeping
     * protectedFields, becomes the JSON body. The result is null when the diff is null or cannot
     * be serialized.
     */
    public static RequestBody buildRequest(String sKeyName, Object changedValue, Object requestValue, String... protectedFields) {

        return toRequestBody(RequestBodies.diffFields(sKeyName, changedValue, requestValue, protectedFields));
    }

    /**
     * The first matching instanceof check wins, so if one listed type extends another, the earlier
     * branch decides. Null and unlisted types both give UNKNOWN.
     */
    public static ContentCategory getActivityType(TypedEntity entity) {
        if (entity == null) return ContentCategory.UNKNOWN;
        ContentCategory type;
        if (entity instanceof News) {
            type = ContentCategory.NEWS;
        } else if (entity instanceof Poi) {
            type = ContentCategory.POI;
        } else if (entity instanceof Photomission) {
            // Photomission entities are categorized as EVENT.
            type = ContentCategory.EVENT;
        } else if (entity instanceof UserActivity) {
            type = ContentCategory.ACTIVITY;
        } else if (entity instanceof Media) {
            type = ContentCategory.MEDIA;
        } else if (entity instanceof Profile) {
            type = ContentCategory.PROFILE;
        } else if (entity instanceof Course) {
            type = ContentCategory.COURSES;
        } else {
            type = ContentCategory.UNKNOWN;
        }
        return type;
    }

    @Deprecated
    public static RequestBody toRequestBody(Object content) {
        if (content != null) {
            try {
                String jsonText = DefaultGson.build().toJson(content);
                return RequestBodies.toStringRequestBody(jsonText);
            } catch (Throwable e) {
                Logger.d(e);
            }
        }
        return null;
    }
}
