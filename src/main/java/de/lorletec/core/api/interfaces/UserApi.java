/*
 * Declares Retrofit calls on user and profile records: fetching, password requests, partial
 * updates, notes and deletion, plus three request body classes. getUser is the only envelope call
 * and so the only one returning LegacyApiResponse.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import de.lorletec.core.model.user.User;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Uses POST with a GetUserRequest body, so username, password and project id go in the JSON
     * body rather than the URL.
     */
    @POST("api/user/{id}?envelope=true")
    LegacyApiResponse<User> getUser(@Path("id") String userId, @Body GetUserRequest request);

    @GET("api/user/{id}/password/request-forgotten")
    ApiResponse<Void> requestPassword(@Path("id") String userId);

    @POST("api/user/{id}/password/reset")
    ApiResponse<Void> resetPassword(@Path("id") String userId);

    @PUT("api/user/{id}/password")
    ApiResponse<Void> updatePassword(@Path("id") String userId, @Body UpdateUserPasswordRequest body);

    /**
     * update and updateProfile send a raw okhttp RequestBody unchanged and differ only in the user
     * versus profile path.
     */
    @PATCH("api/user/{id}")
    ApiResponse<Void> update(@Path("id") String userId, @Body RequestBody body);

    @PATCH("api/profile/{id}")
    ApiResponse<Void> updateProfile(@Path("id") String userId, @Body RequestBody body);

    /**
     * Same PATCH as update, but the project goes as a query value and the token per call as
     * x-access-token.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @PATCH("api/user/{id}")
    ApiResponse<Void> updateWithToken(@Path("id") String userId, @Body RequestBody body, @Query("project") String projectId,
                                      @Header("x-access-token") String token);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/notes")
    ApiResponse<Void> addNote(@Body NoteRequest body, @Query("project") String projectId, @Header("x-access-token") String token);

    @DELETE("api/user/{id}")
    ApiResponse<Void> deleteUser(@Path("id") String userId);


    class NoteRequest {
        private final String tenant;
        private final String target;
        private final String body_str;

        public NoteRequest(String tenant, String target, String body_str) {
            this.tenant = tenant;
            this.target = target;
            this.body_str = body_str;
        }
    }

    class GetUserRequest {
        private final String username;
        private final String password;
        private final String projectId;

        public GetUserRequest(String username, String password, String projectId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
        }
    }

    /**
     * Carries the old password together with the new one for updatePassword.
     */
    class UpdateUserPasswordRequest {

        private final String oldPassword;
        private final String password;

        public UpdateUserPasswordRequest(String oldPassword, String password) {
            this.oldPassword = oldPassword;
            this.password = password;
        }
    }
}
