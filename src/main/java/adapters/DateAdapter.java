/*
 * FACTORY matches fields whose type is exactly Date and wraps the adapter with nullSafe, so JSON
 * null reads as null and a null Date writes null. Reading tries PATTERNS in order and returns the
 * first successful parse. Writing always uses the first pattern.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the backend's dates: UTC ISO 8601 with or without milliseconds, a plain day, or epoch
 * milliseconds; writes UTC ISO 8601 with milliseconds.
 */
public class DateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapter().nullSafe() : null;
        }
    };

    /**
     * The order matters because SimpleDateFormat.parse accepts text that only starts with a match.
     * If the plain-day form came first, it would read a full timestamp as midnight of that day.
     * The literal-Z forms come before the offset forms.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Each call builds a new formatter because SimpleDateFormat keeps mutable state. Fixing it to
     * UTC makes the zone-less forms read as UTC, while the XXX forms apply their own offset.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        out.value(format(PATTERNS[0]).format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A numeric token is taken as milliseconds since the epoch.
        if (in.peek() == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        String s = in.nextString();
        // An empty string reads as no date instead of failing.
        if (s.isEmpty()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(s);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        // This is reached only when no pattern parses the whole text from its start.
        throw new JsonParseException("Unparseable date: " + s);
    }
}
