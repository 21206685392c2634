/*
 * Builds a User-Agent value once, at construction, and sets it on every request except those whose
 * Retrofit method carries the skip annotation AuthInterceptor checks.
 */
package api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts outgoing requests and adds a User-Agent header on it.
 */
public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        userAgent = buildUserAgent(context);
    }

    /**
     * The value is "Android ", the SDK level, a semicolon, the package name, a space and the
     * version name, e.g. "Android 33;<package> 2.1"; if the package lookup fails the version is
     * "?".
     */
    public static String buildUserAgent(Context context) {
        final String packageName = context.getPackageName();
        String version = "?";
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays "?"
        }
        return "Android " + Build.VERSION.SDK_INT + ";" + packageName + " " + version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        if (AuthInterceptor.hasSkipAnnotation(originalRequest)) {
            return chain.proceed(originalRequest);
        }

        // header() replaces any User-Agent already on the request, so this value is the one sent.
        final Request requestWithUserAgent = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
