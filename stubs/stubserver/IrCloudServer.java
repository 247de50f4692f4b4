// Replacement for the IR-code cloud (YkanIRInterfaceImpl's /yrc/m2.php?c=...), which can't be had here: it
// checks the app id each request carries and answers in the JSON shapes the SDK parses, from the device types,
// brands and remotes in ircodes.json. Start: StubServers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IrCloudServer {
    /** The app ids the cloud knows, with the Gizwits configuration it gives each (c=i). */
    private static final Map<String, String[]> APPS = new HashMap<>();

    static {
        APPS.put("dormevex-app", new String[]{"giz-app-1", "giz-secret-1", "giz-product-1", "giz-product-secret-1"});
    }

    /** Air-conditioner states, as the SDK's AirV1Command and AirV3Command name their keys. */
    private static final String[] MODES = {"r", "h", "a", "d", "w"};
    private static final String[] SPEEDS = {"s0", "s1", "s2", "s3"};

    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final JsonObject mData;
    /** Each remote as c=d gives it: rid, name, rmodel, tId, bid, version, zip and its keys' codes. */
    private final List<Map<String, Object>> mRemotes = new ArrayList<>();

    public IrCloudServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mData = mGson.fromJson(new InputStreamReader(IrCloudServer.class.getResourceAsStream("ircodes.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement remote : mData.getAsJsonArray("remotes")) {
            mRemotes.add(remote(remote.getAsJsonObject()));
        }
        mServer.createContext("/yrc/m2.php", exchange -> {
            BackendServer.Request request = BackendServer.read(exchange);
            String answer = mGson.toJson(answer(request.param("c"), request));
            System.out.println("[ir-cloud] " + exchange.getRequestURI() + " " + request.params + " -> "
                    + (answer.length() > 300 ? answer.substring(0, 300) + "…" : answer));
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
            case "t":
                return rs(mData.getAsJsonArray("types"), null, null);
            case "f":
                return rs(mData.getAsJsonArray("brands"), "tid", request.param("t"));
            case "l":
                List<Map<String, Object>> matched = new ArrayList<>();
                for (Map<String, Object> remote : mRemotes) {
                    if (request.param("bid").equals(remote.get("bid")) && request.param("t").equals(remote.get("tId").toString())) {
                        matched.add(remote);
                    }
                }
                return Collections.singletonMap("rs", matched);
            case "d":
                for (Map<String, Object> remote : mRemotes) {
                    if (request.param("r").equals(remote.get("rid"))) {
                        return Collections.singletonList(remote);
                    }
                }
                return error("10003", "遥控器不存在", command);
            default:
                return error("10002", "不支持的请求", command);
        }
    }

    /** The entries whose field has the value (all when field is null). */
    private static Map<String, Object> rs(JsonArray all, String field, String value) {
        JsonArray rs = new JsonArray();
        for (JsonElement entry : all) {
            if (field == null || entry.getAsJsonObject().get(field).getAsString().equals(value)) {
                rs.add(entry);
            }
        }
        return Collections.singletonMap("rs", rs);
    }

    /** A remote of the data file with a code for each key: its listed keys, or an air conditioner's states. */
    private Map<String, Object> remote(JsonObject data) {
        Map<String, Object> remote = new LinkedHashMap<>();
        String bid = data.get("bid").getAsString();
        for (JsonElement brand : mData.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("bid").getAsString().equals(bid)) {
                remote.put("tId", brand.getAsJsonObject().get("tid").getAsInt());
            }
        }
        for (String field : new String[]{"rid", "name", "rmodel"}) {
            remote.put(field, data.get(field).getAsString());
        }
        int zip = data.get("zip").getAsInt();
        int version = data.has("version") ? data.get("version").getAsInt() : 1;
        remote.put("bid", bid);
        remote.put("version", version);
        remote.put("zip", zip);
        List<String> keys = new ArrayList<>();
        if (data.has("keys")) {
            keys.addAll(Arrays.asList(data.get("keys").getAsString().split(" ")));
        } else {
            keys.add("off");
            if (version != 3) {
                keys.add("on");
            }
            for (String mode : MODES) {
                // Cool and heat carry a temperature (16 to 30), the other modes none.
                boolean withTemp = mode.equals("r") || mode.equals("h");
                for (int temp = 16; temp <= (withTemp ? 30 : 16); temp++) {
                    String state = mode + (withTemp ? temp : "");
                    if (version != 3) {
                        keys.add("a" + state);
                        continue;
                    }
                    for (String speed : SPEEDS) {
                        for (String swing : new String[]{"_u0_l0", "_u0_l1", "_u1_l0", "_u1_l1"}) {
                            keys.add(state + "_" + speed + swing);
                        }
                    }
                }
            }
        }
        JsonObject labels = mData.getAsJsonObject("labels");
        Map<String, Object> rcCommand = new LinkedHashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("kn", labels.has(keys.get(i)) ? labels.get(keys.get(i)).getAsString() : keys.get(i));
            key.put("srcCode", srcCode(zip, Integer.parseInt(data.get("rid").getAsString()) << 16 | i));
            rcCommand.put(keys.get(i), key);
        }
        remote.put("rcCommand", rcCommand);
        return remote;
    }

    /**
     * A key's code as the SDK decodes it: base64 of the AES-encrypted text "0" + zip + carrier (0x26, 38 kHz) + data.
     * Zip 1 data is the 32-bit value in hex; zip 2 data is the pulses that send its bits (a 9 ms/4.5 ms lead, then
     * 0.56 ms mark and 0.56 or 1.69 ms space per bit), in carrier periods, one byte each or 00 hi lo above 255.
     */
    private static String srcCode(int zip, int value) {
        StringBuilder text = new StringBuilder("0" + zip + "26");
        if (zip == 1) {
            text.append(String.format("%08x", value));
        } else {
            text.append("000156AB");
            for (int bit = 0; bit < 32; bit++) {
                text.append((value >>> bit & 1) == 1 ? "1540" : "1515");
            }
            text.append("15");
        }
        byte[] plain = Arrays.copyOf(text.toString().getBytes(StandardCharsets.US_ASCII), (text.length() + 15) / 16 * 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec("AES_IV_16_BYTES_".getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
        } catch (Exception e) {
            throw new IllegalStateException(e);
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
