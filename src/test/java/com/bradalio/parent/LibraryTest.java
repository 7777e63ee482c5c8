/*
 * Tests of the library layer beneath the screens: image loading and pool clearing through
 * ImageLoaderProxy and Glide, cookie storage per host, HttpManager's failure codes, resumable
 * downloads, the upload failure thread, session logging and device ids. call runs a request with
 * an Answer callback and waits for its code. download runs the Downloader and records its result
 * and progress into an array. Before downloading, the resume tests write a partial file into the
 * cache's download directory, named by the URL's hash with a .tmp suffix.
 */
package com.bradalio.parent;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.device.DeviceIds;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.module.http.CheckCookieRequest;
import com.bradalio.parent.module.http.DownloadApkRequest;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.http.LoginRequest;
import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.util.FileUploader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.sun.net.httpserver.HttpServer;
import com.talrator.cookie.CookieStore;
import com.talrator.img.ImageLoaderProxy;
import com.talrator.network.http.callback.DownloadCallback;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.Downloader;
import com.talrator.network.http.impl.HttpManager;
import com.talrator.network.http.request.HttpRequest;
import com.talrator.network.util.HashUtil;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTestCase {

    /** Records the code a callback got: 0 on success. */
    static class Answer extends HttpCallback<Object> {
        /**
         * Null until a callback runs; call waits until it is set.
         */
        Integer code;

        @Override
        public void onSuccess(Object result, String message) {
            code = 0;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
        }
    }

    /**
     * Returns 0 on success or the failure code.
     */
    private int call(HttpRequest request) throws InterruptedException {
        Answer result = new Answer();
        HttpManager.getInstance().execute(request, result);
        await("the answer to " + request.getUrl(), () -> result.code != null);
        return result.code;
    }

    /**
     * Downloads url into dir as the app does, returning the callback's code (0 on success), the
     * first progress report's downloaded length and the last one's total length.
     */
    private long[] download(String url, File dir) throws InterruptedException {
        // Slot 0 holds 1 until a callback replaces it with 0 or a failure code, which is what the
        // await checks. Slot 1 starts at -1 so that only the first progress report is kept, and
        // slot 2 is overwritten by every report.
        long[] got = {1, -1, 0};
        new Downloader(app).download(new DownloadApkRequest(url, dir.getPath()), new DownloadCallback() {
            @Override
            public void onSuccess(File file, String message) {
                got[0] = 0;
            }

            @Override
            public void onFailure(int code, String message) {
                got[0] = code;
            }

            @Override
            public void onProgress(long contentLength, long downloadLength, long currentSpeed) {
                if (got[1] < 0) got[1] = downloadLength;
                got[2] = contentLength;
            }
        });
        await("the download of " + url, () -> got[0] != 1);
        return got;
    }

    private ImageView image() {
        ImageView view = new ImageView(app);
        // Fixed 32x32 layout params give Glide a size to load for, since these views are never
        // laid out.
        view.setLayoutParams(new ViewGroup.LayoutParams(32, 32));
        return view;
    }

    private static boolean loaded(ImageView view) {
        Drawable d = view.getDrawable();
        // A crossfade wraps the result in a TransitionDrawable whose layer 1 is the loaded image
        // and layer 0 the placeholder.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        // A GlideBitmapDrawable means a bitmap arrived, not just the placeholder.
        return d instanceof GlideBitmapDrawable;
    }

    @Test
    public void imagesLoadPlainCircleRoundedAndBlurredAndClearEmptiesThePool() throws Exception {
        String prefix = ApiUrls.BASE_URL + "images/avatar/";
        ImageView[] views = {image(), image(), image(), image()};
        ImageLoaderProxy.loadImage(app, views[0], prefix + "parent.png");
        ImageLoaderProxy.loadCircleImage(app, views[1], prefix + "kid1.png", R.drawable.baby_head);
        ImageLoaderProxy.loadRoundedCornerImage(app, views[2], prefix + "kid2.png", R.drawable.baby_head, 4);
        ImageLoaderProxy.loadBlurImage(app, views[3], prefix + "demo.png", R.drawable.baby_head);
        for (ImageView view : views) await("an image", () -> loaded(view));

        BitmapPool pool = Glide.get(app).getBitmapPool();
        // Two bitmaps go in so that one is left after the get below; the null after clear then
        // shows the pool was emptied, not just drained by that get.
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertNotNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
        ImageLoaderProxy.clear(app);
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void theSessionCookieGoesBackToItsOwnHostOnly() throws Exception {
        assertEquals(0, call(new LoginRequest(PARENT, PASSWORD)));
        assertEquals(0, call(new CheckCookieRequest()));
        String otherHost = ApiUrls.BASE_URL.replace("127.0.0.1", "localhost") + "user";
        assertEquals(401, call(new GetNormalRequest(otherHost, CommonModule.class)));
    }

    @Test
    public void aLaterCookieReplacesOnlyTheStoredOneOfItsName() {
        HttpUrl url = HttpUrl.get("http://127.0.0.1/");
        CookieStore.saveCookies(app, "127.0.0.1", Arrays.asList(Cookie.parse(url, "a=1"), Cookie.parse(url, "b=2")));
        // Saving b=3 for the same host replaces b, keeps a and keeps the original order.
        CookieStore.saveCookies(app, "127.0.0.1", Arrays.asList(Cookie.parse(url, "b=3")));
        assertEquals(Arrays.asList("a=1", "b=3"), CookieStore.loadCookies(app, "127.0.0.1").stream()
                .map(c -> c.name() + "=" + c.value()).collect(Collectors.toList()));
    }

    @Test
    public void offlineAndNonJsonAnswersFailWithTheirCodes() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network means offline; execute then returns null and reports -110 before
        // returning, so no await is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        Answer result = new Answer();
        assertNull(HttpManager.getInstance().execute(new LoginRequest(PARENT, PASSWORD), result));
        assertEquals(Integer.valueOf(-110), result.code);

        shadowOf(cm).setActiveNetworkInfo(online);
        // No sign-in has happened in this test, so the cookie check gets 401.
        assertEquals(401, call(new CheckCookieRequest()));
        // protocol.html isn't JSON, so parsing it into UserInfo fails with -111.
        assertEquals(-111, call(new GetNormalRequest(ApiUrls.BASE_URL + "protocol.html", UserInfo.class)));
        Thread[] failedOn = new Thread[1];
        // The upload goes to a port nothing serves here, so it fails; the override records which
        // thread delivered the failure.
        new FileUploader().uploadFile(app, "http://127.0.0.1:9/", "a.apk", new File("stubs/backend/data/app-v2.0.0.apk"), new Answer() {
            @Override
            public void onFailure(int code, String message) {
                failedOn[0] = Thread.currentThread();
            }
        });
        await("the upload's failure", () -> failedOn[0] != null);
        // The failure arrives on the main looper's thread, where callbacks can touch views.
        assertEquals(Looper.getMainLooper().getThread(), failedOn[0]);
    }

    @Test
    public void aDownloadResumesItsPartialFileWithRange() throws Exception {
        byte[] apk = Files.readAllBytes(new File("stubs/backend/data/app-v2.0.0.apk").toPath());
        String url = ApiUrls.BASE_URL + "download/app-v2.0.0.apk";
        File dir = new File(app.getCacheDir(), "download");
        dir.mkdirs();
        // The first 3000 bytes saved under the URL's hash with .tmp form a half-finished download.
        Files.write(new File(dir, HashUtil.hash(url) + ".tmp").toPath(), Arrays.copyOf(apk, 3000));

        long[] got = download(url, dir);
        assertEquals(0, got[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app-v2.0.0.apk").toPath()));
        assertEquals(apk.length, got[2]);
        // The first progress report already counts the 3000 bytes on disk, and the reported total
        // is the full file length rather than the remaining range.
        assertTrue(got[1] > 3000);
    }

    @Test
    public void aDownloadAnsweredWholeOrChunkedIsSavedWhole() throws Exception {
        byte[] body = "the whole file".getBytes();
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send the body chunked with no Content-Length; other
            // paths send the exact length.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().equals("/chunked.apk") ? 0 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            File dir = new File(app.getCacheDir(), "download");
            dir.mkdirs();
            // Only whole.apk gets a 4-byte partial file, and this server ignores Range and answers
            // 200 with the full body, so the saved file must equal the body and not be appended to
            // the partial bytes.
            Files.write(new File(dir, HashUtil.hash(base + "whole.apk") + ".tmp").toPath(), Arrays.copyOf(body, 4));
            for (String name : new String[] {"whole.apk", "chunked.apk"}) {
                assertEquals(0, download(base + name, dir)[0]);
                assertArrayEquals(body, Files.readAllBytes(new File(dir, name).toPath()));
            }
        } finally {
            // Stops at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void aScreenReportsResumeAndPauseToStats() {
        // Clearing the log makes index 0 the resume entry.
        ShadowLog.clear();
        // setup drives the activity through resume, then pause follows.
        Robolectric.buildActivity(LoginActivity.class).setup().pause();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SessionTracker");
        assertTrue(logs.get(0).msg.startsWith("resume LoginActivity"));
        assertTrue(logs.get(1).msg.startsWith("pause LoginActivity"));
    }

    @Test
    public void deviceIdsAreKeptOnceRead() {
        // The ids are cloned so the comparison uses a copy; the second call, with a null context,
        // must return the same ids, so they are kept after the first read.
        String[] ids = DeviceIds.getDeviceIds(app).clone();
        assertFalse(ids[0].isEmpty() || ids[1].isEmpty());
        assertArrayEquals(ids, DeviceIds.getDeviceIds(null));
    }
}
