package proxy;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Builds the link of one {@link ProxiedService} method: the method's {@code @GET} template (a path
 * relative to the {@code @Url} argument, or a whole url), its {@code {name}} placeholders filled
 * from the {@code @Path} arguments and the non-null {@code @Query} arguments appended in order.
 * A null query value is left out, so a flag passed as null instead of false sends nothing.
 */
final class MethodHandler {

    private final String template;
    private final Annotation[] parameters;

    private MethodHandler(String template, Annotation[] parameters) {
        this.template = template;
        this.parameters = parameters;
    }

    static MethodHandler create(MethodDispatchProxy proxy, Method method) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            throw new IllegalArgumentException("No url template on " + method.getName());
        }
        Annotation[][] all = method.getParameterAnnotations();
        Annotation[] parameters = new Annotation[all.length];
        for (int i = 0; i < all.length; i++) {
            for (Annotation a : all[i]) {
                if (a instanceof Url || a instanceof Path || a instanceof Query) {
                    parameters[i] = a;
                }
            }
            if (parameters[i] == null) {
                throw new IllegalArgumentException("Parameter " + i + " of " + method.getName() + " has no @Url, @Path or @Query");
            }
        }
        return new MethodHandler(get.value(), parameters);
    }

    Object invoke(Object[] args) {
        String base = null;
        String path = template;
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < parameters.length; i++) {
            Annotation a = parameters[i];
            Object value = args[i];
            if (a instanceof Url) {
                base = value == null ? null : value.toString();
            } else if (a instanceof Path) {
                Path p = (Path) a;
                String text = value == null ? "" : value.toString();
                path = path.replace("{" + p.value() + "}", p.encoded() ? text : encode(text));
            } else if (value != null) {
                Query q = (Query) a;
                query.append('&').append(q.value()).append('=')
                        .append(q.encoded() ? value.toString() : encode(value.toString()));
            }
        }
        String url;
        if (base == null || path.startsWith("http://") || path.startsWith("https://")) {
            url = path;
        } else if (base.endsWith("/") || path.isEmpty() || path.startsWith("/")) {
            url = base + path;
        } else {
            url = base + "/" + path;
        }
        if (query.length() == 0) {
            return url;
        }
        // a path that brings its own query string gets the arguments after it
        return url.contains("?") ? url + query : url + "?" + query.substring(1);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
