/*
 * Declares the authentication requests (register, username lookup, login variants, Facebook login
 * and linking, password change and reset, QR login) together with the plain request-body classes
 * they send. When Gson serializes the bodies, each field's name, or its @SerializedName value,
 * becomes the JSON key, so renaming a field changes the wire format. The endpoints marked with the
 * DONT_ADD_PROJECT: 1 header pass the project id explicitly as a query parameter instead.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import app.model3.ProfilingSettings;

import app.deeplink2.TokenParams;

import okhttp3.RequestBody;

import app.api.response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API definition for auth requests.
 */
public interface AuthApi {

    /**
     * Registers a new user
     */
    @POST("auth/register")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<LoginResponse> register(@Body RegisterRequest request, @Query("project") String projectId);

    /**
     * Body for auth/register; which fields are filled depends on the constructor used.
     */
    class RegisterRequest {

        private final String username;

        private final String password;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("first_name")
        private String firstName;

        private String salutation;

        private final String email;

        private ProfilingSettings profile;

        private String projectId;

        public RegisterRequest(String username, String password, String email, String projectId) {
            // The short form fills only username, password, email and projectId; names, salutation
            // and profile stay null.
            this(username, password, email, null, null, null, null, projectId);
        }

        public RegisterRequest(String username, String password, String email, String firstName, String lastName, String salutation,
                               ProfilingSettings profile, String projectId) {
            this.username = username;
            this.password = password;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.salutation = salutation;
            this.profile = profile;
            this.projectId = projectId;
        }

        /**
         * The argument order differs from the eight-argument form (profile comes third, before
         * email), and first name, last name and salutation are left null.
         */
        public RegisterRequest(String username, String password, ProfilingSettings profile, String email, String projectId) {
            this.username = username;
            this.password = password;
            this.email = email;
            this.profile = profile;
            this.projectId = projectId;
        }
    }


    @POST("auth/get-username")
    ApiResponse<RetrieveUsernameResponse> retrieveUsername(@Body RetrieveUsernameRequest request);

    /**
     * Body for auth/get-username; dontSend is a Boolean object, so a caller may pass null.
     */
    class RetrieveUsernameRequest {
        private final String email;
        private final String projectId;
        private final Boolean dontSend;

        public RetrieveUsernameRequest(String email, String projectId, Boolean dontSend) {
            this.email = email;
            this.projectId = projectId;
            this.dontSend = dontSend;
        }
    }

    /**
     * Unlike loginAdmin below, this variant carries the header and an explicit project parameter.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/login")
    ApiResponse<LoginResponse> login(@Body LoginRequest request, @Query("project") String projectId);

    @POST("auth/admin/login")
    ApiResponse<LoginResponse> loginAdmin(@Body LoginRequest request);

    /**
     * The body type is model.LoginRequest, not the nested LoginRequest. The leading slash makes
     * Retrofit resolve the path against the host root, not under the base URL's path.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("/auth/luci")
    ApiResponse<LoginResponse> loginLucy(@Body model.LoginRequest request, @Query("project") String projectId);

    /**
     * tenantId is the one public, non-final field, so it can still be set after construction; the
     * four-argument constructor leaves it null.
     */
    class LoginRequest {
        @SerializedName("username")
        private final String username;

        @SerializedName("password")
        private final String password;

        /**
         * Sent under the JSON key "start_code".
         */
        @SerializedName("start_code")
        private final String start_code;

        @SerializedName("tenantId")
        public String tenantId;

        @SerializedName("projectId")
        private final String projectId;

        public LoginRequest(String username, String password, String start_code, String projectId) {
            this(username, password, start_code, projectId, null);
        }

        public LoginRequest(String username, String password, String start_code, String projectId, String tenantId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
            this.start_code = start_code;
            this.tenantId = tenantId;
        }
    }


    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/facebook")
    ApiResponse<LoginResponse> loginWithFacebook(@Body FacebookRequest accessToken, @Query("project") String projectId);

    /**
     * Takes a raw RequestBody, so the caller builds the payload itself and no request class or
     * converter shapes it.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/facebook/register")
    ApiResponse<LoginResponse> registerWithFacebook(@Body RequestBody info, @Query("project") String projectId);

    /**
     * The constructor always sets is_confirm to TRUE. Gson also writes inherited fields, so the
     * subclasses below send access_token, projectId and is_confirm alongside their own fields.
     */
    class FacebookRequest {
        @SerializedName("access_token")
        private final String accessToken;
        private final String projectId;
        private final Boolean is_confirm;

        public FacebookRequest(String accessToken, String projectId) {
            this.accessToken = accessToken;
            this.projectId = projectId;
            is_confirm = Boolean.TRUE;
        }
    }

    @POST("auth/facebook/link")
    ApiResponse<LoginResponse> linkFacebookAccount(@Body RequestBody request);

    @POST("auth/password/change")
    ApiResponse<Void> changePassword(@Body ChangePasswordRequest request);

    class ChangePasswordRequest {
        private final String username;
        private final String projectId;
        private final String oldPassword;
        private final String newPassword;

        /**
         * Only newPassword is set; username, projectId and oldPassword are sent as null or left
         * out, depending on the Gson null setting.
         */
        public ChangePasswordRequest(String newPassword) {
            this(null, null, null, newPassword);
        }

        public ChangePasswordRequest(String username, String projectId, String oldPassword, String newPassword) {
            this.username = username;
            this.projectId = projectId;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }


    /**
     * Serializes as the Facebook fields plus email.
     */
    class FacebookRegisterRequest extends FacebookRequest {
        private final String email;

        public FacebookRegisterRequest(String accessToken, String projectId, String email) {
            super(accessToken, projectId);
            this.email = email;
        }
    }

    /**
     * Serializes as the Facebook fields plus username and password.
     */
    class LinkAccountsRequest extends FacebookRequest {
        private final String username;
        private final String password;

        public LinkAccountsRequest(String accessToken, String projectId, String username, String password) {
            super(accessToken, projectId);
            this.username = username;
            this.password = password;
        }
    }

    /**
     * Like the login endpoints, it carries the header and passes the project explicitly.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/password/request-forgotten")
    ApiResponse<Void> resetPassword(@Body ForgottenPasswordRequest request, @Query("project") String projectId);


    class ForgottenPasswordRequest {
        private final String username;
        private final String projectId;

        public ForgottenPasswordRequest(String username, String projectId) {
            this.username = username;
            this.projectId = projectId;
        }
    }

    /**
     * Posts TokenParams with neither the header nor a project parameter.
     */
    @POST("api/profile/qr-login")
    ApiResponse<Void> homeLoginQr(@Body TokenParams request);
}
