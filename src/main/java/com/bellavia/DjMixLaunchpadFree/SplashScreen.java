/*
 * Hands over to the home menu as soon as it is created and finishes at once, so pressing back on
 * the home menu never returns here.
 */
package com.bellavia.DjMixLaunchpadFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher activity. It holds the ad settings that the other screens read and opens the home menu.
 * "fb" in active selects the Facebook banner; any other value selects AdMob.
 */
public class SplashScreen extends Activity {
    /**
     * These fields are static, so a value set here lasts for the whole process and is shared by
     * every screen that reads it.
     */
    public static String active = "admob";
    public static String ads_banner = "0";
    public static String ads_inters = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(SplashScreen.this, Home_Activity.class));
        finish();
    }
}
