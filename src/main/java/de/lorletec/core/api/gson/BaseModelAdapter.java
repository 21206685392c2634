/*
 * Resolves which concrete model class a polymorphic TypedEntity JSON object becomes by reading its
 * "type" field, then hands the object back to Gson's context to be deserialized as that class.
 * Each known type string maps to one class. "livestream" is instead parsed as a Livestream and
 * stored inside a fresh UnknownModel, and any unrecognised type falls back to UnknownModel.
 * Serialization hands the object straight to the context, so the reflective adapter of its runtime
 * class writes it.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import app.model3.BodyAnalysis;

import java.lang.reflect.Type;

public class BaseModelAdapter implements JsonSerializer<TypedEntity>, JsonDeserializer<TypedEntity> {

    private static final String TYPE = "type";

    @Override
    @SuppressWarnings("unchecked")
    public TypedEntity deserialize(JsonElement el, Type type, JsonDeserializationContext context) {
        // The element must be a JSON object with a "type" member: if the member is absent, get
        // returns null and getAsString throws a NullPointerException.
        String t = el.getAsJsonObject().get(TYPE).getAsString();
        // Fallback class, kept when no case below reassigns it.
        Class<? extends TypedEntity> clazz = UnknownModel.class;

        switch (t) {
            case "activity":
                clazz = UserActivity.class;
                break;

            case "media":
                clazz = Media.class;
                break;

            case "course":
                clazz = Course.class;
                break;

            case "news":
                clazz = News.class;
                break;

            case "livestream":
                // livestreams are wrapped in an UnknownModel
                BaseModel m = new UnknownModel();
                // The same element is parsed as a Livestream and kept in source_object, and the
                // method returns here without reaching the shared deserialize call at the end.
                m.source_object = context.deserialize(el, Livestream.class);
                return m;

            case "poi":
                clazz = Poi.class;
                break;

            case "profile":
                clazz = Profile.class;
                break;

            case "album":
                clazz = Album.class;
                break;

            case "event":
                clazz = Photomission.class;
                break;

            case "body-scale":
                clazz = BodyAnalysis.class;
                break;

            case "conversation":
                clazz = Conversation.class;
                break;

            default:
                // unknown types stay UnknownModel
                break;
        }

        // The chosen class is a concrete type, not TypedEntity itself, so Gson does not route this
        // call back into this adapter, which is registered for the exact TypedEntity type.
        return context.deserialize(el, clazz);
    }

    @Override
    public JsonElement serialize(TypedEntity src, Type typeOfSrc, JsonSerializationContext context) {
        // Without an explicit type, the context serializes by src's runtime class, so the concrete
        // model's fields are written instead of this adapter being called again.
        return context.serialize(src);
    }

}
