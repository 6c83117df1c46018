/*
 * Drives the recordings screen through the app's own navigation (home menu, then launchpad, then
 * its Records button) over a prepared CreateYourOwnMusic folder. It then checks listing, playback
 * with time left, pause, next and previous with wrap-around, repeat and shuffle, the end of a
 * track, delete from the long-press menu, and leaving by button or back key. The helpers read the
 * list adapter, the now-playing text, button images and the player's Robolectric shadow. The
 * player, the mode flags and the seek bar updater are read from private fields by name, so
 * renaming mp, isRepeat, isShuffle, durationHandler or updateSeekBarTime breaks these tests.
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Activaty_RecordListTest {
    /**
     * Set before each test and used to build the full paths the player is expected to open.
     */
    private File folder;

    @Before
    public void makeRecordings() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "CreateYourOwnMusic");
        // mkdirs creates the CreateYourOwnMusic folder that the files below need, and also a
        // directory named folder.mp3, which the listing must leave out.
        new File(folder, "folder.mp3").mkdirs();
        // Of these, the first test expects a.mp3, b.mp3 and c.mp3.bak in the list but not
        // notes.txt.
        for (String name : new String[] {"a.mp3", "b.mp3", "c.mp3.bak", "notes.txt"}) {
            new File(folder, name).createNewFile();
        }
        // Robolectric's stand-in decoder: every recording lasts 125 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
    }

    /** Opens the record list from the launchpad's Records button. */
    private static ActivityController<Activaty_RecordList> openList() {
        // Goes through the launchpad, so the list is started from the intent that button really
        // sends.
        Main_Actavity pad = Main_ActavityTest.startLaunchpad();
        pad.findViewById(R.id.btnrecordlist).performClick();
        return Robolectric.buildActivity(Activaty_RecordList.class, shadowOf(pad).getNextStartedActivity()).setup();
    }

    private static Activaty_RecordList startList() {
        return openList().get();
    }

    /**
     * Reads row labels straight from the adapter, so rows that are not laid out on screen still
     * count.
     */
    private static List<String> names(Activaty_RecordList list) {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.listView1)).getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    private static String playing(Activaty_RecordList list) {
        return ((TextView) list.findViewById(R.id.songName)).getText().toString();
    }

    private static int image(Activaty_RecordList list, int buttonId) {
        // Returns the drawable resource id the button's current image was created from, for
        // example R.drawable.mgpause while a track plays.
        return shadowOf(((ImageButton) list.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A null row view is enough here, and the position is also passed as the row id.
     */
    private static void tap(Activaty_RecordList list, int position) {
        ((ListView) list.findViewById(R.id.listView1)).performItemClick(null, position, position);
    }

    private static ShadowMediaPlayer player(Activaty_RecordList list) {
        // The field is read on each call, so a new MediaPlayer made on a track change is picked
        // up.
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(list, "mp"));
    }

    @Test
    public void listsMp3FilesAndPlaysTappedOneWithTimeLeft() {
        Activaty_RecordList list = startList();
        List<String> names = names(list);
        // Compared as sets because the order of a directory listing is not fixed.
        assertEquals(new HashSet<String>(Arrays.asList("a.mp3", "b.mp3", "c.mp3.bak")), new HashSet<String>(names));

        // Row 1 must become the now-playing text, and the player's source must be that file's full
        // path under the folder.
        tap(list, 1);
        assertEquals(names.get(1), playing(list));
        assertEquals(new File(folder, names.get(1)).getPath(), player(list).getSourceUri().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, player(list).getState());
        assertEquals(R.drawable.mgpause, image(list, R.id.btnpauseplay));
        SeekBar seekBar = list.findViewById(R.id.seekBar);
        assertTrue(seekBar.isEnabled());
        assertEquals(125000, seekBar.getMax());
        // The shadow player's position follows the looper clock, so 100 ms of idle time moves it,
        // and the seek bar, to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(100, seekBar.getProgress());
        // Time left is 125000 - 100 = 124900 ms, that is 2 minutes and 4.9 seconds, shown as whole
        // minutes and seconds: "2, 4".
        assertEquals("2, 4", ((TextView) list.findViewById(R.id.songDuration)).getText().toString());
    }

    @Test
    public void fileThePlayerCannotOpenPlaysNothingAndNextStillPlays() {
        Activaty_RecordList list = startList();
        List<String> names = names(list);
        // Its row varies between runs because the listing order is not fixed.
        int broken = names.indexOf("c.mp3.bak");
        // From now on, setDataSource on this path throws the IOException, as a file that is not
        // audio would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(folder, "c.mp3.bak").getPath()), new IOException("not audio"));
        // Plays the row before the broken one first, wrapping so that a broken row 0 taps row 2.
        // The disabled controls checked below then come from the failed open, not from a screen
        // where nothing ever played.
        tap(list, (broken + 2) % 3);
        tap(list, broken);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(list.findViewById(R.id.btnpauseplay).isEnabled());
        assertFalse(list.findViewById(R.id.seekBar).isEnabled());

        // Next from the broken row goes to the following row, wrapping from 2 to 0, and must play
        // it with the controls enabled again.
        list.findViewById(R.id.btnnext).performClick();
        assertEquals(names.get((broken + 1) % 3), playing(list));
        assertTrue(list.findViewById(R.id.btnpauseplay).isEnabled());
    }

    @Test
    public void pauseResumesAndNextPreviousWrapAround() {
        Activaty_RecordList list = startList();
        List<String> names = names(list);
        tap(list, 0);
        list.findViewById(R.id.btnpauseplay).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player(list).getState());
        // While paused the button shows the play image, and resuming switches it back to mgpause.
        assertEquals(R.drawable.play, image(list, R.id.btnpauseplay));
        list.findViewById(R.id.btnpauseplay).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player(list).getState());
        assertEquals(R.drawable.mgpause, image(list, R.id.btnpauseplay));

        // Previous from row 0 wraps to the last row, 2. Next from 2 wraps back to 0, then moves on
        // to 1.
        list.findViewById(R.id.btnprew).performClick();
        assertEquals(names.get(2), playing(list));
        list.findViewById(R.id.btnnext).performClick();
        assertEquals(names.get(0), playing(list));
        list.findViewById(R.id.btnnext).performClick();
        assertEquals(names.get(1), playing(list));
    }

    @Test
    public void repeatAndShuffleTurnEachOtherOff() {
        Activaty_RecordList list = startList();
        list.findViewById(R.id.butonRepeat).performClick();
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mgsrepeat, image(list, R.id.butonRepeat));

        list.findViewById(R.id.butonShuffle).performClick();
        assertEquals("Shuffle is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mgshuffle, image(list, R.id.butonShuffle));
        assertEquals(R.drawable.mgrepeat, image(list, R.id.butonRepeat));
        // Turning shuffle on clears repeat, both its image and its flag; the reverse case follows.
        assertFalse(ReflectionHelpers.<Boolean>getField(list, "isRepeat"));

        list.findViewById(R.id.butonRepeat).performClick();
        // Turning repeat on resets the shuffle image to mgshuff and clears its flag. A second tap
        // then turns repeat off.
        assertEquals(R.drawable.mgshuff, image(list, R.id.butonShuffle));
        assertFalse(ReflectionHelpers.<Boolean>getField(list, "isShuffle"));
        list.findViewById(R.id.butonRepeat).performClick();
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mgrepeat, image(list, R.id.butonRepeat));
    }

    @Test
    public void trackEndRepeatsShufflesOrPlaysNextWrappingToFirst() {
        Activaty_RecordList list = startList();
        List<String> names = names(list);
        tap(list, 2);
        // Fires the end-of-track callback. With neither mode on, playback moves from the last row
        // and wraps to row 0.
        player(list).invokeCompletionListener();
        assertEquals(names.get(0), playing(list));

        list.findViewById(R.id.butonRepeat).performClick();
        // Kept to show that repeat replays the same track through a new MediaPlayer, not the old
        // one.
        MediaPlayer first = ReflectionHelpers.getField(list, "mp");
        player(list).invokeCompletionListener();
        assertEquals(names.get(0), playing(list));
        assertTrue(first != ReflectionHelpers.getField(list, "mp"));

        list.findViewById(R.id.butonShuffle).performClick();
        player(list).invokeCompletionListener();
        // Shuffle picks at random, so the test only checks that the track is one of the listed
        // files.
        assertTrue(names.contains(playing(list)));
    }

    @Test
    public void deleteFromLongPressMenuRemovesFileAndRow() {
        Activaty_RecordList list = startList();
        List<String> names = names(list);
        ListView listView = list.findViewById(R.id.listView1);
        // Long-presses row 1. The menu appears as an AlertDialog whose first entry is Delete.
        listView.showContextMenuForChild(listView.getChildAt(1));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);

        assertFalse(new File(folder, names.get(1)).exists());
        assertEquals("Successful deleted ", ShadowToast.getTextOfLatestToast());
        // After deleting, the screen finishes and starts itself again. The rebuilt copy must list
        // every file except the removed one.
        assertTrue(list.isFinishing());
        Activaty_RecordList rebuilt = Robolectric.buildActivity(Activaty_RecordList.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        List<String> left = new ArrayList<String>(names);
        left.remove(1);
        assertEquals(new HashSet<String>(left), new HashSet<String>(names(rebuilt)));
    }

    @Test
    public void backButtonAndBackKeyStopPlaybackAndOpenLaunchpad() {
        Activaty_RecordList list = startList();
        tap(list, 0);
        list.findViewById(R.id.btnBack).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player(list).getState());
        // The back button stops the player, then opens the launchpad and finishes.
        assertEquals(Main_Actavity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());

        // Opens a fresh list for the back key, held in a controller so it can then be taken
        // through to destroy.
        ActivityController<Activaty_RecordList> controller = openList();
        list = controller.get();
        tap(list, 0);
        list.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player(list).getState());
        assertEquals(Main_Actavity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // After destroy, no seek bar update may remain queued on the handler.
        controller.pause().stop().destroy();
        assertFalse(ReflectionHelpers.<Handler>getField(list, "durationHandler")
                .hasCallbacks(ReflectionHelpers.<Runnable>getField(list, "updateSeekBarTime")));
    }
}
