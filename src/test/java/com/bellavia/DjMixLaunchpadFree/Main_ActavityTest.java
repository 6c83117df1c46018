/*
 * Checks the launchpad reached from the home menu's Play button. Each of the 48 toggle pads must
 * loop its own raw sample from its own SoundPool and swap its pad image. Recording must write
 * microphone audio to a timestamped file, and the record toggle, refresh, the record list button
 * and back must each stop and release it. Rating must open the store, falling back to the web
 * page. startLaunchpad is also the way in for the record list tests, and the recorder is reached
 * through the private field mrec by name.
 */
package com.bellavia.DjMixLaunchpadFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class Main_ActavityTest {
    /**
     * Eight groups of six pads each, in pad order, so pads 1 to 6 are bass and pads 43 to 48 are
     * vocal.
     */
    private static final String[] GROUPS = {"bass", "drum", "lead", "loop", "melodic", "percission", "synth", "vocal"};

    /** Opens the launchpad from the home menu's Play button. */
    static Main_Actavity startLaunchpad() {
        Home_Activity home = Home_ActivityTest.startHome();
        home.findViewById(R.id.btn_play).performClick();
        return Robolectric.buildActivity(Main_Actavity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Starts a recording and returns its recorder. */
    private static MediaRecorder record(Main_Actavity pad) {
        pad.findViewById(R.id.tglbtnRecord).performClick();
        // Null when recording could not start.
        return ReflectionHelpers.getField(pad, "mrec");
    }

    private static String started(Main_Actavity pad) {
        return shadowOf(pad).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachPadLoopsItsOwnSampleFromItsOwnPool() throws Exception {
        Main_Actavity pad = startLaunchpad();
        for (int i = 1; i <= 48; i++) {
            // Pad i plays group (i-1)/6 with number (i-1)%6+1, so pad 7 gives mydrum1 and pad 48
            // gives myvocal6.
            String sample = "my" + GROUPS[(i - 1) / 6] + ((i - 1) % 6 + 1);
            // Looked up by name, so the loop needs ids tglbtn1 to tglbtn48 and one SoundPool field
            // per sample, named sp followed by the sample name.
            ToggleButton button = pad.findViewById(pad.getResources().getIdentifier("tglbtn" + i, "id", pad.getPackageName()));
            SoundPool pool = (SoundPool) Main_Actavity.class.getDeclaredField("sp" + sample).get(pad);

            button.performClick();
            List<ShadowSoundPool.Playback> plays = shadowOf(pool).getResourcePlaybacks(
                    pad.getResources().getIdentifier(sample, "raw", pad.getPackageName()));
            // Exactly one playback of that raw resource on its own pool. A sample played on
            // another pool fails here.
            assertEquals("pad " + i, 1, plays.size());
            // A loop value of -1 repeats without end, and rate 1 is normal speed.
            assertEquals(-1, plays.get(0).loop);
            assertEquals(1f, plays.get(0).rate, 0f);
            assertEquals(R.drawable.pad2, backgroundOf(button));

            // A second tap stops the pad, leaving it unchecked with the pad1 image.
            button.performClick();
            assertFalse(button.isChecked());
            assertEquals(R.drawable.pad1, backgroundOf(button));
        }
    }

    @Test
    public void recordButtonRecordsMicToTimestampedFileAndStops() {
        Main_Actavity pad = startLaunchpad();
        ShadowMediaRecorder recorder = shadowOf(record(pad));
        assertEquals("Voice Recording Started...", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The file must sit in CreateYourOwnMusic under external storage, named Record, then 8
        // digits, an underscore, 6 digits and .mp3. The storage path is quoted so its characters
        // match literally.
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().matches(
                Pattern.quote(Environment.getExternalStorageDirectory().getPath())
                        + "/CreateYourOwnMusic/Record\\d{8}_\\d{6}\\.mp3"));

        pad.findViewById(R.id.tglbtnRecord).performClick();
        // Stopping releases the recorder and sets the field back to null.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals("Voice Recording Stopped,\n Voice Recording Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ReflectionHelpers.getField(pad, "mrec"));
    }

    @Test
    public void recordingWithoutItsFolderFreesRecorderAndTurnsToggleOff() throws Exception {
        // A plain file stands where a folder is expected, so no folder can be made under the
        // storage path set below.
        File notAFolder = new File(Environment.getExternalStorageDirectory(), "not-a-folder");
        notAFolder.createNewFile();
        ShadowEnvironment.setExternalStorageDirectory(new File(notAFolder, "storage").toPath());
        Main_Actavity pad = startLaunchpad();

        // A failed start leaves mrec null and the toggle unchecked, and shows no toast at all.
        assertNull(record(pad));
        assertFalse(((ToggleButton) pad.findViewById(R.id.tglbtnRecord)).isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshStopsRecordingAndRestartsWithAllPadsOff() {
        Main_Actavity pad = startLaunchpad();
        // Pad 1 is on and a recording is running when refresh is pressed.
        pad.findViewById(R.id.tglbtn1).performClick();
        ShadowMediaRecorder recorder = shadowOf(record(pad));

        pad.findViewById(R.id.btnRefresh).performClick();
        // Refresh releases the recorder and restarts the screen, and the new instance shows pad 1
        // off with the pad1 image.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertTrue(pad.isFinishing());
        Intent restart = shadowOf(pad).getNextStartedActivity();
        Main_Actavity fresh = Robolectric.buildActivity(Main_Actavity.class, restart).setup().get();
        assertFalse(((ToggleButton) fresh.findViewById(R.id.tglbtn1)).isChecked());
        assertEquals(R.drawable.pad1, backgroundOf(fresh.findViewById(R.id.tglbtn1)));
    }

    @Test
    public void recordListButtonStopsRecordingAndOpensListWhenNoAdIsLoaded() {
        Main_Actavity pad = startLaunchpad();
        ShadowMediaRecorder recorder = shadowOf(record(pad));

        // The interstitial never loads here, so the list opens at once, after the recording is
        // released.
        pad.findViewById(R.id.btnrecordlist).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(Activaty_RecordList.class.getName(), started(pad));
        assertTrue(pad.isFinishing());
    }

    @Test
    public void rateOpensStoreAndFallsBackToWebPageWithoutStoreApp() {
        Main_Actavity pad = startLaunchpad();
        pad.findViewById(R.id.btnRateApp).performClick();
        // Robolectric records this intent even with no store app, as unresolved intents are not
        // yet checked.
        assertEquals("market://details?id=com.bellavia.DjMixLaunchpadFree",
                shadowOf(pad).getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.bellavia.DjMixLaunchpadFree";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(pad.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here on, an intent with no handler throws. The market link therefore fails, and the
        // web page registered just above opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pad.findViewById(R.id.btnRateApp).performClick();
        assertEquals(web, shadowOf(pad).getNextStartedActivity().getDataString());
    }

    @Test
    public void backStopsRecordingAndFinishes() {
        Main_Actavity pad = startLaunchpad();
        ShadowMediaRecorder recorder = shadowOf(record(pad));

        // Back also releases a running recording before finishing.
        pad.onBackPressed();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertTrue(pad.isFinishing());
    }
}
