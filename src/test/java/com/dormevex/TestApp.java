package com.dormevex;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dormevex.mvp.activity.main.MainActivity;
import com.jason.commonres.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import stubserver.IrCloudServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: the stub servers on this machine (the settings point the app at
 * them), the launcher activity, and each screen it starts in turn.
 */
public final class TestApp {
    private static BackendServer sBackend;
    private static IrCloudServer sIrCloud;
    private static final List<ActivityController<?>> sScreens = new ArrayList<>();
    private static Application sScreensApp;
    private static final String[] SINGLETONS = {"com.calvirio.sdk.api.YkanSDKManager",
            "com.calvirio.sdk.wifi.DeviceManager", "com.calvirio.sdk.giz.MessageCenter",
            "com.dormevex.control.DeviceManagerUtils", "com.dormevex.control.DeviceControllerUtils",
            "com.dormevex.mvp.fragment.main.engine.EngineFragment",
            "com.dormevex.mvp.fragment.main.remote.MyHomeFragment", "com.gizwits.gizwifisdk.api.GizWifiSDK",
            "com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter"};

    private TestApp() {
    }

    /** Starts the stub servers once and points the app at them; call before the Application starts. */
    public static synchronized void startServers() {
        if (sBackend == null) {
            try {
                sBackend = new BackendServer(0).start();
                sIrCloud = new IrCloudServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.domain", sBackend.url());
            System.setProperty("ir.cloud", sIrCloud.url());
        }
    }

    public static BackendServer backend() {
        startServers();
        return sBackend;
    }

    public static IrCloudServer irCloud() {
        startServers();
        return sIrCloud;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What a user allows when the app asks at its start. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    /** A registered user whose login the app has stored, as after a first run and a login. */
    public static String logIn(String phone, String password) {
        String token = backend().addUser(phone, password);
        SPUtils.setParam(app(), "firstIn", false);
        SPUtils.setParam(app(), "phone", phone);
        SPUtils.setParam(app(), "password", password);
        SPUtils.setParam(app(), "token", token);
        return token;
    }

    /** From the app's start to the main screen, for a logged-in user. */
    public static MainActivity openMain() {
        grantPermissions();
        launch();
        // Its tabs read the hubs once; the IR SDK's start may outlast the splash's 2 s on a slow machine.
        waitFor(() -> (boolean) SPUtils.getParam(app(), "yaokansdk", false), 10000);
        return (MainActivity) awaitNext(10000);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(app(), info.activityInfo.name));
    }

    /**
     * Starts the activity. Screens that an earlier test started are destroyed first, as the system
     * would, so that they leave the event bus and the device listeners.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        if (sScreensApp != app()) {
            for (ActivityController<?> screen : sScreens) {
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
            sScreens.clear();
            sScreensApp = app();
            newProcess();
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            sScreens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the app's singletons back the state of a new process, since an earlier test's ones hold
     * its screens; and ButterKnife, which ignores clicks until its re-enabling post runs, takes them.
     */
    private static void newProcess() {
        try {
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen that the app asked for last, as the system would; null if it asked for none. */
    public static Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /**
     * Runs the main thread's queue until the condition holds (network answers come from other threads),
     * for at least 20 s, so that a slow machine has room.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 20000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the screen to ask for another activity, and starts it. */
    public static Activity awaitNext(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMs);
        return start(next[0]);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
