/*
 * Pairs a user id with a raw JSON data string that Gson parses on demand into whatever type the
 * caller asks for; equality and hashing cover both fields.
 */
package channel;

import com.google.gson.Gson;

import java.util.Objects;

public class UserInfo {
    private static final Gson GSON = new Gson();
    private final String userId;
    private final String data;

    public UserInfo(String userId, String data) {
        this.userId = userId;
        this.data = data;
    }

    public String getUserId() {
        return userId;
    }

    public <V> V getDataAs(Class<V> valueType) {
        return GSON.fromJson(data, valueType);
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        // The id is compared with equals, so this object's userId must not be null, while data may
        // be null on either side.
        return ((obj instanceof UserInfo) && getUserId().equals(((UserInfo) obj).getUserId()) && Objects.equals(getData(), ((UserInfo) obj).getData()));
    }

    @Override
    public int hashCode() {
        // Equal id and data always give equal sums, matching equals.
        return userId.hashCode() + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return String.format("[User id=%s, data=%s]", userId, data);
    }
}
