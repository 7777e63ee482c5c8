/*
 * Robolectric tests for MainActivity's baby tab and the screens it opens: switching children, the
 * no-children prompt, avatar upload and reuse, pick-up records and password, and live camera
 * playback. asAfterTheSplash runs before each test to set up the image prefix and clear the camera
 * token. Helpers then start MainActivity on the baby tab, signing in first when a child is needed.
 * Other helpers click list rows only once their view holders exist and start the activity a click
 * requested after checking its class. The realtime test clears the token again before it expects
 * playback to fail.
 */
package com.bradalio.parent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.module.http.LoginRequest;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.activity.BabyDetailsActivity;
import com.bradalio.parent.ui.activity.MainActivity;
import com.bradalio.parent.ui.activity.PassWordActivity;
import com.bradalio.parent.ui.activity.PickUpManageActivity;
import com.bradalio.parent.ui.activity.PlayVideoActivity;
import com.bradalio.parent.ui.activity.RealTimeCareActivity;
import com.bradalio.parent.ui.activity.RealTimeCareDetailActivity;
import com.bradalio.parent.ui.activity.UploadActivity;
import com.bradalio.parent.ui.fragment.BabyFragment;
import com.google.gson.Gson;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BabyTest extends AppTestCase {

    /**
     * Built from the api.host system property, so image URLs point at the same server the tests
     * talk to.
     */
    private static final String IMAGES = System.getProperty("api.host") + "/tuoguan/v1/images";

    /** The image prefix that the splash stores (else the app falls back to an outside host); no camera token yet. */
    @Before
    public void asAfterTheSplash() {
        BaseApplication.getInstance().setEzAccessToken(null);
        app.getSharedPreferences("guide", 0).edit().putString("img_prefix", IMAGES).commit();
    }

    private MainActivity babyTab() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_baby).performClick();
        // Lets the tab switch settle before callers look up the tab's views.
        idle(10);
        return main;
    }

    private MainActivity signedInBabyTab() throws InterruptedException {
        signIn();
        MainActivity main = babyTab();
        await("the child", () -> "王小明".equals(text(main, R.id.tv_baby_user)));
        return main;
    }

    /**
     * Counts the adapter's items rather than laid-out children, so rows off screen still count.
     */
    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition is null until the row is bound, so the click waits for
        // it instead of failing on a list that is still loading.
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = awaitStarted();
        // Checking the class name first makes a wrong navigation fail with a clear assertion
        // instead of a later cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void babyTabSwitchesChildAndOpensFeatures() throws Exception {
        MainActivity main = signedInBabyTab();
        main.findViewById(R.id.fm_change).performClick();
        // fm_change opens a popup listing the children; row 1 is the second child, which renames
        // the tab and stores id 2 under baby_id.
        clickRow((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.baby_change_rv), 1);
        assertEquals("王小红", text(main, R.id.tv_baby_user));
        assertEquals(2, app.getSharedPreferences("baby_id", 0).getInt("id", 0));
        // The BabyFragment is picked out of the fragment manager so that showBabyDetail can be
        // called directly with a one-child module, which puts 王小明 back on the tab.
        BabyFragment tab = (BabyFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BabyFragment).findFirst().get();
        tab.showBabyDetail(new Gson().fromJson("{\"student\":[{\"id\":1,\"name\":\"王小明\",\"organization\":{\"id\":1}}]}", BabyDetailModule.class));
        assertEquals("王小明", text(main, R.id.tv_baby_user));
        // Grid row 0 opens pick-up management.
        clickRow((RecyclerView) main.findViewById(R.id.rv_baby_btn), 0);
        open(PickUpManageActivity.class);
    }

    @Test
    public void aParentWithoutChildrenSeesThePrompt() throws Exception {
        // A one-element array lets the anonymous callback set a flag that the await lambda reads,
        // because captured locals must be effectively final.
        final boolean[] signedIn = new boolean[1];
        // Signs in as demo_user through HttpManager instead of signIn, using the account the test
        // expects to have no children.
        HttpManager.getInstance().execute(new LoginRequest("demo_user", "pwd"), new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user, String msg) {
                signedIn[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        await("the sign-in", () -> signedIn[0]);
        // The prompt lives in the grid's parent layout, so its views are looked up from there.
        View tab = (View) babyTab().findViewById(R.id.rv_baby_btn).getParent();
        await("the prompt", () -> tab.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("你还没有添加宝贝\n请联系老师添加宝贝", ((TextView) tab.findViewById(R.id.no_data_tv)).getText().toString());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndShownOnTheBabyTab() throws Exception {
        MainActivity main = signedInBabyTab();
        main.findViewById(R.id.img_baby_user).performClick();
        BabyDetailsActivity details = open(BabyDetailsActivity.class);
        await("the details", () -> "王小明".equals(text(details, R.id.baby_name)));
        details.findViewById(R.id.baby_head_upload).performClick();
        // The upload control starts UploadActivity for a result.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(UploadActivity.class.getName(), pick.getComponent().getClassName());
        // The first result, code 3 with an empty intent, carries no key extra and exercises the
        // path where nothing was picked.
        shadowOf(details).receiveResult(pick, 3, new Intent());
        details.findViewById(R.id.baby_head_upload).performClick();
        pick = shadowOf(details).getNextStartedActivityForResult().intent;
        File image = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG is written to the cache so that the file Uri leads to decodable image
            // bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked image's Uri travels under the key extra, with the same result code 3.
        shadowOf(details).receiveResult(pick, 3, new Intent().putExtra("key", Uri.fromFile(image)));
        await("the upload", () -> "图片设置成功".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.img_baby_user).performClick();
        // Tapping the avatar starts an activity whose position extra holds the avatar path, and
        // the uploaded path begins with /upload-.
        String avatar = awaitStarted().getStringExtra("position");
        assertTrue(avatar, avatar.startsWith("/upload-"));
        // A fresh MainActivity must show the same path, so the avatar was saved and not only held
        // by the first screen.
        MainActivity later = babyTab();
        await("the child", () -> "王小明".equals(text(later, R.id.tv_baby_user)));
        later.findViewById(R.id.img_baby_user).performClick();
        assertEquals(avatar, awaitStarted().getStringExtra("position"));
    }

    @Test
    public void pickUpRecordsStepByDayAndShowThePassword() throws Exception {
        clickRow((RecyclerView) signedInBabyTab().findViewById(R.id.rv_baby_btn), 0);
        PickUpManageActivity pickUp = open(PickUpManageActivity.class);
        // Three records today, one tomorrow, and three again after stepping back, so the screen
        // reloads for each date.
        await("today's records", () -> rows(pickUp, R.id.pick_up_rv) == 3);
        pickUp.findViewById(R.id.pick_up_tomorrow).performClick();
        await("tomorrow's record", () -> rows(pickUp, R.id.pick_up_rv) == 1);
        pickUp.findViewById(R.id.pick_up_yesterday).performClick();
        await("today's records again", () -> rows(pickUp, R.id.pick_up_rv) == 3);
        pickUp.findViewById(R.id.right_btn).performClick();
        PassWordActivity password = open(PassWordActivity.class);
        // The password comes from the server's answer.
        await("the password", () -> "6031".equals(text(password, R.id.pick_up_password)));
    }

    @Test
    public void realTimeCarePlaysWithSpeedAndFullScreenAndFailsWithoutAToken() throws Exception {
        clickRow((RecyclerView) signedInBabyTab().findViewById(R.id.rv_baby_btn), 1);
        RealTimeCareActivity care = open(RealTimeCareActivity.class);
        await("the monitors", () -> rows(care, R.id.real_time_rv) == 2);
        // The extra idle gives the list screen time to finish its setup before a row is clicked.
        idle(200);
        clickRow((RecyclerView) care.findViewById(R.id.real_time_rv), 0);
        RealTimeCareDetailActivity live = open(RealTimeCareDetailActivity.class);
        idle(50);
        // A hidden play_wait view shows that playback started.
        assertEquals(View.GONE, live.findViewById(R.id.play_wait).getVisibility());
        idle(2000);
        // After two seconds the speed readout reads 64.00 k/s, with a trailing space in its
        // format.
        assertEquals("当前速度：64.00 k/s ", text(live, R.id.play_flow_tv));
        live.findViewById(R.id.full_img).performClick();
        PlayVideoActivity full = open(PlayVideoActivity.class);
        idle(50);
        assertEquals(View.GONE, full.findViewById(R.id.play_wait_full).getVisibility());
        BaseApplication.getInstance().setEzAccessToken(null);
        // Clearing the token and restarting the detail screen with the same intent makes playback
        // fail: the wait view shows the retry message and the speed readout stays empty.
        RealTimeCareDetailActivity failed = start(RealTimeCareDetailActivity.class, live.getIntent());
        idle(1500);
        assertEquals("播放失败，请返回上个页面后，再次进入", text(failed, R.id.play_wait));
        assertEquals("", text(failed, R.id.play_flow_tv));
    }

    /** A second play success, as when the user leaves and returns before the first is handled, keeps one readout. */
    @Test
    public void aSecondPlaySuccessKeepsOneSpeedReadout() throws Exception {
        // The token is set directly because this test starts the detail screen without going
        // through the list.
        BaseApplication.getInstance().setEzAccessToken("token");
        // The monitor is built from JSON with just a name, serial and channel and is passed under
        // the monitor extra.
        RealTimeCareModule.MonitorsBean monitor = new Gson().fromJson("{\"name\":\"大厅\",\"device_serial\":\"D1\",\"channel\":1}", RealTimeCareModule.MonitorsBean.class);
        RealTimeCareDetailActivity live = start(RealTimeCareDetailActivity.class, new Intent().putExtra("monitor", monitor));
        // Delivering the message by hand adds a second success while the first is still being
        // handled.
        live.handleMessage(Message.obtain(null, 102));
        idle(1500);
        String speed = text(live, R.id.play_flow_tv);
        // The digits and point are stripped out of the readout and parsed; the value must be at
        // least 64, the speed shown in the test above.
        assertTrue(speed, Float.parseFloat(speed.replaceAll("[^0-9.]", "")) >= 64);
    }
}
