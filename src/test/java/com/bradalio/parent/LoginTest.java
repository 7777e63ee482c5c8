/*
 * Robolectric tests of sign-in and password reset: LoginActivity's input checks, server error
 * toast, saved login flag and name, and ForgetPasswordActivity's code request, countdown and
 * reset. Screens are driven by typing into EditTexts and clicking with a short idle, and
 * navigation is checked through the class name of the next intent awaitStarted yields. The reset
 * test reads the verification code that the server prints to standard output by redirecting
 * System.out while the code is requested.
 */
package com.bradalio.parent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.bradalio.parent.ui.activity.ForgetPasswordActivity;
import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // A short idle lets the click's posted work run before the test asserts.
        idle(10);
    }

    private String startedName() throws InterruptedException {
        return awaitStarted().getComponent().getClassName();
    }

    /** A wrong password toasts the server's msg; the right one saves the flag and name and opens MainActivity. */
    @Test
    public void loginSavesTheNameForNextTimeAndOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_name, PARENT);
        type(login, R.id.login_pwd, "wrong1");
        click(login, R.id.login_btn);
        // The error text comes from the server's answer, so the test waits for the toast.
        await("the server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_pwd, PASSWORD);
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), startedName());
        // The login flag and the last name are kept in two different preference files.
        assertTrue(app.getSharedPreferences("baby_id", Context.MODE_PRIVATE).getBoolean("Login_flag", false));
        assertEquals(PARENT, app.getSharedPreferences("mcpa_config", Context.MODE_PRIVATE).getString("lastLoginName", ""));

        LoginActivity again = start(LoginActivity.class);
        // A new login screen is prefilled with the last name used.
        assertEquals(PARENT, ((EditText) again.findViewById(R.id.login_name)).getText().toString());
        // login_register also starts MainActivity.
        click(again, R.id.login_register);
        assertEquals(MainActivity.class.getName(), startedName());
        // The back key also starts MainActivity and finishes the login screen.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), startedName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginRejectsBadPhoneEmptyPasswordAndNoNetwork() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Ten digits fail the phone check before any request is sent.
        type(login, R.id.login_name, "1380000000");
        type(login, R.id.login_pwd, PASSWORD);
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_name, PARENT);
        type(login, R.id.login_pwd, "");
        click(login, R.id.login_btn);
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_pwd, PASSWORD);
        // With no active network the click only toasts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(login, R.id.login_btn);
        assertEquals("请检查网络设置", ShadowToast.getTextOfLatestToast());
        idle(300);
        // No activity started even after the wait, so the offline path sends nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** "Forgot" opens the reset screen; the code the server prints resets the password, which then signs in. */
    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_forget);
        Intent intent = awaitStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, intent);
        type(forget, R.id.forget_phone_number, PARENT);
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // The matcher starts on an empty string and is reset onto the captured output on each
        // check.
        Matcher code = Pattern.compile("verification code for " + PARENT + ": (\\d+)").matcher("");
        // The autoflushing stream makes printed lines visible to the await at once; finally
        // restores the real stream even if the wait fails.
        System.setOut(new PrintStream(console, true));
        try {
            click(forget, R.id.forget_get_code);
            await("the code", () -> code.reset(console.toString()).find());
        } finally {
            System.setOut(out);
        }
        idle(1000);
        // A second after the request, the button shows a countdown ending in 秒.
        assertTrue(((Button) forget.findViewById(R.id.forget_get_code)).getText().toString().endsWith("秒"));
        type(forget, R.id.forget_code, code.group(1));
        type(forget, R.id.forget_new_pwd, "654321");
        type(forget, R.id.forget_confirm_pwd, "654321");
        click(forget, R.id.forget_submit);
        // Submitting finishes the screen at once, while the success toast arrives later.
        assertTrue(forget.isFinishing());
        await("the reset", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The original login screen is still open, and the new password signs in.
        type(login, R.id.login_name, PARENT);
        type(login, R.id.login_pwd, "654321");
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), startedName());
    }

    @Test
    public void forgottenPasswordNeedsElevenDigitsAndMatchingPasswords() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        // Three digits are too short for a code request.
        type(forget, R.id.forget_phone_number, "138");
        click(forget, R.id.forget_get_code);
        idle(1000);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The button keeps its label, so no countdown started.
        assertEquals("获取验证码", ((Button) forget.findViewById(R.id.forget_get_code)).getText().toString());
        type(forget, R.id.forget_new_pwd, "654321");
        type(forget, R.id.forget_confirm_pwd, "654322");
        click(forget, R.id.forget_submit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        type(forget, R.id.forget_phone_number, PARENT);
        click(forget, R.id.forget_get_code);
        idle(1000);
        type(forget, R.id.forget_phone_number, "138");
        idle(1000);
        Button code = forget.findViewById(R.id.forget_get_code);
        // Editing the number to an invalid one during the countdown brings back a clickable button
        // reading 重新发送.
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isClickable());
    }
}
