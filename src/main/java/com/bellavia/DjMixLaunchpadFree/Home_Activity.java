/*
 * Shows the home screen with a banner from either the Facebook or the AdMob SDK, picked by
 * SplashScreen.active, using ad unit ids read from SplashScreen. The three menu buttons open the
 * player, the recordings list and the video page. In Facebook mode they are wired at once. In
 * AdMob mode they are wired only when the interstitial fails to load or is closed, and a dialog
 * appears when there is no connection.
 */
package com.bellavia.DjMixLaunchpadFree;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Home_Activity extends AppCompatActivity {
    private AdView adView;
    private com.facebook.ads.AdView fbView;
    private InterstitialAd interstitialAd;
    private final static String screenName = "RESULT";
    ProgressDialog mProgressDialog;
    private static  final int INTERSTITIAL_SHOW_PERCENT = 50;
    int randomNum = new Random().nextInt(INTERSTITIAL_SHOW_PERCENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        //Banner Ads
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // Only the exact value "fb" selects Facebook; any other value uses AdMob.
        if (SplashScreen.active.equals("fb")) {
            //Fb
            fbView = new com.facebook.ads.AdView(this, SplashScreen.ads_banner, AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(fbView);
            fbView.loadAd();
            nextmenubutton();


        } else {
            //Admob Banner ads
            adView = new AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdUnitId(SplashScreen.ads_banner);
            adViewContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //Interstitial Ads
            AdRequest adRequestIn = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(Home_Activity.this);
            interstitialAd.setAdUnitId(SplashScreen.ads_inters);
            interstitialAd.loadAd(adRequestIn);
            // A loaded ad is shown immediately. Both a failed load and a closed ad lead to
            // nextmenubutton, which is what makes the buttons work in this mode.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    nextmenubutton();
                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    nextmenubutton();
                }
            });
            // show is called right after loadAd. When offline, the dialog tells the user why no ad
            // appears.
            if(isInternetAvailable()){
                interstitialAd.show();
            }else{
                InfoAppShow();
            }
        }

    }
    /**
     * Sets each button's background and click target. Calling it again only replaces the
     * listeners.
     */
    public  void nextmenubutton(){
        //Button for menu play
        Button btnPlay = (Button) findViewById(R.id.btn_play);
        btnPlay.setBackgroundResource(R.drawable.buttonplay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, Main_Actavity.class));
            }
        });

        //Button for menu music
        Button btnSong = (Button) findViewById(R.id.btn_song);
        btnSong.setBackgroundResource(R.drawable.buttonmusic);
        btnSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, Activaty_RecordList.class));
            }
        });

        //Button for menu video
        Button btnVideo = (Button) findViewById(R.id.btgvdo);
        btnVideo.setBackgroundResource(R.drawable.buttonvdoo);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, Yt_Activity.class));
            }
        });
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network, so a null result counts
     * as offline, as does a network that is neither connected nor connecting.
     */
    public boolean isInternetAvailable(){
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if(netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        else
            return false;
    }
    /**
     * A single OK button only dismisses the dialog and leaves the screen as it is.
     */
    public void InfoAppShow(){
        AlertDialog alertDialog = new AlertDialog.Builder(Home_Activity.this).create();
        alertDialog.setTitle("Failed to connect!!!");
        alertDialog.setMessage("No Internet available, Please check your internet or Wifi connection");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
