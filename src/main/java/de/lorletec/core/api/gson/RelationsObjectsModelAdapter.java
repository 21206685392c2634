/*
 * Converts a relations JSON object, keyed by relation name, into a RelationsObjects holding typed
 * lists, and writes it back under the same keys. Deserialization walks every member and keeps only
 * non-empty arrays whose first element is an object, which are treated as expanded relations. Each
 * known key is parsed by the context into the matching list type, so element adapters registered
 * on the Gson still apply. The key constants and TypeToken types are shared by both directions, so
 * a key renamed in one direction must also change in the other.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RelationsObjectsModelAdapter implements JsonSerializer<RelationsObjects>, JsonDeserializer<RelationsObjects> {

    /**
     * JSON keys shared by deserialize and serialize.
     */
    private static final String PROFILES = "profiles";

    private static final String POIS = "pois";

    private static final String ACTS = "acts";

    private static final String EVENTS = "events";

    private static final String NEWS = "news";

    private static final String MEDIA = "media";

    private static final String ACTIVITY_TAGS = "activity_tags";


    /**
     * Generic list types are captured once through TypeToken subclasses, because
     * List<MediaContainer>.class cannot be written and the element type would otherwise be lost to
     * erasure.
     */
    private static final Type media_type = new TypeToken<List<MediaContainer>>() {}.getType();
    private static final Type acts_type = new TypeToken<List<UserActivity>>() {}.getType();
    private static final Type events_type = new TypeToken<List<Photomission>>() {}.getType();
    private static final Type news_type = new TypeToken<List<News>>() {}.getType();
    private static final Type pois_type = new TypeToken<List<Poi>>() {}.getType();
    private static final Type profiles_type = new TypeToken<List<Profile>>() {}.getType();
    private static final Type activity_tags = new TypeToken<List<CustomTag>>() {}.getType();


    @Override
    public RelationsObjects deserialize(JsonElement el, Type type, JsonDeserializationContext context) {
        // Any non-object element, such as an array, a primitive or JsonNull, yields null.
        if (el.isJsonObject()) {
            // Stays null unless some member qualifies, so {} or {"profiles":["a1","b2"]} (ids
            // only) both return null rather than an empty RelationsObjects.
            RelationsObjects ro = null;
            for (Map.Entry<String, JsonElement> entry : el.getAsJsonObject().entrySet()) {
                if (null == entry) {
                    continue;
                }
                JsonElement ele = entry.getValue();
                // JSON nulls and scalar members fail this check and are skipped.
                if (ele.isJsonArray()) {
                    JsonArray jsonobjects = ele.getAsJsonArray();
                    if (!jsonobjects.isEmpty()) {
                        // only arrays of objects are expanded relations
                        if (jsonobjects.get(0).isJsonObject()) {
                            // Created on the first qualifying member even when its key is unknown,
                            // so {"other":[{}]} returns an empty RelationsObjects rather than
                            // null.
                            if (null == ro) {
                                ro = new RelationsObjects();
                            }
                            // No default branch: array members under keys not listed here are
                            // ignored.
                            switch (entry.getKey()) {
                                case MEDIA:
                                    ro.setMedia(context.deserialize(jsonobjects, media_type));
                                    break;
                                case ACTS:
                                    ro.setActs(context.deserialize(jsonobjects, acts_type));
                                    break;
                                case EVENTS:
                                    // The "events" key fills the photomission list, and "acts"
                                    // (above) fills the UserActivity list.
                                    ro.setPhotomissions(context.deserialize(jsonobjects, events_type));
                                    break;
                                case NEWS:
                                    ro.setNews(context.deserialize(jsonobjects, news_type));
                                    break;
                                case POIS:
                                    ro.setPois(context.deserialize(jsonobjects, pois_type));
                                    break;
                                case PROFILES:
                                    ro.setProfiles(context.deserialize(jsonobjects, profiles_type));
                                    break;
                                case ACTIVITY_TAGS:
                                    ro.setActivity_tags(context.deserialize(jsonobjects, activity_tags));
                                    break;
                            }
                        }
                    }
                }
            }
            return ro;
        }
        return null;
    }

    @Override
    public JsonElement serialize(RelationsObjects src, Type typeOfSrc, JsonSerializationContext context) {
        // Each list is written by the context under the key that deserialize reads, so the app's
        // adapters still apply; the context would select this adapter again for src itself.
        JsonObject o = new JsonObject();
        // A null list is serialized as JsonNull and still added under its key. Since deserialize
        // skips null and empty arrays, an object whose lists are all null or empty comes back as
        // null after a round trip.
        o.add(MEDIA, context.serialize(src.getMedia(), media_type));
        o.add(ACTS, context.serialize(src.getActs(), acts_type));
        o.add(EVENTS, context.serialize(src.getPhotomissions(), events_type));
        o.add(NEWS, context.serialize(src.getNews(), news_type));
        o.add(POIS, context.serialize(src.getPois(), pois_type));
        o.add(PROFILES, context.serialize(src.getProfiles(), profiles_type));
        o.add(ACTIVITY_TAGS, context.serialize(src.getActivity_tags(), activity_tags));
        return o;
    }
}
