/*
 * Supplies Retrofit with a call adapter for service methods whose declared return type is
 * LegacyApiResponse, and passes the shared Gson on to it so that error bodies can be parsed. Any
 * other return type gets null, so Retrofit asks the next registered factory.
 */
package app.api;

import com.google.gson.Gson;

import app.api.response.LegacyApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Allows access to the full body {@link LegacyApiResponse}
 */
public class ApiBodyAdapterFactory extends CallAdapter.Factory {

    private final Gson gson;

    ApiBodyAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ApiBodyAdapterFactory create(Gson gson) {
        return new ApiBodyAdapterFactory(gson);
    }

    @Override
    public CallAdapter<?,?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(type) != LegacyApiResponse.class) {
            return null;
        }
        // A raw LegacyApiResponse with no type arguments is not skipped. It fails lookup with an
        // exception.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException( "Call return type must be parameterized" + " as Call<Foo> or Call<? extends Foo>");
        }
        return new ApiBodyAdapter(type, gson);
    }
}
