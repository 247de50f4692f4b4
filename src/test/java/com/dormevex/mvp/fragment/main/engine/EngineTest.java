/*
 * Tests the main screen's engine tab against the stub backend. Each test logs in its own phone
 * number, so backend state stays apart, then seeds that user's engine id and controls, opens the
 * main activity and waits for the group headers. Static helpers read the control list as one text
 * per row, tap rows by text, count POST requests in the backend log and wait for answers. Because
 * requests are answered asynchronously, assertions on rows, icons, toasts and the backend's stored
 * controls go through TestApp.waitFor polling.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.AddHomeActivity;
import com.dormevex.mvp.activity.learn.LearnActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.jason.commonres.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The engine tab's jobs, from the app's start against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * Servers start once per class; the tests keep their data apart through distinct phone
     * numbers.
     */
    @BeforeClass
    public static void servers() {
        TestApp.startServers();
    }

    /**
     * Adds a control to the user's backend list and returns it; control_address is derived from
     * the id, so id 2 gives "381".
     */
    static BackendServer.Control control(BackendServer.User user, int id, String name, int type, int house) {
        BackendServer.Control c = new BackendServer.Control();
        c.control_id = id;
        c.control_name = name;
        c.control_type = type;
        c.control_address = String.valueOf(379 + id);
        c.house_id = house;
        user.controls.add(c);
        return c;
    }

    /** The main screen of a logged-in user whose engine has the switch 吊灯 (客厅) and the curtain 纱帘 (主卧). */
    static MainActivity mainWithEngine(String phone) {
        TestApp.logIn(phone, "secret1");
        BackendServer.User user = TestApp.backend().user(phone);
        // An engine id makes the tab show its groups; a user without one gets the title-bar plus
        // instead, as aUserWithoutEngineSeesThePlusInTheTitleBar checks.
        user.engineId = "35";
        control(user, 1, "吊灯", 1, 1);
        control(user, 2, "纱帘", 2, 2);
        MainActivity main = TestApp.openMain();
        // The curtain group header appearing is taken to mean the list has loaded.
        TestApp.waitFor(() -> rows(main).contains("窗帘"), 10000);
        return main;
    }

    /** What the rows of the engine tab's control list show, one text per row, top to bottom. */
    static List<String> rows(Activity main) {
        // Idles the main looper for a second first, so pending layout and delayed posts run before
        // the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.controls_recyclerview);
        // Only attached children are read, so rows scrolled off screen are not listed; a missing
        // list gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    /** The first text a view shows. */
    static String text(View view) {
        // Hidden views count as empty, so the first visible text is returned.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Depth first over the children, returning the first non-empty text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    static View row(Activity main, String text) {
        RecyclerView list = main.findViewById(R.id.controls_recyclerview);
        // indexOf finds the first match, so for a repeated text such as 总控 the top group's row is
        // returned; when the text is not shown, the index is -1 and getChildAt gives null.
        return list.getChildAt(rows(main).indexOf(text));
    }

    static void tap(Activity main, String row) {
        row(main, row).performClick();
    }

    /** Taps the row of a list that shows the text (the last such row). */
    static void tap(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Searches from the bottom so the last matching row wins; an AssertionError naming the
        // text is thrown when no row matches.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (text.equals(text(list.getChildAt(i)))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /** Waits until the server got the n-th request to path since the count before, and the screen has its answer. */
    static void answered(String path, int before, int n) {
        // Also requires every shown dialog to be closed, taken as the screen having handled the
        // response; with before 3 and n 1, it waits for a fourth POST.
        TestApp.waitFor(() -> requests(path) >= before + n && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 10000);
    }

    static int requests(String path) {
        // The trailing space after the path keeps "/learn" from matching "/learnX", and the "POST
        // " prefix keeps it from matching "/bulblearn".
        return (int) TestApp.backend().log().stream().filter(line -> line.startsWith("POST " + path + " ")).count();
    }

    /** On AddPropertiesActivity: names the control, picks the room and taps Done. */
    static void nameAndPlace(Activity properties, String name, String room) {
        RecyclerView rooms = properties.findViewById(R.id.recyclerView);
        // Waits for at least eight room rows to be bound before tapping.
        TestApp.waitFor(() -> rooms.getChildCount() >= 8, 10000);
        ((EditText) properties.findViewById(R.id.edit_equipment_name)).setText(name);
        // A null room taps nothing, leaving whichever room is already selected.
        if (room != null) {
            tap(rooms, room);
        }
        properties.findViewById(R.id.edit_done).performClick();
    }

    static int icon(View row, int id) {
        // Gives the resource id the icon's drawable was created from, so icons compare to
        // R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void confirm() {
        // Clicks the positive button of the latest alert dialog, such as the delete confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTheGroupsThatExpandCollapseAndReloadOnPull() {
        MainActivity main = mainWithEngine("13800004001");
        // With an engine, the title-bar plus stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.right_btn).getVisibility());
        // Groups start collapsed, so only the headers show.
        assertEquals(Arrays.asList("开关", "窗帘"), rows(main));
        tap(main, "开关");
        tap(main, "窗帘");
        // An expanded group shows a 总控 row, then each control as name(room), then an add row;
        // house 1 shows as 客厅 and house 2 as 主卧.
        assertEquals(Arrays.asList("开关", "总控", "吊灯(客厅)", "+ 添加", "窗帘", "总控", "纱帘(主卧)", "+ 添加"), rows(main));
        tap(main, "开关");
        assertEquals(Arrays.asList("开关", "窗帘", "总控", "纱帘(主卧)", "+ 添加"), rows(main));

        // The new control exists only on the backend, so it appears only after the pull gesture
        // below reloads the list.
        control(TestApp.backend().user("13800004001"), 3, "卷帘", 2, 5);
        View pull = main.findViewById(R.id.engine_remote_pull_refresh_header);
        long t = SystemClock.uptimeMillis();
        // A down event, two moves taking y from 10 to 400 at x 100, then an up, all with the same
        // timestamps.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        TestApp.waitFor(() -> rows(main).contains("卷帘(书房)"), 10000);
        assertEquals(Arrays.asList("开关", "窗帘", "总控", "纱帘(主卧)", "卷帘(书房)", "+ 添加"), rows(main));
    }

    @Test
    public void aUserWithoutEngineSeesThePlusInTheTitleBar() {
        TestApp.logIn("13800004002", "secret1");
        MainActivity main = TestApp.openMain();
        TestApp.waitFor(() -> main.findViewById(R.id.right_btn).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void powerAndStopIconsSendTheirCommands() {
        MainActivity main = mainWithEngine("13800004003");
        List<BackendServer.Control> controls = TestApp.backend().user("13800004003").controls;
        tap(main, "开关");
        row(main, "吊灯(客厅)").findViewById(R.id.switch_btn).performClick();
        // The backend state changes first; the icon is polled separately because it updates after
        // the answer.
        TestApp.waitFor(() -> "open".equals(controls.get(0).state), 10000);
        TestApp.waitFor(() -> icon(row(main, "吊灯(客厅)"), R.id.switch_btn) == R.drawable.state_opened, 10000);
        assertTrue(ShadowToast.showedToast("操作成功"));

        tap(main, "窗帘");
        row(main, "纱帘(主卧)").findViewById(R.id.switch_stop_btn).performClick();
        TestApp.waitFor(() -> "stop".equals(controls.get(1).state), 10000);
        TestApp.waitFor(() -> icon(row(main, "纱帘(主卧)"), R.id.switch_stop_btn) == R.drawable.state_stopped, 10000);

        // The all-on/all-off row of the curtains: the group's curtains follow it.
        RecyclerView list = main.findViewById(R.id.controls_recyclerview);
        // lastIndexOf picks the curtain group's 总控, since the switch group's comes first.
        list.getChildAt(rows(main).lastIndexOf("总控")).findViewById(R.id.switch_btn).performClick();
        TestApp.waitFor(() -> "open".equals(controls.get(1).state), 10000);
        TestApp.waitFor(() -> icon(row(main, "纱帘(主卧)"), R.id.switch_btn) == R.drawable.state_opened, 10000);
        // Opening resets the stop icon, and the switch group's control keeps its earlier state.
        assertEquals(R.drawable.state_unstopped, icon(row(main, "纱帘(主卧)"), R.id.switch_stop_btn));
        assertEquals("open", controls.get(0).state);
    }

    @Test
    public void longPressAndConfirmDeletesAControl() {
        MainActivity main = mainWithEngine("13800004004");
        tap(main, "开关");
        row(main, "吊灯(客厅)").performLongClick();
        confirm();
        TestApp.waitFor(() -> TestApp.backend().user("13800004004").controls.size() == 1, 10000);
        TestApp.waitFor(() -> !rows(main).contains("吊灯(客厅)"), 10000);
        assertTrue(ShadowToast.showedToast("已删除"));
        // The switch group stays expanded with only its add row, and it loses its 总控 row once it
        // has no controls.
        assertEquals(Arrays.asList("开关", "+ 添加", "窗帘"), rows(main));
    }

    @Test
    public void learnsASwitchThenNamesItAndPicksItsRoom() {
        MainActivity main = mainWithEngine("13800004005");
        tap(main, "开关");
        // Counts taken before the tap let answered wait for the new requests only.
        int added = requests("/addControl");
        int learned = requests("/bulblearn");
        tap(main.findViewById(R.id.controls_recyclerview), "+ 添加");
        LearnActivity learn = (LearnActivity) TestApp.follow();
        // The learn screen posts /addControl when it opens; its answer is awaited before any key
        // is learned.
        answered("/addControl", added, 1);
        learn.findViewById(R.id.btn_switch_on_learn).performClick();
        answered("/bulblearn", learned, 1);
        learn.findViewById(R.id.btn_switch_off_learn).performClick();
        TestApp.waitFor(() -> learn.findViewById(R.id.learn_done).isEnabled(), 10000);
        learn.findViewById(R.id.learn_done).performClick();

        // awaitNext waits up to ten seconds for the next started activity, the properties screen.
        Activity properties = TestApp.awaitNext(10000);
        assertTrue(learn.isFinishing());
        nameAndPlace(properties, "台灯", "书房");
        TestApp.waitFor(() -> rows(main).contains("台灯(书房)"), 10000);
        BackendServer.Control saved = TestApp.backend().user("13800004005").controls.get(2);
        // Type 1 and house 5, which the pull-refresh test shows as 书房.
        assertEquals(Arrays.asList(1, 5), Arrays.asList(saved.control_type, saved.house_id));
        assertTrue(properties.isFinishing());
    }

    @Test
    public void learnsACurtainAndPlacesItInARoomAddedOnAnotherScreen() {
        MainActivity main = mainWithEngine("13800004006");
        tap(main, "窗帘");
        tap(main.findViewById(R.id.controls_recyclerview), "+ 添加");
        LearnActivity learn = (LearnActivity) TestApp.follow();
        int learned = requests("/learn");
        // Curtains learn three keys, each answered through /learn; learned++ passes the count from
        // before this key and then raises it, so each wait is for exactly one more request.
        for (int key : new int[]{R.id.btn_switch_on_learn, R.id.btn_switch_off_learn, R.id.btn_switch_stop_learn}) {
            learn.findViewById(key).performClick();
            answered("/learn", learned++, 1);
        }
        learn.findViewById(R.id.learn_done).performClick();
        Activity properties = TestApp.awaitNext(10000);

        RecyclerView rooms = properties.findViewById(R.id.recyclerView);
        // Exactly eight room rows, the same count nameAndPlace waits for, before the '+' row is
        // tapped.
        TestApp.waitFor(() -> rooms.getChildCount() == 8, 10000);
        tap(rooms, "+");
        Activity addHome = TestApp.follow();
        assertTrue(addHome instanceof AddHomeActivity);
        tap(addHome.findViewById(R.id.recyclerView), "阳台");
        assertTrue(addHome.isFinishing());
        // With an empty name and no room tapped, the row is expected as 窗帘(阳台): the group's name
        // and the room added on the other screen.
        nameAndPlace(properties, "", null);
        TestApp.waitFor(() -> rows(main).contains("窗帘(阳台)"), 10000);
        assertEquals(2, TestApp.backend().user("13800004006").controls.get(2).control_type);
    }

    @Test
    public void tappingAControlRenamesItAndMovesItToAnotherRoom() {
        MainActivity main = mainWithEngine("13800004007");
        tap(main, "开关");
        tap(main, "吊灯(客厅)");
        nameAndPlace(TestApp.follow(), "主灯", "次卧");
        TestApp.waitFor(() -> rows(main).contains("主灯(次卧)"), 10000);
        assertEquals(Arrays.asList("开关", "总控", "主灯(次卧)", "+ 添加", "窗帘"), rows(main));
    }

    @Test
    public void eachGroupHasATotalRowOnlyWithControlsAndSavedGroupsOpenExpanded() {
        TestApp.logIn("13800004008", "secret1");
        BackendServer.User user = TestApp.backend().user("13800004008");
        user.engineId = "36";
        control(user, 1, "吊灯", 1, 1);
        control(user, 2, "插座", 3, 1);
        control(user, 3, "筒灯", 1, 4);
        // Saved true flags under the group names make those groups open expanded at start.
        SPUtils.setParam(TestApp.app(), "开关", true);
        SPUtils.setParam(TestApp.app(), "窗帘", true);
        MainActivity main = TestApp.openMain();
        TestApp.waitFor(() -> rows(main).contains("窗帘"), 10000);
        // The switch group gets a 总控 row but the control-less curtain group does not; the socket
        // of type 3 is shown in neither group.
        assertEquals(Arrays.asList("开关", "总控", "吊灯(客厅)", "筒灯(厨房)", "+ 添加", "窗帘", "+ 添加"), rows(main));
    }

    @Test
    public void doneWaitsForTwoLearnedKeysAndATapOnEach() {
        MainActivity main = mainWithEngine("13800004009");
        tap(main, "开关");
        int added = requests("/addControl");
        int learned = requests("/bulblearn");
        tap(main.findViewById(R.id.controls_recyclerview), "+ 添加");
        LearnActivity learn = (LearnActivity) TestApp.follow();
        answered("/addControl", added, 1);
        // Tapping the on key twice gives two /bulblearn requests, but with the off key still
        // unlearned, Done stays disabled.
        for (int i = 1; i <= 2; i++) {
            learn.findViewById(R.id.btn_switch_on_learn).performClick();
            answered("/bulblearn", learned, i);
        }
        assertFalse(learn.findViewById(R.id.learn_done).isEnabled());
        learn.findViewById(R.id.btn_switch_off_learn).performClick();
        answered("/bulblearn", learned, 3);
        assertTrue(learn.findViewById(R.id.learn_done).isEnabled());
    }

    @Test
    public void theServersRefusalsChangeNothing() {
        MainActivity main = mainWithEngine("13800004010");
        BackendServer.User user = TestApp.backend().user("13800004010");
        tap(main, "开关");
        // The control is removed on the backend only, so the row stays while the switch and delete
        // requests are refused.
        user.controls.remove(0);
        row(main, "吊灯(客厅)").findViewById(R.id.switch_btn).performClick();
        TestApp.waitFor(() -> ShadowToast.showedToast("设备不存在"), 10000);
        // A refused switch leaves the closed icon in place.
        assertEquals(R.drawable.state_closed, icon(row(main, "吊灯(客厅)"), R.id.switch_btn));
        row(main, "吊灯(客厅)").performLongClick();
        confirm();
        TestApp.waitFor(() -> ShadowToast.showedToast("删除失败"), 10000);

        // A key the engine refused to learn does not count.
        tap(main, "窗帘");
        tap(main.findViewById(R.id.controls_recyclerview), "+ 添加");
        LearnActivity learn = (LearnActivity) TestApp.follow();
        int learned = requests("/learn");
        for (int key : new int[]{R.id.btn_switch_on_learn, R.id.btn_switch_off_learn, R.id.btn_switch_stop_learn}) {
            // The engine id is 99 only for the off key, so that key's request is refused while on
            // and stop are learned.
            user.engineId = key == R.id.btn_switch_off_learn ? "99" : "35";
            learn.findViewById(key).performClick();
            answered("/learn", learned++, 1);
        }
        assertFalse(learn.findViewById(R.id.learn_done).isEnabled());
        // Learning the off key again, now under engine 35, enables Done.
        learn.findViewById(R.id.btn_switch_off_learn).performClick();
        answered("/learn", learned, 1);
        assertTrue(learn.findViewById(R.id.learn_done).isEnabled());
    }
}
