/*
 * Tests adding a device from the main screen: the Wi-Fi form, the connect screen's progress,
 * binding on the backend, timing out to the failure screen, and the retries of a bind. System
 * properties set per test stand in the devices the connect screen finds (a hub, an engine, engines
 * online), and the After method clears them. Once a test is on its tab, RxJava's computation
 * scheduler is swapped for mClock, so the screen's timers only move when seconds advances it
 * together with the main looper. The backend log is counted to see how many bind requests went
 * out.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.AddEquipmentActivity;
import com.dormevex.mvp.activity.ConnectFailedOneActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.jason.commonres.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Virtual clock for the screen's Rx timers; time passes only through seconds.
     */
    private final TestScheduler mClock = new TestScheduler();
    /**
     * Counts the computation-scheduler requests made on the main thread since connectEngine last
     * reset it, so nextBind can tell when the screen has set its next wait.
     */
    private final AtomicInteger mTimers = new AtomicInteger();

    @BeforeClass
    public static void servers() {
        TestApp.startServers();
    }

    @After
    public void noDevicesAndRealTimers() {
        System.clearProperty("giz.airlink");
        System.clearProperty("esptouch.mac");
        System.clearProperty("engine.macs");
        RxJavaPlugins.reset();
    }

    /** The phone on the Wi-Fi "home-2g" (or on none). */
    private static void wifi(boolean on) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home-2g");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf((WifiManager) TestApp.app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // With on false the Wi-Fi network is reported disconnected and not connected, but the SSID
        // stays set.
        shadowOf((ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    /** Logged in, on the Wi-Fi, at the main screen's tab. */
    private MainActivity main(String phone, int tab) {
        TestApp.logIn(phone, "pass1234");
        wifi(true);
        MainActivity main = TestApp.openMain();
        main.findViewById(tab).performClick();
        TestApp.waitFor(() -> true, 0);
        // From here the screen's 20 s waits run on the test's clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> mClock);
        return main;
    }

    /** The Wi-Fi form the add button opened: its name shown, the password typed and sent. */
    private static ConnectActivity send(AddEquipmentActivity add) {
        // The form must show the current SSID before the password is typed and sent.
        assertEquals("home-2g", ((TextView) add.findViewById(R.id.wifi_name)).getText().toString());
        ((EditText) add.findViewById(R.id.wifi_password)).setText("secret88");
        add.findViewById(R.id.btn_connect).performClick();
        return (ConnectActivity) TestApp.follow();
    }

    private static AddEquipmentActivity plus(MainActivity main) {
        main.findViewById(R.id.right_btn).performClick();
        return (AddEquipmentActivity) TestApp.follow();
    }

    private void seconds(int n) {
        // Advances the Rx clock and the main looper one second at a time, so a timer that fires at
        // second k runs its main-thread work before second k+1; seconds(20) is twenty such steps.
        for (int i = 0; i < n; i++) {
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static String progress(ConnectActivity connect) {
        return ((TextView) connect.findViewById(R.id.connect_progress)).getText().toString();
    }

    private static long binds(String mac) {
        // Counts the backend's logged bind requests whose line contains this MAC.
        return TestApp.backend().log().stream().filter(l -> l.startsWith("POST /bindhome") && l.contains(mac)).count();
    }

    @Test
    public void aHubJoinsAndBecomesOneOfTheUsersHubs() {
        // A hub with this MAC is found as soon as the screen looks; one second is enough for the
        // match.
        System.setProperty("giz.airlink", "a0b1c2d3e4f5");
        MainActivity main = main("13800007001", R.id.remote_layout);
        AddEquipmentActivity add = plus(main);
        ConnectActivity connect = send(add);
        seconds(1);
        assertEquals("设备匹配成功", progress(connect));
        connect.findViewById(R.id.btn_next_step).performClick();
        assertTrue(connect.isFinishing() && add.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.equipment_layout).performClick();
        // The new hub's MAC must appear on the equipment tab.
        TestApp.waitFor(() -> TestApp.texts(main).toString().contains("a0b1c2d3e4f5"), 5000);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.remote_layout).performClick();
        // Back on the remote tab, the hub list tabs show and the empty-state card is hidden.
        TestApp.waitFor(() -> main.findViewById(R.id.home_list_tabs).isShown() && !main.findViewById(R.id.cardView).isShown(), 5000);
    }

    @Test
    public void anEngineIsFoundBoundAndStoredAndTheEngineTabReloads() {
        // The engine is both found by the scan and reported online by the backend.
        System.setProperty("esptouch.mac", "18fe34a1b2c3");
        System.setProperty("engine.macs", "18fe34a1b2c3");
        MainActivity main = main("13800007002", R.id.engine_layout);
        TestApp.waitFor(() -> main.findViewById(R.id.right_btn).isShown(), 5000);
        AddEquipmentActivity add = plus(main);
        ConnectActivity connect = send(add);
        TestApp.waitFor(() -> TestApp.texts(connect).contains("已为您匹配上主机，正在和主机进行绑定"), 5000);
        // The bind waits 20 s after the match: after 19 s none has been sent, and the 20th second
        // sends it.
        seconds(19);
        assertEquals(0, binds("18fe34a1b2c3"));
        seconds(1);
        TestApp.waitFor(() -> "绑定成功".equals(progress(connect)), 5000);
        String engineId = TestApp.backend().user("13800007002").engineId;
        // The engine id the backend assigned must be stored under "EngineId".
        assertEquals(engineId, SPUtils.getParam(connect, "EngineId", ""));
        connect.findViewById(R.id.btn_next_step).performClick();
        assertTrue(connect.isFinishing() && add.isFinishing());
        // The engine tab reloads: the user has an engine now, so its "+" goes.
        TestApp.waitFor(() -> !main.findViewById(R.id.right_btn).isShown(), 5000);
    }

    @Test
    public void withNoDeviceTheScreenTimesOutToTheFailureScreenAndItsLinks() {
        MainActivity main = main("13800007003", R.id.remote_layout);
        // The remote tab's own add card opens the form for a hub.
        main.findViewById(R.id.btn_add).performClick();
        AddEquipmentActivity add = (AddEquipmentActivity) TestApp.follow();
        ConnectActivity connect = send(add);
        // The remote tab's card passes "remote" as the kind of device to add.
        assertEquals("remote", connect.getIntent().getStringExtra("addEquipment"));
        // Worked timing: after 59 s the progress reads 59 s elapsed and nothing else has started;
        // the 60th second opens the failure screen.
        seconds(59);
        assertEquals("已耗时59s", progress(connect));
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        seconds(1);
        Activity failed = TestApp.follow();
        assertTrue(failed instanceof ConnectFailedOneActivity);
        failed.findViewById(R.id.item_second_text_else).performClick();
        assertTrue(TestApp.texts(TestApp.follow()).contains("添加设备帮助"));
        // Trying again closes only the failure screen, leaving the Wi-Fi form open beneath it.
        failed.findViewById(R.id.btn_try_again_failed).performClick();
        assertTrue(failed.isFinishing());
        assertFalse(add.isFinishing());
        // A fresh failure screen is started on its own to check that its back button closes it.
        Activity again = TestApp.start(new Intent(TestApp.app(), ConnectFailedOneActivity.class));
        again.findViewById(R.id.left_btn).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutWifiThePlusShowsTheWifiDialog() {
        MainActivity main = main("13800007004", R.id.remote_layout);
        wifi(false);
        main.findViewById(R.id.right_btn).performClick();
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        // Without Wi-Fi, the plus button opens no screen and shows a dialog asking to connect
        // first.
        assertEquals("当前未连接Wi-Fi，请先连接Wi-Fi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aBindAnswered201IsRetriedEvery20sAndGivenUpAfterThreeRetries() {
        TestApp.logIn("13800007005", "pass1234");
        wifi(true);
        // Only requests from the main thread are counted; everything still runs on mClock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> {
            // The screen sets its waits on the main thread (retries of failed requests come from others).
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mTimers.incrementAndGet();
            }
            return mClock;
        });
        ConnectActivity connect = connectEngine("18fe34c4d5e6");
        // The first bind goes out while the engine is not yet reported online; the one after the
        // next 20 s wait succeeds.
        nextBind("18fe34c4d5e6");
        // The engine comes online before the retry.
        System.setProperty("engine.macs", "18fe34c4d5e6");
        nextBind("18fe34c4d5e6");
        TestApp.waitFor(() -> "绑定成功".equals(progress(connect)), 5000);

        ConnectActivity offline = connectEngine("18fe34f7f8f9");
        // Four binds are the first request plus three retries, after which the screen shows its
        // failure text.
        for (int i = 0; i < 4; i++) {
            nextBind("18fe34f7f8f9");
        }
        TestApp.waitFor(() -> "绑定失败".equals(progress(offline)), 5000);
        // Another 20 s must add no fifth bind.
        seconds(20);
        assertEquals(4, binds("18fe34f7f8f9"));
    }

    private ConnectActivity connectEngine(String mac) {
        System.setProperty("esptouch.mac", mac);
        // Zeroing the counter makes nextBind's counts start again for this MAC.
        mTimers.set(0);
        ConnectActivity connect = TestApp.start(new Intent(TestApp.app(), ConnectActivity.class)
                .putExtra("addEquipment", "engine").putExtra("wifiName", "home-2g").putExtra("password", "secret88"));
        TestApp.waitFor(() -> TestApp.texts(connect).contains("已为您匹配上主机，正在和主机进行绑定"), 5000);
        return connect;
    }

    /** Once the screen has set its next 20 s wait, lets the wait pass and waits for the bind request. */
    private void nextBind(String mac) {
        // With no binds logged yet, n is 1: wait for the first timer, pass 20 s, then wait for the
        // first bind.
        long n = binds(mac) + 1;
        TestApp.waitFor(() -> mTimers.get() == n, 5000);
        seconds(20);
        TestApp.waitFor(() -> binds(mac) == n, 5000);
    }
}
