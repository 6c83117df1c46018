/*
 * Checks the home menu on each ad path and while offline. For each case it checks which banner
 * type fills adViewContainer, whether the connection dialog shows, and that the three buttons open
 * the launchpad, the recordings list and the video page. startHome is the way into the app for the
 * other screens' tests too. The active setting it reads is a static field that one test changes
 * and that is restored after every test.
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Home_ActivityTest {
    /**
     * Captured when each test instance is built, before any test body changes it.
     */
    private final String active = SplashScreen.active;

    @After
    public void restoreSettings() {
        // The static field outlives a single test, so a test that sets "fb" must not leak that
        // value into the next one.
        SplashScreen.active = active;
    }

    /** Starts the home menu the way the launcher activity does and lets the ad callbacks run. */
    static Home_Activity startHome() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs posted work, such as the interstitial's no-fill callback, which only arrives after
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Class<?> openedBy(Home_Activity home, int buttonId) throws Exception {
        home.findViewById(buttonId).performClick();
        // getNextStartedActivity takes the oldest intent not yet taken, so each click is matched
        // with its own intent.
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertMenuWired(Home_Activity home) throws Exception {
        assertEquals(R.drawable.buttonplay,
                shadowOf(home.findViewById(R.id.btn_play).getBackground()).getCreatedFromResId());
        assertEquals(Main_Actavity.class, openedBy(home, R.id.btn_play));
        assertEquals(Activaty_RecordList.class, openedBy(home, R.id.btn_song));
        assertEquals(Yt_Activity.class, openedBy(home, R.id.btgvdo));
    }

    @Test
    public void admobPathShowsSmartBannerAndWiresMenuWhenInterstitialFails() throws Exception {
        Home_Activity home = startHome();

        RelativeLayout container = home.findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // With a network present no connection dialog appears. The interstitial never loads, yet
        // the menu must still work.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertMenuWired(home);
    }

    @Test
    public void fbPathShowsFacebookBannerAndWiresMenu() throws Exception {
        SplashScreen.active = "fb";
        Home_Activity home = startHome();

        RelativeLayout container = home.findViewById(R.id.adViewContainer);
        // With "fb" set, the Facebook banner takes the place of the AdMob one.
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertMenuWired(home);
    }

    @Test
    public void offlineShowsDialogThatOkDismissesAndMenuStillWorks() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Home_Activity home = startHome();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Failed to connect!!!",
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        Button ok = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        // Lets the dismissal run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertMenuWired(home);
    }
}
