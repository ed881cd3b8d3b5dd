package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void cueCardsOpenTheWordListAndWritingTaskItsStorePage() {
        FirstActivity home = AppHost.start();
        home.findViewById(R.id.cueCardLayout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.writingTaskLayout).performClick();
        assertEquals("market://details?id=com.street.ielts_writing_tow", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void questionCardsAskForStorageFirstThenOpenTheirPdfInAViewerApp() throws Exception {
        FirstActivity home = AppHost.start();
        home.findViewById(R.id.recentQuestionLayout).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] cards = {R.id.recentQuestionLayout, R.id.recentQuestionLayout2};
        String[] pdfs = {"sample.pdf", "simon_speaking.pdf"};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent viewer = shadowOf(home).getNextStartedActivity();
            assertEquals("application/pdf", viewer.getType());
            File pdf = new File(viewer.getData().getPath());
            assertEquals(pdfs[i], pdf.getName());
            assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        }

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.recentQuestionLayout).performClick();
        assertEquals("No PDF viewer app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsDoTheirJobs() {
        FirstActivity home = AppHost.start();
        AlertDialog dialog = pressBack(home);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.demo.recyclerviewwithsearch", shadowOf(home).getNextStartedActivity().getDataString());

        dialog = pressBack(home);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !home.isFinishing());

        dialog = pressBack(home);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSecondBackWithinTwoSecondsShowsNoSecondDialog() {
        FirstActivity home = AppHost.start();
        Dialog first = pressBack(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.dispatchKeyEvent(back());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    /** A back press two seconds or more after the last one; returns the dialog it shows. */
    private static AlertDialog pressBack(FirstActivity home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Dialog before = ShadowDialog.getLatestDialog();
        home.dispatchKeyEvent(back());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        return dialog;
    }

    private static KeyEvent back() {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
    }
}
