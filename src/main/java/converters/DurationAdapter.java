/*
 * FACTORY supplies this adapter wrapped in nullSafe for Duration fields. So a JSON null reads as
 * null, and a null field is written as null, without reaching read or write.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.Duration;

import java.io.IOException;

/**
 * Reads a Duration from milliseconds or an ISO 8601 duration ("PT90S"); writes milliseconds.
 */
public class DurationAdapter extends TypeAdapter<Duration> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Duration.class ? (TypeAdapter<T>) new DurationAdapter().nullSafe() : null;
        }
    };

    @Override
    public void write(JsonWriter out, Duration value) throws IOException {
        out.value(value.getMillis());
    }

    @Override
    public Duration read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NUMBER) {
            // A number is taken as milliseconds, for example 90000 for ninety seconds.
            return new Duration(in.nextLong());
        }
        // Any other token is read as text, so a quoted number such as "90000" goes to
        // Duration.parse. Text that does not parse makes Duration.parse throw.
        return Duration.parse(in.nextString());
    }
}
