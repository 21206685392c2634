/*
 * Converts a JSON element into a ChannelEvent by letting Gson read the whole element as a plain
 * Map, which then becomes the event's property map unchanged.
 */
package channel;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Deserializes a raw JSON message into a {@link ChannelEvent}.
 */
public class ChannelEventDeserializer implements JsonDeserializer<ChannelEvent> {
    private final Gson gson = new Gson();

    @Override
    public ChannelEvent deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) {
        // Gson reads a JSON object as a map with string keys and numbers as Double; typeOfT and
        // context are not used.
        return new ChannelEvent(gson.fromJson(json,
                Map.class));
    }
}
