// Stand-in for the community backend (Request.HOST), not the real server: a MockWebServer on 127.0.0.1
// that answers each request path from a JSON store and keeps what the app sent.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {

    /** One request as the app sent it. */
    public static class Sent {
        public final String method, path, query, body, token;

        Sent(String method, String path, String query, String body, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        public String param(String name) {
            return HttpUrl.get("http://h/?" + (query == null ? "" : query)).queryParameter(name);
        }
    }

    private final MockWebServer server = new MockWebServer();
    /** path, or path?query for an answer to one query only -> the envelope JSON */
    private final Map<String, String> store = new ConcurrentHashMap<>();
    private final List<Sent> sent = new CopyOnWriteArrayList<>();

    public Backend() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath().substring(1);
                String query = url.encodedQuery();
                sent.add(new Sent(request.getMethod(), path, query, request.getBody().clone().readUtf8(),
                        request.getHeader("authorization")));
                String answer = query == null ? null : store.get(path + "?" + query);
                if (answer == null) answer = store.get(path);
                if (answer == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer);
            }
        });
    }

    /** Starts on 127.0.0.1, on the port of the api.host setting when it is set and free, else on any
     *  free one, and points the app's api.host setting at itself. */
    public Backend start() throws IOException {
        String host = System.getProperty("api.host");
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        int port = host == null ? 0 : HttpUrl.get(host).port();
        // a second Robolectric sandbox in the same run has its own stand-in: it takes a free port
        try (ServerSocket probe = new ServerSocket(port, 1, loopback)) {
            probe.setReuseAddress(true);
        } catch (IOException taken) {
            port = 0;
        }
        server.start(loopback, port);
        System.setProperty("api.host", server.url("/").toString());
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Forgets all answers and everything the app sent. */
    public Backend reset() {
        store.clear();
        sent.clear();
        return this;
    }

    /** Seeds the store from a JSON object: {"path": envelope or {"data": ...}, ...}. */
    public Backend load(File json) throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject envelope = e.getValue().getAsJsonObject();
            if (!envelope.has("success")) envelope.addProperty("success", 1);
            store.put(e.getKey(), envelope.toString());
        }
        return this;
    }

    /** A successful envelope carrying data (a JSON string, or any object Gson writes). */
    public Backend ok(String path, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", 1);
        envelope.addProperty("code", "SUCCESS");
        envelope.addProperty("msg", "成功");
        envelope.add("data", data instanceof String ? JsonParser.parseString((String) data) : new Gson().toJsonTree(data));
        store.put(path, envelope.toString());
        return this;
    }

    /** A failed envelope with the server's code and message. */
    public Backend fail(String path, String code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", 0);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        store.put(path, envelope.toString());
        return this;
    }

    /** An answer given as written (for the endpoints whose answer is not the usual envelope). */
    public Backend raw(String path, String json) {
        store.put(path, json);
        return this;
    }

    /** What the app sent to a path, oldest first. */
    public List<Sent> sent(String path) {
        List<Sent> out = new ArrayList<>();
        for (Sent s : sent) if (s.path.equals(path)) out.add(s);
        return out;
    }

    public List<Sent> sent() {
        return new ArrayList<>(sent);
    }
}
