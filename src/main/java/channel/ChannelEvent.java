package channel;

import java.util.Map;

/**
 * This class is mostly a representation of JSON. However, the data is not
 * deserialized and is returned as a string.
 */
public class ChannelEvent {
    private Map<String, Object> properties;

    /**
     * Stores the given map itself, so later changes to it show through the getters.
     */
    public ChannelEvent(Map<String, Object> properties) {
        this.properties = properties;
    }

    /**
     * Each getter casts; a missing key yields null, and a non-string value such as a nested object
     * throws ClassCastException.
     */
    public String getChannel() {
        return (String) properties.get("channel");
    }

    public String getData() {
        return (String) properties.get("data");
    }

    public String getEvent() {
        return (String) properties.get("event");
    }

    /**
     * @return the string form of all the properties of the event
     */
    @Override
    public String toString() {
        return properties.toString();
    }
}
