// Stand-in for PersistentCookieJar (not served): keeps cookies in memory and the persistent ones in the app's preferences too.
package com.franmontiel.persistentcookiejar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements ClearableCookieJar {
    private final SharedPreferences preferences;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /** The cache and the persistor of the library are one here: memory, and preferences for persistent cookies. */
    public PersistentCookieJar(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
        loadPersisted();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : list) {
            String key = key(cookie);
            cookies.put(key, cookie);
            if (cookie.persistent()) {
                // Stored as the scheme, the domain and the cookie's header text joined by bars,
                // which only this stub reads back; the library stores each cookie as an encoded
                // serialized object.
                editor.putString(key, url.scheme() + "|" + cookie.domain() + "|" + cookie);
            } else {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> found = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                found.add(entry.getValue());
            }
        }
        editor.apply();
        return found;
    }

    @Override
    public synchronized void clearSession() {
        cookies.clear();
        loadPersisted();
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
        preferences.edit().clear().apply();
    }

    private void loadPersisted() {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] parts = String.valueOf(entry.getValue()).split("\\|", 3);
            if (parts.length < 3) {
                continue;
            }
            Cookie cookie = Cookie.parse(HttpUrl.get(parts[0] + "://" + parts[1]), parts[2]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
