/*
 * OkHttp interceptor that rebuilds every outgoing request with an Accept header carrying the API
 * version, an Api-Key header and, when it could be built, an agent header with the SDK version and
 * Android API level; all values are computed once in the constructor.
 */
package com.kontakt.sdk.android.cloud;

import android.os.Build;

import com.kontakt.sdk.android.cloud.util.StringUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class KontaktAuthInterceptor implements Interceptor {
    private static final String VERSION_NAME = "5.0.10";

    private final String acceptHeader;
    private final String apiKeyHeader;
    private final String kontaktAgentHeader;

    public KontaktAuthInterceptor(String apiKey, int apiVersion) {
        // For an apiVersion of 10 the value ends in ";version=10".
        acceptHeader = String.format("application/vnd.com.kontakt+json;version=%s", apiVersion);
        apiKeyHeader = apiKey;
        kontaktAgentHeader = kontaktAgentHeader();
    }

    private String kontaktAgentHeader() {
        int androidVersion = Build.VERSION.SDK_INT;
        String result = String.format(
                Locale.getDefault(), "sdk-%s-Android-%d", VERSION_NAME, androidVersion);

        // The default locale may format the API level with non-ASCII digits, which OkHttp rejects
        // in header values, so such a value becomes null and the header is skipped.
        if (!StringUtils.isAsciiPrintable(result)) {
            return null;
        }

        return result;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder()
                .header("Accept", acceptHeader)
                .header("Api-Key", apiKeyHeader)
                .method(original.method(), original.body());

        if (kontaktAgentHeader != null) {
            requestBuilder.header("x-kontakt-agent", kontaktAgentHeader);
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }
}
