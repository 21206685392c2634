/*
 * FACTORY wraps the adapter Gson would use for Profile and each of its subtypes. Writes always go
 * through that delegate, so a profile read from a bare id is written back as a full object holding
 * only its _id and defaults.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.lorletec.core.model.user.Profile;

import java.io.IOException;

/**
 * A profile that the backend references only by its id (a string instead of an object) becomes a
 * Profile holding that id.
 */
public class ProfileAdapter<T extends Profile> extends TypeAdapter<T> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson fall through to its other factories for every type that is
            // not a Profile.
            if (!Profile.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            // The delegate comes from getDelegateAdapter, which skips this factory. The raw Class
            // is kept so that read can build the exact subtype requested.
            return new ProfileAdapter(gson.getDelegateAdapter(this, type), (Class) type.getRawType());
        }
    };

    private final TypeAdapter<T> delegate;
    private final Class<T> type;

    ProfileAdapter(TypeAdapter<T> delegate, Class<T> type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Only a string token counts as an id; objects and JSON null go to the delegate.
        if (in.peek() != JsonToken.STRING) {
            return delegate.read(in);
        }
        String id = in.nextString();
        try {
            // The subtype needs a no-argument constructor. Reflection failures are rethrown as
            // IOException.
            T profile = type.getDeclaredConstructor().newInstance();
            profile._id = id;
            return profile;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
