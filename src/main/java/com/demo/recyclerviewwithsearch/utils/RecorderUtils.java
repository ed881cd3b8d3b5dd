package com.demo.recyclerviewwithsearch.utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records one spoken answer per name into the app's folder on external storage.
 */
public class RecorderUtils {

    private static final String FOLDER = "IELTS Speaking Recordings";
    private MediaRecorder mediaRecorder;

    public static File getRecordedFile(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), FOLDER), name + ".3gp");
    }

    public static boolean checkAudioFileIsExist(String name) {
        return getRecordedFile(name).exists();
    }

    /**
     * Returns true only when a file was there and is now deleted.
     */
    public static boolean recordedFileDelete(String name) {
        return getRecordedFile(name).delete();
    }

    public void startRecording(String name) {
        File file = getRecordedFile(name);
        file.getParentFile().mkdirs();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(file.getPath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("devuser", "Recording failed " + e.getMessage());
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Stops the recording, if one runs, and with release frees the recorder. Does nothing when
     * nothing records.
     */
    public void stopRecording(boolean release) {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured yet; the file is then left unusable.
            Log.e("devuser", "Stop failed " + e.getMessage());
        }
        if (release) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
