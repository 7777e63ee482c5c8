package com.bradalio.parent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.ui.activity.LoginActivity;
import com.bradalio.parent.ui.activity.MainActivity;
import com.talrator.network.impl.OkHttpExecutor;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started fresh with its sample data
 * for each test on the port that the system property api.host names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The sample data's parent account, with two children at organisation 1. */
    protected static final String PARENT = "13800000000";
    protected static final String PASSWORD = "123456";

    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(URI.create(System.getProperty("api.host")).getPort(),
                new File("stubs/backend/data/sample.json"));
        app = RuntimeEnvironment.getApplication();
    }

    /** The process-wide singletons would otherwise carry this test's application into the next. */
    @After
    public void stopBackend() throws Exception {
        backend.stop();
        setStatic(OkHttpExecutor.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        MainActivity.exitAfterGuest = false;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, with real time passing for the network, until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(50);
            if (condition.getAsBoolean()) return;
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the app started, waiting for it. */
    protected Intent awaitStarted() throws InterruptedException {
        final Intent[] started = new Intent[1];
        await("an activity to start", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Signs the sample parent in through the login screen, as a user does. */
    protected void signIn() throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name)).setText(PARENT);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        login.finish();
    }
}
