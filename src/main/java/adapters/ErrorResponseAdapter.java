/*
 * Every key is optional and is copied only when it is present and not JSON null; absent keys leave
 * ApiResponse's defaults in place. Nested values such as desc_obj, duplicates and the error
 * entries are read back through the context, so the adapters registered on the same Gson apply to
 * them as well.
 */
package adapters;

import app.api.response.ApiError;
import app.api.response.ApiErrorResult;
import app.api.response.ApiResponse;
import app.api.response.DuplicateInfo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.lorletec.api.model.qr.RichError;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads an error body of the backend into an ApiResponse: code, message, status, desc_obj,
 * duplicates and errors. An entry of errors that holds only a "result" text becomes an ApiError
 * with that message.
 */
public class ErrorResponseAdapter<T> implements JsonDeserializer<ApiResponse<T>> {

    @Override
    public ApiResponse<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ApiResponse<T> response = new ApiResponse<>();
        // A body that is an array, a primitive or null yields an empty response instead of an
        // error.
        if (json == null || !json.isJsonObject()) {
            return response;
        }
        JsonObject o = json.getAsJsonObject();
        if (isSet(o, "code")) {
            // code and status must be numbers or numeric strings; any other value makes getAsInt
            // throw, and the whole read fails.
            response.code = o.get("code").getAsInt();
        }
        if (isSet(o, "message")) {
            response.message = o.get("message").getAsString();
        }
        if (isSet(o, "status")) {
            // The body's status value is stored in httpCode.
            response.httpCode = o.get("status").getAsInt();
        }
        if (isSet(o, "desc_obj")) {
            response.desc_obj = context.deserialize(o.get("desc_obj"), RichError.class);
        }
        if (isSet(o, "duplicates")) {
            response.duplicates = context.deserialize(o.get("duplicates"), DuplicateInfo.class);
        }
        // errors is read only when it is an array; any other value leaves response.errors unset.
        if (isSet(o, "errors") && o.get("errors").isJsonArray()) {
            response.errors = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("errors")) {
                // The test is only whether the entry has a result key, whatever else the entry
                // holds. All other entries, including non-objects, are read directly as ApiError.
                if (e.isJsonObject() && e.getAsJsonObject().has("result")) {
                    ApiErrorResult result = context.deserialize(e, ApiErrorResult.class);
                    response.errors.add(new ApiError(result));
                } else {
                    response.errors.add(context.deserialize(e, ApiError.class));
                }
            }
        }
        return response;
    }

    private static boolean isSet(JsonObject o, String key) {
        // A key that is present but JSON null counts as unset, so none of the getAs calls ever run
        // on JsonNull.
        return o.has(key) && !o.get(key).isJsonNull();
    }
}
