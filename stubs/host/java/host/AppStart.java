/*
 * Starts a local backend on the port of the api.host property, then launches the app's launcher
 * activity under Robolectric and walks from screen to screen for at most twenty steps or until
 * MainActivity, printing each screen's visible texts. Each step cancels any showing dialog, jumps
 * a guide pager to its fourth page and clicks each visible nextBtn, then pumps the main looper for
 * up to five seconds until an activity is started, opening the last one started. The backend stops
 * in finally.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: starts the backend stand-in with its sample data, launches the app from its
 * launcher under Robolectric against it, and prints each screen it reaches, going on as a first-time
 * user who declines the update and taps through the guide, until the main screen.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        int port = URI.create(System.getProperty("api.host")).getPort();
        BackendServer backend = BackendServer.start(port, new File("stubs/backend/data/sample.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            Activity screen = open(launch.setClassName(app, launcher.activityInfo.name));
            for (int step = 0; step < 20 && !screen.getClass().getSimpleName().equals("MainActivity"); step++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                    dialog.findViewById(app.getResources().getIdentifier("tip_cancel", "id", app.getPackageName())).performClick();
                    System.out.println("  (cancel)");
                }
                ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
                if (pager != null && screen.getClass().getSimpleName().equals("GuideActivity")) {
                    pager.setCurrentItem(3, false);
                    idle(Duration.ofMillis(200));
                    System.out.println("  (guide page 4: tap its button)");
                    int nextBtn = app.getResources().getIdentifier("nextBtn", "id", app.getPackageName());
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        View button = pager.getChildAt(i).findViewById(nextBtn);
                        if (button.getVisibility() == View.VISIBLE) button.performClick();
                    }
                }
                Intent next = null;
                for (int wait = 0; wait < 50 && next == null; wait++) {
                    idle(Duration.ofMillis(100));
                    Intent started;
                    while ((started = shadowOf(screen).getNextStartedActivity()) != null) {
                        next = started;
                    }
                }
                if (next == null) break;
                screen = open(next);
            }
            idle(Duration.ofSeconds(2));
            System.out.println("  shows: " + texts(screen.getWindow().getDecorView()));
        } finally {
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        idle(Duration.ofMillis(500));
        System.out.println("  shows: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static void idle(Duration duration) throws InterruptedException {
        for (long waited = 0; waited < duration.toMillis(); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
