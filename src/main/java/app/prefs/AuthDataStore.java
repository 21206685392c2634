package app.prefs;

import app.login.LoginCredentials;
import app.model3.BankAccount;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the account data of the signed-in user in the private "auth_data" file: the login
 * credentials, the tokens of the backend, the bank account and the Sportrick token. Writes go
 * through apply(), so reads see them at once.
 */
public class AuthDataStore {

    /**
     * The tokens and the password that one login or password change hands back.
     */
    public static class AuthData {
        public final String accessToken;
        public final String password;
        public final String sessionId;
        public final String refreshToken;

        public AuthData(String accessToken, String password, String sessionId, String refreshToken) {
            this.accessToken = accessToken;
            this.password = password;
            this.sessionId = sessionId;
            this.refreshToken = refreshToken;
        }
    }

    private final SharedPreferences prefs;
    private final Gson gson;

    public AuthDataStore(Context context, Gson gson) {
        this.prefs = context.getSharedPreferences("auth_data", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public String getUsername() {
        return prefs.getString("USERNAME", null);
    }

    public void setUsername(String username) {
        prefs.edit().putString("USERNAME", username).apply();
    }

    /**
     * Only a username is stored here; the other credentials stay as they are.
     */
    public void saveUsername(String username) {
        setUsername(username);
    }

    /**
     * The password of the last change (saveAuthData), else the one the login keeps in the
     * credentials.
     */
    public String getPassword() {
        LoginCredentials credentials = getCredentials();
        return prefs.getString("PASSWORD", credentials == null ? null : credentials.password);
    }

    public String getEmail() {
        return prefs.getString("EMAIL", null);
    }

    public void setEmail(String email) {
        prefs.edit().putString("EMAIL", email).apply();
    }

    public String getStudioId() {
        return prefs.getString("STUDIO_ID", null);
    }

    /**
     * The credentials are kept whole as JSON; null removes them.
     */
    public void setCredentials(LoginCredentials credentials) {
        if (credentials == null) {
            prefs.edit().remove("CREDENTIALS").apply();
        } else {
            prefs.edit().putString("CREDENTIALS", gson.toJson(credentials)).apply();
        }
    }

    public LoginCredentials getCredentials() {
        String json = prefs.getString("CREDENTIALS", null);
        return json == null ? null : gson.fromJson(json, LoginCredentials.class);
    }

    public void saveAuthData(AuthData data) {
        prefs.edit()
                .putString("ACCESS_TOKEN", data.accessToken)
                .putString("PASSWORD", data.password)
                .putString("SESSION_ID", data.sessionId)
                .putString("REFRESH_TOKEN", data.refreshToken)
                .apply();
    }

    public String getAccessToken() {
        return prefs.getString("ACCESS_TOKEN", null);
    }

    public String getRefreshToken() {
        return prefs.getString("REFRESH_TOKEN", null);
    }

    public String getSessionId() {
        return prefs.getString("SESSION_ID", null);
    }

    public boolean isAuthenticated() {
        return getAccessToken() != null || prefs.contains("CREDENTIALS");
    }

    public boolean isLoggedIn() {
        return getUsername() != null || isAuthenticated();
    }

    /**
     * Each call reads a new copy, so a caller can compare the account before and after a change.
     * The revision (the account's index in the profile's list) is transient, so it is kept beside
     * the account.
     */
    public BankAccount getBankAccount() {
        String json = prefs.getString("BANK_ACCOUNT", null);
        if (json == null) {
            return null;
        }
        BankAccount account = gson.fromJson(json, BankAccount.class);
        account.revision = prefs.getInt("BANK_ACCOUNT_REVISION", 0);
        return account;
    }

    public BankAccount getBankData() {
        return getBankAccount();
    }

    /**
     * Only with save set is the account stored; otherwise the stored one stays.
     */
    public void setBankAccount(BankAccount account, boolean save) {
        if (save) {
            prefs.edit().putString("BANK_ACCOUNT", gson.toJson(account)).putInt("BANK_ACCOUNT_REVISION", account.revision).apply();
        }
    }

    public void clearBankAccount(boolean save) {
        if (save) {
            prefs.edit().remove("BANK_ACCOUNT").remove("BANK_ACCOUNT_REVISION").apply();
        }
    }

    public void setSportrickToken(String token) {
        if (token == null) {
            prefs.edit().remove("SPORTRICK_TOKEN").apply();
        } else {
            prefs.edit().putString("SPORTRICK_TOKEN", token).apply();
        }
    }

    public boolean hasSportrickLogin() {
        return prefs.contains("SPORTRICK_TOKEN");
    }

    /**
     * Drops the Sportrick token, and the studio with it when studioId is null.
     */
    public void reset(String studioId) {
        SharedPreferences.Editor editor = prefs.edit().remove("SPORTRICK_TOKEN");
        if (studioId == null) {
            editor.remove("STUDIO_ID");
        } else {
            editor.putString("STUDIO_ID", studioId);
        }
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
