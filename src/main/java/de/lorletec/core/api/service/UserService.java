/*
 * Reads and changes the signed-in user's account through UserApi, taking the user id from
 * PreferenceStore and the session credentials from AuthDataStore. getUser sends the stored access
 * token and session id along with a fixed project id. updatePassword writes the new password back
 * into the auth store once the server reports no error.
 */
package de.lorletec.core.api.service;

import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;

import app.prefs.AuthDataStore.AuthData;

import app.util.EmptyUtils;

import app.api.response.ApiResponse;

import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.model.user.User;

import okhttp3.RequestBody;

public class UserService {
    private final UserApi api;
    private final PreferenceStore prefs;
    private final AuthDataStore authDataStore;

    public UserService(UserApi api, PreferenceStore prefs, AuthDataStore authDataStore) {
        this.api = api;
        this.prefs = prefs;
        this.authDataStore = authDataStore;
    }

    public User getUser() {
        UserApi.GetUserRequest getUserRequest = new UserApi.GetUserRequest(
                authDataStore.getAccessToken(),
                authDataStore.getSessionId(),
                "prj::00000000-0000-0000-0000-000000000000"
        );
        return api.getUser(prefs.getUserId(), getUserRequest).response;
    }

    public void updateUser(String id, RequestBody body) {
        api.update(id, body);
    }

    public void updateProfile(String id, RequestBody body) {
        api.updateProfile(id, body);
    }

    /**
     * Reset users password.
     */
    public boolean resetPassword() {
        ApiResponse r = api.resetPassword(prefs.getUserId());
        // Only an exact 200 status counts as success, so any other code, 204 included, returns
        // false.
        return r.httpCode == 200;
    }

    /**
     * Update password.
     *
     * @param oldPassword old password
     * @param newPassword new password
     * @return error message (empty string if no error)
     */
    public String updatePassword(String oldPassword, String newPassword) {
        ApiResponse apiResponse = api.updatePassword(prefs.getUserId(),
                new UserApi.UpdateUserPasswordRequest(oldPassword, newPassword));
        // A null response, or one with an empty message, is treated as success and falls through
        // to saving the new password.
        if (apiResponse != null && !EmptyUtils.isEmptyString(apiResponse.message)) return apiResponse.message;

        // The third field is set to null, while the access and refresh tokens are reused
        // unchanged.
        authDataStore.saveAuthData(new AuthData(authDataStore.getAccessToken(), newPassword, null, authDataStore.getRefreshToken()));
        return "";
    }
}
