/*
 * Converts enum constants to JSON strings and back for Gson. FACTORY hands Gson a fresh adapter
 * for each enum type it is asked about, and the constructor builds both lookup maps once from the
 * constants. Writing emits the @SerializedName value, or the constant name when there is none.
 * Reading lowercases the input and looks it up among both kinds of names.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an enum by its serialized name or its constant name, ignoring case; a value the app does
 * not know reads as null instead of failing the whole response.
 */
public class EnumAdapter<E extends Enum<E>> extends TypeAdapter<E> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Returning null lets Gson fall through to its other factories for non-enum types and
            // for the bare Enum class.
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
                return null;
            }
            // A constant with its own class body is an anonymous subclass, and isEnum is false for
            // it, so the enum is its superclass.
            if (!raw.isEnum()) {
                raw = raw.getSuperclass();
            }
            return new EnumAdapter(raw);
        }
    };

    private final Map<String, E> byName = new HashMap<>();
    private final Map<E, String> toName = new HashMap<>();

    EnumAdapter(Class<E> type) {
        for (E constant : type.getEnumConstants()) {
            String name = constant.name();
            try {
                // getField finds the constant's public field, which carries any @SerializedName
                // annotation.
                SerializedName annotation = type.getField(name).getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                }
            } catch (NoSuchFieldException ignored) {
                // keep the constant's name
            }
            toName.put(constant, name);
            // Both keys are lowercased, and a later constant with a clashing key replaces an
            // earlier one. For example, FOO_BAR with @SerializedName("fooBar") reads from
            // "FOOBAR", "fooBar" or "foo_bar".
            byName.put(name.toLowerCase(), constant);
            byName.put(constant.name().toLowerCase(), constant);
        }
    }

    @Override
    public void write(JsonWriter out, E value) throws IOException {
        out.value(value == null ? null : toName.get(value));
    }

    @Override
    public E read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return byName.get(in.nextString().toLowerCase());
    }
}
