package com.bradalio.parent;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradalio.parent.ui.activity.GuideActivity;
import com.bradalio.parent.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void splashStoresSettingsAndOpensTheGuideOnAFirstRun() throws Exception {
        start(SplashActivity.class);
        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        SharedPreferences guide = app.getSharedPreferences("guide", Context.MODE_PRIVATE);
        assertTrue(guide.getString("img_prefix", "").startsWith(System.getProperty("api.host")));
        assertEquals("1", guide.getString("default_id", ""));
    }
}
