/*
 * Persists session, login, consent, timing and cached-list state in one private SharedPreferences
 * file, with typed read, write and time-check helpers over it. Most setters open an editor and
 * apply it asynchronously. Several methods instead accept a caller's editor so many keys land in
 * one apply: saveLoginResponse fills an editor and hands it to saveProfile, which applies it.
 * Timestamps are epoch milliseconds compared against the current clock by isRecent, isOlderThan,
 * isStale and markIfElapsed. Lists and the biometry payload are stored as JSON through the
 * injected Gson, and resetPreferences wipes the file while carrying a fixed set of keys across.
 */
package app.prefs;

import app.contract.KeyValueStore;
import app.contract.ProgressTracker;

import analytics.AnalyticsHelper;

import app.biometric.EncryptedData;
import app.core.intro.Project;
import app.core.ui.Language;
import app.db.store.MembershipFeatureChecks;
import app.profile.field.ProfileField;
import app.promo.Banner;
import app.util.EmptyUtils;
import app.workout.ExportSettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.user.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class PreferenceStore implements ProgressTracker, KeyValueStore {
    /**
     * Backing file "new_prefs" opened in private mode; every accessor in the class reads or writes
     * through it.
     */
    private final SharedPreferences prefs;
    /**
     * Assigned only by the two-argument constructor; the biometry, ad-list and routine-type
     * methods serialize with it.
     */
    private Gson gson;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    public PreferenceStore(Context context, Gson gson) {
        this(context);
        this.gson = gson;
    }

    @Override
    public void addSubscription(String id) {
        // Only the key's presence matters, because hasSubscription checks contains rather than the
        // stored value.
        prefs.edit().putBoolean("SUBSCRIPTION_" + id, true).apply();
    }

    public void clearBiometry() {
        removeKeys("BIOMETRY_ENC");
    }

    @Override
    public void clearForceSelectPoi() {
        removeKeys("FORCE_SELECT_POI_AT_LOGIN");
    }

    public void clearImportWorkId() {
        removeKeys("IMPORT_WORK_ID");
    }

    public void clearLastAuthTime() {
        // Stamps the current time instead of removing the key, so isOlderThan on this key reports
        // false until the threshold passes again.
        saveCurrentTime("LAST_AUTH_TIME");
    }

    public void clearLastGetServicesTime() {
        saveCurrentTime("LAST_GET_SERVICES_TIME");
    }

    public void clearPendingRefreshFav() {
        removeKeys("PENDING_REFRESH_FAV");
    }

    public void clearTopicsSubscriptionTime() {
        removeKeys("TOPICS_SUBSCRIPTION_TIME");
    }

    @Override
    public void clearUpdateNotification() {
        removeKeys("update_isUserNotified", "update_date");
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Returns a fresh editor on every call; nothing it collects is stored until the caller
        // applies or commits it.
        return prefs.edit();
    }

    public boolean isExpired600(String key) {
        // 600000 ms is ten minutes, handed to isOlderThan.
        return isOlderThan(key, 600000);
    }

    @Override
    public String getApiDeviceId() {
        return prefs.getString("API_DEVICE_ID", null);
    }

    public EncryptedData getBiometryData() {
        // A missing key and unparsable JSON both end as null, so callers cannot tell the two
        // apart.
        String json = prefs.getString("BIOMETRY_ENC", null);
        if (json == null) {
            return null;
        }
        try {
            return this.gson.fromJson(json, EncryptedData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean consumeManualLogoff() {
        // Read-then-remove makes the flag one-shot: the first call after a logout reset returns
        // true and later calls return false.
        boolean manualLogoff = prefs.getBoolean("MANUAL_LOGOFF", false);
        removeKeys("MANUAL_LOGOFF");
        return manualLogoff;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getAuthToken() {
        return prefs.getString("AUTH_TOKEN", null);
    }

    public long getLastAuthTime() {
        return prefs.getLong("LAST_AUTH_TIME", 0);
    }

    public List<Banner> getAdList() {
        // Defaulting to "[]" makes a never-saved list parse to an empty list rather than null.
        String json = prefs.getString("AD_LIST", "[]");
        return gson.fromJson(json, new TypeToken<List<Banner>>() {
        }.getType());
    }

    @Deprecated
    public Set<String> getFlexMainGym() {
        return getStringSet("FLEX_MAIN_GYM");
    }

    public SharedPreferences.Editor putBarmerState(SharedPreferences.Editor editor, Project project) {
        // A null editor gets a fresh one here, but this method never applies it; the caller must
        // apply the returned editor either way.
        if (editor == null) {
            editor = edit();
        }
        return editor.putLong("LAST_GET_BARMER_DATA_TIME", DateTime.now().getMillis()).putBoolean("ENABLE_BARMER", project.isBarmerEnabled());
    }

    public HashMap<String, String> getRoutineTypes() {
        // Returns null when the key is absent, its string is empty, or it parses to an empty list,
        // which matches saveRoutineTypes removing the key for empty input.
        String original = readStringOrNull("ROUTINE_TYPES");
        if (EmptyUtils.isEmptyString(original)) {
            return null;
        }

        List<BaseIdTitleModel> list = (List<BaseIdTitleModel>) DefaultGson.fromJson(gson, original, new TypeToken<List<BaseIdTitleModel>>() {
        }.getType());
        if (EmptyUtils.isEmptyCollection(list)) {
            return null;
        }

        HashMap<String, String> map = new HashMap<>();
        // Keys by _id; if two entries share an id, the later title replaces the earlier one.
        for (BaseIdTitleModel m : list) {
            map.put(m._id, m.title);
        }
        return map;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    @Override
    public String getProfileId() {
        return prefs.getString("PROFILE_ID", "");
    }

    public boolean isGoogleFitEnabled() {
        // Both conditions must hold: the membership feature check must not report disabled, and
        // the stored flag must be true, defaulting to false.
        return !MembershipFeatureChecks.isFeatureDisabled() && readBoolean(ProfileField.app_settings_google_fit_enable.name());
    }

    public int getNotificationsCount() {
        return prefs.getInt("NOTIFICATIONS_COUNT", 0);
    }

    public void setNotificationsCount(int count) {
        prefs.edit().putInt("NOTIFICATIONS_COUNT", count).apply();
    }

    @Override
    public String getCountryProject() {
        return prefs.getString("COUNTRY_PROJECT", "");
    }
    public String getUserId() {
        return prefs.getString("USER_ID", "");
    }

    public String getUserName() {
        return prefs.getString("USER_NAME", "");
    }

    public String getImportWorkId() {
        return prefs.getString("IMPORT_WORK_ID", null);
    }

    public void setImportWorkId(String workId) {
        prefs.edit().putString("IMPORT_WORK_ID", workId).apply();
    }

    @Override
    public boolean isAuthenticated() {
        // Presence-based, so a stored false would still count as authenticated; only removal or
        // reset clears it.
        return prefs.contains("AUTHENTICATED");
    }

    public boolean isCookiesEnabled() {
        return prefs.getBoolean("COOKIES_ENABLED", false);
    }

    public boolean isCookiesEnabledSend() {
        return prefs.getBoolean("COOKIES_ENABLED_SEND", false);
    }

    public boolean isEgymLogged() {
        return prefs.contains("EGYM_LOGGED");
    }

    public void setEgymLogged() {
        prefs.edit().putBoolean("EGYM_LOGGED", true).apply();
    }

    public boolean hasSubscription(String id) {
        return prefs.contains("SUBSCRIPTION_" + id);
    }

    @Override
    public void removeSubscription(String id) {
        removeKeys("SUBSCRIPTION_" + id);
    }

    public boolean isBarmerEnabled() {
        return prefs.getBoolean("ENABLE_BARMER", false);
    }

    public boolean isBluetoothEnabled() {
        return prefs.getBoolean("BLUETOOTH_ENABLED", false);
    }

    public void setBluetoothEnabled(boolean enabled) {
        prefs.edit().putBoolean("BLUETOOTH_ENABLED", enabled).apply();
    }

    public boolean isFacebookConnectEnabled() {
        // Unlike the other flags this defaults to true when no value has been stored.
        return prefs.getBoolean("FACEBOOK_CONNECT_ENABLED", true);
    }

    public boolean isIntroShown() {
        return prefs.getBoolean("INTRO_SHOWN", false);
    }

    public void setIntroShown() {
        prefs.edit().putBoolean("INTRO_SHOWN", true).apply();
    }

    public boolean isLoggedIn() {
        // Presence-based like isAuthenticated; setLoggedIn and saveLoginState both create the key.
        return prefs.contains("LOGGEDIN");
    }

    public void setLoggedIn() {
        prefs.edit().putBoolean("LOGGEDIN", true).apply();
    }

    public void setCookiesEnabled(boolean cookiesEnabled) {
        prefs.edit().putBoolean("COOKIES_ENABLED", cookiesEnabled).apply();
    }

    @Override
    public boolean isRecent(String key) {
        // A missing key reads as 0 and is treated as not recent. Otherwise the window is 10 * 60 *
        // 1000 = 600000 ms; a value stored 300000 ms ago gives 300000 < 600000, so true.
        long data_fetch_date = prefs.getLong(key, 0);
        if (data_fetch_date == 0) {
            return false;
        }
        return DateTime.now().getMillis() - data_fetch_date < (10 * 60 * 1000);
    }

    public boolean isLoggedWithFacebook() {
        return prefs.getBoolean("LOGGED_WITH_FACEBOOK", false);
    }

    public boolean hasBiometry() {
        return prefs.contains("BIOMETRY_ENC");
    }

    public boolean hasCookiesSetting() {
        return prefs.contains("COOKIES_ENABLED");
    }

    public boolean hasForceSelectPoi() {
        // Partner builds always report false, whatever flag is stored.
        if (BaseApp.isPartnerBuild()) {
            return false;
        }
        return prefs.contains("FORCE_SELECT_POI_AT_LOGIN");
    }

    public boolean isTopicsSubscribed() {
        // True only when the stored long is exactly 1; a missing key reads 0 and gives false.
        return prefs.getLong("TOPICS_SUBSCRIPTION_TIME", 0) == 1;
    }

    public boolean isOlderThan(String key, long diff) {
        // A missing key reads as 0, so now minus 0 exceeds any ordinary diff and an absent
        // timestamp always counts as older.
        long lastAuth = prefs.getLong(key, 0);
        return DateTime.now().getMillis() - lastAuth > diff;
    }

    @Override
    public boolean isStale(String key, long diff) {
        // Uses System.currentTimeMillis rather than DateTime; an absent key reads 0, so 0 + diff
        // falls below now for any diff smaller than the current epoch time.
        long lastAuth = readLong(key);
        return lastAuth + diff < System.currentTimeMillis();
    }

    public boolean hasSingleFlexPoi() {
        // Exactly one; zero (the default) or more both return false.
        return prefs.getInt("FLEX_POI_COUNT", 0) == 1;
    }

    @Override
    public String getString(String key, String d) {
        return prefs.getString(key, d);
    }

    @Override
    public boolean markIfElapsed(String key, long threshold) {
        // Compare-and-stamp: when more than threshold ms have passed it records now and returns
        // true, otherwise it leaves the old stamp untouched. A missing key reads 0, so the first
        // call returns true.
        long now = DateTime.now().getMillis();
        if (now - prefs.getLong(key, 0) > threshold) {
            prefs.edit().putLong(key, now).apply();
            return true;
        }
        return false;
    }

    @Override
    public void removeKeys(String... keys) {
        // All removals share one editor and one apply.
        SharedPreferences.Editor e = prefs.edit();
        for (String s : keys) {
            e.remove(s);
        }
        e.apply();
    }

    public void saveAdList(List<Banner> ads) {
        // Passing null serializes to the JSON literal null rather than removing the key.
        writeString("AD_LIST", gson.toJson(ads));
    }

    @Override
    public void saveCurrentTime(String key) {
        prefs.edit().putLong(key, DateTime.now().getMillis()).apply();
    }

    // Clears everything except cookie, intro, Barmer, flex POI and version settings (and optionally biometry)
    @Override
    public void resetPreferences(boolean logout, boolean biometry) {
        // Every kept value is read before clear(), since the cleared editor wipes them; Android's
        // Editor runs clear() ahead of the puts on apply, so the puts chained after it survive.
        boolean hasCookiesEnabledSetting = prefs.contains("COOKIES_ENABLED");
        boolean cookiesEnabled = prefs.getBoolean("COOKIES_ENABLED", false);
        boolean cookiesEnabledSend = prefs.getBoolean("COOKIES_ENABLED_SEND", false);
        boolean introShown = prefs.getBoolean("INTRO_SHOWN", false);
        boolean barmerEnabled = prefs.getBoolean("ENABLE_BARMER", false);
        long barmerLastTime = prefs.getLong("LAST_GET_BARMER_DATA_TIME", 0);
        int flexPoiCount = prefs.getInt("FLEX_POI_COUNT", 0);
        String biometryData = biometry ? prefs.getString("BIOMETRY_ENC", null) : null;
        // When VERSION is absent the fixed default here is written back, so after any reset
        // getVersion no longer returns -1.
        long version = prefs.getLong("VERSION", 342243800L);

        SharedPreferences.Editor editor = prefs.edit().clear()
                .putBoolean("COOKIES_ENABLED_SEND", cookiesEnabledSend)
                .putBoolean("INTRO_SHOWN", introShown)
                .putBoolean("ENABLE_BARMER", barmerEnabled)
                .putInt("FLEX_POI_COUNT", flexPoiCount)
                .putLong("VERSION", version)
                .putLong("LAST_GET_BARMER_DATA_TIME", barmerLastTime);

        // Restored only if it existed before, so hasCookiesSetting stays false for a user who
        // never chose.
        if (hasCookiesEnabledSetting) {
            editor.putBoolean("COOKIES_ENABLED", cookiesEnabled);
        }

        // Biometry survives only when the caller asked to keep it and a value was stored;
        // otherwise hasBiometry is false after the reset.
        if (biometry && biometryData != null) {
            editor.putString("BIOMETRY_ENC", biometryData);
        }

        if (logout) {
            // Picked up once by consumeManualLogoff.
            editor.putBoolean("MANUAL_LOGOFF", true);
        }

        editor.apply();
    }

    public long getVersion() {
        return prefs.getLong("VERSION", -1);
    }

    public int getImportSteps() {
        return readIntDefault("IMPORT_STEPS");
    }

    public void setImportSteps(int steps) {
        writeInt("IMPORT_STEPS", steps);
    }

    public boolean isLogoutStarted() {
        // Presence-based; resetPreferences does not carry this key over, so a reset clears it.
        return prefs.contains("LOGOUT_STARTED");
    }

    public void setLogoutStarted() {
        prefs.edit().putBoolean("LOGOUT_STARTED", true).apply();
    }

    @Override
    public int getUpdateNotifiedState() {
        return prefs.getInt("update_isUserNotified", -1);
    }

    @Override
    public void setUpdateUserNotified(int version) {
        // Version and date are written together; the date opens the seven-day window read by
        // isUserNotifiedRecently.
        prefs.edit().putInt("update_isUserNotified", version).putLong("update_date", DateTime.now().getMillis()).apply();
    }

    @Override
    public boolean isUserNotifiedRecently(int versionCode) {
        // Only a stored version equal to versionCode can count as recent. A match with no stored
        // date writes the current time and returns true, starting the window. With a date, a
        // notice 3 days old gives true and one 8 days old gives false.
        if (prefs.getInt("update_isUserNotified", -1) == versionCode) {
            long notifiedDate = prefs.getLong("update_date", 0);
            if (notifiedDate == 0) {
                prefs.edit().putLong("update_date", DateTime.now().getMillis()).apply();
                return true;
            }
            // check if user was informed in the last week (7 days)
            if (DateTime.now().getMillis() - notifiedDate < TimeUnit.DAYS.toMillis(7)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public long readLong(String key) {
        return prefs.getLong(key, 0);
    }

    public int readInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public boolean readBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public int readIntDefault(String key) {
        return readInt(key, 0);
    }

    public String readString(String key) {
        return prefs.getString(key, "");
    }

    @Override
    public String readStringOrNull(String key) {
        return prefs.getString(key, null);
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    public void saveBiometry(EncryptedData data) {
        // Null removes the stored payload rather than saving a JSON null.
        if (data == null) {
            removeKeys("BIOMETRY_ENC");
        } else {
            prefs.edit()
                    .putString("BIOMETRY_ENC", gson.toJson(data))
                    .apply();
        }
    }

    @Override
    public void saveLoginState(boolean loggedWithFacebook, SharedPreferences.Editor editor) {
        // A null editor means this method owns a new editor and applies it; a caller-supplied
        // editor is only filled, and the caller must apply it.
        boolean apply = editor == null;
        if (apply) {
            editor = edit();
        }
        editor.putLong("LAST_AUTH_TIME", DateTime.now().getMillis())
                .putBoolean("LOGGED_WITH_FACEBOOK", loggedWithFacebook)
                .putBoolean("AUTHENTICATED", true)
                .putBoolean("LOGGEDIN", true);

        if (apply) {
            editor.apply();
        }
    }

    public void saveProfile(LoginResponse loginResponse, Profile profile, String countryProject, SharedPreferences.Editor editor, Language language, ExportSettings settings, boolean googleFit) {
        User user = loginResponse.user;
        // Prefers the login user's name, then the profile's, then an empty string.
        String userName = user != null ? user.getUsername() : profile != null ? profile.getUsername() : "";

        // Unlike saveLoginState, this always applies at the end, so any edits a caller already put
        // into the editor are stored here too.
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString("PROFILE_ID", loginResponse.profileId)
                .putString("USER_ID", loginResponse.userId)
                .putString("USER_NAME", userName)
                .putString("AUTH_TOKEN", loginResponse.token)
                .putString("AUTH_REFRESH_TOKEN", loginResponse.refreshToken);

        // A null country project leaves the stored one unchanged instead of clearing it.
        if (countryProject != null) {
            editor.putString("COUNTRY_PROJECT", countryProject);
        }

        if (settings != null) {
            // The googleFit argument is written under the runtastics enable key; the four
            // per-metric flags come from settings. Nothing here is written when settings is null.
            editor.putBoolean(ProfileField.app_settings_runtastics_enable.name(), googleFit)
                    .putBoolean(ProfileField.settings_runtastics_duration.name(), settings.duration)
                    .putBoolean(ProfileField.settings_runtastics_distance.name(), settings.distance)
                    .putBoolean(ProfileField.settings_runtastics_pace.name(), settings.pace)
                    .putBoolean(ProfileField.settings_runtastics_calories.name(), settings.calories);
        }

        String country = profile == null ? null : profile.getCountry();
        // LS_COUNTRY is stored only in the fitness variant and only with a profile; the country
        // may still be null there if the profile has none.
        if (BaseApp.isFitnessVariant()) {
            if (profile != null) {
                editor.putString("LS_COUNTRY", country);
            }
        }

        if (BaseApp.isSelfieVariant()) {
            editor.putString("SELFIE_PROJECT_ID", "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c");
        }

        editor.apply();

        // Runs after the apply call, passing the login response's profile id.
        AnalyticsHelper.setUserId(loginResponse.profileId);

        // Runs after the apply call, receiving this store and the profile's country, or null
        // without a profile.
        language.applyCountry(this, profile == null ? null : country);
    }

    public void saveLoginResponse(LoginResponse loginResponse, Profile profile, boolean forceSelectPoi, String countryProject, Project project, Language language, ExportSettings settings, boolean googleFit) {
        // Nothing is stored until saveProfile applies this editor, so the POI, load-time and
        // country keys land together with the profile keys.
        SharedPreferences.Editor editor = prefs.edit();
        if (!forceSelectPoi) {
            // With no forced POI selection, the three load timestamps share one instant and any
            // earlier force flag is removed.
            long currentTimeMillis = DateTime.now().getMillis();
            editor.putLong("MEMBERSHIP_LOADED", currentTimeMillis)
                    .putLong("OPENFEES_LOADED", currentTimeMillis)
                    .putLong("LAST_GET_PRJ_DATA_TIME", currentTimeMillis)
                    .remove("FORCE_SELECT_POI_AT_LOGIN");
        } else {
            editor.putBoolean("FORCE_SELECT_POI_AT_LOGIN", true);
        }

        // False when no project is given.
        editor.putBoolean("IS_COUNTRY_ALLOWED", project != null && project.isCountrySettingsEnabled());

        saveProfile(loginResponse, profile, countryProject, editor, language, settings, googleFit);
    }

    @Override
    public void saveRoutineTypes(List list) {
        // Null or empty input removes the key, so getRoutineTypes then returns null.
        if (EmptyUtils.isEmptyCollection(list)) {
            removeKeys("ROUTINE_TYPES");
        } else {
            writeString("ROUTINE_TYPES", gson.toJson(list));
        }
    }

    @Override
    public void saveTimestamp(String key) {
        // Uses System.currentTimeMillis, the same clock isStale compares against.
        writeLong(key, System.currentTimeMillis());
    }

    public void setForceSelectPoiAtLogin() {
        prefs.edit().putBoolean("FORCE_SELECT_POI_AT_LOGIN", true).apply();
    }

    public void writeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void writeInt(String key, int num) {
        prefs.edit().putInt(key, num).apply();
    }

    public void writeLong(String key, long time) {
        prefs.edit().putLong(key, time).apply();
    }

    public void writeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean shouldRefreshServices() {
        // 15 * 60 * 1000 = 900000 ms; a missing timestamp counts as older, so the first check
        // returns true.
        return isOlderThan("LAST_GET_SERVICES_TIME", 15 * 60 * 1000);
    }

    public void setPendingRefreshFav() {
        prefs.edit().putBoolean("PENDING_REFRESH_FAV", true).apply();
    }
}
