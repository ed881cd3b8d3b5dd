/*
 * Checks the app's start: the splash screen's texts and custom title font, then the hand-off to
 * the home screen once every card has loaded. Loading fills the static
 * SplashActivity.dictionaryList, which the other screens read.
 */
package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLoadsEveryCardThenOpensTheHomeScreenWithItsFourCards() {
        SplashActivity splash = AppHost.launch();
        assertEquals(Arrays.asList("Speaking Cue Cards", "IELTS speaking practice: cue cards, notes and your own recorded answers"),
                AppHost.texts(splash.getWindow().getDecorView()));
        // A non-null typeface only shows that one was set on the title.
        assertNotNull(((TextView) splash.findViewById(R.id.titleTextView)).getTypeface());

        FirstActivity home = AppHost.afterLoading(splash);
        // All 12 cards of the shipped database are in the shared list before the home screen
        // appears.
        assertEquals(12, SplashActivity.dictionaryList.size());
        // The texts are compared in view-tree order, so moving a label changes this list.
        assertEquals(Arrays.asList("Speaking Cue Cards", "Cue Cards", "Recent Questions", "Speaking Questions", "Writing Task"),
                AppHost.texts(home.getWindow().getDecorView()));
    }
}
