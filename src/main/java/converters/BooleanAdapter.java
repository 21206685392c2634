/*
 * FACTORY registers this adapter for both Boolean and primitive boolean. read chooses its path by
 * the type of the next token, and write outputs the value as it is, including null.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a boolean the way the backend sends it: true/false, "true"/"false" or a number (0 is
 * false).
 */
public class BooleanAdapter extends TypeAdapter<Boolean> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Returning null for any other type lets Gson use its other adapters.
            return raw == Boolean.class || raw == boolean.class ? (TypeAdapter<T>) new BooleanAdapter() : null;
        }
    };

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        if (token == JsonToken.NUMBER) {
            // Any nonzero number reads as true, for example 2 or 0.5.
            return in.nextDouble() != 0;
        }
        // Any other token is read as text. "TRUE" and "1" give true, text such as "yes" or "0"
        // gives false, and blank text gives null.
        String s = in.nextString().trim();
        if (s.isEmpty()) {
            return null;
        }
        return s.equalsIgnoreCase("true") || s.equals("1");
    }
}
