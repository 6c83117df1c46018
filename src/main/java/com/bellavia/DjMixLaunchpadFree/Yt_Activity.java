package com.bellavia.DjMixLaunchpadFree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Opens a WebView with JavaScript disabled at a URL built by appending the artist string resource
 * to the MusicUrlVidio string resource.
 */
public class Yt_Activity extends Activity {
    private WebView webView;
    String artist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_acitivity);
        artist = getResources().getString(R.string.artis);
        webView = (WebView) findViewById(R.id.webView_vdo);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl(getString(R.string.MusicUrlVidio)+artist);
    }
}
