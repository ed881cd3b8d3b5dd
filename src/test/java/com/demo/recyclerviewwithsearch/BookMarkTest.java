package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The bookmarked cards, from the word list's drawer (BookMarkActivity). */
@RunWith(RobolectricTestRunner.class)
public class BookMarkTest {

    @Test
    public void listsTheBookmarkedCardsAndDropsOneUnbookmarkedInItsDetail() {
        MainActivity list = AppHost.openList();
        ListView bookmarks = openBookmarks(list).get().findViewById(R.id.bookMarkList);
        assertEquals(0, bookmarks.getAdapter().getCount());

        for (int position : new int[]{4, 7}) {
            AppHost.openRow(list, position).findViewById(R.id.bookMarkButton).performClick();
        }
        ActivityController<? extends Activity> screen = openBookmarks(list);
        bookmarks = screen.get().findViewById(R.id.bookMarkList);
        assertEquals(2, bookmarks.getAdapter().getCount());
        assertEquals("Ideal home", title(bookmarks, 0));
        assertEquals("Place you would like to visit", title(bookmarks, 1));

        bookmarks.performItemClick(null, 0, 0);
        DictionaryDetails detail = (DictionaryDetails) AppHost.follow(screen.get());
        assertEquals("4", detail.getIntent().getStringExtra("itemValue"));
        detail.findViewById(R.id.bookMarkButton).performClick();
        detail.onBackPressed();
        screen.pause().resume();
        assertEquals(1, bookmarks.getAdapter().getCount());
        assertEquals("Place you would like to visit", title(bookmarks, 0));
    }

    private static ActivityController<? extends Activity> openBookmarks(MainActivity list) {
        ((NavigationView) list.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.trash, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.followController(list);
    }

    private static String title(ListView bookmarks, int position) {
        View row = bookmarks.getAdapter().getView(position, null, bookmarks);
        return ((TextView) row.findViewById(R.id.textViewItem)).getText().toString();
    }
}
