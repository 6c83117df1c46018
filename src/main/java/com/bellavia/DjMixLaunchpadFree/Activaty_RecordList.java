/*
 * Lists the .mp3 recordings in the CreateYourOwnMusic folder on external storage and plays them
 * through one MediaPlayer, with next/previous, repeat, shuffle, a seek bar and a long-press
 * delete. onCreate scans the folder into two parallel lists and wires the controls. Tapping a row
 * calls playSong, which replaces the player and starts a 100 ms seek-bar update loop. onCompletion
 * then picks the next index from the repeat and shuffle flags. The field pos is the shared current
 * index that every navigation path reads and writes. Leaving shows a loaded interstitial first, or
 * else goes straight to Main_Actavity.
 */
package com.bellavia.DjMixLaunchpadFree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Activaty_RecordList extends Activity implements MediaPlayer.OnCompletionListener {
	/**
	 * Scratch values reused for each file during the folder scan in onCreate.
	 */
	String fileName,path;
	Context context;
	View viewww;
	/**
	 * songNames holds display names and songPaths holds full paths. Both are filled in the same
	 * loop, so index i in one always matches index i in the other.
	 */
	private ArrayList<String> songNames,songPaths;
	private Handler durationHandler = new Handler();
	private TextView songName,duration;
	/**
	 * Both are in milliseconds as MediaPlayer reports them; finalTime is reset for each track in
	 * playSong.
	 */
	private double timeElapsed = 0, finalTime = 0;
	/**
	 * Turning either flag on turns the other off, so at most one is true at a time.
	 */
	private boolean isRepeat = false ,isShuffle = false;
	private ImageButton btnPausePlay,btnBack,next,prew,bRepeat,bShuffle;
	private ListView listView;
	private MediaPlayer mp = null;
	private SeekBar seekbar;
	/**
	 * Index of the current track in songNames and songPaths; the next/previous buttons and
	 * onCompletion move it.
	 */
	private int pos = 0;
	private LinearLayout myLayout;
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activaty_recordlist);
		songNames = new ArrayList<String>();
		songPaths = new ArrayList<String>();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdLoad();
		final File f = new File(Environment.getExternalStorageDirectory()+"/CreateYourOwnMusic/");
		if(f.exists()){
			// listFiles returns null when the directory cannot be read, so the loop only runs on a
			// real array.
			if (f.listFiles() != null) {
				for (File file : f.listFiles()) {
					if (file.isFile()) {
						fileName = file.getName();

						path = file.getPath();
						// The test is a substring match, so any name containing ".mp3" anywhere is
						// listed.
						if (fileName.contains(".mp3")) {
							songNames.add(fileName);
							songPaths.add(path);
						}
					}
				}

			}
		}
		btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnPausePlay = (ImageButton) findViewById(R.id.btnpauseplay);
		songName = (TextView) findViewById(R.id.songName);
		listView = (ListView) findViewById(R.id.listView1);
		next = (ImageButton) findViewById(R.id.btnnext);
		prew = (ImageButton) findViewById(R.id.btnprew);
		bRepeat = (ImageButton) findViewById(R.id.butonRepeat);
		bShuffle = (ImageButton) findViewById(R.id.butonShuffle);
		seekbar = (SeekBar) findViewById(R.id.seekBar);
		myLayout = (LinearLayout) findViewById(R.id.mylayout);
		// Seeking and play/pause stay off until a row is tapped, because no player exists yet.
		seekbar.setEnabled(false);
		btnPausePlay.setEnabled(false);
		btnPausePlay.setImageResource(R.drawable.play);
		listView.setAdapter(new ArrayAdapter<String>(this,R.layout.mystl,R.id.textView51, songNames));
		registerForContextMenu(listView);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
				btnPausePlay.setEnabled(true);
				pos = position;
				playSong(pos);
				// The next and previous handlers are attached only once a row has been tapped, and
				// they are replaced on each tap. With 3 tracks, next from pos 2 wraps to 0.
				next.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(pos<songPaths.size()-1){
							pos = pos + 1;
						}
						else{
							pos=0;
						}
						playSong(pos);
					}
				});
				prew.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(pos>0){
							pos = pos - 1;
						}
						else{
							// Previous from the first track wraps to the last one; with 3 tracks,
							// pos 0 becomes 2.
							pos = songPaths.size()-1;
						}
						playSong(pos);
					}
				});

			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AdShow();
			}
		});
		btnPausePlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mp.isPlaying()&&mp!=null) {
					mp.pause();
					btnPausePlay.setImageResource(R.drawable.play);
				} else {
					mp.start();
					btnPausePlay.setImageResource(R.drawable.mgpause);
				}
			}
		});
		bRepeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Turning repeat on also clears shuffle and resets the shuffle icon.
				if (isRepeat) {
					isRepeat = false;
					Toast.makeText(getApplicationContext(), "Repeat is OFF",Toast.LENGTH_SHORT).show();
					bRepeat.setImageResource(R.drawable.mgrepeat);
				} else {			
					isRepeat = true;
					Toast.makeText(getApplicationContext(), "Repeat is ON",Toast.LENGTH_SHORT).show();
					isShuffle = false;
					bRepeat.setImageResource(R.drawable.mgsrepeat);
					bShuffle.setImageResource(R.drawable.mgshuff);	
							
				}
				
			}
		});
		bShuffle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Turning shuffle on also clears repeat and resets the repeat icon.
				if (isShuffle) {
					isShuffle = false;
					Toast.makeText(getApplicationContext(), "Shuffle is OFF",Toast.LENGTH_SHORT).show();
					bShuffle.setImageResource(R.drawable.mgshuff);
				} else {			
					isShuffle = true;
					Toast.makeText(getApplicationContext(), "Shuffle is ON",Toast.LENGTH_SHORT).show();
					isRepeat = false;
					bShuffle.setImageResource(R.drawable.mgshuffle);
					bRepeat.setImageResource(R.drawable.mgrepeat);				
				
				}
				
			}
		});
		
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
	    super.onCreateContextMenu(menu, v, menuInfo);
	    menu.setHeaderTitle("Confirm...");
	    // The item takes the view's id, but onContextItemSelected matches it by its "Delete"
	    // title.
	    menu.add(Menu.NONE, v.getId(), Menu.NONE, "Delete");
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	     // info.position is the long-pressed row, which is the same index into songNames.
	     AdapterView.AdapterContextMenuInfo  info=(AdapterView.AdapterContextMenuInfo ) item.getMenuInfo();
	     if (item.getTitle().equals("Delete"))
		  {
		     deleteMusic(info.position);
		  }
		 else
		 {
		      return false;
		  }
	  return true;
	}
	/**
	 * Rebuilds the file path from the folder and the display name, then deletes the file. Nothing
	 * happens if the file is missing or the delete fails.
	 */
	public void deleteMusic(int musicnum)
	{
		// musicnum is the list position, which indexes songNames exactly as the adapter does.
		File file=new File(Environment.getExternalStorageDirectory()+"/CreateYourOwnMusic/"+songNames.get(musicnum));
		if(file.exists())
		{
			if(file.delete())
			{
				if (mp != null) 
				{
					mp.stop();
				}
				Toast.makeText(this, "Successful deleted ", 
						   Toast.LENGTH_SHORT).show();
				// Finishing and then starting the same intent recreates the screen, so onCreate
				// rescans the folder. overridePendingTransition(0, 0) removes both animations.
				finish();
				overridePendingTransition(0, 0);
			    startActivity(getIntent());
			    overridePendingTransition(0, 0);
					
			}
			
		}
		
	}
	/**
	 * With an ad loaded, playback stops and the ad shows, and onAdClosed does the navigation.
	 * Otherwise the screen goes straight to Main_Actavity.
	 */
	public void AdShow(){
		if(interstitialAd.isLoaded()){
			if(mp != null){
				mp.stop();
		    }
			interstitialAd.show();
		}else{

			if(mp != null){
				mp.stop();
		    }
			Intent intent = new Intent(Activaty_RecordList.this,Main_Actavity.class);
			startActivity(intent);
			finish();

		}
	}
	/**
	 * Builds the request and loads the interstitial. A failed load does nothing, so isLoaded stays
	 * false and AdShow takes the direct path.
	 */
	public void AdLoad(){
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("")
				.build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int error) {

			}

			@Override
			public void onAdClosed() {
				if(mp != null){
					mp.stop();
				}
				Intent intent = new Intent(Activaty_RecordList.this,Main_Actavity.class);
				startActivity(intent);
				finish();
				
			}
		});
	}


	/**
	 * Stops any playing track and releases its player, creates a new player for the path at
	 * position, updates the title and the seek bar, and schedules progress updates. A file the
	 * player cannot open leaves nothing playing, with seeking and play/pause disabled until another
	 * track plays.
	 */
	public void playSong(int position) {
		seekbar.setEnabled(true);
		btnPausePlay.setEnabled(true);
		// The old player is stopped and released before a new one is created, which frees its
		// native resources.
		if (mp != null && mp.isPlaying()) {
			btnPausePlay.setImageResource(R.drawable.play);
			mp.stop();
		}
		if (mp != null) {
			mp.release();
		}
		// MediaPlayer.create returns null when the file cannot be prepared.
		mp = MediaPlayer.create(this, Uri.parse(songPaths.get(position)));
		if (mp == null) {
			// Removing the pending updater stops the loop before it reads the now-null player.
			durationHandler.removeCallbacks(updateSeekBarTime);
			seekbar.setEnabled(false);
			btnPausePlay.setEnabled(false);
			return;
		}
		mp.start();
		// Registering this activity sends the end of each track to onCompletion.
		mp.setOnCompletionListener(this);
		
		songName.setText(songNames.get(position));
		btnPausePlay.setImageResource(R.drawable.mgpause);
		finalTime = mp.getDuration();
		duration = (TextView) findViewById(R.id.songDuration);
		
		// A new listener is set for each track, and only user drags move the player's position.
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser) {
				if (mp.isPlaying() || mp != null) {
					if (fromUser) {
						mp.seekTo(progress);
					}
				} else if (mp == null) {
					seekbar.setProgress(0);
				}
			}
		});
		// The bar's range is the track length in ms, for example 180000 for three minutes, so
		// progress maps directly to seekTo.
		seekbar.setMax((int) finalTime);
		seekbar.setClickable(false);
		timeElapsed = mp.getCurrentPosition();
		seekbar.setProgress((int) timeElapsed);
		durationHandler.postDelayed(updateSeekBarTime, 100);
		
	}
	
	/**
	 * Each run copies the player position to the bar and shows the time left as minutes and
	 * leftover seconds, then posts itself again 100 ms later. For 125400 ms left, toMinutes gives
	 * 2 and 125 - 120 gives 5, so it shows "2, 5".
	 */
	private Runnable updateSeekBarTime = new Runnable() {
		@Override
		@SuppressLint("NewApi")
		public void run() {
			timeElapsed = mp.getCurrentPosition();
			seekbar.setProgress((int) timeElapsed);
			double timeRemaining = finalTime - timeElapsed;
			duration.setText(String.format("%d, %d",
			TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
			TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
			- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
			durationHandler.postDelayed(this, 100);

		}
	};
	/**
	 * Repeat replays pos. Shuffle picks any index from 0 to size-1, which can be the same track
	 * again. Otherwise play advances and wraps, so with 4 tracks pos 3 goes to 0.
	 */
	@Override
	public void onCompletion(MediaPlayer arg0) {
		if (isRepeat) {
			playSong(pos);
		} else if (isShuffle) {
			pos = new Random().nextInt(songPaths.size());
			playSong(pos);
		} else {
			if (pos < (songPaths.size() - 1)) {
				playSong(pos + 1);
				pos = pos + 1;
			} else {
				playSong(0);
				pos = 0;
			}
		}
	}
	@Override
	protected void onDestroy() {
		// The seek-bar updates end and the player is freed with the activity.
		durationHandler.removeCallbacks(updateSeekBarTime);
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
				// super finishes the activity; then playback stops and the main screen opens.
				super.onBackPressed();
				if(mp != null){
					mp.stop();
				}
				Intent intent = new Intent(Activaty_RecordList.this,Main_Actavity.class);
				startActivity(intent);
				finish();
	}

}
