// Replacement for the IR-code cloud (YkanIRInterfaceImpl's /yrc/m2.php?c=...), which can't be had here: it
// checks the app id each request carries and answers in the JSON shapes the SDK parses. Start: StubServers.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IrCloudServer {
    /** The app ids the cloud knows, with the Gizwits configuration it gives each (c=i). */
    private static final Map<String, String[]> APPS = new HashMap<>();

    static {
        APPS.put("dormevex-app", new String[]{"giz-app-1", "giz-secret-1", "giz-product-1", "giz-product-secret-1"});
    }

    private final HttpServer mServer;
    private final Gson mGson = new Gson();

    public IrCloudServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/yrc/m2.php", exchange -> {
            BackendServer.Request request = BackendServer.read(exchange);
            String answer = mGson.toJson(answer(request.param("c"), request));
            System.out.println("[ir-cloud] " + exchange.getRequestURI() + " " + request.params + " -> " + answer);
            BackendServer.send(exchange, 200, answer);
        });
    }

    public IrCloudServer start() {
        mServer.start();
        System.out.println("[ir-cloud] listening on " + url());
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    private Object answer(String command, BackendServer.Request request) {
        String[] app = APPS.get(request.param("appid"));
        if (app == null) {
            return error("10001", "appid 无效", command);
        }
        switch (command) {
            case "i":
                Map<String, Object> giz = new LinkedHashMap<>();
                giz.put("giz_appid", app[0]);
                giz.put("giz_app_secret", app[1]);
                giz.put("giz_product_key", app[2]);
                giz.put("giz_product_secret", app[3]);
                return giz;
            default:
                return error("10002", "不支持的请求", command);
        }
    }

    private static Map<String, Object> error(String code, String error, String request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("error", error);
        reply.put("request", "c=" + request);
        return reply;
    }
}
