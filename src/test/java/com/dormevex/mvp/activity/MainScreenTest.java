/*
 * Checks the main screen after a fresh login: the three bottom tabs with their titles and
 * fragments, the side drawer and its vibrate switch, the links to the web page, about page and
 * help list, and double back-press exit. Every test logs in a different number through openMain,
 * and clicks use AccountTest.click, which idles the main looper after each tap. The visible
 * fragment is found by scanning the support fragment manager.
 */
package com.dormevex.mvp.activity;

import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.main.MainActivity;
import com.dormevex.mvp.fragment.main.engine.EngineFragment;
import com.dormevex.mvp.fragment.main.equipment.EquipmentFragment;
import com.dormevex.mvp.fragment.main.remote.MyHomeFragment;
import com.jason.commonres.utils.NoFastClickUtils;
import com.jason.commonres.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.dormevex.mvp.activity.AccountTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void servers() {
        TestApp.startServers();
    }

    private static MainActivity openMain(String phone) {
        // Every account here uses the password "secret1"; only the phone differs per test.
        TestApp.logIn(phone, "secret1");
        return TestApp.openMain();
    }

    @Test
    public void theThreeTabsSwitchPageAndTitle() {
        MainActivity main = openMain("13900000001");
        TextView title = main.findViewById(R.id.center_title);
        // The engine tab is the one shown on arrival; the test then cycles through remote,
        // equipment and back to engine.
        assertEquals(main.getString(R.string.engine_title_bar_text), title.getText());
        assertTrue(shown(main) instanceof EngineFragment);
        click(main, R.id.remote_layout);
        assertEquals(main.getString(R.string.my_home_title_bar_text), title.getText());
        assertTrue(shown(main) instanceof MyHomeFragment);
        click(main, R.id.equipment_layout);
        assertEquals(main.getString(R.string.my_equipment_title_bar_text), title.getText());
        assertTrue(shown(main) instanceof EquipmentFragment);
        click(main, R.id.engine_layout);
        assertEquals(main.getString(R.string.engine_title_bar_text), title.getText());
        assertTrue(shown(main) instanceof EngineFragment);
    }

    @Test
    public void theDrawerOpensAndItsSwitchStoresVibrator() {
        MainActivity main = openMain("13900000002");
        click(main, R.id.left_btn);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides on the frames that drawing asks for; Robolectric draws none.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Sixty passes of 16 ms give just under a second of animation time, after which the drawer
        // must count as open.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(main, R.id.set_shake);
        // Each tap flips the stored "vibrator" flag; the defaults are set opposite to the expected
        // value so a missing key fails.
        assertEquals(true, SPUtils.getParam(main, "vibrator", false));
        click(main, R.id.set_shake);
        assertEquals(false, SPUtils.getParam(main, "vibrator", true));
    }

    @Test
    public void helpBuyOpensTheShopPage() {
        MainActivity main = openMain("13900000003");
        click(main, R.id.help_buy);
        TaobaoH5WebActivity web = (TaobaoH5WebActivity) TestApp.awaitNext(5000);
        // The WebView is read as the first child of the browser layout, since the test has no id
        // for it.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.common_web_browser_layout)).getChildAt(0);
        // The page loaded must be the backend's base URL plus "/shop".
        assertEquals(TestApp.backend().url() + "/shop", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutUsOpensItsPage() {
        MainActivity main = openMain("13900000004");
        click(main, R.id.about_us);
        AboutUsActivity about = (AboutUsActivity) TestApp.follow();
        assertTrue(TestApp.texts(about).contains("关于我们"));
    }

    @Test
    public void helpAndFeedbackListsTheQuestionsAndEachOpensItsPage() {
        MainActivity main = openMain("13900000005");
        click(main, R.id.help_feedback);
        HelpFeedbackActivity help = (HelpFeedbackActivity) TestApp.follow();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Titles are in adapter order; one title appears twice, so each row is matched by
        // position, not by name.
        List<String> titles = Arrays.asList("添加设备帮助", "添加遥控器帮助", "遥控器帮助", "删除设备帮助", "语音控制帮助",
                "遥控器帮助", "夜灯控制", "友情提示");
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            // Scrolling and idling lay out row i; findViewHolderForAdapterPosition returns null
            // for a row that is not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.questions_item_layout).performClick();
            HelpContainerActivity page = (HelpContainerActivity) TestApp.follow();
            assertEquals(titles.get(i), ((TextView) page.findViewById(R.id.center_title)).getText());
            // Besides the title, each help page must show at least one more text.
            assertTrue(TestApp.texts(page).size() > 1);
        }
    }

    @Test
    public void theBackKeyTwiceExits() {
        MainActivity main = openMain("13900000006");
        // Sets NoFastClickUtils' static lastClickTime to 0 so the first back press starts from a
        // known state, whatever earlier tests left there.
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", 0L);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // The second press both finishes the screen and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
