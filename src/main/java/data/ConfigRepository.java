package data;

import app.api.response.ApiResponse;

import listener.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * Long-running downloads: the listener, carried as the request's tag, hears how far the body has
 * been read (AuthInterceptor wraps the body).
 */
public interface ConfigRepository {

    @Streaming
    @GET
    ApiResponse<ResponseBody> download(@Url String url, @Tag ProgressListener listener);
}
