/*
 * Lets Retrofit service methods declare ApiResponse as their return type by building an
 * ApiResponseAdapter for them. Any other return type, and a raw ApiResponse with no type
 * arguments, yields null so Retrofit tries the next factory.
 */
package app.api;

import com.google.gson.Gson;

import app.api.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * <b>ResponseAdapter Factory</b>
 * Allows methods to have a return type of {@link ApiResponse}, and applies the conversion
 */
public class ApiResponseAdapterFactory extends CallAdapter.Factory {

    private final Gson gson;

    ApiResponseAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ApiResponseAdapterFactory create(Gson gson) {
        return new ApiResponseAdapterFactory(gson);
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(type) != ApiResponse.class) {
            return null;
        }

        if (!(type instanceof ParameterizedType)) {
            return null;
        }

        // The first type argument becomes the type Retrofit converts the body into.
        // ApiResponse<User> gives User, and so does ApiResponse<? extends User>.
        final Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        return new ApiResponseAdapter(responseType, gson);
    }
}
