// Replacement for the app's backend (Api.APP_DOMAIN), which can't be had here: a small HTTP server that
// keeps its state in memory (users, SMS codes, tokens, and what the other *Api classes add), checks what
// it is sent, and answers in the JSON shapes the app's beans read. Start: StubServers.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** Answers one request with an object that is sent as JSON (or a String sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class User {
        public final String phone;
        public String password;
        public String token;
        /** The engine bound to the user (zh_homes_id), or null; and its switches and curtains. */
        public String engineId;
        public final List<Control> controls = new ArrayList<>();

        User(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    /** One of an engine's controls: a switch (control_type 1) or a curtain (2), in a room. */
    public static class Control {
        public int control_id;
        public String control_name;
        public int control_type;
        public String control_address;
        public int house_id;
        /** What the engine last did with it: "open", "close" or "stop". */
        public String state = "close";
    }

    public static class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        Request(String method) {
            this.method = method;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer mServer;
    private final List<String> mLog = Collections.synchronizedList(new ArrayList<>());
    final Gson gson = new Gson();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();

    public BackendServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        UsersApi.install(this);
        EngineApi.install(this);
        SceneApi.install(this);
        BindApi.install(this);
    }

    public BackendServer start() {
        mServer.start();
        log("backend listening on " + url());
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Every line the server printed, in order (SMS codes among them). */
    public List<String> log() {
        synchronized (mLog) {
            return new ArrayList<>(mLog);
        }
    }

    void log(String line) {
        mLog.add(line);
        System.out.println("[backend] " + line);
    }

    /** Registers a user (as /users/reg does) and logs them in; returns the token. */
    public String addUser(String phone, String password) {
        User user = new User(phone, password);
        users.put(phone, user);
        return newToken(user);
    }

    public User user(String phone) {
        return users.get(phone);
    }

    /** The user a request's token (header or form field) belongs to, or null. */
    User user(Request request) {
        String token = request.headers.containsKey("token") ? request.headers.get("token") : request.param("token");
        return token == null ? null : tokens.get(token);
    }

    String newToken(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user.token;
    }

    static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    void route(String path, Handler handler) {
        mServer.createContext(path, exchange -> {
            try {
                Request request = read(exchange);
                Object answer = handler.handle(request);
                if (answer instanceof byte[]) {
                    log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> image");
                    send(exchange, 200, "image/png", (byte[]) answer);
                    return;
                }
                String text = answer instanceof String ? (String) answer : gson.toJson(answer);
                log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + request.params + " -> " + text);
                send(exchange, 200, text);
            } catch (Exception e) {
                log(exchange.getRequestURI() + " failed: " + e);
                send(exchange, 500, gson.toJson(reply(500, String.valueOf(e))));
            }
        });
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(request.body, type.substring(type.indexOf("boundary=") + 9), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt >= 0 && bodyAt >= 0) {
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(bodyAt + 4);
                into.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        boolean html = text.startsWith("<");
        send(exchange, status, (html ? "text/html" : "application/json") + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
