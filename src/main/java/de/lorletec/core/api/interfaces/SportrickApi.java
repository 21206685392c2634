/*
 * Declares four calls under api/sportrick/{projectId}: register, login, forgot-password and token
 * retrieval, each sending the static DONT_ADD_PROJECT header.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;

import de.lorletec.core.model.sportrick.SportrickLoginRequest;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SportrickApi {
    /**
     * garminProjectId fills the {projectId} segment; register and login share request and response
     * types and differ only in the last path segment.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/sportrick/{projectId}/register")
    ApiResponse<SportrickLoginResponse> sportrickRegister(@Path("projectId") String garminProjectId,
                                                          @Body SportrickLoginRequest body);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/sportrick/{projectId}/login")
    ApiResponse<SportrickLoginResponse> sportrickLogin(@Path("projectId") String garminProjectId,
                                                       @Body SportrickLoginRequest body);

    /**
     * Sends no body or query, only the project in the path.
     */
    @GET("api/sportrick/{projectId}/forgot-password")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> sportrickForgotPassword(@Path("projectId") String garminProjectId);

    @GET("api/sportrick/{projectId}/get-token")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<SportrickLoginResponse> sportrickGetToken(@Path("projectId") String garminProjectId);
}
