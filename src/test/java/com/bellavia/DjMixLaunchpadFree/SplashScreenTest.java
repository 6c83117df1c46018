/*
 * Checks that the manifest's launcher entry is the splash screen, that it hands over to the home
 * menu and finishes, and that the ad settings start on AdMob with both ids "0".
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launcherOpensHomeMenuWithAdSettings() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        // Built from the real launch intent, as a phone would start it.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        assertEquals(Home_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Any value except "fb" means AdMob, so only that one value is ruled out.
        assertNotEquals("fb", SplashScreen.active);
        assertEquals("0", SplashScreen.ads_banner);
        assertEquals("0", SplashScreen.ads_inters);
    }
}
