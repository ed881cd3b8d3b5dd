/*
 * Exercises the searchable card list: its rows, fast-scroll section letters, the empty state with
 * its retry, and the navigation drawer's items. Each test opens the list on its own, except the
 * empty-state test. That one empties the shared SplashActivity.dictionaryList before navigating
 * from the home screen, so the list screen starts with nothing to show.
 */
package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The word list, its search and its drawer (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    @Test
    public void listsEveryCardWithItsIdAndSectionLetterAndAsksForTheBanner() {
        MainActivity list = AppHost.openList();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        assertEquals(12, adapter.getItemCount());
        View row = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Childhood friend", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        // The second text view holds the card's id, which for this row equals its position.
        assertEquals("1", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        // The fast-scroll section is the first letter of the row's title, "C" for "Childhood
        // friend".
        assertEquals("C", ((FastScrollRecyclerView.SectionedAdapter) adapter).getSectionName(1));
        // AdLoader answers every request with a network failure on the main thread, and that
        // failure is logged under this tag, so a log entry shows the banner was asked for.
        assertFalse(ShadowLog.getLogsForTag("appdebug Error").isEmpty());
    }

    @Test
    public void anEmptyListShowsTryAgainWhichReloadsFromTheDatabase() {
        FirstActivity home = AppHost.start();
        // Replacing the shared list before the list screen opens is what makes it show the
        // not-found view.
        SplashActivity.dictionaryList = new ArrayList<>();
        home.findViewById(R.id.cueCardLayout).performClick();
        MainActivity list = (MainActivity) AppHost.follow(home);
        RecyclerView recyclerView = list.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, list.findViewById(R.id.foundView).getVisibility());

        list.findViewById(R.id.tryAgain).performClick();
        // The list becomes visible only after the reload completes, so the test waits for that
        // rather than checking at once.
        assertTrue(AppHost.await(() -> recyclerView.getVisibility() == View.VISIBLE));
        assertEquals(12, recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.foundView).getVisibility());
    }

    @Test
    public void searchKeepsTitlesContainingTheTextInAnyCaseAndMarksItRed() {
        MainActivity list = AppHost.openList();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerview);

        // Passing false for submit runs the text-change path, which is where the list is filtered.
        searchView.setQuery("YOU", false);
        // Filter results reach the adapter through the main looper, so it is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Seven of the twelve titles contain "you" when case is ignored.
        assertEquals(7, recyclerView.getAdapter().getItemCount());
        TextView title = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView);
        assertEquals("Book you recently read", title.getText().toString());
        Spanned text = (Spanned) title.getText();
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        // In "Book you recently read" the five characters "Book " come first, so the red span
        // covers indices 5 to 8, exclusive at 8.
        assertEquals(5, text.getSpanStart(red));
        assertEquals(8, text.getSpanEnd(red));

        // A query matching no title leaves a toast rather than an empty list.
        searchView.setQuery("zzz", false);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerShowsTheAppNameAndEachItemDoesItsJob() {
        MainActivity list = AppHost.openList();
        NavigationView navigationView = list.findViewById(R.id.navigation_view);
        assertEquals("Speaking Cue Cards", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_email)).getText());

        // The two arrays pair up by index: each menu item with the screen class or store link it
        // must start.
        int[] items = {R.id.home, R.id.trash, R.id.rate_us, R.id.drug, R.id.pharma};
        String[] opens = {MainActivity.class.getName(), BookMarkActivity.class.getName(),
                "market://details?id=com.demo.recyclerviewwithsearch",
                "market://details?id=com.lyric.drug_dictionary", "market://details?id=com.lyric.pharma_dictionary"};
        for (int i = 0; i < items.length; i++) {
            navigationView.getMenu().performIdentifierAction(items[i], 0);
            Intent started = shadowOf(list).getNextStartedActivity();
            // Store links are view intents with no component, so their data string is compared
            // instead of a class name.
            assertEquals(opens[i], started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString());
        }

        navigationView.getMenu().performIdentifierAction(R.id.share_apps, 0);
        // Sharing starts a chooser, and the real send intent is the one wrapped under
        // EXTRA_INTENT.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.demo.recyclerviewwithsearch"));

        navigationView.getMenu().performIdentifierAction(R.id.feedback, 0);
        Intent email = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:feedback@example.com", email.getDataString());
    }
}
