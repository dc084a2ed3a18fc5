/*
 * Runs the app's start and prints a trace of it. AppInitializer's licence setup is called through
 * BehindLicence.checkLicence, and the test prints whether it threw. The manifest's launcher intent
 * is then followed, the first-run screens are tapped through, whatever they start is followed, and
 * the launcher is started once more for a later start. follow builds each activity from the intent
 * its predecessor started, saves a PNG of the decor view and handles the consent checkbox. visible
 * looks views up by resource name, so the test needs no compile-time ids. The first step numbers
 * 0, 5 and 10 keep screenshot names of the three phases apart.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AppInitializer;

/**
 * The start, with Robolectric as the host: the Application named in the manifest is
 * created, the manifest's LAUNCHER activity is launched as the system would, and each activity
 * that the app starts next is followed. Each screen is printed and saved under target/start/.
 * README: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startsLauncherAndFollowsScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The engine's licence check stays in force: run for real, it refuses, and the
        // Application's start throws. The rest of this start begins behind it (BehindLicence).
        Throwable refused = BehindLicence.checkLicence(() -> AppInitializer.INSTANCE.setUpLicense(app));
        // Null means the call returned normally; otherwise both the throwable and its cause are
        // printed.
        System.out.println("licence check: " + (refused == null ? "passed" : "refused (" + refused + ", " + refused.getCause() + ")"));
        Activity last = follow(app, "first start", 0, launcher(app));
        // The user finishes the first run: on the consent screen that opens over the onboarding,
        // the licence agreement's box and Agree (follow); on the onboarding, Next until the last page, then
        // Skip (no analytics consent) or Done, until the app opens its next screen.
        Intent next = null;
        // At most eight taps; stops once an activity was started, the screen is finishing, or no
        // listed button shows. Done and Skip are tried before Next, so they win when both show.
        for (int tap = 0; tap < 8 && next == null && !last.isFinishing(); tap++) {
            View button = visible(last, "doneButton", "skipAnalyticsButton", "nextButton");
            if (button == null) {
                break;
            }
            tap(button);
            // Read after every tap, since reading consumes the started intent.
            next = started(app, last);
        }
        if (next != null) {
            // Steps from 5 upward.
            follow(app, "after the first run's screens", 5, next);
        }
        // A fresh launch from the launcher intent.
        follow(app, "start after the first run", 10, launcher(app));
    }

    private static Intent launcher(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest has no LAUNCHER activity.
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        return intent;
    }

    /** The activity that the app started last, from the activity or (the start's navigator) the Application. */
    private static Intent started(Application app, Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The activity's own queue comes first; the Application is asked only when the activity
        // started nothing. Each read removes the intent from that queue.
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** Launches the intent's activity and follows each activity that the app starts next. */
    private static Activity follow(Application app, String title, int first, Intent intent) throws Exception {
        System.out.println(title + ":");
        Activity activity = null;
        // At most four screens per call; stops when a screen starts nothing.
        for (int step = first; intent != null && step < first + 4; step++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            System.out.println("screen " + step + ": " + type.getName());
            // Named like "0-" plus the class's simple name, under the step number.
            save(activity.getWindow().getDecorView(), step + "-" + type.getSimpleName());
            View eula = visible(activity, "eulaAndPrivacyPolicyCheckbox");
            if (eula != null) {
                // The consent screen: the user ticks the licence agreement and privacy policy box
                // and agrees; the screen closes onto the one under it.
                tap(eula);
                // The agree button has to show once the box is ticked; otherwise visible returns
                // null here.
                tap(visible(activity, "agreeAndContinueButton"));
                System.out.println("  closes: " + activity.isFinishing());
            }
            intent = started(app, activity);
        }
        return activity;
    }

    private static View visible(Activity activity, String... names) {
        for (String name : names) {
            View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            // isShown also needs every ancestor visible, so a view on a hidden page is skipped.
            // Names are tried in the order given.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static void tap(View view) throws InterruptedException {
        // The view must carry an id for its entry name to print.
        System.out.println("  tap: " + view.getResources().getResourceEntryName(view.getId()));
        view.performClick();
        idle();
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of idling and a 50 ms sleep, about one second for work posted from other
        // threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void save(View decor, String name) throws Exception {
        // A laid-out decor is required; createBitmap throws for a zero width or height.
        assertTrue(decor.getWidth() > 0 && decor.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, so under target/start when Maven runs from the
        // project root.
        File out = new File("target/start", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  screenshot: " + out.getPath());
    }
}
