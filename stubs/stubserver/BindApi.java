// Part of the app backend's replacement (see BackendServer): POST /bindhome, which binds an engine to the user.
package stubserver;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engines online are the MACs in the system property "engine.macs" (comma-separated), read at each
 * request; an engine not online yet answers 201, as the app then retries. Each MAC keeps one zh_homes_id.
 */
final class BindApi {
    private BindApi() {
    }

    static void install(BackendServer server) {
        Map<String, String> homes = new ConcurrentHashMap<>();
        server.route("/bindhome", r -> {
            BackendServer.User user = server.user(r);
            if (user == null) {
                return BackendServer.reply(40003, "登录已失效，请重新登录");
            }
            String mac = r.param("mac");
            if (mac.isEmpty() || !Arrays.asList(System.getProperty("engine.macs", "").split(",")).contains(mac)) {
                return BackendServer.reply(201, "主机未上线，请稍后");
            }
            user.engineId = homes.computeIfAbsent(mac, m -> String.valueOf(35 + homes.size()));
            Map<String, Object> reply = BackendServer.reply(200, "绑定成功");
            reply.put("data", java.util.Collections.singletonMap("zh_homes_id", user.engineId));
            return reply;
        });
    }
}
