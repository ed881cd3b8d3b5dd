/*
 * Drives a card's detail screen through the whole life of a spoken answer, with Robolectric
 * standing in for the device. The permission request, recording, playback, deletion and the
 * empty-audio message are each reached by clicking the same three views in order. Each step
 * depends on the state the step before left behind. Recording is tracked by the static
 * Constants.IS_RECORDING flag, which is read directly, so a run that ended while still recording
 * would leak into later tests.
 */
package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.demo.recyclerviewwithsearch.utils.Constants;
import com.demo.recyclerviewwithsearch.utils.RecorderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The spoken answer of a card: record, play and delete in its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /**
     * The steps must run in this order: the first tap only asks for permission, playback needs the
     * file placed after recording stops, and the "Audio Not Found" check needs the delete.
     */
    @Test
    public void recordsPlaysAndDeletesTheCardsAnswerOnceAllowed() throws Exception {
        ActivityController<? extends Activity> screen = AppHost.openRowController(AppHost.openList(), 3);
        DictionaryDetails detail = (DictionaryDetails) screen.get();
        View record = detail.findViewById(R.id.recordingLayout);
        View play = detail.findViewById(R.id.soundPlay);
        View delete = detail.findViewById(R.id.soundDelete);
        assertEquals(View.GONE, play.getVisibility());

        record.performClick();
        // Without the permissions granted, the tap asks for them instead of starting a recording.
        assertFalse(Constants.IS_RECORDING);
        // The three permissions asked for are the same three granted on the next step.
        assertEquals(3, shadowOf(detail).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        record.performClick();
        assertTrue(Constants.IS_RECORDING);
        assertTrue(AppHost.shows(detail.findViewById(R.id.ivRecording), R.drawable.ic_stop_black_24dp));
        record.performClick();
        assertFalse(Constants.IS_RECORDING);
        assertTrue(AppHost.shows(detail.findViewById(R.id.ivRecording), R.drawable.ic_mic_none_black_24dp));
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, delete.getVisibility());

        // Robolectric's recorder writes no sound: the host puts the file it would have written.
        File answer = RecorderUtils.getRecordedFile("3_ielts_speaking_recording");
        // createNewFile returns false if the file already exists, so this also checks that no
        // earlier answer was left behind, and it fails if the directory was never created.
        assertTrue(answer.getParentFile().isDirectory() && answer.createNewFile());
        // ShadowMediaPlayer only prepares a data source that has media info registered;
        // MediaInfo(1000, 0) gives a one-second clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(answer.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        play.performClick();
        assertTrue(detail.mediaPlayer.isPlaying());
        assertTrue(AppHost.shows(detail.findViewById(R.id.ivPlay), R.drawable.ic_stop_black_24dp));

        delete.performClick();
        assertFalse(answer.exists());
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("Recorded File Deleted", ShadowToast.getTextOfLatestToast());

        play.performClick();
        assertEquals("Audio Not Found", ShadowToast.getTextOfLatestToast());

        // Leaving while recording stops it, so the next screen's first tap starts a new one.
        record.performClick();
        // Driving the full lifecycle rather than one callback keeps the check independent of which
        // callback stops the recorder.
        screen.pause().stop().destroy();
        assertFalse(Constants.IS_RECORDING);
    }

    @Test
    public void deletingAMissingAnswerOrStoppingWithNothingRecordingChangesNothing() {
        // Deleting a file that was never recorded reports false instead of throwing.
        assertFalse(RecorderUtils.recordedFileDelete("missing"));
        // Stopping with no recording in progress must not throw.
        new RecorderUtils().stopRecording(true);
        assertFalse(RecorderUtils.checkAudioFileIsExist("missing"));
    }
}
