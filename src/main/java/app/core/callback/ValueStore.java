/*
 * A string-keyed store of arbitrary values backed by a HashMap.
 */
package app.core.callback;

import java.util.HashMap;

public class ValueStore {

    private final HashMap<String, Object> values;

    public ValueStore() {
        this.values = new HashMap<>();
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        // Also removes the companion entry key + "_job"; removeAndReturn drops only the key
        // itself.
        values.remove(key);
        values.remove(key + "_job");
    }

    public Object removeAndReturn(String key) {
        return values.remove(key);
    }
}
