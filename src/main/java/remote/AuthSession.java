package remote;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit interfaces of the backend. All of them share one base address, HTTP client,
 * interceptor and Gson.
 */
public interface AuthSession {

    <T> T create(Class<T> apiClass);

    Retrofit getRestAdapter();
}
