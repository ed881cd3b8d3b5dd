/*
 * Tests DatabaseAccessor's static queries and writes against the database shipped with the app. It
 * also tests CustomerAdapter's filter over the cards those queries return. Before each test, the
 * database is prepared and opened the same way the app's start does it. One test closes it and
 * opens it again to show that written values survive. The filter is driven both through its public
 * call and by invoking its two protected steps directly, to cover out-of-order passes.
 */
package com.demo.recyclerviewwithsearch.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

import android.app.Application;
import android.widget.Filter;

import com.demo.recyclerviewwithsearch.AppHost;
import com.demo.recyclerviewwithsearch.R;
import com.demo.recyclerviewwithsearch.adapter.CustomerAdapter;
import com.demo.recyclerviewwithsearch.model.Dictionary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** DatabaseAccessor's calls and CustomerAdapter's filter on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * The Robolectric application, used as the context for opening the database and building the
     * adapter.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the splash does first. */
    @Before
    public void openTheShippedDatabase() throws Exception {
        AppHost.newProcess();
        DataBaseHelper.manageDatabase(app);
        // manageDatabase runs before initDB, so opening always finds the database already in
        // place.
        DatabaseAccessor.initDB(app);
    }

    @Test
    public void readsTheCardsTheirValuesAndTheBookmarkedOnes() {
        ArrayList<Dictionary> cards = DatabaseAccessor.getAllWords();
        assertEquals(12, cards.size());
        assertEquals("Your favourite teacher", cards.get(11).getWord());
        // Here the list index and the card id coincide: index 11 holds id "11".
        assertEquals("11", cards.get(11).getId());

        Dictionary card = DatabaseAccessor.getSingleValue("9");
        assertEquals("Technology you use", card.getWord());
        // Card text is stored as HTML.
        assertTrue(card.getWord_meaning().startsWith("<h3>Describe an important piece of technology"));

        ArrayList<Dictionary> values = DatabaseAccessor.getAllWordInValue();
        assertEquals(4, values.size());
        assertEquals("weigh up", values.get(2).getWord());
        // A value row points back to its card through getWordValueId, here card "2".
        assertEquals("2", values.get(2).getWordValueId());
        assertEquals("<p>Useful words: weigh up, dilemma, in hindsight</p>", values.get(2).getWord_meaning());

        // No card starts out bookmarked, so the single bookmark set next is the only one returned.
        assertEquals(0, DatabaseAccessor.getBookMarkWords().size());
        DatabaseAccessor.updateBookMark("6", 1);
        assertEquals("Memorable journey", DatabaseAccessor.getBookMarkWords().get(0).getWord());
    }

    @Test
    public void writesLastAndTheDatabaseIsNotMadeAnewOnTheNextStart() throws Exception {
        DatabaseAccessor.updateBookMark("1", 1);
        DatabaseAccessor.updateCompleted("1", 1);
        DatabaseAccessor.updateNote("1", "school days");
        DatabaseAccessor.closeDB();
        // closeDB clears the static handle, and the next query depends on the reopen below.
        assertNull(DatabaseAccessor.rdb);

        // Running the same setup again must reuse the existing file; if it laid down a fresh copy,
        // the bookmark, completion and note written above would read back as defaults.
        openTheShippedDatabase();
        Dictionary card = DatabaseAccessor.getSingleValue("1");
        assertEquals(1, card.getBookMark());
        assertEquals(1, card.getIsCompleted());
        assertEquals("school days", card.getNote());
    }

    @Test
    public void getSingleValueGivesNullForAnUnknownIdAndRejectsANonNumericOne() {
        // An id with no row yields null, not an exception.
        assertNull(DatabaseAccessor.getSingleValue("99"));
        try {
            // The id is parsed as a number, so this text throws NumberFormatException instead of
            // being queried.
            DatabaseAccessor.getSingleValue("1 OR 1=1");
            throw new AssertionError("a non-numeric id was queried");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void filterKeepsTitlesStartingWithTheTextInAnyCaseAndKeepsTheListWhenNoneDoes() {
        CustomerAdapter adapter = new CustomerAdapter(app, R.layout.list_view_row, DatabaseAccessor.getAllWords());
        // "tI" matches titles starting with "ti" in any case; only "Time you helped someone" does.
        filter(adapter, "tI");
        assertEquals(1, adapter.getCount());
        assertEquals("Time you helped someone", adapter.getItem(0).getWord());
        filter(adapter, "zz");
        // No title starts with "zz", so the adapter keeps the previous single result instead of
        // going empty.
        assertEquals(1, adapter.getCount());
        filter(adapter, "T");
        // "T" yields two, more than the one left by the previous pass, so each pass filters the
        // full card list rather than the last result.
        assertEquals(2, adapter.getCount());

        // Typed quickly: Android's worker runs the next pass before the main thread shows this one.
        Filter filter = adapter.getFilter();
        Object shown = callInstanceMethod(filter, "performFiltering", from(CharSequence.class, "tI"));
        callInstanceMethod(filter, "performFiltering", from(CharSequence.class, "zz"));
        callInstanceMethod(filter, "publishResults", from(CharSequence.class, "tI"), from(shown.getClass(), shown));
        // Publishing the first pass after the second has run still shows one card, so what is
        // shown comes from the results passed in, not from state the later pass left behind.
        assertEquals(1, adapter.getCount());
    }

    /** Filters on the adapter's worker thread, then lets the main thread publish the result. */
    private static void filter(CustomerAdapter adapter, String text) {
        // A one-element array lets the lambda record completion, since a local boolean could not
        // be assigned from it.
        boolean[] done = {false};
        // The listener is called on the main thread after the results are published, so done means
        // the adapter already shows them.
        adapter.getFilter().filter(text, count -> done[0] = true);
        assertTrue(AppHost.await(() -> done[0]));
    }
}
