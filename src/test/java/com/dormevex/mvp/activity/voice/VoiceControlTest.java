/*
 * Drives the voice-control screen end to end under Robolectric. Before each test, a user is logged
 * in and two remotes for one hub are written into the app's remote file. Each test then opens the
 * screen from the main activity's floating button and feeds recognised text to the shadow speech
 * recogniser. Results are read back from the IR frames the app writes to the bound hub device,
 * decoded by lastFrame, and from the text-to-speech replies and chat bubbles. open must run before
 * say, lastFrame or chat, since it sets the voice and hub fields.
 */
package com.dormevex.mvp.activity.voice;

import android.app.AlertDialog;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.control.ControlTools;
import com.dormevex.mvp.activity.control.AirConditionerActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.google.gson.Gson;
import com.jason.commonres.utils.JsonUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice control from the main screen, with a hub holding a TV and an air-conditioner remote. */
@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {
    /**
     * Passed through the giz.hubs system property and used in the remote file name
     * remote<MAC>.json; open picks the bound device whose MAC equals it, so all three uses must
     * agree.
     */
    private static final String MAC = "A0B1C2D3E4F5";
    private static final String PHONE = "13800008001";
    /**
     * Set by open; every helper that reads views goes through it.
     */
    private VoiceControlActivity voice;
    /**
     * The SDK device matching MAC, found in open; it stays null if no bound device matches, and
     * lastFrame and the write counts then have no device to read.
     */
    private GizWifiDevice hub;

    @BeforeClass
    public static void servers() {
        TestApp.startServers();
        // Set once per class before any test opens the app, and cleared in noHubs so it does not
        // outlast these tests.
        System.setProperty("giz.hubs", MAC);
    }

    @AfterClass
    public static void noHubs() {
        System.clearProperty("giz.hubs");
    }

    @Before
    public void remotes() throws Exception {
        // Runs before each test, so every test starts logged in with both remotes on file.
        TestApp.logIn(PHONE, "123456");
        List<String> tv = new ArrayList<>(Arrays.asList("power=电源", "ch+=CH+"));
        List<String> air = new ArrayList<>(Arrays.asList("on", "off", "aa", "ad", "aw"));
        // The TV remote has no key 9.
        for (int i = 0; i <= 8; i++) {
            // A key without '=' gets its id as its name too, because remote takes the first and
            // the last part of the split.
            tv.add("" + i);
        }
        // Temperatures 16 through 30 each get an ar<t> and an ah<t> key, the prefixes the cooling
        // and heating assertions expect; 30 is the highest, which the repeated-30 step relies on.
        for (int t = 16; t <= 30; t++) {
            air.addAll(Arrays.asList("ar" + t, "ah" + t));
        }
        // Both writes target remote<MAC>.json with the flag true, and the chooser test lists both
        // remotes, so the file must hold both after the second write.
        JsonUtils.writeJson(TestApp.app(), remote("tv1", "海信", 2, tv), "remote" + MAC + ".json", true);
        JsonUtils.writeJson(TestApp.app(), remote("ac1", "格力", 7, air), "remote" + MAC + ".json", true);
    }

    @Test
    public void tvKeysAreSentToTheHub() {
        open();
        say("打开电视");
        // A single key decodes to its id followed by N.
        assertEquals("powerN", lastFrame());
        assertEquals("已发送命令", lastSpoken());
        say("电视频道加");
        assertEquals("ch+N", lastFrame());
    }

    @Test
    public void aChannelWithoutAnApplianceIsOfferedToBothRemotesAndSentDigitByDigit() {
        open();
        // No appliance is named, so a chooser of every remote appears; picking item 0, the TV,
        // sends 21 digit by digit as keys 2 and 1, joined by K and ended by N.
        say("频道二十一");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("客厅: 海信电视机", "客厅: 格力空调"), items(chooser));
        shadowOf(chooser).clickOnItem(0);
        idle();
        assertEquals("2K1N", lastFrame());
        assertEquals("已将客厅电视频道调至21", lastSpoken());
    }

    @Test
    public void theAirConditionerGoesToATemperatureAndAMode() {
        // The air conditioner was last left in dry mode (as its page saves it).
        JsonUtils.writeJson(TestApp.app(), "{\"modeIndex\":3,\"tempIndex\":0,\"powerIndex\":1}", "airstatusac1客厅.json", false);
        open();
        // The saved mode is dry, so the heating command asks for a remote; item 1 is the
        // air-conditioner entry, since the chooser lists the TV first.
        say("制热模式");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // The mode switch sends the heating key for 22 degrees.
        assertEquals("ah22N", lastFrame());
        assertEquals("已经执行开启制热模式命令", lastSpoken());
        // With the air conditioner named, no chooser is clicked and the key is written at once.
        say("空调调到26度");
        assertEquals("ah26N", lastFrame());
        assertEquals("已经执行调节温度到26度命令", lastSpoken());
        say("空调调到30度");
        // Counts the writes after the first 30 so the next check can require exactly one more
        // frame.
        int sent = hub.getWritten().size();
        // Already at the highest temperature: the same setting is sent again.
        say("空调调到30度");
        assertEquals(sent + 1, hub.getWritten().size());
        assertEquals("ah30N", lastFrame());
        // In cooling mode a temperature is set without a change of mode, in any month.
        say("制冷模式");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // After cooling is chosen, the temperature key uses the ar prefix.
        say("空调调到25度");
        assertEquals("ar25N", lastFrame());
    }

    @Test
    public void anEngineSwitchIsSwitchedByName() {
        // Gives the backend user an engine and a lamp control with id 7, and caches the same
        // control under engineControls locally, so the spoken name 台灯 can be matched to control 7
        // and engine 35.
        BackendServer.User user = TestApp.backend().user(PHONE);
        user.engineId = "35";
        BackendServer.Control lamp = new BackendServer.Control();
        lamp.control_id = 7;
        lamp.control_name = "台灯";
        lamp.control_type = 1;
        lamp.house_id = 2;
        user.controls.add(lamp);
        AppUtils.setEngineId(TestApp.app(), "35");
        JsonUtils.writeJson(TestApp.app(), "{\"code\":200,\"data\":[{\"controls\":[{\"control_id\":7,\"control_name\":\"台灯\","
                + "\"zh_homes_id\":35,\"control_type\":1,\"house_name\":\"主卧\"}]}]}", "engineControls", false);
        open();
        say("打开台灯");
        // This command goes over HTTP, not to the hub, so the test polls the backend log for a
        // POST /send carrying the open command, the control id and the engine id.
        TestApp.waitFor(() -> TestApp.backend().log().stream().anyMatch(l -> l.startsWith("POST /send")
                && l.contains("zhilin_str=open") && l.contains("control_id=7") && l.contains("zh_homes_id=35")), 10000);
        // The reply comes after the server answers, so it is awaited too; the isEmpty check keeps
        // lastSpoken from indexing an empty list.
        TestApp.waitFor(() -> !spoken().isEmpty() && lastSpoken().equals("已发送指令"), 5000);
    }

    @Test
    public void silenceAndUnknownCommandsAreAnsweredAndListedInOrder() {
        open();
        // A speech timeout with no result is answered with the didn't-hear prompt, which becomes
        // the first chat entry, ahead of the user's first text.
        shadowOf(recognizer()).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        idle();
        say("你好");
        assertEquals(Arrays.asList("抱歉，我没听清，请您再说一遍", "抱歉，不能识别此命令"), spoken());
        // The expected chat: each utterance is followed by its reply, in the order spoken.
        List<String> chat = new ArrayList<>(Arrays.asList("抱歉，我没听清，请您再说一遍", "你好", "抱歉，不能识别此命令"));
        for (int i = 0; i < 4; i++) {
            say("你好" + i);
            chat.addAll(Arrays.asList("你好" + i, "抱歉，不能识别此命令"));
        }
        // The list has scrolled to its end; then the user scrolls back to its start.
        List<String> shown = chat();
        // After five exchanges only the tail fits on screen, so the shown bubbles must equal the
        // last shown.size() entries of the expected chat.
        assertEquals(chat.subList(chat.size() - shown.size(), chat.size()), shown);
        ((RecyclerView) voice.findViewById(R.id.message_view)).scrollToPosition(0);
        idle();
        shown = chat();
        // After the scroll to position 0, the shown bubbles must equal the head of the expected
        // chat instead.
        assertEquals(chat.subList(0, shown.size()), shown);
    }

    @Test
    public void theHelpButtonShowsTheHelpListAndCloseReturns() {
        open();
        voice.findViewById(R.id.voice_help).performClick();
        idle();
        assertEquals(View.VISIBLE, voice.findViewById(R.id.help_view).getVisibility());
        // The help list mentions the air conditioner; the joined texts serve as the assertion
        // message.
        assertTrue(TestApp.texts(voice).toString(), TestApp.texts(voice).contains("空调"));
        voice.findViewById(R.id.voice_close).performClick();
        idle();
        assertTrue(voice.isFinishing());
    }

    @Test
    public void commandsGoToTheHandlerTheirKeywordsSelect() throws Exception {
        // Adds a third remote with a single power key to the same file before the screen opens.
        JsonUtils.writeJson(TestApp.app(), remote("bulb1", "飞利浦", 8, Arrays.asList("power=电源")), "remote" + MAC + ".json", true);
        open();
        // Room and appliance both match the TV remote, so its power key is sent.
        say("打开客厅电视");
        assertEquals("powerN", lastFrame());
        // A named room that no remote belongs to gets the no-such-room reply.
        say("打开书房电视");
        assertEquals("抱歉，您还未创建该房间", lastSpoken());
        // An appliance type with no remote gets its own reply.
        say("打开风扇");
        assertEquals("抱歉，您没有添加这个家电类型的遥控器", lastSpoken());
        // A brand name alone opens that brand's air-conditioner page instead of sending a key.
        say("格力");
        assertEquals(AirConditionerActivity.class.getName(), shadowOf(TestApp.app()).getNextStartedActivity().getComponent().getClassName());
        say("打开客厅灯泡");
        assertEquals("已发送命令", lastSpoken());
    }

    @Test
    public void spokenChannelNumbersKeepTheirOrder() {
        // chn2digit turns Chinese numerals into ints, with 零 standing for an empty tens place, as
        // in 305.
        assertEquals(21, ControlTools.chn2digit("二十一"));
        assertEquals(15, ControlTools.chn2digit("十五"));
        assertEquals(305, ControlTools.chn2digit("三百零五"));
        open();
        say("电视频道十九");
        // Counted after channel 19, so the next check shows that channel 15 goes out as one frame
        // holding both digits.
        int sent = hub.getWritten().size();
        say("电视频道十五");
        assertEquals("1K5N", lastFrame());
        assertEquals(sent + 1, hub.getWritten().size());
        say("电视频道三十三");
        assertEquals("3K3N", lastFrame());
        // An Arabic digit is sent as that single key.
        say("电视频道8");
        assertEquals("8N", lastFrame());
    }

    private void open() {
        MainActivity main = TestApp.openMain();
        // Runs AsyncTasks on the calling thread, so background work started by the screens
        // finishes before the test continues.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main.findViewById(R.id.floatingActionButton).performClick();
        // TestApp.follow returns the activity the click started; idle then runs its queued
        // main-looper work.
        voice = (VoiceControlActivity) TestApp.follow();
        idle();
        // Scans the SDK's bound devices for the hub; if several matched, the last one would be
        // kept.
        for (GizWifiDevice bound : GizWifiSDK.sharedInstance().getDeviceList()) {
            if (MAC.equals(bound.getMacAddress())) {
                hub = bound;
            }
        }
    }

    /** Long-press, speak, lift the finger: the recogniser hears the text. */
    private void say(String text) {
        View mic = voice.findViewById(R.id.voice_control);
        mic.performLongClick();
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Bundle results = new Bundle();
        // The recogniser returns one candidate, the given text, under the standard results key.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(recognizer()).triggerOnResults(results);
        // Idling lets the app handle the result and queue its spoken reply before the caller
        // asserts.
        idle();
    }

    /** The chat bubbles shown, below the title. */
    private List<String> chat() {
        List<String> texts = TestApp.texts(voice);
        // Drops the first text, the title, so only the bubbles remain.
        return texts.subList(1, texts.size());
    }

    private static SpeechRecognizer recognizer() {
        // The latest recogniser is the one the open screen created, so the triggers reach its
        // listener.
        return ShadowSpeechRecognizer.getLatestSpeechRecognizer();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> spoken() {
        // Reads the latest TTS instance; a screen opened later in the test would replace it.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getSpokenTextList();
    }

    private static String lastSpoken() {
        List<String> spoken = spoken();
        // Has no element to return when nothing has been spoken yet.
        return spoken.get(spoken.size() - 1);
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    /** The key texts in the hub's last IR frame: each zip=1 code is 0x01, then its text XOR the index, ending K or N. */
    private String lastFrame() {
        List<? extends Map<String, Object>> written = hub.getWritten();
        // The frame is the cmd_key byte array of the hub's most recent write.
        byte[] frame = (byte[]) written.get(written.size() - 1).get("cmd_key");
        StringBuilder keys = new StringBuilder();
        // Decoding starts at index 6 and stops at the first zero byte; a byte of 1 starts a new
        // code and resets the XOR index j to 0, and every other byte is XORed with j, which then
        // increases. For example, bytes 1, 'p'^0, 'o'^1 decode to "po".
        for (int i = 6, j = 0; frame[i] != 0; i++) {
            if (frame[i] == 1) {
                j = 0;
            } else {
                keys.append((char) (frame[i] ^ j++));
            }
        }
        return keys.toString();
    }

    /** A remote as the app stores it in remote<MAC>.json; each key is "id" or "id=name". */
    private static String remote(String rid, String brand, int type, List<String> keys) throws Exception {
        Map<String, Object> remote = new HashMap<>();
        remote.put("rid", rid);
        remote.put("name", brand);
        remote.put("tId", type);
        // zip is 1, so each srcCode has the encrypted form that the decoding in lastFrame expects.
        remote.put("zip", 1);
        remote.put("version", 1);
        Map<String, Object> codes = new HashMap<>();
        for (String key : keys) {
            // "power=电源" gives the id power and the name 电源; "on" gives one part, so f[f.length -
            // 1] makes its name equal its id.
            String[] f = key.split("=");
            codes.put(f[0], key(f[0], f[f.length - 1]));
        }
        remote.put("rcCommand", codes);
        return new Gson().toJson(remote);
    }

    /** A key whose zip=1 IR code carries its id as text (the cloud's AES-128-CBC, base64, after "01"). */
    private static Map<String, String> key(String id, String name) throws Exception {
        // NoPadding takes input of exactly whole blocks, which the copy to 16 bytes below
        // provides.
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"),
                new IvParameterSpec("AES_IV_16_BYTES_".getBytes()));
        Map<String, String> key = new HashMap<>();
        key.put("kn", name);
        // The plaintext is "0126" plus the id, zero-padded or cut to 16 bytes; for example, "ch+"
        // gives 7 bytes followed by 9 zero bytes.
        key.put("srcCode", "01" + Base64.getEncoder().encodeToString(aes.doFinal(Arrays.copyOf(("0126" + id).getBytes(), 16))));
        return key;
    }
}
