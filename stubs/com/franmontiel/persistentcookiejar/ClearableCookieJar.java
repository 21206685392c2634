// Stand-in for PersistentCookieJar's ClearableCookieJar (not served): an OkHttp cookie jar that can be emptied.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /** Drops the session cookies; the persisted ones stay. */
    void clearSession();

    /** Drops all cookies, persisted ones too. */
    void clear();
}
