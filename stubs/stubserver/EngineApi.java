// Part of the app backend's replacement (see BackendServer): the engine endpoints of EngineService. The server
// stands in for the engine itself: learning succeeds at once, and a command changes the control's stored state.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers the engine routes on the given server and keeps, per user, at most one control being
 * learned, in a map shared by the add, learn and save routes. /addControl, or /learn when no
 * curtain is pending, starts that control and replaces any pending one. It gets the next id and an
 * address one past the highest, so a user with no controls gets 1 and 380. Each learn call adds
 * its command to a set. /saveControl adds the control to the user's controls only after a switch
 * has two distinct commands or a curtain three. Every route but /homes and /houses needs the
 * token's user whose engine id equals a request field, and that field's name differs by route.
 */
final class EngineApi {
    /** The rooms /houses lists; house_id is the index plus one. */
    static final List<String> HOUSES = Arrays.asList("客厅", "主卧", "次卧", "厨房", "书房", "餐厅", "卫生间", "阳台", "儿童房");
    private static final List<String> COMMANDS = Arrays.asList("open", "close", "stop");

    /** A control the engine is learning: not among the user's controls until /saveControl. */
    private static class Learning {
        final BackendServer.Control control = new BackendServer.Control();
        final Set<String> learned = new HashSet<>();
    }

    private EngineApi() {
    }

    static void install(BackendServer server) {
        Map<BackendServer.User, Learning> learning = new ConcurrentHashMap<>();

        server.route("/homes", r -> {
            BackendServer.User user = server.user(r);
            if (user == null) {
                return BackendServer.reply(40003, "登录已失效，请重新登录");
            }
            if (user.engineId == null) {
                return BackendServer.reply(201, "您还没有绑定主机");
            }
            List<Object> controls = new ArrayList<>();
            for (BackendServer.Control c : user.controls) {
                Map<String, Object> control = new LinkedHashMap<>();
                control.put("control_id", c.control_id);
                control.put("control_name", c.control_name);
                control.put("zh_homes_id", user.engineId);
                control.put("control_type", c.control_type);
                control.put("control_address", c.control_address);
                control.put("house_name", c.house_id >= 1 && c.house_id <= HOUSES.size() ? HOUSES.get(c.house_id - 1) : "");
                controls.add(control);
            }
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("zh_homes_id", user.engineId);
            home.put("controls", controls);
            Map<String, Object> reply = BackendServer.reply(200, "请求成功");
            reply.put("data", new Object[]{home});
            return reply;
        });
        server.route("/houses", r -> {
            List<Object> houses = new ArrayList<>();
            for (int i = 0; i < HOUSES.size(); i++) {
                Map<String, Object> house = new LinkedHashMap<>();
                house.put("house_id", i + 1);
                house.put("house_name", HOUSES.get(i));
                houses.add(house);
            }
            Map<String, Object> reply = BackendServer.reply(200, "请求成功");
            reply.put("data", houses);
            return reply;
        });
        server.route("/send", r -> {
            BackendServer.User user = engineUser(server, r, "zh_homes_id");
            BackendServer.Control control = user == null ? null : find(user, "control_id", r.param("control_id"));
            String command = r.param("zhilin_str");
            if (control == null || !commandFits(command, control.control_type)) {
                return refusal(user, control == null ? "设备不存在" : "指令错误");
            }
            control.state = command;
            return BackendServer.reply(200, "操作成功");
        });
        server.route("/allControl", r -> {
            BackendServer.User user = engineUser(server, r, "home_id");
            String command = r.param("zhiling_str");
            int type = number(r.param("control_type"));
            if (user == null || !commandFits(command, type)) {
                return refusal(user, "指令错误");
            }
            user.controls.stream().filter(c -> c.control_type == type).forEach(c -> c.state = command);
            return BackendServer.reply(200, "操作成功");
        });
        server.route("/delControl", r -> {
            BackendServer.User user = engineUser(server, r, "home_id");
            BackendServer.Control control = user == null ? null : find(user, "control_id", r.param("control_id"));
            if (control == null) {
                return refusal(user, "设备不存在");
            }
            user.controls.remove(control);
            return BackendServer.reply(200, "删除成功");
        });
        server.route("/addControl", r -> {
            BackendServer.User user = engineUser(server, r, "zh_homes_id");
            int type = number(r.param("control_type"));
            int house = number(r.param("house_id"));
            if (user == null || type < 1 || type > 2 || house < 1 || house > HOUSES.size()) {
                return refusal(user, "参数错误");
            }
            Learning added = start(learning, user, type);
            added.control.control_name = r.param("control_name");
            added.control.house_id = house;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", added.control.control_id);
            data.put("control_address", added.control.control_address);
            Map<String, Object> reply = BackendServer.reply(200, "添加成功");
            reply.put("data", data);
            return reply;
        });
        server.route("/bulblearn", r -> {
            BackendServer.User user = engineUser(server, r, "zh_homes_id");
            Learning switchLearning = user == null ? null : learning.get(user);
            String command = r.param("zhilin");
            if (switchLearning == null || !r.param("control_id").equals(switchLearning.control.control_id + "")
                    || !commandFits(command, 1)) {
                return refusal(user, "请先添加开关");
            }
            return learned(switchLearning, command);
        });
        server.route("/learn", r -> {
            BackendServer.User user = engineUser(server, r, "zh_homes_id");
            String command = r.param("zhilin");
            if (user == null || !commandFits(command, 2)) {
                return refusal(user, "指令错误");
            }
            Learning curtain = learning.get(user);
            if (curtain == null || curtain.control.control_type != 2) {
                curtain = start(learning, user, 2);
            }
            return learned(curtain, command);
        });
        server.route("/saveControl", r -> {
            BackendServer.User user = engineUser(server, r, "zh_homes_id");
            Learning saved = user == null ? null : learning.get(user);
            if (saved == null || !saved.control.control_address.equals(r.param("control_address"))) {
                return refusal(user, "设备不存在");
            }
            if (saved.learned.size() < (saved.control.control_type == 1 ? 2 : 3)) {
                return BackendServer.reply(40003, "请先学习全部按键");
            }
            learning.remove(user);
            user.controls.add(saved.control);
            return BackendServer.reply(200, "保存成功");
        });
        server.route("/changeControl", r -> {
            BackendServer.User user = engineUser(server, r, "zh_home_id");
            BackendServer.Control control = user == null ? null : find(user, "control_address", r.param("control_address"));
            int house = number(r.param("house_id"));
            if (control == null || r.param("control_name").isEmpty() || house < 1 || house > HOUSES.size()) {
                return refusal(user, control == null ? "设备不存在" : "参数错误");
            }
            control.control_name = r.param("control_name");
            control.house_id = house;
            return BackendServer.reply(200, "修改成功");
        });
    }

    /** The user of the request's token whose engine the named field names, or null. */
    private static BackendServer.User engineUser(BackendServer server, BackendServer.Request r, String engineField) {
        BackendServer.User user = server.user(r);
        return user != null && user.engineId != null && user.engineId.equals(r.param(engineField)) ? user : null;
    }

    private static Object refusal(BackendServer.User user, String msg) {
        return BackendServer.reply(40003, user == null ? "登录已失效或主机不存在" : msg);
    }

    private static BackendServer.Control find(BackendServer.User user, String field, String value) {
        for (BackendServer.Control c : user.controls) {
            if (value.equals("control_id".equals(field) ? c.control_id + "" : c.control_address)) {
                return c;
            }
        }
        return null;
    }

    /** Switches open and close; curtains also stop. */
    private static boolean commandFits(String command, int type) {
        return COMMANDS.indexOf(command) >= 0 && COMMANDS.indexOf(command) < (type == 1 ? 2 : type == 2 ? 3 : 0);
    }

    /** A new control of the engine: the next id and the next address after the user's controls. */
    private static Learning start(Map<BackendServer.User, Learning> learning, BackendServer.User user, int type) {
        Learning started = new Learning();
        started.control.control_id = user.controls.stream().mapToInt(c -> c.control_id).max().orElse(0) + 1;
        started.control.control_type = type;
        started.control.control_address = user.controls.stream().mapToInt(c -> number(c.control_address)).max().orElse(379) + 1 + "";
        started.control.control_name = "";
        started.control.house_id = 1;
        learning.put(user, started);
        return started;
    }

    private static Object learned(Learning learning, String command) {
        learning.learned.add(command);
        Map<String, Object> reply = BackendServer.reply(200, "学习成功");
        reply.put("data", java.util.Collections.singletonMap("control_address", learning.control.control_address));
        return reply;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
