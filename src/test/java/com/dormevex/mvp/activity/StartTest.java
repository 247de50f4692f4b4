/*
 * Checks what a launch opens. On a first run the splash leads to the welcome pages and nothing
 * else starts afterwards; with firstIn false and no token it leads to the login form; the last
 * welcome page's button leads to login and closes the pager screen.
 */
package com.dormevex.mvp.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.login.LoginActivity;
import com.dormevex.mvp.activity.welcome.WelcomeActivity;
import com.jason.commonres.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void servers() {
        TestApp.startServers();
    }

    @Test
    public void firstRunStartsTheIrSdkAndOpensTheWelcomePagesOnce() throws InterruptedException {
        TestApp.grantPermissions();
        // launch returns the first screen, which must be the splash; the welcome screen follows
        // within five seconds.
        Activity splash = TestApp.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(TestApp.awaitNext(5000) instanceof WelcomeActivity);
        // The IR SDK started against the IR-code cloud's replacement.
        TestApp.waitFor(() -> (boolean) SPUtils.getParam(splash, "yaokansdk", false), 10000);
        // Gives any later start 2.5 s of real time to occur; the null check then confirms the
        // welcome screen was the only one opened.
        Thread.sleep(2500);
        TestApp.waitFor(() -> true, 0);
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
    }

    @Test
    public void laterRunWithoutTokenOpensTheLoginScreen() {
        SPUtils.setParam(TestApp.app(), "firstIn", false);
        TestApp.grantPermissions();
        TestApp.launch();
        Activity login = TestApp.awaitNext(5000);
        assertTrue(login instanceof LoginActivity);
        // The login form must be visible, not just present: phone, password and button.
        assertTrue(login.findViewById(R.id.input_phone_number_text).isShown());
        assertTrue(login.findViewById(R.id.input_password_text).isShown());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void theLastWelcomePageLeadsToTheLoginScreen() {
        WelcomeActivity welcome = TestApp.start(new android.content.Intent(TestApp.app(), WelcomeActivity.class));
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        // There are three welcome pages; the button is on the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // The button is on the last page, so the test waits until that page's view is in the
        // hierarchy before tapping it.
        TestApp.waitFor(() -> welcome.findViewById(R.id.btn_experience) != null, 1000);
        welcome.findViewById(R.id.btn_experience).performClick();
        assertTrue(TestApp.follow() instanceof LoginActivity);
        assertTrue(welcome.isFinishing());
    }
}
