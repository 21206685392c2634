// Stand-in for the app's backend (the HTTP API behind the Retrofit interfaces under de/lorletec/core/api/interfaces), which can't be had here: a local HTTP server on this machine that answers from a data file by method and path, and keeps what the app sends.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers a request with the data file's entry "METHOD /path?name=value&..." whose parameters the
 * request's query holds (the one with the most of them), else "METHOD /path", else 404. A POST, PUT or PATCH with a JSON body stores it under "GET /path" (its members merged into
 * a stored object, an item added to a stored list) and answers the entry for its own method, else
 * what is stored; a DELETE removes "GET /path" and answers what it removed.
 */
public class BackendServer implements AutoCloseable {
    private final Map<String, JsonElement> entries;
    private final HttpServer server;

    public BackendServer(File data) throws IOException {
        entries = new Gson().fromJson(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, JsonElement>>() { }.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        JsonElement answer;
        synchronized (entries) {
            if (method.equals("DELETE")) {
                answer = entries.remove("GET " + path);
            } else {
                if (!method.equals("GET")) {
                    store("GET " + path, body);
                }
                answer = lookup(method + " " + path, query);
                if (answer == null && !method.equals("GET")) {
                    answer = entries.get("GET " + path);
                }
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entry for the method and path whose query parameters the request holds, the most of them. */
    private JsonElement lookup(String methodAndPath, String query) {
        List<String> sent = parameters(query);
        JsonElement answer = entries.get(methodAndPath);
        int matched = 0;
        for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
            if (entry.getKey().startsWith(methodAndPath + "?")) {
                List<String> wanted = parameters(entry.getKey().substring(methodAndPath.length() + 1));
                if (sent.containsAll(wanted) && wanted.size() > matched) {
                    answer = entry.getValue();
                    matched = wanted.size();
                }
            }
        }
        return answer;
    }

    private static List<String> parameters(String query) {
        List<String> parameters = new ArrayList<>();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            parameters.add(URLDecoder.decode(parameter, StandardCharsets.UTF_8));
        }
        return parameters;
    }

    private void store(String key, String body) {
        JsonElement sent;
        try {
            sent = JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            return;
        }
        if (sent.isJsonNull()) {
            return;
        }
        JsonElement stored = entries.get(key);
        if (stored != null && stored.isJsonObject() && sent.isJsonObject()) {
            JsonObject object = stored.getAsJsonObject();
            for (Map.Entry<String, JsonElement> member : sent.getAsJsonObject().entrySet()) {
                object.add(member.getKey(), member.getValue());
            }
        } else if (stored != null && stored.isJsonArray()) {
            stored.getAsJsonArray().add(sent);
        } else {
            entries.put(key, sent);
        }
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
