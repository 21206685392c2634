/*
 * Reading also accepts a JSON number, because JsonReader.nextString returns a numeric token's
 * text. Writing always emits a quoted string, never a JSON number.
 */
package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.lorletec.api.model.FloatAsStr;

import java.io.IOException;

/**
 * Reads a FloatAsStr from a number or a numeric string and writes it back as a string.
 */
public class FloatAsStrAdapter extends TypeAdapter<FloatAsStr> {

    @Override
    public void write(JsonWriter out, FloatAsStr value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(String.valueOf(value.value));
        }
    }

    @Override
    public FloatAsStr read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        // Blank text and text that does not parse both read as null instead of failing.
        if (s.trim().isEmpty()) {
            return null;
        }
        try {
            // A decimal comma is accepted, so "3,5" reads as 3.5.
            return new FloatAsStr(Float.parseFloat(s.trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
