// Part of the app backend's replacement (see BackendServer): scenes (named sets of engine commands with a
// picture, weekdays and a time) and the pictures they can use.
package stubserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Registers the scene and picture routes. Scenes are kept per user in one map the routes share,
 * and their ids come from a single counter for all users. /addScene and /editScene parse the same
 * JSON body, token included, and pass the same checks: the user's engine id, a name, only open or
 * close on the user's own controls, a time from 0:00 to 23:59, and weekdays 0 to 6 joined by
 * commas. /sceneControl joins a scene's actions with the user's current controls, so an action on
 * a deleted control gives no row. Each picture is a plain 96 by 46 PNG drawn on request.
 */
final class SceneApi {
    /** The pictures' colours; a picture's img_id is its index + 1. */
    private static final Color[] PICS = {Color.ORANGE, Color.BLUE, Color.GREEN, Color.MAGENTA};

    /** A scene as /sceneList shows it; its controls are kept beside. */
    private static final class Scene {
        int scene_id;
        String scene_name;
        String scene_img;
        String scene_time;
        String scene_weeks;
        transient List<Active> controls;
    }

    /** The body of /addScene and /editScene (AddSceneParam, EditSceneParam). */
    private static final class SceneParam {
        String token;
        int home_id;
        String name;
        List<Active> controls;
        String time;
        String weeks;
        int scene_id;
        int img_id;
    }

    private static final class Active {
        int control_id;
        String active;
    }

    private SceneApi() {
    }

    static void install(BackendServer server) {
        Map<BackendServer.User, List<Scene>> scenes = new ConcurrentHashMap<>();
        AtomicInteger ids = new AtomicInteger();

        server.route("/sceneList", r -> {
            BackendServer.User user = server.user(r);
            if (user == null) {
                return BackendServer.reply(40003, "登录已失效，请重新登录");
            }
            Map<String, Object> reply = BackendServer.reply(200, "请求成功");
            reply.put("data", scenes.getOrDefault(user, new ArrayList<>()));
            return reply;
        });
        server.route("/sceneControl", r -> {
            BackendServer.User user = server.user(r);
            Scene scene = user == null ? null : find(scenes, user, r.param("scene_id"));
            if (scene == null) {
                return BackendServer.reply(40003, user == null ? "登录已失效，请重新登录" : "场景不存在");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Active active : scene.controls) {
                for (BackendServer.Control c : user.controls) {
                    if (c.control_id == active.control_id) {
                        Map<String, Object> row = server.gson.fromJson(server.gson.toJson(c), Map.class);
                        row.remove("state");
                        row.put("zh_homes_id", Integer.parseInt(user.engineId));
                        row.put("scene_active", active.active);
                        row.put("scene_id", scene.scene_id);
                        data.add(row);
                    }
                }
            }
            Map<String, Object> reply = BackendServer.reply(200, "请求成功");
            reply.put("data", data);
            return reply;
        });
        server.route("/addScene", r -> save(server, scenes, r.body, ids, false));
        server.route("/editScene", r -> save(server, scenes, r.body, ids, true));
        server.route("/delScene", r -> {
            BackendServer.User user = server.user(r);
            Scene scene = user == null ? null : find(scenes, user, r.param("scene_id"));
            if (scene == null) {
                return BackendServer.reply(40003, user == null ? "登录已失效，请重新登录" : "场景不存在");
            }
            scenes.get(user).remove(scene);
            return BackendServer.reply(200, "删除成功");
        });
        server.route("/pics", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 1; i <= PICS.length; i++) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("img_id", i);
                pic.put("img_url", picUrl(server, i));
                data.add(pic);
            }
            Map<String, Object> reply = BackendServer.reply(200, "请求成功");
            reply.put("data", data);
            return reply;
        });
        server.route("/pic", r -> {
            BufferedImage image = new BufferedImage(96, 46, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(PICS[Integer.parseInt(r.param("img_id")) - 1]);
            g.fillRect(0, 0, 96, 46);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
    }

    private static String picUrl(BackendServer server, int imgId) {
        return server.url() + "/pic?img_id=" + imgId;
    }

    private static Scene find(Map<BackendServer.User, List<Scene>> scenes, BackendServer.User user, String id) {
        for (Scene scene : scenes.getOrDefault(user, Collections.emptyList())) {
            if (String.valueOf(scene.scene_id).equals(id)) {
                return scene;
            }
        }
        return null;
    }

    /** Adds or edits a scene from the JSON body, refusing what is incomplete. */
    private static Object save(BackendServer server, Map<BackendServer.User, List<Scene>> scenes, String body,
                               AtomicInteger ids, boolean edit) {
        SceneParam p = server.gson.fromJson(body, SceneParam.class);
        BackendServer.User user = p == null || p.token == null ? null : server.tokens.get(p.token);
        if (user == null) {
            return BackendServer.reply(40003, "登录已失效，请重新登录");
        }
        Scene scene = edit ? find(scenes, user, String.valueOf(p.scene_id)) : new Scene();
        String refused = scene == null ? "场景不存在" : refuse(user, p, edit);
        if (refused != null) {
            return BackendServer.reply(40003, refused);
        }
        scene.scene_name = p.name.trim();
        scene.scene_time = p.time;
        scene.scene_weeks = p.weeks;
        scene.controls = p.controls;
        if (p.img_id != 0) {
            scene.scene_img = picUrl(server, p.img_id);
        }
        if (!edit) {
            scene.scene_id = ids.incrementAndGet();
            scenes.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>())).add(scene);
        }
        return BackendServer.reply(200, "保存成功");
    }

    /** Why the scene is refused, or null. Editing may keep the picture (img_id 0). */
    private static String refuse(BackendServer.User user, SceneParam p, boolean edit) {
        if (user.engineId == null || !user.engineId.equals(String.valueOf(p.home_id))) {
            return "主机不存在";
        }
        if (p.name == null || p.name.trim().isEmpty()) {
            return "场景名必须填写";
        }
        if (p.controls == null || p.controls.isEmpty()) {
            return "请添加场景的遥控";
        }
        for (Active a : p.controls) {
            if (!"open".equals(a.active) && !"close".equals(a.active)
                    || user.controls.stream().noneMatch(c -> c.control_id == a.control_id)) {
                return "遥控不存在";
            }
        }
        if (p.time == null || !p.time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
            return "时间必须填写";
        }
        if (p.weeks == null || !p.weeks.matches("[0-6](,[0-6])*")) {
            return "请填写重复星期";
        }
        if (p.img_id < (edit ? 0 : 1) || p.img_id > PICS.length) {
            return "请添加场景的图片";
        }
        return null;
    }
}
