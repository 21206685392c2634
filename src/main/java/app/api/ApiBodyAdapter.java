package app.api;

import com.google.gson.Gson;

import app.api.response.LegacyApiResponse;

import de.lorletec.api.ApiException;

import app.api.response.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * <b>Retrofit adapter to read response body</b>
 * Returns the body of a successful response as a {@link LegacyApiResponse}. The underlying informations will be parsed normally by gson when we read the response.
 */
public class ApiBodyAdapter<T> implements CallAdapter<T,LegacyApiResponse> {

    private final Type responseType;
    private final Gson gson;

    ApiBodyAdapter(Type responseType, Gson gson) {
        this.responseType = responseType;
        this.gson = gson;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * Uses the same error mapping as ApiResponseAdapter, but a successful body is returned as is.
     */
    @Override
    public LegacyApiResponse adapt(Call<T> call) {
        Response<T> result = null;
        try {
            result = call.execute();
            if (result.isSuccessful()) {
                // The cast holds only if the parsed body is a LegacyApiResponse. responseType is
                // the full LegacyApiResponse<...> type, so the converter parses the whole
                // envelope.
                return (LegacyApiResponse)result.body();
            }
        } catch (Throwable e) {
            e.printStackTrace();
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
        throw ApiResponseAdapter.toApiException(gson, result, result.errorBody());
    }
}
