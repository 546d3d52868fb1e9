/* Stand-in for the app's backend API: a small HTTP server on 127.0.0.1 that serves the three calls
   of ApiInterface (versionCheckAPI, GetAboutUs, SendFeedback) from a JSON data file such as
   stubs/api-data.json, keeping the feedback it receives in memory. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class ApiStandIn {
    private static final Gson GSON = new Gson();
    /** The feedback received, as sent: {"app_id","username","message"}. */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private final JsonObject apps;
    private final HttpServer server;

    /** Serves on 127.0.0.1:port (0 for any free port); data is {"apps": {app id: {"version", "about"}}}. */
    public ApiStandIn(int port, String dataJson) throws IOException {
        apps = GSON.fromJson(dataJson, JsonObject.class).getAsJsonObject("apps");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handle("versionCheckAPI", body -> versionCheck(GSON.fromJson(body, JsonObject.class)));
        handle("GetAboutUs", body -> aboutUs(formField(body, "app_id")));
        handle("SendFeedback", body -> sendFeedback(GSON.fromJson(body, JsonObject.class)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(String path, Function<String, JsonObject> answer) {
        server.createContext("/" + path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, answer.apply(body));
        });
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private JsonObject app(String appId) {
        return appId != null && apps.has(appId) ? apps.getAsJsonObject(appId) : null;
    }

    private static JsonObject answer(String statusKey, String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty(statusKey, status);
        answer.addProperty("message", message);
        return answer;
    }

    private JsonObject versionCheck(JsonObject request) {
        String appId = request.get("app_id").getAsString();
        JsonObject app = app(appId);
        if (app == null) return answer("success", "0", "Unknown app: " + appId);
        JsonObject version = app.getAsJsonObject("version").deepCopy();
        version.addProperty("app_id", appId);
        JsonArray data = new JsonArray();
        data.add(version);
        JsonObject answer = answer("success", "1", "Version found");
        answer.add("data", data);
        return answer;
    }

    private JsonObject aboutUs(String appId) {
        JsonObject app = app(appId);
        if (app == null) return answer("status", "0", "Unknown app: " + appId);
        JsonObject about = app.getAsJsonObject("about");
        JsonArray data = new JsonArray();
        data.add(about);
        JsonObject answer = answer("status", "1", "About us found");
        answer.add("url", about.get("url"));
        answer.add("data", data);
        return answer;
    }

    private JsonObject sendFeedback(JsonObject request) {
        String appId = request.get("app_id").getAsString();
        String username = request.get("username").getAsString();
        if (app(appId) == null) return answer("status", "0", "Unknown app: " + appId);
        feedback.add(request);
        return answer("status", "1", "Thank you " + (username.isEmpty() ? "" : username + ", ")
                + "your feedback has been received");
    }
}
