package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A card's detail screen (DictionaryDetails) and the page its CustomPagerAdapter makes. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void showsTheCardAndItsTogglesLastAcrossStarts() {
        DictionaryDetails detail = AppHost.openCard(2);
        WebView webView = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Describe a difficult decision you made"));

        detail.findViewById(R.id.bookMarkButton).performClick();
        assertEquals("BookMarked", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.completedLayout).performClick();
        assertEquals(1, MainActivity.dictionaryList.get(2).getIsCompleted());
        assertEquals(1, DatabaseAccessor.getSingleValue("2").getIsCompleted());

        detail = AppHost.openCard(2);
        assertTrue(AppHost.shows(detail.findViewById(R.id.bookMarkImage), R.drawable.ic_bookmark_black_24dp));
        assertTrue(AppHost.shows(detail.findViewById(R.id.completedImageView), R.drawable.ic_done_all_black_24dp));

        detail.findViewById(R.id.bookMarkButton).performClick();
        detail.findViewById(R.id.completedLayout).performClick();
        assertEquals("BookMark Delete", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.shows(detail.findViewById(R.id.bookMarkImage), R.drawable.ic_bookmark_border_black_24dp));
        assertTrue(AppHost.shows(detail.findViewById(R.id.completedImageView), R.drawable.ic_done_black_24dp));
        assertEquals(0, DatabaseAccessor.getSingleValue("2").getBookMark());
        assertEquals(0, MainActivity.dictionaryList.get(2).getIsCompleted());
    }

    @Test
    public void theDoneMarkIsSavedWhenTheWordListWasNeverOpened() {
        FirstActivity home = AppHost.start();
        DictionaryDetails detail = Robolectric.buildActivity(DictionaryDetails.class,
                new Intent(home, DictionaryDetails.class).putExtra("itemValue", "5")).setup().get();
        detail.findViewById(R.id.completedLayout).performClick();
        assertEquals(1, DatabaseAccessor.getSingleValue("5").getIsCompleted());
    }

    @Test
    public void theInterstitialStartsOnTheFirstOpeningAndOnLeavingFromTheFourth() {
        MainActivity list = AppHost.openList();
        for (int opening = 1; opening <= 4; opening++) {
            DictionaryDetails detail = AppHost.openRow(list, 0);
            assertFalse(Utils.ADD_SHOWING);
            assertEquals(opening, Utils.ADD_COUNTER);
            detail.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(opening < 4 ? opening : 0, Utils.ADD_COUNTER);
            assertEquals(opening < 4 ? 1 : 2, ShadowLog.getLogsForTag("appdebug").stream()
                    .filter(log -> log.msg.startsWith("Interstitial")).count());
        }
    }

    private static View page(DictionaryDetails detail) {
        return ((ViewPager) detail.findViewById(R.id.viewPager)).getChildAt(0);
    }

    @Test
    public void thePageShowsTheCardAndItsNoteIsSavedAndLastsAcrossStarts() {
        View page = page(AppHost.openCard(1));
        WebView pageText = page.findViewById(R.id.banglaWordMiningText);
        assertTrue(shadowOf(pageText).getLastLoadData().data.contains("Describe a childhood friend"));

        EditText note = openNote(page);
        assertEquals("", note.getText().toString());
        note.setText("Talk about school days");
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        note = openNote(page);
        assertEquals("Talk about school days", note.getText().toString());
        note.setText("Not kept");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton1).performClick();

        assertEquals("Talk about school days", openNote(page(AppHost.openCard(1))).getText().toString());
    }

    private static EditText openNote(View page) {
        page.findViewById(R.id.noteButton).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.editText);
    }

    @Test
    public void thePageSetsTheFontSizeSharesTheCardAndTogglesItsBookmark() {
        DictionaryDetails detail = AppHost.openCard(0);
        View page = page(detail);
        page.findViewById(R.id.fontSizeButton).performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
        assertEquals(20, seekBar.getProgress());
        seekBar.setProgress(35);
        page.findViewById(R.id.fontSizeButton).performClick();
        assertEquals(35, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).getProgress());

        page.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Book you recently read", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Book you recently read") && text.contains("who wrote it") && !text.contains("<"));

        page.findViewById(R.id.pageBookMarkButton).performClick();
        assertTrue(AppHost.shows(page.findViewById(R.id.pageBookMarkImage), R.drawable.ic_bookmark_black_24dp));
        assertEquals(1, DatabaseAccessor.getSingleValue("0").getBookMark());
        page.findViewById(R.id.pageBookMarkButton).performClick();
        assertTrue(AppHost.shows(page.findViewById(R.id.pageBookMarkImage), R.drawable.ic_bookmark_border_black_24dp));
        assertEquals(0, DatabaseAccessor.getSingleValue("0").getBookMark());
    }
}
