/*
 * Robolectric tests of start-up: the splash screen's stored settings, its update dialog and where
 * it leads on a first or later run, the update download resuming a partial file, two downloads at
 * once, the guide pager and version comparison. awaitUpdateDialog waits for the latest dialog, and
 * the awaitStarted overload with a predicate draws started activities until one matches, dropping
 * those before it. Each splash test handles the update dialog before checking which screen opens
 * next.
 */
package com.bradalio.parent;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.presenter2.UpdatePresenter;
import com.bradalio.parent.ui.activity.GuideActivity;
import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.ui.activity.MainActivity;
import com.bradalio.parent.ui.activity.ModifyPasswordActivity;
import com.bradalio.parent.ui.activity.SplashActivity;
import com.bradalio.parent.util.AppUtils;
import com.talrator.network.util.HashUtil;
import com.talrator.network.util.LogUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** A guest's failed user/sign also opens the login screen. */
    @Test
    public void splashStoresSettingsAndOpensTheGuideOnAFirstRun() throws Exception {
        start(SplashActivity.class);
        Dialog dialog = awaitUpdateDialog();
        SharedPreferences guide = app.getSharedPreferences("guide", Context.MODE_PRIVATE);
        assertTrue(guide.getString("img_prefix", "").startsWith(System.getProperty("api.host")));
        assertEquals("1", guide.getString("default_id", ""));
        assertEquals(ApiUrls.BASE_URL + "protocol.html", guide.getString("protocol_url", ""));
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tip_title)).getText().toString());
        // Cancelling the update lets the splash go on; on a first run both GuideActivity and
        // LoginActivity start, the login one from the guest's failed user/sign.
        dialog.findViewById(R.id.tip_cancel).performClick();
        Set<String> opened = new HashSet<>();
        // add gives false for a name already seen, so the && stops there and a repeat doesn't
        // count; for Guide, Guide, Login the wait ends at Login with two names.
        awaitStarted(i -> opened.add(i.getComponent().getClassName()) && opened.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(GuideActivity.class.getName(), LoginActivity.class.getName())), opened);
    }

    /** One Back press on the update offer signs in once; a signed-in second run goes straight to the main screen. */
    @Test
    public void splashOpensMainOnASecondRun() throws Exception {
        signIn();
        // first = false and the current version name mark an earlier run, so the splash skips the
        // first-run path to the guide.
        app.getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
                .putBoolean("first", false).putString("version", AppUtils.getVersionName()).commit();
        start(SplashActivity.class);
        Dialog dialog = awaitUpdateDialog();
        // The last check counts OKHttpExecutor log lines, so the level is set and ShadowLog
        // emptied here, leaving only lines logged after the Back press.
        LogUtil.setLevel(0);
        ShadowLog.clear();
        // Both the down and the up event are sent, making one full Back press on the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // After idling, no further activity has started, so MainActivity opens once.
        idle(1500);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Exactly one logged request line names user/sign, so the one Back press signs in once.
        assertEquals(1, ShadowLog.getLogsForTag("OKHttpExecutor").stream().filter(l -> l.msg.startsWith("##method") && l.msg.contains("user/sign")).count());
    }

    /** A partial download left from before is resumed with Range and completed. */
    @Test
    public void updateOkDownloadsTheApkAndOffersItsInstall() throws Exception {
        byte[] apk = Files.readAllBytes(new File("stubs/backend/data/app-v2.0.0.apk").toPath());
        File dir = Environment.getExternalStorageDirectory();
        String url = ApiUrls.BASE_URL + "download/app-v2.0.0.apk";
        dir.mkdirs();
        // The first 1000 bytes are left under the hashed URL name with .tmp, the partial file the
        // download is to resume with Range; the rest must come from the server.
        Files.write(new File(dir, HashUtil.hash(url) + ".tmp").toPath(), Arrays.copyOf(apk, 1000));
        start(SplashActivity.class);
        awaitUpdateDialog().findViewById(R.id.tip_ok).performClick();
        // Waits past other started activities for the install intent.
        Intent install = awaitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        // The install points at a content URI from the app's FileProvider with the apk MIME type,
        // not at a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.bradalio.parent.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The finished file must equal the whole apk byte for byte, so the kept 1000 bytes and the
        // resumed rest join with no gap or overlap.
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app-v2.0.0.apk").toPath()));
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(999));
    }

    /** Downloading the offer twice at once leaves no progress ticker running once both have ended. */
    @Test
    public void aSecondDownloadLeavesNoTickerRunning() throws Exception {
        UpdatePresenter update = new UpdatePresenter();
        // checkUpdate runs first so the presenter holds the offer that downloadApk then downloads.
        update.checkUpdate(1, 1, 1.0);
        idle(1000);
        backend.stop();
        ModifyPasswordActivity screen = start(ModifyPasswordActivity.class);
        update.downloadApk(screen, Environment.getExternalStorageDirectory().getPath());
        // The second call comes before the first download has ended.
        update.downloadApk(screen, Environment.getExternalStorageDirectory().getPath());
        idle(1000);
        // Duration.ZERO means the main looper holds no scheduled task, so no ticker is left
        // repeating.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void guideButtonOnPageFourOrSwipingOnOpensMain() throws Exception {
        ViewPager pager = start(GuideActivity.class).findViewById(R.id.photoViewPager);
        // Index 3 is the fourth page, where the next button shows.
        pager.setCurrentItem(3, false);
        idle(100);
        // The pager also keeps the pages beside the current one as children, so only the visible
        // nextBtn is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.nextBtn);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
        awaitStarted(i -> MainActivity.class.getName().equals(i.getComponent().getClassName()));
        ViewPager swiped = start(GuideActivity.class).findViewById(R.id.photoViewPager);
        swiped.setCurrentItem(3, false);
        idle(100);
        // A fake drag of -50 from the fourth page counts as swiping on, which opens MainActivity
        // without the button.
        swiped.beginFakeDrag();
        swiped.fakeDragBy(-50);
        awaitStarted(i -> MainActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void versionComparison() {
        // Equal versions are not newer, and 1.2.9 against 1.3.0 shows the middle part decides
        // before the last.
        assertTrue(AppUtils.isVersionNewer("2.0.0", "1.9.9"));
        assertFalse(AppUtils.isVersionNewer("1.0.0", "1.0.1"));
        assertFalse(AppUtils.isVersionNewer("1.0.0", "1.0.0"));
        assertFalse(AppUtils.isVersionNewer("1.2.9", "1.3.0"));
    }

    /**
     * Takes whatever dialog was shown last, so callers rely on the update dialog being the latest.
     */
    private Dialog awaitUpdateDialog() throws InterruptedException {
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a started activity that matches, passing over the others. */
    private Intent awaitStarted(Predicate<Intent> match) throws InterruptedException {
        Intent started;
        // Each intent that fails the match is drawn and lost, so a later check can't see it.
        do started = awaitStarted(); while (!match.test(started));
        return started;
    }
}
