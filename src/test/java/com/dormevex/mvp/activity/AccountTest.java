/*
 * Drives the account screens end to end under Robolectric against the test backend that TestApp
 * starts: registering, logging in, resetting a forgotten password, changing it from settings and
 * logging out. Each test taps and types through the shared helpers at the bottom, then checks what
 * the UI shows in toasts and started activities, what SPUtils stored, and what the backend
 * recorded for that phone. Field checks are tested by reading the toast right after a tap. Server
 * answers are waited for with TestApp.waitFor, because they arrive off the main thread.
 */
package com.dormevex.mvp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.TestApp;
import com.dormevex.mvp.activity.changepass.ChangePasswordActivity;
import com.dormevex.mvp.activity.login.LoginActivity;
import com.dormevex.mvp.activity.main.MainActivity;
import com.dormevex.mvp.activity.register.RegisterActivity;
import com.dormevex.mvp.activity.resetpass.PostNewPassActivity;
import com.dormevex.mvp.activity.settings.SettingsActivity;
import com.jason.commonres.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void servers() {
        // Runs once for the class, so all tests share one backend; each test uses a different
        // phone number, which keeps its users and the log lines the checks search for apart.
        TestApp.startServers();
    }

    @Test
    public void registerWithTheSmsCodeFromTheServersLog() {
        click(openLogin(), R.id.register_tip);
        RegisterActivity register = (RegisterActivity) TestApp.follow();
        // The agreement link opens its own screen; the test then keeps typing into the register
        // screen it still holds.
        click(register, R.id.text2_agreement);
        assertTrue(TestApp.follow() instanceof AgreementActivity);
        type(register, R.id.input_phone_number_text, "13800000001");
        click(register, R.id.get_code);
        // The code is not known in advance; awaitSms blocks until the backend's log shows an SMS
        // to this number and returns the code from it.
        type(register, R.id.input_code_text, awaitSms("13800000001"));
        type(register, R.id.input_password_text, "secret1");
        // Ticks the agreement box; without it the register button is refused with
        // please_checked_agreement, as the field-check test shows.
        click(register, R.id.check_layout);
        click(register, R.id.btn_register_item1);
        TestApp.waitFor(register::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast("注册成功"));
        // Confirms on the backend side that the account now exists with the typed password.
        assertEquals("secret1", TestApp.backend().user("13800000001").password);
    }

    @Test
    public void logInStoresTheTokenAndALaterStartGoesToTheMainScreen() {
        TestApp.backend().addUser("13800000002", "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.input_phone_number_text, "13800000002");
        type(login, R.id.input_password_text, "wrong1");
        // The wrong password is tried first, and the test waits for the server's refusal toast
        // before typing the right one.
        clickAndAwaitToast(login, R.id.btn_login, "密码错误");
        type(login, R.id.input_password_text, "secret1");
        click(login, R.id.btn_login);
        assertTrue(TestApp.awaitNext(5000) instanceof MainActivity);
        // After login the phone and the backend's token are stored, but the password is stored as
        // empty.
        assertEquals("13800000002", SPUtils.getParam(login, "phone", ""));
        assertEquals(TestApp.backend().user("13800000002").token, SPUtils.getParam(login, "token", ""));
        assertEquals("", SPUtils.getParam(login, "password", ""));

        // A second launch with the stored token must skip the login screen and go straight to the
        // main screen.
        TestApp.launch();
        assertTrue(TestApp.awaitNext(5000) instanceof MainActivity);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        TestApp.backend().addUser("13800000003", "oldpass");
        LoginActivity login = openLogin();
        click(login, R.id.forget_password);
        PostNewPassActivity reset = (PostNewPassActivity) TestApp.follow();
        type(reset, R.id.input_phone_number_text, "13800000003");
        click(reset, R.id.get_code);
        type(reset, R.id.input_code_text, awaitSms("13800000003"));
        type(reset, R.id.input_new_password_text, "newpass");
        type(reset, R.id.input_password_sure_text, "newpass");
        click(reset, R.id.next_step_btn);
        TestApp.waitFor(reset::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast("重置成功"));

        // The login screen opened at the start is still alive under the finished reset screen, so
        // the new password is typed into that same instance.
        type(login, R.id.input_phone_number_text, "13800000003");
        type(login, R.id.input_password_text, "newpass");
        click(login, R.id.btn_login);
        assertTrue(TestApp.awaitNext(5000) instanceof MainActivity);
    }

    @Test
    public void settingsShowThePhoneAndChangeThePassword() {
        TestApp.logIn("13800000004", "oldpass");
        MainActivity main = TestApp.openMain();
        click(main, R.id.header_image);
        SettingsActivity settings = (SettingsActivity) TestApp.follow();
        assertTrue(TestApp.texts(settings).contains("13800000004"));
        click(settings, R.id.set_password);
        ChangePasswordActivity change = (ChangePasswordActivity) TestApp.follow();
        type(change, R.id.old_pwd, "oldpass");
        type(change, R.id.new_pwd, "newpass");
        type(change, R.id.new_pwd_again, "newpass");
        click(change, R.id.right_title);
        // Saving a new password closes main, settings and the change screen and opens login, all
        // checked on the next line.
        LoginActivity login = (LoginActivity) TestApp.awaitNext(5000);
        assertTrue(main.isFinishing() && settings.isFinishing() && change.isFinishing());

        type(login, R.id.input_password_text, "newpass");
        click(login, R.id.btn_login);
        assertTrue(TestApp.awaitNext(5000) instanceof MainActivity);
    }

    @Test
    public void logOutClearsTheTokenAndPasswordAndReturnsToLogin() {
        TestApp.logIn("13800000005", "secret1");
        MainActivity main = TestApp.openMain();
        click(main, R.id.user_name);
        SettingsActivity settings = (SettingsActivity) TestApp.follow();
        click(settings, R.id.set_logout);
        // Confirms the logout dialog; idling the main looper lets the work the button posts run
        // before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.follow() instanceof LoginActivity);
        // The default "x" makes a missing key fail the check, so the app must have written empty
        // strings for token and password.
        assertEquals("", SPUtils.getParam(settings, "token", "x"));
        assertEquals("", SPUtils.getParam(settings, "password", "x"));
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void loginAndRegisterCheckTheirFieldsBeforeAskingTheServer() {
        LoginActivity login = TestApp.start(new Intent(TestApp.app(), LoginActivity.class));
        // The taps follow the order the screen checks its fields, one refusal each: nothing typed,
        // then no phone, then "12800000000" as an invalid phone, then an empty password, then the
        // 5-character "12345" as too short.
        refused(login, R.id.btn_login, R.string.please_input_account_info);
        type(login, R.id.input_password_text, "secret1");
        refused(login, R.id.btn_login, R.string.please_input_phone_number);
        type(login, R.id.input_phone_number_text, "12800000000");
        refused(login, R.id.btn_login, R.string.please_input_valid_phone_number);
        type(login, R.id.input_phone_number_text, "13800000006");
        type(login, R.id.input_password_text, "");
        refused(login, R.id.btn_login, R.string.please_input_password);
        type(login, R.id.input_password_text, "12345");
        refused(login, R.id.btn_login, R.string.please_input_valid_password);

        RegisterActivity register = TestApp.start(new Intent(TestApp.app(), RegisterActivity.class));
        refused(register, R.id.btn_register_item1, R.string.please_input_info);
        refused(register, R.id.get_code, R.string.please_input_phone_number_register);
        type(register, R.id.input_phone_number_text, "1380000000");
        refused(register, R.id.get_code, R.string.please_input_valid_phone_number_register);
        type(register, R.id.input_phone_number_text, "13800000006");
        type(register, R.id.input_code_text, "12345");
        refused(register, R.id.btn_register_item1, R.string.please_input_valid_code);
        type(register, R.id.input_code_text, "123456");
        refused(register, R.id.btn_register_item1, R.string.please_input_password_register);
        // A 21-character password is refused as invalid.
        type(register, R.id.input_password_text, "123456789012345678901");
        refused(register, R.id.btn_register_item1, R.string.please_input_valid_password_register);
        type(register, R.id.input_password_text, "secret1");
        refused(register, R.id.btn_register_item1, R.string.please_checked_agreement);
        // None of the refused taps may reach the server: no backend log line mentions this number.
        assertTrue(TestApp.backend().log().stream().noneMatch(line -> line.contains("13800000006")));
    }

    @Test
    public void resetAndChangePasswordCheckTheirFields() {
        PostNewPassActivity reset = TestApp.start(new Intent(TestApp.app(), PostNewPassActivity.class));
        type(reset, R.id.input_phone_number_text, "13800000007");
        // With only the phone typed, the reset screen first asks for the code, then for a
        // password, a valid one and a matching confirmation.
        refused(reset, R.id.next_step_btn, R.string.input_code_getcode);
        type(reset, R.id.input_code_text, "123456");
        refused(reset, R.id.next_step_btn, R.string.please_input_pass_post_newpass);
        type(reset, R.id.input_new_password_text, "newpass");
        refused(reset, R.id.next_step_btn, R.string.please_input_valid_password_post_newpass);
        type(reset, R.id.input_password_sure_text, "newpas2");
        refused(reset, R.id.next_step_btn, R.string.not_same_pass_post_newpass);

        ChangePasswordActivity change = TestApp.start(new Intent(TestApp.app(), ChangePasswordActivity.class));
        // The change screen's messages are checked partly as literal strings and partly through
        // string resources, matching how each one is compared.
        refused(change, R.id.right_title, "请填写原密码");
        type(change, R.id.old_pwd, "12345");
        refused(change, R.id.right_title, change.getString(R.string.please_input_pass_change_newpass));
        type(change, R.id.old_pwd, "oldpass");
        refused(change, R.id.right_title, "请填写新密码");
        type(change, R.id.new_pwd, "newpass");
        refused(change, R.id.right_title, "请确认新密码");
        type(change, R.id.new_pwd_again, "newpa");
        refused(change, R.id.right_title, change.getString(R.string.please_input_sure_pass_change_newpass));
        type(change, R.id.new_pwd_again, "newpas2");
        refused(change, R.id.right_title, "密码两次填写不一致");
        // Neither the reset phone nor the mismatched password may appear in the backend log.
        assertTrue(TestApp.backend().log().stream().noneMatch(line -> line.contains("13800000007") || line.contains("newpas2")));
    }

    @Test
    public void theServersRefusalsShowItsReasonAndTheScreenStays() {
        // logIn also creates this number's account with "oldpass" (read back at the end), and the
        // register screen then asks a code for that same number.
        TestApp.logIn("13800000008", "oldpass");
        RegisterActivity register = TestApp.start(new Intent(TestApp.app(), RegisterActivity.class));
        type(register, R.id.input_phone_number_text, "13800000008");
        clickAndAwaitToast(register, R.id.get_code, "发送失败");
        // After the refused send, the code button's label must read the get_code_again text.
        assertEquals(register.getString(R.string.get_code_again), text(register, R.id.get_code));
        type(register, R.id.input_code_text, "000000");
        type(register, R.id.input_password_text, "secret1");
        click(register, R.id.check_layout);
        // "000000" is rejected by the server; the screen shows the reason and must stay open.
        clickAndAwaitToast(register, R.id.btn_register_item1, "验证码错误");
        assertFalse(register.isFinishing());

        PostNewPassActivity reset = TestApp.start(new Intent(TestApp.app(), PostNewPassActivity.class));
        type(reset, R.id.input_phone_number_text, "13800000008");
        type(reset, R.id.input_code_text, "000000");
        type(reset, R.id.input_new_password_text, "newpass");
        type(reset, R.id.input_password_sure_text, "newpass");
        clickAndAwaitToast(reset, R.id.next_step_btn, "验证码错误");
        assertFalse(reset.isFinishing());

        ChangePasswordActivity change = TestApp.start(new Intent(TestApp.app(), ChangePasswordActivity.class));
        type(change, R.id.old_pwd, "wrong1");
        type(change, R.id.new_pwd, "newpass");
        type(change, R.id.new_pwd_again, "newpass");
        clickAndAwaitToast(change, R.id.right_title, "原密码错误");
        assertFalse(change.isFinishing());
        // The refused change must leave the stored password untouched.
        assertEquals("oldpass", TestApp.backend().user("13800000008").password);
    }

    static LoginActivity openLogin() {
        // With firstIn false, launch goes to the login screen instead of the welcome pages
        // (StartTest covers both paths).
        SPUtils.setParam(TestApp.app(), "firstIn", false);
        TestApp.grantPermissions();
        TestApp.launch();
        return (LoginActivity) TestApp.awaitNext(5000);
    }

    /** Taps a view and lets the main thread run (ButterKnife takes one click per main-loop pass). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events or focus, so only the field's content changes.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void refused(Activity activity, int button, int message) {
        // Resolves the resource through the activity and checks the text with the string overload.
        refused(activity, button, activity.getString(message));
    }

    /** Taps the button and reads the toast it showed before the main thread runs on. */
    private static void refused(Activity activity, int button, String message) {
        activity.findViewById(button).performClick();
        assertEquals(message, TestApp.lastToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the toast that the server's answer brings. */
    private static void clickAndAwaitToast(Activity activity, int id, String message) {
        // Clearing earlier toasts keeps an old one from ending the wait at once, as when the reset
        // screen expects the same code-refused text the register screen already showed.
        ShadowToast.reset();
        click(activity, id);
        TestApp.waitFor(() -> ShadowToast.showedToast(message), 10000);
    }

    /** The code the backend sent to the phone, read from its log. */
    static String awaitSms(String phone) {
        // For a log line made of this prefix followed by a code, the substring after the prefix is
        // the code.
        String prefix = "SMS to " + phone + ": ";
        String[] code = new String[1];
        TestApp.waitFor(() -> {
            for (String line : TestApp.backend().log()) {
                if (line.startsWith(prefix)) {
                    // Keeps scanning the whole log, so if several SMS went to this number, the
                    // last one wins.
                    code[0] = line.substring(prefix.length());
                }
            }
            return code[0] != null;
        }, 10000);
        return code[0];
    }
}
