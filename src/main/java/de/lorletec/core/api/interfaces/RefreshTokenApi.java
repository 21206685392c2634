/*
 * Declares two auth POSTs: a bodiless token refresh, and a login sending AuthApi.LoginRequest with
 * shortLifeTokens=true.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;

import de.lorletec.core.model.LoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @POST("auth/refresh-token")
    ApiResponse<LoginResponse> refreshToken();

    @POST("auth/login?shortLifeTokens=true")
    ApiResponse<LoginResponse> login(@Body AuthApi.LoginRequest body);
}
