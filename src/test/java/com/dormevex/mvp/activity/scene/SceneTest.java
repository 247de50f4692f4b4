/*
 * Tests the scene screens end to end against `BackendServer`. They add, edit, delete and validate
 * scenes through `MainActivity` and `SceneActivity`, then check the saved result by calling the
 * backend's HTTP API directly with OkHttp. `userWithEngine` must run first in each test: it logs
 * in a fresh phone number and gives that user engine 35 with two controls, and `addScene` can then
 * seed a scene over HTTP. The UI helpers find texts by prefix, climb to the enclosing
 * `RecyclerView` row, and after each click let the queued main-thread work run. Weekdays travel as
 * numbers with Sunday as 0.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.mvp.activity.main.MainActivity;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.SceneControlBean;
import com.dormevex.mvp.entity.ScenesBean;
import com.google.gson.Gson;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    /**
     * One Gson instance serves for building request bodies and parsing every response.
     */
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void servers() {
        TestApp.startServers();
    }

    @Test
    public void addASceneFromTheStrip() throws IOException {
        String token = userWithEngine("13800005001");
        MainActivity main = TestApp.openMain();
        // The add-scene tile is itself a row of the main screen's scene strip.
        click(row(await(main, "添加场景")));
        SceneActivity scene = (SceneActivity) TestApp.follow();
        ((EditText) scene.findViewById(R.id.edit_scene_name)).setText("回家模式");
        click(scene.findViewById(R.id.right_btn));
        // Saving with no controls is refused first.
        assertEquals("请添加场景的遥控", TestApp.lastToast());

        click(scene.findViewById(R.id.add_layout));
        Activity add = TestApp.follow();
        // Texts are matched by prefix, so "吊灯(" and "窗帘(" select only texts that continue with a
        // bracket after the name, while plain "窗帘" takes the first visible text starting with it.
        for (String text : new String[]{"开关", "吊灯(", "窗帘", "窗帘("}) {
            click(row(await(add, text)));
        }
        click(add.findViewById(R.id.right_btn));
        // Tapping the state icon flips the ceiling light's state. Afterwards the server keeps it
        // as open and the curtain as close.
        click(row(await(scene, "吊灯")).findViewById(R.id.operate_img));

        click(scene.findViewById(R.id.add_scene_img));
        Activity pics = TestApp.follow();
        RecyclerView grid = pics.findViewById(R.id.recyclerView);
        // Waits for the four picture cells, then picks the second, which the server later stores
        // as img_id=2.
        TestApp.waitFor(() -> grid.getChildCount() == 4, 10000);
        click(grid.getChildAt(1));
        // Passes the picture screen's result code and intent back to the scene screen as its
        // activity result.
        shadowOf(scene).receiveResult(pics.getIntent(), shadowOf(pics).getResultCode(), shadowOf(pics).getResultIntent());

        pickWeekdays(scene, "周一", "周三");
        // Monday and Wednesday show as day names, each followed by a space, and are saved as
        // "1,3".
        assertEquals("周一 周三 ", text(scene, R.id.tv_date));
        click(scene.findViewById(R.id.edit_time_layout));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 8:30 in the time picker, which the screen shows zero-padded as "08:30".
        picker.updateTime(8, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("08:30", text(scene, R.id.tv_time));

        click(scene.findViewById(R.id.right_btn));
        TestApp.waitFor(() -> ShadowToast.showedToast("保存场景成功"), 10000);
        ImageView picture = row(await(main, "回家模式")).findViewById(R.id.scene_img);
        TestApp.waitFor(() -> picture.getDrawable() != null, 10000);
        // The user is new, so the scene just saved is the first and only one in its list.
        ScenesBean.DataBean saved = scenes(token).get(0);
        assertEquals("08:30", saved.getScene_time());
        assertEquals("1,3", saved.getScene_weeks());
        assertTrue(saved.getScene_img().endsWith("img_id=2"));
        assertEquals("吊灯 open, 窗帘 close", controls(token, saved.getScene_id()));
    }

    @Test
    public void editASceneAddingAControlAndChangingAState() throws IOException {
        String token = userWithEngine("13800005002");
        // The seeded scene has the ceiling light open, time 07:15, picture 3 and the given
        // weekdays.
        addScene(token, "离家模式", "1,3");
        MainActivity main = TestApp.openMain();
        click(row(await(main, "离家模式")));
        SceneActivity scene = (SceneActivity) TestApp.follow();
        assertTrue(opened(row(await(scene, "吊灯"))));
        assertEquals("周一 周三 ", text(scene, R.id.tv_date));
        assertEquals("07:15", text(scene, R.id.tv_time));

        click(scene.findViewById(R.id.add_layout));
        Activity add = TestApp.follow();
        click(row(await(add, "窗帘")));
        click(row(await(add, "窗帘(")));
        click(add.findViewById(R.id.right_btn));
        // Adds the curtain and flips its state, so both controls end up open.
        click(row(await(scene, "窗帘")).findViewById(R.id.operate_img));
        // The picture grid left without a choice keeps the scene's picture.
        click(scene.findViewById(R.id.add_scene_img));
        Activity pics = TestApp.follow();
        pics.finish();
        // A cancelled result with no data leaves the seeded picture, img_id=3, in place.
        shadowOf(scene).receiveResult(pics.getIntent(), Activity.RESULT_CANCELED, null);
        click(scene.findViewById(R.id.right_btn));
        TestApp.waitFor(scene::isFinishing, 10000);
        assertTrue(scenes(token).get(0).getScene_img().endsWith("img_id=3"));

        click(row(await(main, "离家模式")));
        SceneActivity again = (SceneActivity) TestApp.follow();
        assertTrue(opened(row(await(again, "窗帘"))));
        assertTrue(opened(row(await(again, "吊灯"))));
        assertEquals("吊灯 open, 窗帘 open", controls(token, scenes(token).get(0).getScene_id()));
    }

    @Test
    public void deleteASceneByLongPress() throws IOException {
        String token = userWithEngine("13800005003");
        addScene(token, "睡眠模式", "0");
        MainActivity main = TestApp.openMain();
        // A long press on the scene's row asks for confirmation before deleting it.
        row(await(main, "睡眠模式")).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits until the toast, the returning add tile and the vanished scene name all hold
        // together.
        TestApp.waitFor(() -> "已删除".equals(TestApp.lastToast()) && TestApp.texts(main).contains("添加场景")
                && !TestApp.texts(main).contains("睡眠模式"), 10000);
        assertTrue(scenes(token).isEmpty());
    }

    @Test
    public void savingChecksControlsNameTimeWeekdaysThenPictureInTurn() {
        userWithEngine("13800005004");
        // The engine id must be set before `SceneActivity` is started directly in add mode.
        AppUtils.setEngineId(TestApp.app(), "35");
        SceneActivity scene = TestApp.start(new Intent(TestApp.app(), SceneActivity.class)
                .putExtra("type", SceneActivity.VALUE_ADD));
        View save = scene.findViewById(R.id.right_btn);
        // Counts the backend log lines seen so far, so only requests made by these saves are
        // searched.
        int requests = TestApp.backend().log().size();
        click(save);
        assertEquals("请添加场景的遥控", TestApp.lastToast());
        EngineBean.ControlGroupBean.ControlBean control = new EngineBean.ControlGroupBean.ControlBean();
        control.setControl_name("吊灯");
        // Supplies the controls through the same EventBus message, tagged with
        // `ADD_CONTROLS_MESSAGE`, that the add screen would post.
        post(SceneActivity.ADD_MESSAGE, Collections.singletonList(control));
        ((EditText) scene.findViewById(R.id.edit_scene_name)).setText("  ");
        click(save);
        assertEquals("场景名必须填写", TestApp.lastToast());
        ((EditText) scene.findViewById(R.id.edit_scene_name)).setText("回家模式");
        click(save);
        assertEquals("时间必须填写", TestApp.lastToast());
        ((TextView) scene.findViewById(R.id.tv_time)).setText("08:30");
        // An empty weekday list shows the placeholder in the date field and fails the weekday
        // check.
        post(SceneActivity.ADD_REPEAT_MESSAGE, new ArrayList<Integer>());
        assertEquals("选择", text(scene, R.id.tv_date));
        click(save);
        assertEquals("请填写重复星期", TestApp.lastToast());
        // Tuesday and Thursday, as 2 and 4, pass the weekday check, leaving only the picture.
        post(SceneActivity.ADD_REPEAT_MESSAGE, new ArrayList<>(Arrays.asList(2, 4)));
        click(save);
        assertEquals("请添加场景的图片", TestApp.lastToast());
        List<String> log = TestApp.backend().log();
        assertFalse(log.subList(requests, log.size()).stream().anyMatch(line -> line.contains("/addScene")));
    }

    @Test
    public void weekdaysGoFromTheServerToTheRepeatScreenAndBackWithSundayAsZero() throws IOException {
        String token = userWithEngine("13800005005");
        // The seed "0,6" shows as Sunday then Saturday.
        addScene(token, "周末模式", "0,6");
        MainActivity main = TestApp.openMain();
        click(row(await(main, "周末模式")));
        SceneActivity scene = (SceneActivity) TestApp.follow();
        assertEquals("周日 周六 ", text(scene, R.id.tv_date));
        await(scene, "吊灯");
        // The repeat screen ticks Sunday and Saturday on arrival. Tapping Saturday unticks it and
        // tapping Wednesday ticks it, so "0,6" becomes "0,3".
        assertEquals(Arrays.asList("周日", "周六"), pickWeekdays(scene, "周六", "周三"));
        assertEquals("周日 周三 ", text(scene, R.id.tv_date));
        click(scene.findViewById(R.id.right_btn));
        TestApp.waitFor(scene::isFinishing, 10000);
        assertEquals("0,3", scenes(token).get(0).getScene_weeks());
    }

    /** A logged-in user whose engine 35 has a switch and a curtain; returns the token. */
    private static String userWithEngine(String phone) {
        // Each test uses its own phone number, so users and their scenes do not carry over between
        // tests.
        String token = TestApp.logIn(phone, "123456");
        BackendServer.User user = TestApp.backend().user(phone);
        user.engineId = "35";
        user.controls.add(control(1, "吊灯", 1));
        user.controls.add(control(2, "窗帘", 2));
        return token;
    }

    private static BackendServer.Control control(int id, String name, int type) {
        BackendServer.Control control = new BackendServer.Control();
        control.control_id = id;
        control.control_name = name;
        control.control_type = type;
        // Addresses are derived from the id: control 1 gets "380", control 2 gets "381".
        control.control_address = String.valueOf(379 + id);
        control.house_id = id;
        return control;
    }

    private static Map<String, Object> scene(String token, String name, String weeks) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("token", token);
        // Engine id 35 matches the one `userWithEngine` gives the user.
        body.put("home_id", 35);
        body.put("name", name);
        body.put("controls", GSON.fromJson("[{\"control_id\":1,\"active\":\"open\"}]", List.class));
        body.put("time", "07:15");
        body.put("weeks", weeks);
        body.put("img_id", 3);
        return body;
    }

    private static void addScene(String token, String name, String weeks) throws IOException {
        // Gson parses an untyped number inside a `Map` as a `Double`, hence 200.0.
        assertEquals(200.0, call("/addScene", null, json(scene(token, name, weeks))).get("code"));
    }

    private static List<ScenesBean.DataBean> scenes(String token) throws IOException {
        return GSON.fromJson(body("/sceneList", token, null), ScenesBean.class).getData();
    }

    /** The scene's controls as the server keeps them, e.g. "吊灯 open, 窗帘 close". */
    private static String controls(String token, int sceneId) throws IOException {
        List<String> controls = new ArrayList<>();
        // Asks the server for one scene's controls and joins each control's name and state.
        for (SceneControlBean.DataBean c : GSON.fromJson(body("/sceneControl?scene_id=" + sceneId, token, null),
                SceneControlBean.class).getData()) {
            controls.add(c.getControl_name() + " " + c.getScene_active());
        }
        return String.join(", ", controls);
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(body));
    }

    private static Map<?, ?> call(String path, String token, RequestBody post) throws IOException {
        return GSON.fromJson(body(path, token, post), Map.class);
    }

    private static String body(String path, String token, RequestBody post) throws IOException {
        // Adds the token header only when a token is given, and posts only when a body is given,
        // otherwise the request is a GET. The try-with-resources block closes the response after
        // its body is read.
        Request.Builder request = new Request.Builder().url(TestApp.backend().url() + path);
        if (token != null) {
            request.header("token", token);
        }
        if (post != null) {
            request.post(post);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Opens the repeat screen, taps the days and confirms; returns the days it showed ticked. */
    private static List<String> pickWeekdays(SceneActivity scene, String... days) {
        click(scene.findViewById(R.id.edit_repeat_layout));
        Activity date = TestApp.follow();
        RecyclerView list = date.findViewById(R.id.recyclerView);
        // Waits for all seven day rows, then records which are ticked before any tap changes them.
        TestApp.waitFor(() -> list.getChildCount() == 7, 5000);
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (list.getChildAt(i).findViewById(R.id.img_selected).getVisibility() == View.VISIBLE) {
                ticked.add(text(list.getChildAt(i), R.id.name_date));
            }
        }
        for (String day : days) {
            click(row(await(date, day)));
        }
        click(date.findViewById(R.id.right_btn));
        return ticked;
    }

    private static void post(int what, Object obj) {
        // Builds a `Message` whose `what` tells the scene screen which kind of update `obj`
        // carries.
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        EventBus.getDefault().post(message, SceneActivity.ADD_CONTROLS_MESSAGE);
        TestApp.waitFor(() -> true, 0);
    }

    private static boolean opened(View row) {
        ImageView state = row.findViewById(R.id.operate_img);
        // A row counts as opened when its state icon was created from `state_opened`.
        return shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.state_opened;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for a shown text that starts with this one (a control's room may follow); returns its view. */
    private static View await(Activity activity, String text) {
        View[] found = new View[1];
        // The lambda stores each search result, so the view found on the passing check is the one
        // returned.
        TestApp.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 10000);
        return found[0];
    }

    private static View find(View view, String text) {
        // A view that is not visible is skipped along with its whole subtree, so hidden texts
        // never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view and runs what the tap queued (ButterKnife takes one tap per turn of the main loop). */
    private static void click(View view) {
        view.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is a `RecyclerView`, so the view returned is the list's direct
        // child, that is, the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
