/*
 * Robolectric tests of the My tab and the screens behind it: About with its dial permission and
 * protocol page, Settings with cache size, password change and logout, the password input checks,
 * OneComplexActivity's log and VideoActivity's layout. Screens are opened by clicking views and
 * launching the intent awaitStarted gives back. submit fills the three password fields, taps
 * submit and idles, so the checks after it see the validation toast or the server's answer.
 */
package com.bradalio.parent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradalio.parent.ui.activity.AboutActivity;
import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.ui.activity.MainActivity;
import com.bradalio.parent.ui.activity.ModifyPasswordActivity;
import com.bradalio.parent.ui.activity.OneComplexActivity;
import com.bradalio.parent.ui.activity.ServiceProtocolActivity;
import com.bradalio.parent.ui.activity.SettingActivity;
import com.bradalio.parent.ui.activity.SplashActivity;
import com.bradalio.parent.ui.activity.VideoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends AppTestCase {

    @Test
    public void myTabShowsTheUserAndAboutDialsAndOpensTheProtocol() throws Exception {
        // This class seeds no guide preferences, so the splash screen runs first to store them;
        // its update dialog shows it has got that far.
        start(SplashActivity.class);
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        // idle(50) lets the tab switch run before its views are read.
        idle(50);
        TextView tel = (TextView) main.findViewById(R.id.tv_my_tel);
        ImageView head = (ImageView) main.findViewById(R.id.img_my_head);
        // Both the phone text and the head image must be set before the About and Settings steps
        // go on.
        await("the user", () -> PARENT.equals(tel.getText().toString())
                && head.getDrawable() instanceof TransitionDrawable);

        main.findViewById(R.id.btn_my_about).performClick();
        AboutActivity about = start(AboutActivity.class, awaitStarted());
        // Tapping the number asks for a permission first: Robolectric records the request and
        // starts the system's request intent, which is checked next.
        about.findViewById(R.id.ll_about).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", awaitStarted().getAction());
        // The grant is fed back by hand with the recorded request code and permissions, as the
        // system would after the user agrees; only then does the dial intent start.
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is tel: plus the number text shown on the About screen.
        assertEquals("tel:" + ((TextView) about.findViewById(R.id.tv_about)).getText(), dial.getDataString());
        about.findViewById(R.id.service_protocol).performClick();
        ServiceProtocolActivity protocol = start(ServiceProtocolActivity.class, awaitStarted());
        // Robolectric's WebView only records what it is asked to load, so the last loaded URL is
        // what can be checked.
        assertEquals(System.getProperty("api.host") + "/tuoguan/v1/protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.service_protocol)).getLastLoadedUrl());

        // Settings is opened from the main screen still held from the start of the test.
        idle(50);
        main.findViewById(R.id.btn_my_set).performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void settingsClearCacheChangePasswordAndLogOut() throws Exception {
        signIn();
        // A 2048-byte file in the cache directory: 2048 / 1024 = 2.00K, so the size shown must
        // count only this file.
        File cached = new File(app.getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = start(SettingActivity.class);
        TextView size = (TextView) settings.findViewById(R.id.size_cache);
        assertEquals("2.00K", size.getText().toString());
        settings.findViewById(R.id.clear_cache).performClick();
        // Clearing deletes the file and the size drops to 0K.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        idle(50);
        settings.findViewById(R.id.modify_passwprd).performClick();
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, awaitStarted());
        // Changes PASSWORD to 654321; the screen finishes and toasts once the server accepts.
        submit(modify, PASSWORD, "654321", "654321");
        await("the change", () -> modify.isFinishing());
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password and reaching MainActivity shows the server kept the
        // change.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name)).setText(PARENT);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

        idle(50);
        // Logout asks for confirmation in a dialog; tip_ok on the latest dialog confirms it, which
        // opens LoginActivity and finishes Settings.
        settings.findViewById(R.id.login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_ok).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** Short old or new password, a differing confirmation, and a wrong old password refused by the server. */
    @Test
    public void passwordChangeRejectsBadInput() throws Exception {
        signIn();
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        // Each row is old, new and confirmation password with the toast expected; the first two
        // fail on a five-character password and the third on a confirmation one digit off.
        String[][] cases = {{"12345", "654321", "654321", "请检查输入的密码"},
                {PASSWORD, "65432", "65432", "请检查输入的密码"},
                {PASSWORD, "654321", "654322", "请检查新密码与确认密码是否相同"}};
        for (String[] c : cases) {
            // Resetting first makes the latest toast the one this submit shows, not one left from
            // the row before.
            ShadowToast.reset();
            submit(modify, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // 000000 has six characters and the new password matches its confirmation, so the request
        // goes out and the server's refusal comes later, hence the await.
        submit(modify, "000000", "654321", "654321");
        await("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        View back = modify.findViewById(R.id.back_btn);
        // The back button shows on this screen, unlike on VideoActivity, and tapping it finishes
        // the screen.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(modify.isFinishing());
    }

    @Test
    public void oneComplexLogsTheLoginResults() throws Exception {
        TextView log = (TextView) start(OneComplexActivity.class).findViewById(R.id.process_msg);
        // The wait ends on the last line's suffix; the assertion then checks every line and their
        // order.
        await("the results", () -> log.getText().toString().endsWith("最终结果\n"));
        assertEquals("开始登录...\n登录成功\n这是第三个Presenter处理的结果\n"
                + "刚刚处理了一个复杂的业务逻辑，你现在看到的是最终结果\n", log.getText().toString());
    }

    @Test
    public void videoActivityShowsItsLayout() {
        VideoActivity video = start(VideoActivity.class);
        assertTrue(video.findViewById(R.id.surf_video) instanceof SurfaceView);
        assertTrue(video.findViewById(R.id.play_flow_tv) instanceof TextView);
        // back_btn is in this layout but stays hidden.
        assertEquals(View.GONE, video.findViewById(R.id.back_btn).getVisibility());
    }

    private static void submit(ModifyPasswordActivity modify, String old, String pwd, String confirm)
            throws InterruptedException {
        ((EditText) modify.findViewById(R.id.pwd_old)).setText(old);
        ((EditText) modify.findViewById(R.id.pwd_new)).setText(pwd);
        ((EditText) modify.findViewById(R.id.pwd_confirm)).setText(confirm);
        modify.findViewById(R.id.pwd_submit).performClick();
        // idle(50) lets the click's work run before the caller reads toasts or state.
        idle(50);
    }
}
