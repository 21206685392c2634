/*
 * Adds the Accept and language headers, the access token and a project query parameter to outgoing
 * OkHttp requests. It works from state that setAuth, setLanguage, setProjectId and clear change
 * between calls. Requests whose Retrofit method carries the skip annotation pass through
 * untouched. A request can hold back the project parameter by carrying a DONT_ADD_PROJECT header,
 * which is stripped before sending.
 */
package api;

import app.auth.RequiresRuntasticAuth;
import listener.ProgressListener;
import app.net.TaggedResponseBody;
import app.util.EmptyUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class AuthInterceptor implements Interceptor {

    private final boolean addProjectParam;
    private String language;

    public String projectId;

    private String accessToken;

    /**
     * Kept in step with accessToken by setAccessToken: true only for a token EmptyUtils does not
     * count as empty, and reset by clear().
     */
    private boolean hasAccessToken;

    public AuthInterceptor(String accessToken, String projectId, boolean addProjectParam, String locale) {
        this.addProjectParam = addProjectParam;
        this.language = locale;
        setAuth(accessToken, projectId);
    }

    /**
     * Drops token and project but keeps the language, so later requests still get x-lang.
     */
    public void clear() {
        accessToken = null;
        this.projectId = null;
        hasAccessToken = false;
    }

    public void setAuth(String accessToken, String projectId) {
        setAccessToken(accessToken);
        setProjectId(projectId);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        hasAccessToken = !EmptyUtils.isEmptyString(accessToken);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        if (hasSkipAnnotation(originalRequest)) {
            return chain.proceed(originalRequest);
        }

        Request.Builder builder = originalRequest.newBuilder()
                .addHeader("Accept", "application/json");

        // An x-lang header the caller already set wins over the configured language.
        if (originalRequest.header("x-lang") == null && !EmptyUtils.isEmptyString(language)) {
            builder.addHeader("x-lang", language);
        }
        final boolean hasAccessTokenHeader = originalRequest.header("x-access-token") != null;
        final boolean dontAddProjectParam = originalRequest.header("DONT_ADD_PROJECT") != null;
        if (dontAddProjectParam) {
            // remove before sending to the server
            builder.removeHeader("DONT_ADD_PROJECT");
        }

        // The token is read once, so the null check and the header value see the same string even
        // if setAuth or clear runs meanwhile.
        final String token = accessToken;
        // Authenticated path: the token header is added unless the caller supplied one. The
        // project parameter is set when the URL has none or an empty one, but only when
        // addProjectParam is on.
        if (hasAccessToken && token != null) {
            if (!hasAccessTokenHeader) {
                builder.header("x-access-token", token);
            }
            if (!dontAddProjectParam && addProjectParam && !EmptyUtils.isEmptyString(projectId)) {
                final HttpUrl url = originalRequest.url();
                //add param project for authenticated requests
                //a non-empty project param already in the url is kept
                final String projectParam = url.queryParameter("project");
                if (projectParam == null || projectParam.isEmpty()) {
                    builder.url(url.newBuilder().setQueryParameter("project", projectId).build());
                }
            }
        } else if (!dontAddProjectParam && !hasAccessTokenHeader) {
            // unauthenticated requests only get the project param
            final HttpUrl url = originalRequest.url();
            // Here addProjectParam is not consulted, and an existing project parameter is kept
            // even when empty, so "?project=" stays as is, whereas the authenticated branch would
            // fill it in.
            final String project = url.queryParameter("project");
            if (project == null && !EmptyUtils.isEmptyString(projectId)) {
                builder.url(url.newBuilder().addQueryParameter("project", projectId).build());
            }
        }

        // Requests tagged with a ProgressListener get their response body wrapped, so the
        // listener hears how much of it has been read.
        ProgressListener annotation = originalRequest.tag(ProgressListener.class);
        if (annotation != null) {
            final Response response = chain.proceed(builder.build());
            return response.newBuilder()
                    .body(new TaggedResponseBody(response.body(), annotation)).build();
        }

        return chain.proceed(builder.build());
    }

    /**
     * Retrofit tags each request with its Invocation; requests built elsewhere lack that tag and
     * are never skipped. UserAgentInterceptor uses the same check.
     */
    static boolean hasSkipAnnotation(Request originalRequest) {
        final Invocation invocation = originalRequest.tag(Invocation.class);
        if (invocation == null) {
            return false;
        }
        return invocation.method().isAnnotationPresent(RequiresRuntasticAuth.class);
    }
}
