/*
 * Builds single add, replace or remove operations with fixed Gson field names (op, path, value).
 * It can also wrap one operation in a one-element list and turn it into an OkHttp request body
 * through RequestBodies.
 */
package app.json;

import java.util.Collections;

import com.google.gson.annotations.SerializedName;
import api.RequestBodies;
import okhttp3.RequestBody;

public class PatchOperation {

    @SerializedName("path")
    public final String path;

    @SerializedName("op")
    public final String operation;

    @SerializedName("value")
    public Object value;

    private PatchOperation(String op, String path, Object value) {
        // Callers pass the path without a leading slash: "name" becomes "/name", while "/name"
        // would become "//name".
        this.path = "/" + path;
        this.operation = op;
        this.value = value;
    }

    public static PatchOperation add(String path, Object value) {
        return new PatchOperation("add", path, value);
    }

    public static PatchOperation replace(String path, Object value) {
        return new PatchOperation("replace", path, value);
    }

    public static RequestBody applyReplace(com.google.gson.Gson g, String path, Object value) {
        return RequestBodies.toRequestBody(g, Collections.singletonList(replace(path, value)));
    }

    public static PatchOperation remove(String path) {
        // The value stays null; with default Gson settings a null field is left out of the JSON.
        return new PatchOperation("remove", path, null);
    }

    public static RequestBody applyRemove(com.google.gson.Gson g, String path) {
        return RequestBodies.toRequestBody(g, Collections.singletonList(remove(path)));
    }

    @Override
    public String toString() {
        return "operation='" + operation + '\'' +
                ", path='" + path + '\'' +
                ", value=" + value;
    }
}
