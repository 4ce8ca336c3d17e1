// Stand-in for the app's PHP backend (not to be had here): one HTTPS server on this machine that
// answers every path the app calls, whatever the host, from the data in stubs/backend/data.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final int PAGE_SIZE = 6;
    public static final Path DATA = Paths.get("stubs/backend/data");
    public static final List<String> COUNT_CALLS = Arrays.asList("share", "download", "likeplus", "likeminus", "copy");
    public static final List<String> VIEW_CALLS = Arrays.asList("categoryview", "storyview", "imageadsview", "shayariimageview",
            "storyshare", "storylikeplus", "storylikeminus", "morecatview");

    private final HttpsServer server;
    private final JsonObject data;
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();
    private final List<Map<String, String>> suggestions = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port, String keyStore, String password) throws Exception {
        data = new Gson().fromJson(new String(Files.readAllBytes(DATA.resolve("backend.json")), StandardCharsets.UTF_8), JsonObject.class);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                BackendServer.this.handle(exchange);
            }
        });
    }

    /** The server as the build sets it up: port 443, the key pair made by build/keystore.sh. */
    public static BackendServer startDefault() throws Exception {
        BackendServer backend = new BackendServer(443, "target/stub-server.p12", "changeit");
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** How many times the app posted this kind of count (e.g. "CountApi:share") for this id. */
    public int count(String kind, String id) {
        return counters.getOrDefault(kind + "#" + id, 0);
    }

    public List<Map<String, String>> suggestions() {
        return new ArrayList<>(suggestions);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new HashMap<>(parse(exchange.getRequestURI().getRawQuery()));
            byte[] body = exchange.getRequestBody().readAllBytes();
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            String file = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolve("images").resolve(file)));
            } else if (path.startsWith("/store/apps/details")) {
                html(exchange, "<html><body><div>Current Version</div><span>" + data.get("store_version").getAsString() + "</span></body></html>");
            } else {
                route(exchange, path, file, params);
            }
        } catch (BadRequest e) {
            send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(HttpExchange exchange, String path, String file, Map<String, String> params) throws IOException {
        switch (file) {
            case "fetch_categories.php":
                json(exchange, data.get(path.contains("/sayarikidayari/") ? "text_categories" : "image_categories"));
                break;
            case "fetch_story_categories.php":
                json(exchange, data.get("story_categories"));
                break;
            case "fetch_cat_elderex_new.php":
                json(exchange, page(select("quotes", "cid", required(params, "cid"), "image"), params));
                break;
            case "fetch_cat_elderex_text_new.php":
                json(exchange, page(select("quotes", "cid", required(params, "cid"), "text"), params));
                break;
            case "fetch_elderex_new.php":
            case "fetch_popular_text.php":
                json(exchange, page(select("quotes", null, null, "text"), params));
                break;
            case "fetch_popular_image.php":
                json(exchange, page(select("quotes", null, null, "image"), params));
                break;
            case "fetch_popular_post.php":
                json(exchange, page(data.getAsJsonArray("stories"), params));
                break;
            case "fetch_story.php":
                json(exchange, select("stories", "catid", required(params, "catid"), null));
                break;
            case "more_apps.php":
                json(exchange, data.get("apps"));
                break;
            case "fetch_earnmoney.php":
                json(exchange, page(data.getAsJsonArray("earn_money"), params));
                break;
            case "fetch_ads.php": {
                JsonArray ads = data.getAsJsonArray("ads");
                json(exchange, ads.get(Math.floorMod(Integer.parseInt(required(params, "counter")), ads.size())));
                break;
            }
            case "promotion.php":
                html(exchange, data.get("promotion_html").getAsString());
                break;
            case "suggest_message.php": {
                Map<String, String> suggestion = new LinkedHashMap<>();
                for (String key : Arrays.asList("name", "email", "message")) {
                    suggestion.put(key, required(params, key));
                }
                suggestions.add(suggestion);
                json(exchange, new Gson().toJsonTree(Collections.singletonMap("success", "1")));
                break;
            }
            case "CountApi.php":
            case "ViewApi.php":
                count(exchange, file.substring(0, file.indexOf('.')), params,
                        file.equals("CountApi.php") ? COUNT_CALLS : VIEW_CALLS, required(params, "apicall"));
                break;
            case "viewapi.php":
                count(exchange, "viewapi", params, Arrays.asList("adsImpression", "adsClick", "proClick"), required(params, "item_type"));
                break;
            default:
                send(exchange, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void count(HttpExchange exchange, String api, Map<String, String> params, List<String> calls, String call) throws IOException {
        if (!calls.contains(call)) {
            throw new BadRequest("unknown apicall " + call);
        }
        String id = params.containsKey("catid") ? params.get("catid") : required(params, "id");
        // One dispatcher thread answers every request, so the read and the write do not interleave.
        String key = api + ":" + call + "#" + id;
        int value = counters.getOrDefault(key, 0) + 1;
        counters.put(key, value);
        json(exchange, new Gson().toJsonTree(Collections.singletonMap("count", value)));
    }

    private JsonArray select(String section, String key, String value, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(section)) {
            JsonObject item = element.getAsJsonObject();
            if ((key == null || item.get(key).getAsString().equals(value))
                    && (type == null || item.get("type").getAsString().equals(type))) {
                out.add(item);
            }
        }
        return out;
    }

    /** Page N (from 1) of PAGE_SIZE items; past the end, an empty page. */
    private static JsonArray page(JsonArray items, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        if (page < 1) {
            throw new BadRequest("page must be 1 or more");
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static String required(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new BadRequest("missing " + key);
        }
        return value;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
