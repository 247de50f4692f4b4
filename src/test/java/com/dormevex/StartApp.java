package com.dormevex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stub servers and the app from its launcher activity, as a
 * user who allows what it asks, lets the splash timer run, and prints the screen it reached and its
 * texts. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        TestApp.startServers();
        TestApp.grantPermissions();
        Activity screen = TestApp.launch();
        Activity next = TestApp.awaitNext(10000);
        System.out.println("Started " + screen.getClass().getName() + ", which opened " + next.getClass().getName());
        System.out.println("Texts on " + next.getClass().getSimpleName() + ": " + TestApp.texts(next));
    }
}
