/*
 * Opens the video screen from the home menu's video button and checks that its WebView loaded the
 * dj mix search page with JavaScript turned off.
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Yt_ActivityTest {
    @Test
    public void videoButtonLoadsSearchPageWithJavaScriptOff() {
        Home_Activity home = Home_ActivityTest.startHome();
        home.findViewById(R.id.btgvdo).performClick();
        Yt_Activity video = Robolectric.buildActivity(Yt_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        WebView webView = video.findViewById(R.id.webView_vdo);
        assertEquals("https://m.youtube.com/results?search_query=dj+mix", shadowOf(webView).getLastLoadedUrl());
        // The page must run with JavaScript turned off, as the settings report it.
        assertFalse(webView.getSettings().getJavaScriptEnabled());
    }
}
