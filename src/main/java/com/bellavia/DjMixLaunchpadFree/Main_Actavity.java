/*
 * Runs a full-screen launch pad of 48 toggle pads, each looping its own raw sound through a
 * private SoundPool, with a microphone recorder and an interstitial ad that stands in front of the
 * record list. onCreate builds every pool, queues each sound's load, looks up the views and sets
 * one listener per control; after that the pad listeners only call play or autoPause on their own
 * pool. Each handler that leaves or restarts the screen (refresh, record list, rate, back and
 * onDestroy) also calls stopAllSounds, which releases every pool, and stopRecording, which frees
 * the shared recorder field mrec. The ad object must exist before AdShow or AdLoad runs, and both
 * then steer the user to Activaty_RecordList.
 */
package com.bellavia.DjMixLaunchpadFree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pads are numbered 1 to 48 in groups of six per sound family, in the order bass, drum, lead,
 * loop, melodic, percission, synth, vocal: pad n uses family (n-1)/6 and slot (n-1)%6+1. For pad
 * 20 that is 19/6 = 3, the loop family, and 19%6+1 = 2, so it plays myloop2 through spmyloop2. The
 * mapping exists only in the hand-written fields and listeners, so a new pad needs its toggle,
 * pool, id, load, listener and release added in matching places.
 */
public class Main_Actavity extends Activity {

	// create declarations for your buttons:
	ToggleButton tglbtn1, tglbtn2, tglbtn3, tglbtn4, tglbtn5, tglbtn6,
			tglbtn7, tglbtn8, tglbtn9, tglbtn10, tglbtn11, tglbtn12, tglbtn13,
			tglbtn14, tglbtn15, tglbtn16, tglbtn17, tglbtn18, tglbtn19,
			tglbtn20, tglbtn21, tglbtn22, tglbtn23, tglbtn24, tglbtn25,
			tglbtn26, tglbtn27, tglbtn28, tglbtn29, tglbtn30, tglbtn31,
			tglbtn32, tglbtn33, tglbtn34, tglbtn35, tglbtn36, tglbtn37,
			tglbtn38, tglbtn39, tglbtn40, tglbtn41, tglbtn42, tglbtn43,
			tglbtn44, tglbtn45, tglbtn46, tglbtn47, tglbtn48,tglbtnRecord;

	/**
	 * Only btnRateApp, btnRefresh and btnRecordList are looked up and given listeners in onCreate.
	 */
	Button btnRateApp, btnRefresh, btnGamefoniApp, btnWebSite, btnRecordList;

	// one SoundPool per pad
	
	SoundPool spmybass1, spmybass2, spmybass3, spmybass4, spmybass5, spmybass6,
			spmydrum1, spmydrum2, spmydrum3, spmydrum4, spmydrum5, spmydrum6,
			spmylead1, spmylead2, spmylead3, spmylead4, spmylead5, spmylead6,
			spmyloop1, spmyloop2, spmyloop3, spmyloop4, spmyloop5, spmyloop6,
			spmymelodic1, spmymelodic2, spmymelodic3, spmymelodic4,
			spmymelodic5, spmymelodic6, spmypercission1, spmypercission2,
			spmypercission3, spmypercission4, spmypercission5, spmypercission6,
			spmysynth1, spmysynth2, spmysynth3, spmysynth4, spmysynth5,
			spmysynth6, spmyvocal1, spmyvocal2, spmyvocal3, spmyvocal4,spmyvocal5, spmyvocal6;

	// sound ids, -1 until loaded
	

	int mybass1 = -1, mybass2 = -1, mybass3 = -1, mybass4 = -1, mybass5 = -1,
			mybass6 = -1, mydrum1 = -1, mydrum2 = -1, mydrum3 = -1,
			mydrum4 = -1, mydrum5 = -1, mydrum6 = -1, mylead1 = -1,
			mylead2 = -1, mylead3 = -1, mylead4 = -1, mylead5 = -1,
			mylead6 = -1, myloop1 = -1, myloop2 = -1, myloop3 = -1,
			myloop4 = -1, myloop5 = -1, myloop6 = -1, mymelodic1 = -1,
			mymelodic2 = -1, mymelodic3 = -1, mymelodic4 = -1,
			mymelodic5 = -1, mymelodic6 = -1, mypercission1 = -1,
			mypercission2 = -1, mypercission3 = -1, mypercission4 = -1,
			mypercission5 = -1, mypercission6 = -1, mysynth1 = -1,
			mysynth2 = -1, mysynth3 = -1, mysynth4 = -1, mysynth5 = -1,
			mysynth6 = -1, myvocal1 = -1, myvocal2 = -1, myvocal3 = -1,
			myvocal4 = -1, myvocal5 = -1, myvocal6 = -1;
	
    private static final String AD_UNIT_ID = "0";
	/**
	 * Non-null only from startRecording until stopRecording or the record toggle's catch clears
	 * it; stopRecording treats null as nothing to stop, which is why both paths set it back to
	 * null after release.
	 */
	private MediaRecorder mrec;
	
	/**
	 * Built in onCreate before any listener is set, because AdShow and AdLoad use it without a
	 * null check.
	 */
	private InterstitialAd interstitialAd;
	
	//****************************************Interstitial Ad*******************************
	// Shows the interstitial if loaded, otherwise opens the record list directly.
	public void AdShow() {
		// isLoaded is false while a request is still pending or after a failed load, and in that
		// case the else branch navigates at once instead of waiting for an ad.
		if (interstitialAd.isLoaded()) {
			// Showing does not navigate by itself; the record list is opened later from
			// onAdClosed, which AdLoad registers on this same object.
			interstitialAd.show();
		} else {
			Intent i = new Intent(Main_Actavity.this, Activaty_RecordList.class);
	        startActivity(i);
	        // finish closes this pad screen once the record list is started, so the list does not
	        // sit on top of a live launch pad.
	        finish();
		}
	}


	/**
	 * Requests a new interstitial and attaches the close listener. It runs once in onCreate and
	 * again after every AdShow, so a later tap on the record list can find a loaded ad. The
	 * test-device entries only change how the ads library treats the listed devices.
	 */
	public void AdLoad() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")// It Is Only For Test. Your RealDevice Id
				.addTestDevice("")// If You Want Add More Devices.
				.build();

		// Prepare the Interstitial Ad
		interstitialAd.loadAd(adRequest);
		// Called when then interstitial ad is closed.
		interstitialAd.setAdListener(new AdListener() {
		            // Runs after the user dismisses a shown ad and performs the same navigation as
		            // AdShow's fallback, so both routes end on the record list with this activity
		            // finished.
		            @Override
			public void onAdClosed() {
				// Open the record list.
					Intent i = new Intent(Main_Actavity.this, Activaty_RecordList.class);
		            startActivity(i);
		            finish();
			}

			// Left empty: a failed load keeps isLoaded false, and that alone sends AdShow to its
			// direct navigation.
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
	}

	
	/**
	 * Order inside this method matters: the window feature is requested before setContentView,
	 * views are looked up only after it, and each pool and sound id is assigned before the
	 * listener that uses it is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because the platform refuses
		// feature requests once content has been set; the flags then hide the status bar for this
		// window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The layout must define every id looked up below, including all 48 pad toggles and the
		// record toggle.
		setContentView(R.layout.activaty_main);
		
//		*************************************** AdMob Sdk Ads********************************
		AdRequest adRequestIn = new AdRequest.Builder().build();        

      
      // Prepare the Interstitial Ad
  interstitialAd = new InterstitialAd(this);
	         // Insert the Ad Unit ID
	interstitialAd.setAdUnitId(SplashScreen.ads_inters);

// Request for Ads
  interstitialAd.loadAd(adRequestIn);
      
		// This second request carries the test-device entries and, unlike the plain request above,
		// also attaches the listener that onAdClosed depends on.
		AdLoad();
		
		// Each pool allows at most 2 simultaneous streams on the music stream with quality 0.
		// Keeping one pool per pad is what lets autoPause, which pauses every active stream in its
		// pool, silence only the pad that was switched off.
		spmybass1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmybass2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmybass3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmybass4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmybass5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmybass6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmydrum6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmylead6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyloop6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmymelodic6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmypercission6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmysynth6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal1 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal4 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal5 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spmyvocal6 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		
		// load
		mybass1 = spmybass1.load(this, R.raw.mybass1, 1);
		// load only queues decoding and returns the sound id at once, so the fields leave -1 here;
		// the sound becomes playable only when decoding ends, and a pad switched on before that
		// may play nothing while its toggle still shows as on.
		mybass2 = spmybass2.load(this, R.raw.mybass2, 1);
		mybass3 = spmybass3.load(this, R.raw.mybass3, 1);
		mybass4 = spmybass4.load(this, R.raw.mybass4, 1);
		mybass5 = spmybass5.load(this, R.raw.mybass5, 1);
		mybass6 = spmybass6.load(this, R.raw.mybass6, 1);
		mydrum1 = spmydrum1.load(this, R.raw.mydrum1, 1);
		mydrum2 = spmydrum2.load(this, R.raw.mydrum2, 1);
		mydrum3 = spmydrum3.load(this, R.raw.mydrum3, 1);
		mydrum4 = spmydrum4.load(this, R.raw.mydrum4, 1);
		mydrum5 = spmydrum5.load(this, R.raw.mydrum5, 1);
		mydrum6 = spmydrum6.load(this, R.raw.mydrum6, 1);
		mylead1 = spmylead1.load(this, R.raw.mylead1, 1);
		mylead2 = spmylead2.load(this, R.raw.mylead2, 1);
		mylead3 = spmylead3.load(this, R.raw.mylead3, 1);
		mylead4 = spmylead4.load(this, R.raw.mylead4, 1);
		mylead5 = spmylead5.load(this, R.raw.mylead5, 1);
		mylead6 = spmylead6.load(this, R.raw.mylead6, 1);
		myloop1 = spmyloop1.load(this, R.raw.myloop1, 1);
		myloop2 = spmyloop2.load(this, R.raw.myloop2, 1);
		myloop3 = spmyloop3.load(this, R.raw.myloop3, 1);
		myloop4 = spmyloop4.load(this, R.raw.myloop4, 1);
		myloop5 = spmyloop5.load(this, R.raw.myloop5, 1);
		myloop6 = spmyloop6.load(this, R.raw.myloop6, 1);
		mymelodic1 = spmymelodic1.load(this, R.raw.mymelodic1, 1);
		mymelodic2 = spmymelodic2.load(this, R.raw.mymelodic2, 1);
		mymelodic3 = spmymelodic3.load(this, R.raw.mymelodic3, 1);
		mymelodic4 = spmymelodic4.load(this, R.raw.mymelodic4, 1);
		mymelodic5 = spmymelodic5.load(this, R.raw.mymelodic5, 1);
		mymelodic6 = spmymelodic6.load(this, R.raw.mymelodic6, 1);
		mypercission1 = spmypercission1.load(this, R.raw.mypercission1, 1);
		mypercission2 = spmypercission2.load(this, R.raw.mypercission2, 1);
		mypercission3 = spmypercission3.load(this, R.raw.mypercission3, 1);
		mypercission4 = spmypercission4.load(this, R.raw.mypercission4, 1);
		mypercission5 = spmypercission5.load(this, R.raw.mypercission5, 1);
		mypercission6 = spmypercission6.load(this, R.raw.mypercission6, 1);
		mysynth1 = spmysynth1.load(this, R.raw.mysynth1, 1);
		mysynth2 = spmysynth2.load(this, R.raw.mysynth2, 1);
		mysynth3 = spmysynth3.load(this, R.raw.mysynth3, 1);
		mysynth4 = spmysynth4.load(this, R.raw.mysynth4, 1);
		mysynth5 = spmysynth5.load(this, R.raw.mysynth5, 1);
		mysynth6 = spmysynth6.load(this, R.raw.mysynth6, 1);
		myvocal1 = spmyvocal1.load(this, R.raw.myvocal1, 1);
		myvocal2 = spmyvocal2.load(this, R.raw.myvocal2, 1);
		myvocal3 = spmyvocal3.load(this, R.raw.myvocal3, 1);
		myvocal4 = spmyvocal4.load(this, R.raw.myvocal4, 1);
		myvocal5 = spmyvocal5.load(this, R.raw.myvocal5, 1);
		myvocal6 = spmyvocal6.load(this, R.raw.myvocal6, 1);
		
		
		// create your buttons:
		tglbtn1 = (ToggleButton) findViewById(R.id.tglbtn1);

		// Each cast assumes the view with that id is a ToggleButton; a different view type fails
		// here with ClassCastException, and a missing id gives null, which fails later at
		// setOnClickListener.
		tglbtn2 = (ToggleButton) findViewById(R.id.tglbtn2);
		tglbtn3 = (ToggleButton) findViewById(R.id.tglbtn3);
		tglbtn4 = (ToggleButton) findViewById(R.id.tglbtn4);
		tglbtn5 = (ToggleButton) findViewById(R.id.tglbtn5);
		tglbtn6 = (ToggleButton) findViewById(R.id.tglbtn6);
		tglbtn7 = (ToggleButton) findViewById(R.id.tglbtn7);
		tglbtn8 = (ToggleButton) findViewById(R.id.tglbtn8);
		tglbtn9 = (ToggleButton) findViewById(R.id.tglbtn9);
		tglbtn10 = (ToggleButton) findViewById(R.id.tglbtn10);
		tglbtn11 = (ToggleButton) findViewById(R.id.tglbtn11);
		tglbtn12 = (ToggleButton) findViewById(R.id.tglbtn12);
		tglbtn13 = (ToggleButton) findViewById(R.id.tglbtn13);
		tglbtn14 = (ToggleButton) findViewById(R.id.tglbtn14);
		tglbtn15 = (ToggleButton) findViewById(R.id.tglbtn15);
		tglbtn16 = (ToggleButton) findViewById(R.id.tglbtn16);
		tglbtn17 = (ToggleButton) findViewById(R.id.tglbtn17);
		tglbtn18 = (ToggleButton) findViewById(R.id.tglbtn18);
		tglbtn19 = (ToggleButton) findViewById(R.id.tglbtn19);
		tglbtn20 = (ToggleButton) findViewById(R.id.tglbtn20);
		tglbtn21 = (ToggleButton) findViewById(R.id.tglbtn21);
		tglbtn22 = (ToggleButton) findViewById(R.id.tglbtn22);
		tglbtn23 = (ToggleButton) findViewById(R.id.tglbtn23);
		tglbtn24 = (ToggleButton) findViewById(R.id.tglbtn24);
		tglbtn25 = (ToggleButton) findViewById(R.id.tglbtn25);
		tglbtn26 = (ToggleButton) findViewById(R.id.tglbtn26);
		tglbtn27 = (ToggleButton) findViewById(R.id.tglbtn27);
		tglbtn28 = (ToggleButton) findViewById(R.id.tglbtn28);
		tglbtn29 = (ToggleButton) findViewById(R.id.tglbtn29);
		tglbtn30 = (ToggleButton) findViewById(R.id.tglbtn30);
		tglbtn31 = (ToggleButton) findViewById(R.id.tglbtn31);
		tglbtn32 = (ToggleButton) findViewById(R.id.tglbtn32);
		tglbtn33 = (ToggleButton) findViewById(R.id.tglbtn33);
		tglbtn34 = (ToggleButton) findViewById(R.id.tglbtn34);
		tglbtn35 = (ToggleButton) findViewById(R.id.tglbtn35);
		tglbtn36 = (ToggleButton) findViewById(R.id.tglbtn36);
		tglbtn37 = (ToggleButton) findViewById(R.id.tglbtn37);
		tglbtn38 = (ToggleButton) findViewById(R.id.tglbtn38);
		tglbtn39 = (ToggleButton) findViewById(R.id.tglbtn39);
		tglbtn40 = (ToggleButton) findViewById(R.id.tglbtn40);
		tglbtn41 = (ToggleButton) findViewById(R.id.tglbtn41);
		tglbtn42 = (ToggleButton) findViewById(R.id.tglbtn42);
		tglbtn43 = (ToggleButton) findViewById(R.id.tglbtn43);
		tglbtn44 = (ToggleButton) findViewById(R.id.tglbtn44);
		tglbtn45 = (ToggleButton) findViewById(R.id.tglbtn45);
		tglbtn46 = (ToggleButton) findViewById(R.id.tglbtn46);
		tglbtn47 = (ToggleButton) findViewById(R.id.tglbtn47);
		tglbtn48 = (ToggleButton) findViewById(R.id.tglbtn48);
		
		btnRateApp = (Button) findViewById(R.id.btnRateApp);
		btnRecordList = (Button) findViewById(R.id.btnrecordlist);
		// The record toggle's checked state also serves as the flag for a running recording; the
		// refresh, record list, rate and back handlers read it before calling stopRecording.
		tglbtnRecord = (ToggleButton) findViewById(R.id.tglbtnRecord); 
		
		
		
		btnRefresh = (Button) findViewById(R.id.btnRefresh);

		// Restarts the screen in place: sound and recording are stopped, this instance finishes,
		// and the same intent starts a new one. The new instance rebuilds every pool and reloads
		// every sound in its own onCreate, so all pads come back switched off.
		btnRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Now stop player
				stopAllSounds();
				
				if(tglbtnRecord.isChecked())
				{
					stopRecording();
				}
								
				finish();
				// A zero transition before and after suppresses the close and open animations, so
				// the restart looks like a reset rather than a screen change.
				overridePendingTransition(0, 0);
				// getIntent is the intent that started this instance, so the new instance receives
				// the same action and extras.
				startActivity(getIntent());
				overridePendingTransition(0, 0);
				
			}

		});
      
		
		
		
		// Sound and recording are stopped before leaving, so the recorder has finished its file by
		// the time the record list can show it; AdShow then either shows the ad or navigates
		// directly.
		btnRecordList.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Now stop player
				stopAllSounds();
				
				if(tglbtnRecord.isChecked())
				{
					stopRecording();
				}
			
				AdShow();
				// Runs right after AdShow to load the next ad and register the listener again; on
				// the fallback path finish has already been requested, so this new request may
				// never be shown.
				AdLoad();
			}

		});
				
		
		// Stops playback and recording, then opens this package's store page; the activity is not
		// finished here, so back from the store returns to this same instance.
		btnRateApp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Now stop player
				stopAllSounds();
				
				if(tglbtnRecord.isChecked())
				{
					stopRecording();
				}
				
				//	Rate App On App Store
				Intent playstore = null;
				// The market scheme is handled only by an installed store app; when none exists
				// startActivity throws ActivityNotFoundException, and the catch opens the store's
				// web page with whatever app handles web links.
				try {
				      playstore = new Intent(Intent.ACTION_VIEW,
				        Uri.parse("market://details?id="+getPackageName()));
				      startActivity(playstore);
				  } catch (ActivityNotFoundException anf) {
				      playstore = new Intent(Intent.ACTION_VIEW,
				        Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
				      startActivity(playstore);
				  }    
			}
		});

		
		
		
		
		// isChecked already holds the new state when onClick runs, because the toggle flips itself
		// before calling the listener: checked means start recording, unchecked means stop.
		tglbtnRecord.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtnRecord.isChecked()) {

					//	Start Recording
					try {
						// The toast is shown once recording has begun. If the folder cannot be made
						// or prepare throws, the recorder is freed and the toggle turned back off.
						startRecording();
						Toast.makeText(getApplicationContext(),"Voice Recording Started...",Toast.LENGTH_LONG).show();
					} catch (IOException e) {
						e.printStackTrace();
						// mrec is non-null here, because startRecording assigns it before anything
						// that can throw an IOException.
						mrec.release();
						mrec = null;
						// setChecked does not call the click listener, so resetting the toggle
						// here does not run the stop branch.
						tglbtnRecord.setChecked(false);
					}
				} else {

					//	Stop Recording
					stopRecording();
					Toast.makeText(getApplicationContext(),"Voice Recording Stopped,\n Voice Recording Successful",Toast.LENGTH_LONG).show();
				}

			}

		});
		
		

		// Pattern shared by all 48 pad listeners: switching on starts a looping stream of the
		// pad's sound and sets the lit background pad2; switching off pauses the pad's pool and
		// restores pad1. The toggle's own checked state is the only record of whether a pad is
		// looping.
		tglbtn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// which buttons are checked , start specific player and change
				// color of button
				if (tglbtn1.isChecked()) {

					// Arguments are left and right volume 1, priority 0, loop -1 to repeat until
					// paused, and rate 1f for normal speed. Each switch-on starts a new stream
					// rather than resuming the one paused before.
					spmybass1.play(mybass1, 1, 1, 0, -1, 1f);
					tglbtn1.setBackgroundResource(R.drawable.pad2);

				} else {
					// autoPause pauses every active stream of spmybass1, which only ever plays
					// mybass1, so no other pad is touched.
					spmybass1.autoPause();
					tglbtn1.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		// Pads 2 to 6 repeat pad 1 with spmybass2 to spmybass6 and mybass2 to mybass6 in order.
		tglbtn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn2.isChecked()) {

					spmybass2.play(mybass2, 1, 1, 0, -1, 1f);
					tglbtn2.setBackgroundResource(R.drawable.pad2);

				} else {
					spmybass2.autoPause();
					tglbtn2.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn3.isChecked()) {

					spmybass3.play(mybass3, 1, 1, 0, -1, 1f);
					tglbtn3.setBackgroundResource(R.drawable.pad2);

				} else {
					spmybass3.autoPause();
					tglbtn3.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn4.isChecked()) {

					spmybass4.play(mybass4, 1, 1, 0, -1, 1f);
					tglbtn4.setBackgroundResource(R.drawable.pad2);

				} else {
					spmybass4.autoPause();
					tglbtn4.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		
		tglbtn5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn5.isChecked()) {

					spmybass5.play(mybass5, 1, 1, 0, -1, 1f);
					tglbtn5.setBackgroundResource(R.drawable.pad2);

				} else {
					spmybass5.autoPause();
					tglbtn5.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		tglbtn6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn6.isChecked()) {

					spmybass6.play(mybass6, 1, 1, 0, -1, 1f);
					tglbtn6.setBackgroundResource(R.drawable.pad2);

				} else {
					spmybass6.autoPause();
					tglbtn6.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		// Pad 7 starts the drum family: (7-1)/6 = 1 and (7-1)%6+1 = 1, hence spmydrum1 and
		// mydrum1; pads 7 to 12 use drum slots 1 to 6.
		tglbtn7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn7.isChecked()) {

					spmydrum1.play(mydrum1, 1, 1, 0, -1, 1f);
					tglbtn7.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum1.autoPause();
					tglbtn7.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn8.isChecked()) {

					spmydrum2.play(mydrum2, 1, 1, 0, -1, 1f);
					tglbtn8.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum2.autoPause();
					tglbtn8.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn9.isChecked()) {

					spmydrum3.play(mydrum3, 1, 1, 0, -1, 1f);
					tglbtn9.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum3.autoPause();
					tglbtn9.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn10.isChecked()) {

					spmydrum4.play(mydrum4, 1, 1, 0, -1, 1f);
					tglbtn10.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum4.autoPause();
					tglbtn10.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		tglbtn11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn11.isChecked()) {

					spmydrum5.play(mydrum5, 1, 1, 0, -1, 1f);
					tglbtn11.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum5.autoPause();
					tglbtn11.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		tglbtn12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn12.isChecked()) {

					spmydrum6.play(mydrum6, 1, 1, 0, -1, 1f);
					tglbtn12.setBackgroundResource(R.drawable.pad2);

				} else {
					spmydrum6.autoPause();
					tglbtn12.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		// Pad 13 starts the lead family: 12/6 = 2 and 12%6+1 = 1, hence spmylead1; pads 13 to 18
		// use lead slots 1 to 6.
		tglbtn13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn13.isChecked()) {

					spmylead1.play(mylead1, 1, 1, 0, -1, 1f);
					tglbtn13.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead1.autoPause();
					tglbtn13.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn14.isChecked()) {

					spmylead2.play(mylead2, 1, 1, 0, -1, 1f);
					tglbtn14.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead2.autoPause();
					tglbtn14.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn15.isChecked()) {

					spmylead3.play(mylead3, 1, 1, 0, -1, 1f);
					tglbtn15.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead3.autoPause();
					tglbtn15.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		
		tglbtn16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn16.isChecked()) {

					spmylead4.play(mylead4, 1, 1, 0, -1, 1f);
					tglbtn16.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead4.autoPause();
					tglbtn16.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn17.isChecked()) {

					spmylead5.play(mylead5, 1, 1, 0, -1, 1f);
					tglbtn17.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead5.autoPause();
					tglbtn17.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn18.isChecked()) {

					spmylead6.play(mylead6, 1, 1, 0, -1, 1f);
					tglbtn18.setBackgroundResource(R.drawable.pad2);

				} else {
					spmylead6.autoPause();
					tglbtn18.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		

		// Pad 19 starts the loop family: 18/6 = 3 and 18%6+1 = 1, hence spmyloop1. Loop sounds are
		// played with the same loop -1 as every other pad.
		tglbtn19.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn19.isChecked()) {

					spmyloop1.play(myloop1, 1, 1, 0, -1, 1f);
					tglbtn19.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop1.autoPause();
					tglbtn19.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn20.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn20.isChecked()) {

					spmyloop2.play(myloop2, 1, 1, 0, -1, 1f);
					tglbtn20.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop2.autoPause();
					tglbtn20.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn21.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn21.isChecked()) {

					spmyloop3.play(myloop3, 1, 1, 0, -1, 1f);
					tglbtn21.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop3.autoPause();
					tglbtn21.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		
		tglbtn22.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn22.isChecked()) {

					spmyloop4.play(myloop4, 1, 1, 0, -1, 1f);
					tglbtn22.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop4.autoPause();
					tglbtn22.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn23.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn23.isChecked()) {

					spmyloop5.play(myloop5, 1, 1, 0, -1, 1f);
					tglbtn23.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop5.autoPause();
					tglbtn23.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn24.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn24.isChecked()) {

					spmyloop6.play(myloop6, 1, 1, 0, -1, 1f);
					tglbtn24.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyloop6.autoPause();
					tglbtn24.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		// Pad 25 starts the melodic family: 24/6 = 4 and 24%6+1 = 1, hence spmymelodic1; pads 25
		// to 30 use melodic slots 1 to 6.
		tglbtn25.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn25.isChecked()) {

					spmymelodic1.play(mymelodic1, 1, 1, 0, -1, 1f);
					tglbtn25.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic1.autoPause();
					tglbtn25.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn26.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn26.isChecked()) {

					spmymelodic2.play(mymelodic2, 1, 1, 0, -1, 1f);
					tglbtn26.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic2.autoPause();
					tglbtn26.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn27.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn27.isChecked()) {

					spmymelodic3.play(mymelodic3, 1, 1, 0, -1, 1f);
					tglbtn27.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic3.autoPause();
					tglbtn27.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		
		tglbtn28.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn28.isChecked()) {

					spmymelodic4.play(mymelodic4, 1, 1, 0, -1, 1f);
					tglbtn28.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic4.autoPause();
					tglbtn28.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn29.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn29.isChecked()) {

					spmymelodic5.play(mymelodic5, 1, 1, 0, -1, 1f);
					tglbtn29.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic5.autoPause();
					tglbtn29.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn30.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn30.isChecked()) {

					spmymelodic6.play(mymelodic6, 1, 1, 0, -1, 1f);
					tglbtn30.setBackgroundResource(R.drawable.pad2);

				} else {
					spmymelodic6.autoPause();
					tglbtn30.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		

		// Pad 31 starts the percission family: 30/6 = 5 and 30%6+1 = 1, hence spmypercission1;
		// pads 31 to 36 use its slots 1 to 6.
		tglbtn31.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn31.isChecked()) {

					spmypercission1.play(mypercission1, 1, 1, 0, -1, 1f);
					tglbtn31.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission1.autoPause();
					tglbtn31.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn32.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn32.isChecked()) {

					spmypercission2.play(mypercission2, 1, 1, 0, -1, 1f);
					tglbtn32.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission2.autoPause();
					tglbtn32.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn33.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn33.isChecked()) {

					spmypercission3.play(mypercission3, 1, 1, 0, -1, 1f);
					tglbtn33.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission3.autoPause();
					tglbtn33.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		
		tglbtn34.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn34.isChecked()) {

					spmypercission4.play(mypercission4, 1, 1, 0, -1, 1f);
					tglbtn34.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission4.autoPause();
					tglbtn34.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn35.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn35.isChecked()) {

					spmypercission5.play(mypercission5, 1, 1, 0, -1, 1f);
					tglbtn35.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission5.autoPause();
					tglbtn35.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn36.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn36.isChecked()) {

					spmypercission6.play(mypercission6, 1, 1, 0, -1, 1f);
					tglbtn36.setBackgroundResource(R.drawable.pad2);

				} else {
					spmypercission6.autoPause();
					tglbtn36.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		// Pad 37 starts the synth family: 36/6 = 6 and 36%6+1 = 1, hence spmysynth1; pads 37 to 42
		// use synth slots 1 to 6.
		tglbtn37.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn37.isChecked()) {

					spmysynth1.play(mysynth1, 1, 1, 0, -1, 1f);
					tglbtn37.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth1.autoPause();
					tglbtn37.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn38.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn38.isChecked()) {

					spmysynth2.play(mysynth2, 1, 1, 0, -1, 1f);
					tglbtn38.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth2.autoPause();
					tglbtn38.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn39.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn39.isChecked()) {

					spmysynth3.play(mysynth3, 1, 1, 0, -1, 1f);
					tglbtn39.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth3.autoPause();
					tglbtn39.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		
		tglbtn40.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn40.isChecked()) {

					spmysynth4.play(mysynth4, 1, 1, 0, -1, 1f);
					tglbtn40.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth4.autoPause();
					tglbtn40.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn41.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn41.isChecked()) {

					spmysynth5.play(mysynth5, 1, 1, 0, -1, 1f);
					tglbtn41.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth5.autoPause();
					tglbtn41.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		tglbtn42.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn42.isChecked()) {

					spmysynth6.play(mysynth6, 1, 1, 0, -1, 1f);
					tglbtn42.setBackgroundResource(R.drawable.pad2);

				} else {
					spmysynth6.autoPause();
					tglbtn42.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		
		// Pad 43 starts the vocal family: 42/6 = 7 and 42%6+1 = 1, hence spmyvocal1; pads 43 to 48
		// use vocal slots 1 to 6.
		tglbtn43.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn43.isChecked()) {

					spmyvocal1.play(myvocal1, 1, 1, 0, -1, 1f);
					tglbtn43.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal1.autoPause();
					tglbtn43.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		

		tglbtn44.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn44.isChecked()) {

					spmyvocal2.play(myvocal2, 1, 1, 0, -1, 1f);
					tglbtn44.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal2.autoPause();
					tglbtn44.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn45.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn45.isChecked()) {

					spmyvocal3.play(myvocal3, 1, 1, 0, -1, 1f);
					tglbtn45.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal3.autoPause();
					tglbtn45.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		
		
		tglbtn46.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn46.isChecked()) {

					spmyvocal4.play(myvocal4, 1, 1, 0, -1, 1f);
					tglbtn46.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal4.autoPause();
					tglbtn46.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

		tglbtn47.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn47.isChecked()) {

					spmyvocal5.play(myvocal5, 1, 1, 0, -1, 1f);
					tglbtn47.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal5.autoPause();
					tglbtn47.setBackgroundResource(R.drawable.pad1);
				}
			}
		});
		
		
		
		// Last pad of the grid: 47/6 = 7, the vocal family, and 47%6+1 = 6, so it plays myvocal6
		// through spmyvocal6.
		tglbtn48.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tglbtn48.isChecked()) {

					spmyvocal6.play(myvocal6, 1, 1, 0, -1, 1f);
					tglbtn48.setBackgroundResource(R.drawable.pad2);

				} else {
					spmyvocal6.autoPause();
					tglbtn48.setBackgroundResource(R.drawable.pad1);
				}
			}
		});

	}

	
	

	//	Start AudioRecording code
	protected void startRecording() throws IOException {

		// The recorder is assigned before the folder check, so even when this method throws, mrec
		// holds an unstarted recorder that the caller must release, as the record toggle's catch
		// does.
		mrec = new MediaRecorder();
		// The folder is created under the external storage root on first use. mkdirs returns false
		// if it cannot be made; in that case nothing is recorded and an IOException is raised.
		File folder = new File(Environment.getExternalStorageDirectory() + File.separator+"CreateYourOwnMusic");
		// success stays true when the folder already exists, so mkdirs runs only for a missing
		// folder.
		boolean success = true;
		if (!folder.exists()) {
			success = folder.mkdirs();
		}
		if (success) {
			
			// The pattern gives a 15-character stamp of eight date digits, an underscore and six
			// time digits, so file names sort by start time and differ only when starts are at
			// least a second apart; the default locale can change which digits are used.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault());
			String currentTimeStamp = sdf.format(new Date());
			// Built from the same storage root and folder name as the folder checked above: the
			// root, then CreateYourOwnMusic, then Record followed by the stamp and the extension.
			String filepath = Environment.getExternalStorageDirectory().getPath() + "/" + "CreateYourOwnMusic" + "/"+ "Record" + currentTimeStamp + ".mp3";
			
			// The source is the microphone, so the file holds what the mic picks up; pad sounds
			// reach it only as heard through the speaker. The setters must run in this order,
			// source, format, encoder, file, before prepare and start, or MediaRecorder throws
			// IllegalStateException.
			mrec.setAudioSource(MediaRecorder.AudioSource.MIC);
			mrec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mrec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mrec.setOutputFile(filepath);
			// prepare can throw IOException, which passes up to the record toggle handler, where
			// the recorder is released and the toggle reset.
			mrec.prepare();

			mrec.start();
		} else {
			// Thrown with the recorder still unconfigured; the caller frees it and clears mrec.
			throw new IOException("Cannot create " + folder);
		}

	}
	// End AudioRecording code

	//	Stop AudioRecording code 
	
	protected void stopRecording() {
		// Called from the record toggle, the refresh, record list and rate buttons, back and
		// onDestroy; the null check means none of them needs to know whether a recording is
		// actually running.
		if (mrec != null) {
			
			// stop throws a RuntimeException if no valid audio was captured, for example when it
			// follows start almost immediately. reset and release free the recorder either way, and
			// clearing mrec makes later calls do nothing.
			try {
				mrec.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			
			mrec.reset();
			mrec.release();
			mrec = null;
			
		}

	}
	//	End AudioRecording code
	
	//	Stop PlayingSound 
	
	public void stopAllSounds()
	{
		// release stops every stream of a pool and frees its sounds; a released pool cannot play
		// again, and only onCreate of a new instance builds fresh pools. Each caller is a handler
		// that leaves, restarts or destroys the screen.
		spmybass1.release();
		spmybass2.release();
		spmybass3.release();
		spmybass4.release();	
		spmybass5.release();	
		spmybass6.release();
		spmydrum1.release();
		spmydrum2.release();
		spmydrum3.release();
		spmydrum4.release();
		spmydrum5.release();
		spmydrum6.release();
		spmylead1.release();
		spmylead2.release();
		spmylead3.release();
		spmylead4.release();
		spmylead5.release();
		spmylead6.release();
		spmyloop1.release();
		spmyloop2.release();
		spmyloop3.release();
		spmyloop4.release();
		spmyloop5.release();
		spmyloop6.release();
		spmymelodic1.release();
		spmymelodic2.release();
		spmymelodic3.release();
		spmymelodic4.release();
		spmymelodic5.release();
		spmymelodic6.release();
		spmypercission1.release();
		spmypercission2.release();
		spmypercission3.release();
		spmypercission4.release();
		spmypercission5.release();
		spmypercission6.release();
		spmysynth1.release();
		spmysynth2.release();
		spmysynth3.release();
		spmysynth4.release();
		spmysynth5.release();
		spmysynth6.release();
		spmyvocal1.release();
		spmyvocal2.release();
		spmyvocal3.release();
		spmyvocal4.release();
		spmyvocal5.release();
		// This list mirrors the 48 pools created in onCreate; a pool added there must also be
		// released here.
		spmyvocal6.release();
	}

	
	
	@Override
	protected void onDestroy() {
		// Also covers a destroy that no button or back key led to, such as a rotation. Releasing
		// twice does no harm, and stopRecording does nothing once mrec is null.
		stopAllSounds();
		stopRecording();
		super.onDestroy();
	}

	/**
	 * super.onBackPressed only requests finish and onDestroy comes later, so sound and recording
	 * are stopped here right away instead of playing on until destruction.
	 */
	@Override
	public void onBackPressed() 
	{
		  super.onBackPressed();
		
			// Now stop all player
			stopAllSounds();
			
			if(tglbtnRecord.isChecked())
			{
				stopRecording();
			}
		 
		  this.finish();
		  
	}

	
	
}
