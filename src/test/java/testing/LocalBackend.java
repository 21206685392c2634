package testing;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend for tests: a local HTTP server on this machine that answers each path prefix with
 * the JSON given to it, and keeps the requests ("METHOD path?query body") it got. The app is
 * pointed at it through its API_BASE_URL setting.
 */
public class LocalBackend implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final HttpServer server;

    public LocalBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            String body = read(exchange.getRequestBody());
            requests.add(exchange.getRequestMethod() + " " + path + (body.isEmpty() ? "" : " " + body));
            String answer = null;
            synchronized (answers) {
                for (Map.Entry<String, String> entry : answers.entrySet()) {
                    if (path.startsWith(entry.getKey())) {
                        answer = entry.getValue();
                    }
                }
            }
            byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Answers requests whose path starts with this prefix (the longest given prefix wins if added last). */
    public LocalBackend answer(String pathPrefix, String json) {
        answers.put(pathPrefix, json);
        return this;
    }

    /** The settings that the login and the main screen read: no countries, membership settings or banners, and an empty object for every other call. */
    public LocalBackend answerAppSettings() {
        return answer("/", "{}").answer("/api/country", "[]").answer("/api/membershipsettings", "[]").answer("/api/banners", "[]");
    }

    /** Answers requests whose path starts with this prefix, unless the prefix was given an answer already. */
    public LocalBackend answerIfUnset(String pathPrefix, String json) {
        answers.putIfAbsent(pathPrefix, json);
        return this;
    }

    /** Makes this backend the JVM's HTTPS proxy, which tunnels nothing: an HTTPS call, such as an upload, leaves no machine. */
    public LocalBackend proxyHttps() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
