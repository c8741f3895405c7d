/*
 * Covers the launch and home screens. The splash shows the title, asks for consent and starts ads
 * only when online, and opens the home screen once its timer ends. home() starts MainActivity and
 * idles so delayed start-up work has run, and nextStarted reads the started intents one per call.
 * Online and offline runs differ in the consent step, the banner and the two menu items that need
 * a connection.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Host.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.sky.view.sky.app.DwarfPlanetListActivity;
import com.drameto.sky.view.sky.app.EarthMapActivity;
import com.drameto.sky.view.sky.app.MainActivity;
import com.drameto.sky.view.sky.app.ObjectActivity;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.PlanetDetailActivity;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.SolarSystemActivity;
import com.drameto.sky.view.sky.app.ISSTracker.ISSTrackerActivity;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;
import com.drameto.sky.view.sky.app.activities.SplashScreenActivity;
import com.google.android.gms.ads.AdView;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;

/**
 * Launch (splash, consent, 3 s timer) and the home screen (carousel, cards, Back dialog, menu, banner, permissions).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHomeTest {

    /**
     * Intents are read from the application's shadow, and each call removes the one it returns, so
     * a bare call drops an intent started earlier and a null result means nothing more was
     * started.
     */
    private static Intent nextStarted() {
        return shadowOf((android.app.Application) Host.app()).getNextStartedActivity();
    }

    /**
     * idle(500) runs the work the home screen posts during setup, so the carousel layout can be
     * checked right after this returns.
     */
    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return home;
    }

    private static String nameOf(View item) {
        return ((TextView) item.findViewById(R.id.row_name)).getText().toString();
    }

    // Launch online: the consent answer runs into the splash timer, and only the timer's end opens the home screen.
    @Test
    public void splashAsksConsentThenOpensHomeAfterThreeSeconds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ViewGroup shown = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the splash content holds the app's title.
        assertEquals("SkyView", ((TextView) shown.getChildAt(1)).getText().toString());
        assertTrue("consent asked", splash.consentInfo != null);
        assertTrue("ads initialised after consent", splash.launched.get());
        // The timer is three seconds: at 2900 ms nothing is started and the splash still runs, and
        // 200 ms more, 3100 ms in all, start MainActivity and finish the splash.
        idle(2900);
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        idle(200);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Launch offline: no consent is asked, no ads start, the timer still opens the home screen.
    @Test
    public void offlineSplashGoesStraightToTimer() {
        Host.offline();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Offline, no consent object is made and launched stays false, yet 3100 ms still open the
        // home screen.
        assertNull(splash.consentInfo);
        assertFalse(splash.launched.get());
        idle(3100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Home: Mercury centred with Pluto and Venus scaled down beside it; swiping to Mars and tapping it opens its details.
    @Test
    public void homeCarouselTapOnMarsOpensItsDetails() {
        MainActivity home = home();
        View centre = null;
        for (int i = 0; i < home.planetPicker.getChildCount(); i++) {
            View item = home.planetPicker.getChildAt(i);
            // The centred item is the one at full scale and each neighbour must be scaled to 0.7;
            // Pluto beside Mercury shows that the carousel wraps from the last planet to the
            // first.
            if (item.getScaleX() == 1f) {
                centre = item;
            } else {
                assertEquals(0.7f, item.getScaleX(), 0.01f);
                assertTrue(Arrays.asList("Pluto", "Venus").contains(nameOf(item)));
            }
        }
        assertEquals("Mercury", nameOf(centre));
        // Exactly three items are laid out: the centre and one on each side.
        assertEquals(3, home.planetPicker.getChildCount());

        // step is the scroll distance of one item, so three steps move the centre from Mercury
        // past Venus and Earth to Mars; idle(1000) lets the smooth scroll end before the scales
        // are read.
        home.planetPicker.smoothScrollBy(3 * ((DiscreteScrollLayoutManager) home.planetPicker.layout).step);
        idle(1000);
        View mars = null;
        for (int i = 0; i < home.planetPicker.getChildCount(); i++) {
            View item = home.planetPicker.getChildAt(i);
            if (item.getScaleX() == 1f) {
                mars = item;
            }
        }
        assertEquals("Mars", nameOf(mars));
        // Tapping the centred item starts PlanetDetailActivity with its name in the "name" extra.
        mars.performClick();
        Intent next = nextStarted();
        assertEquals(PlanetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mars", next.getStringExtra("name"));
    }

    // Each card and button opens its own screen at once (no interstitial ever loads).
    @Test
    public void eachCardOpensItsScreen() {
        MainActivity home = home();
        // ids and screens are parallel arrays, so the click at index i must start screens[i].
        int[] ids = {R.id.button_one, R.id.card_button_two, R.id.card_button_one, R.id.button_two,
                R.id.card_button_six, R.id.third_on_page_navigation_button, R.id.card_button_seven};
        Class<?>[] screens = {DynamicStarMapActivity.class, SolarSystemActivity.class, ISSTrackerActivity.class,
                EarthMapActivity.class, PictureOfTheDayActivity.class, DwarfPlanetListActivity.class, ObjectActivity.class};
        // Drops any intent started while home() ran, so each nextStarted below belongs to one
        // click.
        nextStarted();
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // pendingPosition must count the clicks: 1 after the first and 7 after the last.
            assertEquals(i + 1, home.pendingPosition);
        }
    }

    // Back shows the exit dialog: Cancel closes it and keeps the screen, OK finishes.
    @Test
    public void backDialogCancelThenOk() {
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must dismiss the dialog and keep the activity running; a second Back opens a new
        // dialog, and its OK must finish the activity.
        dialog.findViewById(R.id.cancel_closeappmenu_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_closeappmenu_Button).performClick();
        assertTrue(home.isFinishing());
    }

    // Online: banner loads into its container, permissions are asked, and the menu's four items start their intents.
    @Test
    public void onlineHomeBannerPermissionsAndMenu() {
        MainActivity home = home();
        assertTrue(home.adContainer.getChildAt(0) instanceof AdView);
        // The request must name exactly these three permissions, in this order.
        assertEquals(Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.POST_NOTIFICATIONS"), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        nextStarted();
        // The rate intent's data and the shared text must both end in the store link built from
        // the app's package name.
        String store = "http://play.google.com/store/apps/details?id=" + home.getPackageName();

        shadowOf(home).clickMenuItem(R.id.rate_main_menu);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        shadowOf(home).clickMenuItem(R.id.share_main_menu);
        // Share and feedback start a chooser, so the intent under test is the one the chooser
        // carries in EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Hey, Check it out:" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(home).clickMenuItem(R.id.feedback_main_menu);
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        shadowOf(home).clickMenuItem(R.id.privacy_main_menu);
        assertEquals("https://developer.example/privacy-policy/", nextStarted().getDataString());
        // Online, none of the four items shows a toast.
        assertNull(ShadowToast.getLatestToast());
    }

    // Offline: no banner; rate and share only show the centred toast; feedback still opens the mail chooser.
    @Test
    public void offlineHomeMenuShowsToast() {
        Host.offline();
        MainActivity home = home();
        assertEquals(0, home.adContainer.getChildCount());
        nextStarted();
        // Rate and share must each show the centred no-connection toast and start nothing; the
        // toast is reset first so each check sees only its own.
        for (int id : new int[] {R.id.rate_main_menu, R.id.share_main_menu}) {
            ShadowToast.reset();
            shadowOf(home).clickMenuItem(id);
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
            assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
            assertNull(nextStarted());
        }
        shadowOf(home).clickMenuItem(R.id.feedback_main_menu);
        // Feedback needs no connection and still starts a chooser offline.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }
}
