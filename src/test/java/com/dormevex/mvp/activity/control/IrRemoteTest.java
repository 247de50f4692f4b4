/*
 * Drives the app from login into its equipment and remote tabs and checks the IR frames that reach
 * a bound Gizwits hub. Each hub's `getWritten()` list records one map per command, and the frame
 * bytes sit under "cmd_key". `frames` reads the entries added after a count taken before an
 * action. `framesOf` builds the expected frames by sending the same remote's source codes through
 * a fresh `DeviceController` to the second hub, so both sides come from the same SDK path. The
 * servers must be started and the hub list set before any test logs in.
 */
package com.dormevex.mvp.activity.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvirio.sdk.ir.YKanHttpListener;
import com.calvirio.sdk.ir.YkanIRInterfaceImpl;
import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.Brand;
import com.calvirio.sdk.model.DeviceType;
import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.YKError;
import com.calvirio.sdk.wifi.DeviceController;
import com.calvirio.sdk.wifi.DeviceManager;
import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.brands.BrandsActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.dormevex.mvp.entity.BrandsListBean;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.google.gson.Gson;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.NoFastClickUtils;
import com.jason.commonres.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IR hub and its remotes, each job from the app's start, on the IR-code cloud's replacement and the hub stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {
    /**
     * The app's remotes are kept under MAC, and MAC2 is a second bound hub that serves as the
     * reference sender in `framesOf`.
     */
    private static final String MAC = "A0B1C2D3E4F6";
    private static final String MAC2 = "B0B1C2D3E4F7";

    @BeforeClass
    public static void servers() {
        TestApp.startServers();
        // Joins the two MACs with a comma into the "giz.hubs" property before any test runs, so
        // every test sees both hubs bound.
        System.setProperty("giz.hubs", MAC + "," + MAC2);
    }

    @AfterClass
    public static void noHubs() {
        // Clears the property so test classes run later in the same JVM do not inherit these hubs.
        System.clearProperty("giz.hubs");
    }

    /**
     * Logs in with one fixed account, so the tests share that user's hubs and stored remotes.
     */
    private static MainActivity main() {
        TestApp.logIn("13800006006", "secret6");
        return TestApp.openMain();
    }

    /** From the app's start to the remote tab, once it shows the tile. */
    private static MainActivity remoteTab(String tile) {
        MainActivity main = main();
        main.findViewById(R.id.remote_layout).performClick();
        // Waits, with a limit of 5000, until the tab's texts include the tile, because the tab
        // fills its list after the click.
        TestApp.waitFor(() -> TestApp.texts(main).contains(tile), 5000);
        return main;
    }

    /** Taps a remote's tile and opens the screen it asks for. */
    private static Activity open(MainActivity main, String tile) {
        // Climbs from the tile's text to its item layout and taps that layout with the fast-click
        // guard reset.
        tap(holding(main, tile, R.id.item_home_equipment_fragment_layout), false);
        return TestApp.follow();
    }

    /** A remote from the IR-code cloud, as the SDK delivers it. */
    private static RemoteControl remote(String rid) {
        // A one-element array lets the anonymous listener hand back its result. The method returns
        // whatever `onSuccess` stored before `getRemoteDetails` returned, or null if nothing was
        // stored by then.
        RemoteControl[] remote = new RemoteControl[1];
        new YkanIRInterfaceImpl(TestApp.app()).getRemoteDetails(MAC, rid, new YKanHttpListener() {
            @Override
            public void onSuccess(BaseResult result) {
                remote[0] = (RemoteControl) result;
            }

            @Override
            public void onFail(YKError error) {
                // A cloud failure becomes an `AssertionError` thrown from the callback, so a bad
                // rid fails the test instead of returning null quietly.
                throw new AssertionError(error);
            }
        });
        return remote[0];
    }

    /** The remotes kept for the hub, as adding them leaves them. */
    private static void keep(String... rids) {
        for (String rid : rids) {
            // Appends each remote as Gson JSON to the file named after the first hub's MAC, which
            // is the same file the tests later read back with `JsonUtils.readJson`.
            JsonUtils.writeJson(TestApp.app(), new Gson().toJson(remote(rid)), "remote" + MAC + ".json", true);
        }
    }

    /** Taps a view guarded against fast repeated taps, as a user a while after the last tap. */
    private static void tap(View view, boolean longPress) {
        try {
            // Sets the guard's static `lastClickTime` to 0 through reflection, so the next tap
            // looks long after the last one and is not dropped. `setLong(null, …)` works only
            // because the field is static.
            Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    /** The view with this id that holds the text. */
    private static View holding(Activity activity, String text, int id) {
        // Finds the first view showing the text, then walks up its parents until one has the
        // requested id.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view and lets the screen settle (ButterKnife takes one tap per frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is already true with a limit of 0 just lets the queued main-thread work
        // run before the caller reads the screen.
        TestApp.waitFor(() -> true, 0);
    }

    private static GizWifiDevice hub() {
        return hub(MAC);
    }

    private static GizWifiDevice hub(String mac) {
        // Searches the SDK's current device list by MAC. It returns null once the hub is unbound,
        // which the unbind test asserts.
        for (GizWifiDevice hub : GizWifiSDK.sharedInstance().getDeviceList()) {
            if (hub.getMacAddress().equals(mac)) {
                return hub;
            }
        }
        return null;
    }

    /** The frames that a remote's keys make, as the SDK sends them (to the other hub). */
    private static List<byte[]> framesOf(RemoteControl remote, String... keys) {
        GizWifiDevice other = hub(MAC2);
        // Counts the frames already written so that only the frames from these keys are returned.
        // Each key is looked up in the remote's `rcCommand` map, and its source code is sent.
        int from = other.getWritten().size();
        for (String key : keys) {
            new DeviceController(TestApp.app(), other, null).sendCMD(remote.getRcCommand().get(key).getSrcCode());
        }
        return frames(other, from);
    }

    private static void assertFrames(List<byte[]> expected, List<byte[]> actual) {
        // Compares the size first, then each frame by index, so the order of the frames matters as
        // well as their bytes.
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertArrayEquals(expected.get(i), actual.get(i));
        }
    }

    private static List<byte[]> frames(int from) {
        return frames(hub(), from);
    }

    /** The IR frames the hub received after the first from. */
    private static List<byte[]> frames(GizWifiDevice hub, int from) {
        List<byte[]> frames = new ArrayList<>();
        List<ConcurrentHashMap<String, Object>> written = hub.getWritten();
        // Takes the entries from `from` up to the current end. For example, with 4 entries before
        // an action and 6 after, `from` 4 yields the two new frames.
        for (Map<String, Object> data : written.subList(from, written.size())) {
            frames.add((byte[]) data.get("cmd_key"));
        }
        return frames;
    }

    private static View withText(View view, String text) {
        // `contentEquals` compares against any `CharSequence`, so a styled text still matches. The
        // search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the row that holds the menu item open, and taps the item. */
    private static void swipeAndTap(Activity activity, String item) {
        // Climbs from the item's text to its `SwipeMenuLayout` row, opens the right menu with a
        // duration of 0, and calls `computeScroll` so the scroll takes effect before the item's
        // container is clicked.
        View text = withText(activity.getWindow().getDecorView(), item);
        View row = text;
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        ((SwipeMenuLayout) row).smoothOpenRightMenu(0);
        row.computeScroll();
        ((View) text.getParent()).performClick();
    }

    /**
     * Presses the positive button of the most recent `AlertDialog`, then lets the work it queues
     * run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> true, 0);
    }

    @Test
    public void equipmentTabListsTheHubAndRenamesUnbindsAndLightsIt() {
        MainActivity main = main();
        main.findViewById(R.id.equipment_layout).performClick();
        TestApp.waitFor(() -> TestApp.texts(main).contains(MAC), 5000);
        List<String> texts = TestApp.texts(main);
        // In each row the room name comes just before the MAC and the online status just after it.
        assertEquals("客厅", texts.get(texts.indexOf(MAC) - 1));
        assertEquals("在线", texts.get(texts.indexOf(MAC) + 1));

        ((ViewGroup) main.findViewById(R.id.equipment_recyclerview)).getChildAt(0).findViewById(R.id.info_layout).performClick();
        Activity properties = TestApp.follow();
        TestApp.waitFor(() -> withText(properties.getWindow().getDecorView(), "书房") != null, 5000);
        withText(properties.getWindow().getDecorView(), "书房").performClick();
        ((TextView) properties.findViewById(R.id.edit_equipment_name)).setText("万能遥控");
        properties.findViewById(R.id.edit_done).performClick();
        TestApp.waitFor(() -> true, 0);
        assertTrue(properties.isFinishing());
        texts = TestApp.texts(main);
        assertEquals("书房", texts.get(texts.indexOf("万能遥控") - 1));

        // The night-light menu item must send exactly one frame, and that frame is an empty byte
        // array.
        int sent = hub().getWritten().size();
        swipeAndTap(main, "夜灯");
        assertEquals(1, frames(sent).size());
        assertArrayEquals(new byte[0], frames(sent).get(0));

        // With the hub cloud's session lapsed the unbind is refused, which the tab says, and the hub stays.
        SharedPreferences set = TestApp.app().getSharedPreferences("set", Context.MODE_PRIVATE);
        String uid = set.getString("Uid", "");
        String token = set.getString("Token", "");
        // Saves a session token the hub cloud will refuse, keeping the real uid. The real token is
        // read first, then restored once the refusal has been checked, so the second unbind can
        // succeed.
        DeviceManager.instanceDeviceManager(main).saveUserToken(uid, "lapsed");
        swipeAndTap(main, "解绑");
        confirm();
        TestApp.waitFor(() -> ShadowToast.showedToast("解绑定失败了"), 5000);
        assertFalse(ShadowToast.showedToast("解绑定成功"));
        assertTrue(TestApp.texts(main).contains("万能遥控"));
        DeviceManager.instanceDeviceManager(main).saveUserToken(uid, token);

        swipeAndTap(main, "解绑");
        confirm();
        TestApp.waitFor(() -> ShadowToast.showedToast("解绑定成功"), 5000);
        // After a successful unbind the first hub is gone from the SDK's list, and only the second
        // hub's row remains until it too is unbound.
        assertNull(hub());
        TestApp.waitFor(() -> !TestApp.texts(main).contains("万能遥控"), 5000);
        assertTrue(TestApp.texts(main).contains(MAC2));
        // The last hub's row leaves too.
        swipeAndTap(main, "解绑");
        confirm();
        TestApp.waitFor(() -> !TestApp.texts(main).contains(MAC2), 5000);
    }

    @Test
    public void learningOnTheHubStopsWhenAskedAndStartsAgain() throws ReflectiveOperationException {
        main();
        // A controller on the first hub, given a no-op learn listener through `initLearn` before
        // learning starts.
        DeviceController controller = new DeviceController(TestApp.app(), hub(), null);
        controller.initLearn((status, data) -> {
        });
        // Reads the controller's private `mHandler` through reflection, so the test can check
        // whether a message with the code held in `learning` is pending.
        Field field = DeviceController.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(controller);
        int learning = 1004;
        controller.startLearn();
        TestApp.waitFor(() -> true, 0);
        // The message is pending after `startLearn`, gone after `learnStop`, and pending again
        // after a second `startLearn`.
        assertTrue(handler.hasMessages(learning));
        controller.learnStop();
        TestApp.waitFor(() -> true, 0);
        assertFalse(handler.hasMessages(learning));
        controller.startLearn();
        TestApp.waitFor(() -> true, 0);
        assertTrue(handler.hasMessages(learning));
    }

    @Test
    public void addingATvRemoteTriesCandidatesOnTheHubAndKeepsTheChosenOne() {
        MainActivity main = remoteTab("添加遥控器");
        Activity types = open(main, "添加遥控器");
        TestApp.waitFor(() -> withText(types.getWindow().getDecorView(), "电视机") != null, 5000);
        holding(types, "电视机", R.id.item_household_type_layout).performClick();
        Activity brands = TestApp.follow();
        TestApp.waitFor(() -> brands.findViewById(R.id.side_bar).isShown(), 5000);
        List<String> texts = TestApp.texts(brands);
        // From the type's heading to the end, the brand list must be exactly the common header,
        // its brand, one letter header and its brand.
        assertEquals(Arrays.asList("电视机品牌", "常用", "海信", "T", "TCL"), texts.subList(texts.indexOf("电视机品牌"), texts.size()));
        holding(brands, "海信", R.id.brands_name_layout).performClick();
        Activity add = TestApp.follow();
        // The up button is enabled only once the candidate remotes have loaded.
        TestApp.waitFor(() -> add.findViewById(R.id.up).isEnabled(), 5000);

        // Each of up, down and down tries a candidate on the hub and sends one frame. Up shows
        // candidate 1/2, down shows 2/2, and the second down wraps back to 1/2. So frames 0 and 2
        // are equal and differ from frame 1.
        int sent = hub().getWritten().size();
        click(add, R.id.up);
        assertEquals("海信电视-CN-3A56", ((TextView) add.findViewById(R.id.remote_name)).getText().toString());
        assertEquals("1/2", ((TextView) add.findViewById(R.id.number)).getText().toString());
        click(add, R.id.down);
        assertEquals("海信电视-CN-22601", ((TextView) add.findViewById(R.id.remote_name)).getText().toString());
        click(add, R.id.down);
        assertEquals("1/2", ((TextView) add.findViewById(R.id.number)).getText().toString());
        List<byte[]> frames = frames(sent);
        assertEquals(3, frames.size());
        assertArrayEquals(frames.get(0), frames.get(2));
        assertFalse(Arrays.equals(frames.get(0), frames.get(1)));

        // Done closes the add, brand and type screens. It keeps only the candidate shown at that
        // moment, CN-3A56, as the single entry in the hub's file.
        tap(add.findViewById(R.id.done), false);
        TestApp.waitFor(add::isFinishing, 5000);
        assertTrue(brands.isFinishing() && types.isFinishing());
        List<String> kept = JsonUtils.readJson(main, "remote" + MAC + ".json");
        assertEquals(1, kept.size());
        assertEquals("CN-3A56", new Gson().fromJson(kept.get(0), RemoteControl.class).getRmodel());
        TestApp.waitFor(() -> true, 0);
        // The kept remote's tile must appear once on the remote tab, not twice.
        assertEquals(1, Collections.frequency(TestApp.texts(main), "海信电视"));
    }

    private static int modeIcon(Activity ac) {
        // Identifies the mode icon by the resource id its drawable was created from.
        return shadowOf(((ImageView) ac.findViewById(R.id.mode_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void airConditionerSendsEachKeysStateCodeAndKeepsTheState() {
        keep("7101");
        MainActivity main = remoteTab("格力空调");
        Activity ac = open(main, "格力空调");
        TextView temp = ac.findViewById(R.id.temp_value);
        assertEquals("--", temp.getText().toString());
        int sent = hub().getWritten().size();
        // Mode is refused while the air conditioner is off and sends nothing, so the frames
        // counted from `sent` start with the power key.
        click(ac, R.id.mode);
        assertTrue(ShadowToast.showedToast("请先打开空调"));

        // The screen starts in heat from November to March, else in cool, at 25 degrees.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // `Calendar.MONTH` counts from 0, hence the +1. Each key name is the mode prefix plus the
        // temperature, then `s`, `u` and `l` values for speed, up-down and left-right swing. In
        // July, for example, power sends "r25_s0_u0_l0".
        String mode = month >= 11 || month <= 3 ? "h" : "r";
        click(ac, R.id.power_on);
        assertEquals("25", temp.getText().toString());
        click(ac, R.id.temp_up);
        assertEquals("26", temp.getText().toString());
        click(ac, R.id.temp_down);
        click(ac, R.id.speed);
        click(ac, R.id.top_bottom);
        click(ac, R.id.left_right);
        assertEquals("1", ((TextView) ac.findViewById(R.id.speed_text)).getText().toString());
        // The number of mode clicks needed to reach the humidity icon depends on the starting
        // mode. So only the first six frames and the last one are checked.
        while (modeIcon(ac) != R.drawable.yk_ctrl_make_humi) {
            click(ac, R.id.mode);
        }
        click(ac, R.id.speed);
        // Speed and temperature are refused in that mode. The last frame written is the one from
        // the mode change, keyed "d_s1_u1_l1", so neither refused key sent a frame.
        assertTrue(ShadowToast.showedToast("当前模式下不能控制风量"));
        click(ac, R.id.temp_up);
        assertTrue(ShadowToast.showedToast("当前模式下不能控制温度"));
        List<byte[]> frames = frames(sent);
        RemoteControl remote = remote("7101");
        assertFrames(framesOf(remote, mode + "25_s0_u0_l0", mode + "26_s0_u0_l0", mode + "25_s0_u0_l0", mode + "25_s1_u0_l0",
                mode + "25_s1_u1_l0", mode + "25_s1_u1_l1"), frames.subList(0, 6));
        assertFrames(framesOf(remote, "d_s1_u1_l1"), frames.subList(frames.size() - 1, frames.size()));

        click(ac, R.id.left_btn);
        assertTrue(ac.isFinishing());
        // Runs the pause step of the finished screen, after which a reopened screen shows the kept
        // mode and speed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ac);
        Activity again = open(main, "格力空调");
        assertEquals(R.drawable.yk_ctrl_make_humi, modeIcon(again));
        assertEquals("1", ((TextView) again.findViewById(R.id.speed_text)).getText().toString());
        click(again, R.id.power_on);
        // With the air conditioner still on, the power key now sends "off". `frames(size - 1)`
        // returns just that last frame.
        assertFrames(framesOf(remote, "off"), frames(hub().getWritten().size() - 1));
    }

    @Test
    public void tvAndSetTopBoxSendTheirKeysAndTheTvSaysWhichKeyItLacks() {
        keep("2102", "1101");
        MainActivity main = remoteTab("海信电视");
        Activity tv = open(main, "海信电视");
        int sent = hub().getWritten().size();
        for (int id : new int[]{R.id.layout_power, R.id.vol_up, R.id.ch_down, R.id.top, R.id.center_ok}) {
            click(tv, id);
        }
        GridView numbers = tv.findViewById(R.id.gridView1);
        // Grid position 8 is the "9" key. Position 10 has no code in this remote: it shows a toast
        // and adds no frame, so the count stays at `sent + 6`.
        numbers.performItemClick(numbers.getChildAt(8), 8, 8);
        assertFrames(framesOf(remote("2102"), "power", "vol+", "ch-", "up", "ok", "9"), frames(sent));
        numbers.performItemClick(numbers.getChildAt(10), 10, 10);
        assertTrue(ShadowToast.showedToast("不支持该按键"));
        assertEquals(sent + 6, hub().getWritten().size());

        Activity box = open(main, "华为机顶盒");
        sent = hub().getWritten().size();
        click(box, R.id.play);
        click(box, R.id.vol_down);
        assertFrames(framesOf(remote("1101"), "play", "vol-"), frames(sent));
    }

    @Test
    public void aDesktopShortcutOpensTheSameRemoteWhichSendsKeys() {
        keep("2101");
        MainActivity main = remoteTab("海信电视");
        // The right button opens the remote's settings screen, whose add-shortcut action asks for
        // confirmation.
        click(open(main, "海信电视"), R.id.right_btn);
        click(TestApp.follow(), R.id.add_shortcut);
        confirm();
        List<Intent> broadcasts = shadowOf(TestApp.app()).getBroadcastIntents();
        // The newest broadcast must be the launcher's install-shortcut intent. Its name is the
        // hub's room followed by the remote's name.
        Intent install = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("客厅海信电视", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        // Starting the shortcut's own intent must open the same TV remote, which sends the power
        // frame for rid 2101.
        Activity tv = TestApp.start(install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
        assertEquals("海信电视遥控器", ((TextView) tv.findViewById(R.id.center_title)).getText().toString());
        int sent = hub().getWritten().size();
        click(tv, R.id.layout_power);
        assertFrames(framesOf(remote("2101"), "power"), frames(sent));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void brandsAreGroupedCommonFirstThenByInitialWithOtherCharactersLast() {
        main();
        // Opens the brand screen directly with a hub, a MAC and a device type whose tid is 3, then
        // replaces its list through `setBrandsData`.
        Intent intent = new Intent(TestApp.app(), BrandsActivity.class).putExtra("deviceName", "DVD播放机").putExtra("mac", MAC)
                .putExtra("GizWifiDevice", hub()).putExtra("device", new Gson().fromJson("{\"tid\":3}", DeviceType.class));
        BrandsActivity brands = TestApp.start(intent);
        TestApp.waitFor(() -> brands.findViewById(R.id.side_bar).isShown(), 5000);
        // The brands arrive unsorted, and three are marked common.
        Brand[] list = new Gson().fromJson("[{\"name\":\"美的\"},{\"name\":\"志高\",\"common\":1},{\"name\":\"其他品牌\",\"common\":1},"
                + "{\"name\":\"3M\"},{\"name\":\"奥克斯\",\"common\":1},{\"name\":\"TCL\"},{\"name\":\"海尔\"}]", Brand[].class);
        brands.setBrandsData(new BrandsListBean(null, Arrays.asList(list)));
        TestApp.waitFor(() -> TestApp.texts(brands).contains("3M"), 5000);
        List<String> texts = TestApp.texts(brands);
        // The common group comes first, listing 奥克斯 and 志高 and putting 其他品牌 last although it came
        // earlier in the input. The rest are grouped under the initials H, M and T, and 3M, which
        // starts with a digit, goes under "#" at the end.
        assertEquals(Arrays.asList("常用", "奥克斯", "志高", "其他品牌", "H", "海尔", "M", "美的", "T", "TCL", "#", "3M"),
                texts.subList(texts.indexOf("常用"), texts.size()));
    }

    @Test
    public void remoteTabShowsATabPerHubWithItsRemotesAndDeletesOne() {
        // Stores an alias for the first hub under the key MAC + "alias". Its tab shows that alias,
        // followed by the second hub's tab.
        SPUtils.setParam(TestApp.app(), MAC + "alias", "主卧");
        keep("2101", "7101");
        MainActivity main = remoteTab("添加遥控器");
        List<String> texts = TestApp.texts(main);
        // Each remote tile shows its name and then its type label, and the add tile closes the
        // list.
        assertEquals(Arrays.asList("主卧", "客厅", "海信电视", "电视机遥控", "格力空调", "空调遥控", "添加遥控器", "使用手机遥控家电"),
                texts.subList(texts.indexOf("主卧"), texts.indexOf("使用手机遥控家电") + 1));

        // A long press and a confirmation delete the TV remote. Afterwards the hub's file holds
        // only the air conditioner.
        tap(holding(main, "海信电视", R.id.item_home_equipment_fragment_layout), true);
        confirm();
        assertFalse(TestApp.texts(main).contains("海信电视"));
        List<String> kept = JsonUtils.readJson(main, "remote" + MAC + ".json");
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).contains("格力空调"));

        // Unbinds every hub through `DeviceManager`. A newly opened main screen then shows the
        // card view and hides the hub tabs.
        for (GizWifiDevice hub : GizWifiSDK.sharedInstance().getDeviceList()) {
            DeviceManager.instanceDeviceManager(main).unbindDevice(hub.getDid());
        }
        MainActivity again = TestApp.openMain();
        again.findViewById(R.id.remote_layout).performClick();
        TestApp.waitFor(() -> again.findViewById(R.id.cardView).isShown(), 5000);
        assertFalse(again.findViewById(R.id.home_list_tabs).isShown());
    }
}
