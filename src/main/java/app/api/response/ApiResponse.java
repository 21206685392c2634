package app.api.response;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.qr.RichError;

import java.util.List;

import okhttp3.Headers;

/**
 * This class serves as the main container for all responses received from the API.
 * It holds the parsed JSON response and can be used to attach additional metadata,
 * such as HTTP status codes or originating response objects.
 */
public class ApiResponse<T> {

    @SerializedName("data")
    public T data;

    /**
     * Not annotated, so Gson maps it by its field name; otherwise only the (data, rawResponse)
     * constructor sets it.
     */
    public Headers rawResponse;

    @SerializedName("duplicates")
    public DuplicateInfo duplicates;

    /**
     * Some errors may contain more detailed information in this container.
     */
    @SerializedName("desc_obj")
    public RichError desc_obj;

    /**
     * Set only by the single-int constructor and kept apart from the API's own code.
     */
    public int extraCode;
    /**
     * the actual code sent by the API
     */
    @SerializedName("code")
    public int code;

    /**
     * the actual message sent by the API
     */
    @SerializedName("message")
    public String message;

    @SerializedName("errors")
    public List<ApiError> errors;

    /**
     * the HTTP Status code of the server
     */
    @SerializedName("status")
    public int httpCode;

    /**
     * Used by Gson, which then fills the annotated fields from the JSON body.
     */
    public ApiResponse() {
    }

    @Override
    public String toString() {
        // A missing payload prints as null.
        return String.format("HTTP status: %s. API code: %s. API message: %s. data: %s", httpCode, code, message, data);
    }

    /**
     * Sets httpCode, which Gson otherwise reads from the body's "status" key rather than from the
     * transport.
     */
    public ApiResponse(int statusCode, String message) {
        this.httpCode = statusCode;
        this.message = message;
    }

    public ApiResponse(int code) {
        this.extraCode = code;
    }

    public ApiResponse(T data, Headers rawResponse) {
        this.data = data;
        this.rawResponse = rawResponse;
    }
}
