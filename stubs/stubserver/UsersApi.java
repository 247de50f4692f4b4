// Part of the app backend's replacement (see BackendServer): the /users endpoints of AppService.
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers the account routes, with one map of pending codes for sign-up and another for password
 * reset, both keyed by phone. A code is sent only for a new phone on sign-up and a known one on
 * reset. A later send replaces it, and a successful /users/reg or /users/findpass removes it, so
 * it works once. Passwords set through these routes must be 6 to 20 characters, and login replies
 * with a token from the server.
 */
final class UsersApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UsersApi() {
    }

    static void install(BackendServer server) {
        Map<String, String> registerCodes = new ConcurrentHashMap<>();
        Map<String, String> resetCodes = new ConcurrentHashMap<>();

        server.route("/users/send", r -> sendCode(server, r.param("utel"), registerCodes, false));
        server.route("/users/findsms", r -> sendCode(server, r.param("utel"), resetCodes, true));
        server.route("/users/reg", r -> {
            String phone = r.param("u_num");
            String refused = refuse(phone, r.param("u_pass"), r.param("u_code"), registerCodes);
            if (refused != null) {
                return BackendServer.reply(40003, refused);
            }
            if (server.users.containsKey(phone)) {
                return BackendServer.reply(40003, "该手机号已注册");
            }
            registerCodes.remove(phone);
            server.users.put(phone, new BackendServer.User(phone, r.param("u_pass")));
            return BackendServer.reply(200, "注册成功");
        });
        server.route("/users/login", r -> {
            BackendServer.User user = server.users.get(r.param("u_num"));
            if (user == null) {
                return BackendServer.reply(40003, "该手机号未注册");
            }
            if (!user.password.equals(r.param("u_pass"))) {
                return BackendServer.reply(40003, "密码错误");
            }
            Map<String, Object> reply = BackendServer.reply(200, "登录成功");
            reply.put("token", server.newToken(user));
            return reply;
        });
        server.route("/users/findpass", r -> {
            String phone = r.param("u_num");
            String refused = refuse(phone, r.param("u_pass"), r.param("u_code"), resetCodes);
            if (refused != null) {
                return BackendServer.reply(40003, refused);
            }
            BackendServer.User user = server.users.get(phone);
            if (user == null) {
                return BackendServer.reply(40003, "该手机号未注册");
            }
            resetCodes.remove(phone);
            user.password = r.param("u_pass");
            return BackendServer.reply(200, "重置成功");
        });
        server.route("/users/change_pass", r -> {
            BackendServer.User user = server.user(r);
            if (user == null) {
                return BackendServer.reply(40003, "登录已失效，请重新登录");
            }
            if (!user.password.equals(r.param("lastPass"))) {
                return BackendServer.reply(40003, "原密码错误");
            }
            String newPass = r.param("newPass");
            if (!newPass.equals(r.param("newPassAgain"))) {
                return BackendServer.reply(40003, "两次输入的密码不一致");
            }
            if (newPass.length() < 6 || newPass.length() > 20) {
                return BackendServer.reply(40003, "密码须为6-20位");
            }
            user.password = newPass;
            return BackendServer.reply(200, "修改成功");
        });
        server.route("/users/pay_bard", r -> {
            Map<String, Object> reply = BackendServer.reply(200, "成功");
            reply.put("data", java.util.Collections.singletonMap("url", server.url() + "/shop"));
            return reply;
        });
        server.route("/shop", r -> "<html><body><h1>智能遥控中心</h1><p>购买设备</p></body></html>");
    }

    /** Makes up a code for the phone, keeps it, and logs it in the phone's stead. */
    private static Object sendCode(BackendServer server, String phone, Map<String, String> codes, boolean registered) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            return BackendServer.reply(40003, "手机号格式不正确");
        }
        if (registered != server.users.containsKey(phone)) {
            return BackendServer.reply(40003, registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        server.log("SMS to " + phone + ": " + code);
        return BackendServer.reply(200, "验证码已发送");
    }

    /** Why the phone, password and code are refused, or null. */
    private static String refuse(String phone, String password, String code, Map<String, String> codes) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            return "手机号格式不正确";
        }
        if (password.length() < 6 || password.length() > 20) {
            return "密码须为6-20位";
        }
        if (!code.equals(codes.get(phone))) {
            return "验证码错误";
        }
        return null;
    }
}
