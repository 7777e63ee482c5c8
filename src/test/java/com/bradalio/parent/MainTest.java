/*
 * Robolectric tests that drive MainActivity's tabs, home page and the course screens it opens by
 * clicking views and reading back the intents of started activities, plus one test that calls
 * presenters with no screen attached. Before each test the storage permissions are granted and the
 * "guide" preferences are filled as the splash screen would leave them, so MainActivity can start
 * without the splash. signedInHome signs in, starts MainActivity and waits until the child's
 * organisation is saved, which the tile and course tests need first. Offline cases null the active
 * network before starting the activity.
 */
package com.bradalio.parent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bradalio.parent.module.impl.HomeModule;
import com.bradalio.parent.presenter2.ForgetPasswordPresenter;
import com.bradalio.parent.presenter2.HomePresenter;
import com.bradalio.parent.presenter2.LoginPresenter;
import com.bradalio.parent.presenter2.PasswordPresenter;
import com.bradalio.parent.presenter2.StudentPhotoPresenter;
import com.bradalio.parent.presenter2.UpdatePresenter;
import com.bradalio.parent.ui.activity.HomeWebViewActivity;
import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.ui.activity.MainActivity;
import com.bradalio.parent.ui.activity.ModifyPasswordActivity;
import com.bradalio.parent.ui.activity.SpecialLessonActivity;
import com.bradalio.parent.ui.activity.SpecialLessonDetailActivity;
import com.bradalio.parent.ui.activity.TrustSortActivity;
import com.bradalio.parent.ui.fragment.HomeFragment;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {

    /** What the splash screen stores, and the storage permissions MainActivity asks for. */
    @Before
    public void settingsFromSplash() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The image prefix is the api.host system property plus the images path, the form whose
        // start StartTest checks after a real splash run; commit writes both keys before the test
        // body starts any activity.
        app.getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putString("default_id", "1")
                .putString("img_prefix", System.getProperty("api.host") + "/tuoguan/v1/images").commit();
    }

    /**
     * RollPagerView wraps a ViewPager; tests read its adapter for the banner count and move it
     * page by page.
     */
    private static ViewPager banner(Activity main) {
        return ((RollPagerView) main.findViewById(R.id.home_banner)).getViewPager();
    }

    /**
     * Gives true only when none of the given ImageViews holds a BitmapDrawable, and true when no
     * ids are given; a view that isn't an ImageView fails the cast.
     */
    private static boolean loaded(Activity main, int... ids) {
        for (int id : ids) if (((ImageView) main.findViewById(id)).getDrawable() instanceof BitmapDrawable) return false;
        return true;
    }

    /**
     * org_id reads 0 until the home request has stored it, so the wait ends only once it is 1; the
     * tile and course tests start from here.
     */
    private MainActivity signedInHome() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        await("the child's organisation", () -> app.getSharedPreferences("baby_id", Context.MODE_PRIVATE).getInt("org_id", 0) == 1);
        return main;
    }

    /**
     * Clicks, then hands back the next started activity's intent from awaitStarted, so the caller
     * can check it or launch the screen the click opened.
     */
    private Intent click(View view) throws InterruptedException {
        view.performClick();
        return awaitStarted();
    }

    /** Offline banner, the three tabs, and Back: once toasts, twice within 2 s logs out. */
    @Test
    public void tabsOfflineBannerAndTwoBacksLogOut() throws Exception {
        signIn();
        // With no active network info the ConnectivityManager reports offline, and the test
        // expects the check_intent banner to be visible as a result.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.check_intent).getVisibility());
        main.findViewById(R.id.tab_baby).performClick();
        // idle(10) lets the tab switch run before the new tab's views are checked; isShown needs
        // the view and all its parents visible.
        idle(10);
        assertTrue(main.findViewById(R.id.rv_baby_btn).isShown());
        main.findViewById(R.id.tab_my).performClick();
        idle(10);
        assertTrue(main.findViewById(R.id.tv_my_tel).isShown());
        // One ACTION_DOWN event serves both presses; the second comes straight after the first,
        // well inside the window the toast opens.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press finishes the activity and sends the logout broadcast, read as the first
        // broadcast of the test, so nothing may be broadcast before it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertEquals("ACTIVITY_LOGOUT_ACTION", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** A guest sees the home page; the Baby tab's failed request fails user/sign too, which opens LoginActivity. */
    @Test
    public void guestOpeningBabyIsSentToLogin() throws Exception {
        MainActivity main = start(MainActivity.class);
        // No signIn here: the home page still loads banners as a guest, and by then nothing has
        // been started, as the null from getNextStartedActivity shows.
        await("the banners", () -> banner(main).getAdapter().getCount() > 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.tab_baby).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Home saves the first child, fills tiles and banners; links open the web page, an empty one nothing. */
    @Test
    public void homeTilesAndBannersOpenTheirPages() throws Exception {
        MainActivity main = signedInHome();
        // The child's id 1 is stored in the same baby_id preferences as the org_id signedInHome
        // waited for.
        assertEquals(1, app.getSharedPreferences("baby_id", Context.MODE_PRIVATE).getInt("id", 0));
        ViewPager pager = banner(main);
        // The wait needs the banner adapter count to reach 3000 and the left, top and bottom tiles
        // to pass loaded.
        await("the tiles", () -> pager.getAdapter().getCount() == 3000
                && loaded(main, R.id.iv_left, R.id.iv_top, R.id.iv_bottom));
        Intent web = click(main.findViewById(R.id.fl_left));
        assertEquals(HomeWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/summer.html"));
        // The bottom tile's link is empty, so the click starts nothing and the queue of started
        // activities stays empty.
        main.findViewById(R.id.fl_bottom).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Moves to the next banner without animation so the page lands at once; idle lets the
        // pager lay it out.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle(10);
        View page = null;
        // The shown page is the child whose left edge equals the pager's scroll offset; the other
        // children are the pages kept beside it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        assertTrue(click(page).getStringExtra("url").endsWith("/art.html"));
    }

    /** Offline, so no home data come: a tile tap does nothing, and a banner tap opens the banner shown. */
    @Test
    public void homeTapsBeforeItsDataAreSafe() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        // Tapping a tile before any home data have come must not throw; nothing else is checked
        // for it.
        main.findViewById(R.id.fl_left).performClick();
        // get() throws if MainActivity has no HomeFragment attached, so the fragment must exist
        // right after start.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // One banner is built from JSON with Gson and handed straight to the fragment, so a banner
        // is shown even though no home data arrive offline.
        home.showBanners(Arrays.asList(new Gson().fromJson("{\"image\":\"/b.png\",\"url\":\"http://host.test/b.html\"}", HomeModule.IndexBean.BannerBean.class)));
        home.onItemClick(0);
        Intent web;
        // Passes over other started activities; it needs a HomeWebViewActivity in the queue, since
        // an empty queue gives null and the getComponent call then throws.
        do web = shadowOf(app).getNextStartedActivity(); while (!HomeWebViewActivity.class.getName().equals(web.getComponent().getClassName()));
        assertEquals("http://host.test/b.html", web.getStringExtra("url"));
    }

    /** Each presenter drops an answer, or a failure, that comes when its screen is gone (never attached here). */
    @Test
    public void answersForAScreenThatIsGoneAreDropped() throws Exception {
        signIn();
        // The presenters are made bare, with no view attached, so every answer or failure lands on
        // a presenter whose screen is absent; the test passes as long as nothing throws.
        new LoginPresenter().login(PARENT, PASSWORD);
        new ForgetPasswordPresenter().forgetPassword("654321", "000000");
        PasswordPresenter reset = new PasswordPresenter();
        reset.submitNewPassword(reset.buildResetParams("0000", PARENT, "654321"));
        new HomePresenter().checkCookie();
        new HomePresenter().loadBabyDetail();
        StudentPhotoPresenter photo = new StudentPhotoPresenter();
        // One upload names a file absent from the cache directory and the other a file that
        // exists, the apk StartTest also reads.
        photo.uploadAvatar("", new File(app.getCacheDir(), "missing.png"));
        photo.uploadAvatar("", new File("stubs/backend/data/app-v2.0.0.apk"));
        UpdatePresenter update = new UpdatePresenter();
        update.checkUpdate(1, 1, 1.0);
        // idle(1500) gives the requests time to come back before the backend stops.
        idle(1500);
        backend.stop();
        // The download starts after the backend has stopped, so this covers its failing case;
        // ModifyPasswordActivity only supplies a started activity for the first argument.
        update.downloadApk(start(ModifyPasswordActivity.class), app.getCacheDir().getPath());
        idle(1500);
    }

    /** 晚辅 on the home tab shows the type 3 course of the child's organisation; one without it shows no data. */
    @Test
    public void careCategoryShowsItsCourseOrNoData() throws Exception {
        MainActivity main = signedInHome();
        // The ll_week click's intent is launched as TrustSortActivity; the await lasts until the
        // course for the child's organisation has been filled in.
        TrustSortActivity sort = start(TrustSortActivity.class, click(main.findViewById(R.id.ll_week)));
        await("the course", () -> text(sort, R.id.school_tv_name).equals("晚间辅导"));
        assertEquals("老师辅导当天作业并检查订正。", text(sort, R.id.tv_what));
        // The price is checked only by its start, so any suffix after 2000 passes.
        assertTrue(text(sort, R.id.tv_price).startsWith("2000"));
        assertEquals("滨江区江南大道88号", text(sort, R.id.tv_address));
        assertEquals("0571-86660000", text(sort, R.id.tv_phone));

        // The activity's static start helper is called with 晚辅 and 2; the intent it queues is
        // taken and launched, and that screen must show the no-data panel with nes hidden.
        TrustSortActivity.start(app, "晚辅", 2);
        TrustSortActivity none = start(TrustSortActivity.class, shadowOf(app).getNextStartedActivity());
        await("the no-data panel", () -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.nes).getVisibility());
    }

    @Test
    public void specialCourseRowOpensItsDetailWithWeekdays() throws Exception {
        MainActivity main = signedInHome();
        SpecialLessonActivity list = start(SpecialLessonActivity.class, click(main.findViewById(R.id.ll_special)));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.spacial_lesson_rv);
        // The list needs all three rows laid out; the second row, index 1, opens the detail.
        await("the course list", () -> rows.getChildCount() == 3);
        SpecialLessonDetailActivity detail = start(SpecialLessonDetailActivity.class, click(rows.getChildAt(1)));
        await("the course", () -> text(detail, R.id.spacial_lesson_name).equals("围棋启蒙"));
        // The detail shows the course's weekdays joined with commas.
        assertEquals("周一,周三,周五", text(detail, R.id.spacial_lesson_day));
    }
}
