/*
 * Runs a Retrofit call synchronously and turns the outcome into either an ApiResponse that wraps
 * the body and headers, or a thrown ApiException. An I/O failure becomes the generic unknown
 * error. Any other throwable carries the HTTP code, or 0 when no response arrived. A non-2xx
 * response goes through toApiException, which reads the error body with Gson. That helper is
 * public and static, so the body adapter uses it as well.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.api.response.ApiResponse;

import de.lorletec.api.ApiException;

import files.FileUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Creates an {@link ApiResponse} of the response type, wraps HTTP and parse errors in {@link ApiException}.
 */
public class ApiResponseAdapter<R> implements CallAdapter<R, Object> {

    private final Type responseType;
    private final Gson gson;

    ApiResponseAdapter(Type responseType, Gson gson) {
        this.responseType = responseType;
        this.gson = gson;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(final Call<R> call) {
        // This starts as null outside the try so the catch can tell whether execute() returned
        // before the failure.
        Response<R> result = null;
        try {
            result = call.execute();
            if (result.isSuccessful()) {
                ApiResponse<R> wrapper = new ApiResponse<R>(result.body(), result.headers());
                return wrapper;
            }
        } catch (Throwable e) {
            if (e instanceof IOException) {
                throw ApiException.createUnknownError();
            } else {
                if (result == null) {
                    throw new ApiException(new ApiResponse<>(0, e.getMessage()));
                }
                throw new ApiException(new ApiResponse<>(result.code(), e.getMessage()));
            }
        }

        // there was a HTTP error
        throw toApiException(gson, result, result.errorBody());
    }

    /**
     * Builds the exception for a non-successful response. With no error body it uses the status
     * code and reason phrase. Otherwise it parses the body as an ApiResponse and stamps the real
     * status on it, so a 404 with a JSON error body yields that parsed response with httpCode 404.
     */
    public static <R> ApiException toApiException(Gson gson, Response<R> result, ResponseBody r) {
        try {
            if (r == null) {
                return new ApiException(new ApiResponse<>(result.code(), result.message()));
            }

            ApiResponse err = gson.fromJson(r.charStream(), ApiResponse.class);
            // Gson gives null for an empty stream, and that falls through to the code-and-message
            // fallback.
            if (err != null) {
                err.httpCode = result.code();
                return new ApiException(err);
            }
            return new ApiException(new ApiResponse<>(result.code(), result.message()));
        } catch (JsonParseException jpe) {

            // the error body was not valid json, fall back to the parse error's message
            jpe.printStackTrace();
            return new ApiException(new ApiResponse<>(result.code(), jpe.getMessage()));
        } finally {
            // The error body is closed on every path, including the null and parse-failure cases.
            FileUtils.closeQuietly(r);
        }
    }
}
