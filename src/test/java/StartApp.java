/*
 * Drives the app under Robolectric from one test method, set up wholly by system properties:
 * settings and host state are prepared, the first activity opens, started activities are followed,
 * then a view may be tapped or a menu item picked. open builds each activity and calls run, which
 * idles the main looper, prints visible texts and the latest toast, and saves a PNG; screen counts
 * run calls, so PNG numbers follow their order.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under its host, Robolectric: starts the launcher activity (or -Dactivity with
 * -Dextras=key=value,...), lets the main looper run, follows the activities that get started, and
 * for each screen prints the shown texts and writes target/screens/N-Name.png. -Dtap=idName[@N] clicks
 * that view (the Nth of that id, from 0) on the last screen, -Dmenu=idName selects that options menu item, -Dprefs=key=value,...
 * sets settings first, -Doffline=true starts without a network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screen;

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.drameto.sky.view.sky.app.activities.SplashScreenActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // Each pair splits at its first '=', so a value may itself contain '='; entries without
        // '=', such as the empty string from an unset property, are skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // Settings are written before any activity is built, so the first screen already reads
        // them.
        for (String pair : System.getProperty("prefs", "").split(",")) {
            if (pair.contains("=")) {
                Host.setting(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        if (Boolean.getBoolean("offline")) {
            Host.offline();
        }
        // The host plays no sound: every media file reads as one second of silence.
        Host.silentMedia();
        Activity activity = open(intent);
        // At most screens (default 4) further activities are followed; the application's
        // started-activity queue is checked before the current activity's.
        for (int i = 0; i < Integer.getInteger("screens", 4); i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent with no component names no activity class to build, so it is only printed
            // and following stops.
            if (next == null || next.getComponent() == null) {
                if (next != null) {
                    System.out.println("started: " + next);
                }
                break;
            }
            activity = open(next);
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            // The number after '@' picks among all views with that id in tree order, 0 when
            // absent; found.get throws when fewer views match.
            int at = tap.contains("@") ? Integer.parseInt(tap.substring(tap.indexOf('@') + 1)) : 0;
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            find(activity.getWindow().getDecorView(), id(activity, tap.replaceAll("@.*", "")), found);
            found.get(at).performClick();
            run(activity);
        }
        String menu = System.getProperty("menu");
        if (menu != null) {
            shadowOf(activity).clickMenuItem(id(activity, menu));
            run(activity);
        }
        // After a tap or menu the next started intent is only reported, not opened, with its
        // extras when it has any.
        if (tap != null || menu != null) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("started: " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
            }
        }
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        run(activity);
        return activity;
    }

    private void run(Activity activity) throws Exception {
        // Idles the main looper for seconds (default 4) of simulated time, so posted and delayed
        // work runs before the screen is read.
        ShadowLooper.idleMainLooper(Long.getLong("seconds", 4), java.util.concurrent.TimeUnit.SECONDS);
        String title = activity.getClass().getSimpleName();
        System.out.println("=== screen " + (++screen) + ": " + title + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A window with no size yet is skipped, since createBitmap rejects a zero width or height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Example: the second run, on an activity named MainActivity, writes
            // target/screens/2-MainActivity.png.
            File file = new File("target/screens/" + screen + "-" + title + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + file);
        }
    }

    private static void find(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts in hidden containers are
        // not printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
