// Part of the local stand-in for the app's web API server (development and tests only).
//
// ApiServer is a small in-memory replacement of the web API that the app's Retrofit clients call
// (app/api/NorlaliaApi.kt and the routes only the previous net/garvalor/norlalia/api/NorlaliaApi.kt
// has). It is a local stand-in for development and tests, not a product: all state lives in memory
// and is lost on stop. It listens on 127.0.0.1 only.
//
// Contract, as read from the client code:
//  - Base URL: "http://127.0.0.1:PORT/" with no path (every client path starts with "/"; point the
//    app's "current_end_point" preference in SharedPreferences "norlalia" at baseUrl()).
//  - Every answer is {"data": {...}} with snake_case keys; lists page through data.next_url, an
//    absolute URL on this server that the client fetches as is with the same Authorization header.
//  - Errors are {"message": ..., "code": ...} with HTTP 400, 401, 403, 404, 500 or 503.
//  - Authorization holds the sign-in token verbatim (no "Bearer " prefix). POST /users/create takes
//    that token as the form field "token" (or in Authorization) and binds it to a new user. Any
//    other route with a missing or unknown token answers 401, except POST /debug_accounts and the
//    image URLs, which the client calls without a token.
//  - Seed users 1..3 hold the tokens "seed-token-1".."seed-token-3".
package apiserver;

import apiserver.Http.ApiError;
import apiserver.Http.Req;
import apiserver.Http.Route;
import apiserver.Http.Router;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Router router = new Router();
    private volatile boolean maintenance;

    private ApiServer(int port) throws IOException {
        store.seed();
        WorkRoutes.register(router);
        UserRoutes.register(router);
        EventRoutes.register(router);
        MeRoutes.register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with seed data on 127.0.0.1; port 0 picks any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** The value for the app's endpoint setting, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** While on, every API route answers 503 (the client's Maintenance error). */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** Binds token to an existing user, as a sign-in stand-in would after a fresh sign-in. */
    public void bindToken(String token, int userId) {
        synchronized (store) {
            store.user(userId);
            store.tokens.put(token, userId);
        }
    }

    /** The user id a token belongs to, or 0. */
    public int userIdOf(String token) {
        synchronized (store) {
            return store.tokens.getOrDefault(token, 0);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("API stand-in listening at " + s.baseUrl());
        System.out.println("Seed tokens: seed-token-1, seed-token-2, seed-token-3");
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            try {
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
                Req q = new Req(ex, base);
                synchronized (store) {
                    if (q.method.equals("GET") && q.path.startsWith("/images/")) {
                        Store.Image img = store.images.get(q.path.substring("/images/".length()));
                        if (img == null) throw Http.notFound("Image not found");
                        send(ex, 200, img.type, img.bytes);
                        return;
                    }
                    if (q.method.equals("GET") && q.path.matches("/withdrawal/\\d+")) {
                        String html = "<html><body><p>Withdrawal request received. This local server keeps no data after it stops.</p></body></html>";
                        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    if (maintenance) throw new ApiError(503, "maintenance", "The server is under maintenance");
                    List<Integer> ids = new ArrayList<>();
                    Route route = router.match(q.method, q.path, ids);
                    if (route == null) throw Http.notFound("No route for " + q.method + " " + q.path);
                    q.ids.addAll(ids);
                    q.store = store;
                    if (!route.open) {
                        if (q.authorization == null || q.authorization.isBlank()) throw Http.unauthorized("Missing Authorization header");
                        Integer uid = store.tokens.get(q.authorization);
                        if (uid == null || !store.users.containsKey(uid)) throw Http.unauthorized("Unknown or expired token");
                        q.me = store.users.get(uid);
                    }
                    q.render = new Render(store, q.me, base);
                    JsonObject data = route.handler.handle(q);
                    JsonObject body = new JsonObject();
                    body.add("data", data == null ? new JsonObject() : data);
                    sendJson(ex, 200, body);
                }
            } catch (ApiError e) {
                sendError(ex, e.status, e.code, e.getMessage());
            } catch (RuntimeException | IOException e) {
                sendError(ex, 500, "server_error", "Internal error: " + e);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static void sendError(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("code", code);
        sendJson(ex, status, o);
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        for (Map.Entry<String, String> h : Map.of("Content-Type", type, "Cache-Control", "no-store").entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
