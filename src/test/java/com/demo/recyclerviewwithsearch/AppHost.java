package com.demo.recyclerviewwithsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;
import com.demo.recyclerviewwithsearch.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: starts the app at its launcher activity, lets the loading
 * finish and starts each activity that the app asks for, as Android would.
 */
public final class AppHost {

    private AppHost() {
    }

    /** A new process: the statics that a real start would find empty. */
    public static void newProcess() {
        DatabaseAccessor.closeDB();
        SplashActivity.dictionaryList = null;
        MainActivity.dictionaryList = null;
        FirstActivity.activity = null;
        Utils.ADD_SHOWING = true;
        Utils.ADD_COUNTER = 0;
        Constants.IS_RECORDING = false;
    }

    /** Launches SplashActivity in a new process and returns the screen it opens. */
    public static FirstActivity start() {
        return afterLoading(launch());
    }

    public static SplashActivity launch() {
        newProcess();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits for the splash's loading, then starts the screen it asks for. */
    public static FirstActivity afterLoading(SplashActivity splash) {
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return (FirstActivity) follow(splash);
    }

    /** Runs the main thread's work until the condition holds, while background work goes on. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return condition.getAsBoolean();
    }

    /** Starts the app and opens the word list from its home card. */
    public static MainActivity openList() {
        FirstActivity home = start();
        home.findViewById(R.id.cueCardLayout).performClick();
        return (MainActivity) follow(home);
    }

    /** Starts the app, opens the word list, then taps the card's row. */
    public static DictionaryDetails openCard(int position) {
        return openRow(openList(), position);
    }

    public static DictionaryDetails openRow(MainActivity list, int position) {
        return (DictionaryDetails) openRowController(list, position).get();
    }

    public static ActivityController<? extends Activity> openRowController(MainActivity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerview);
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return followController(list);
    }

    /** Starts the activity that the given one asked for last, or returns null when none. */
    public static Activity follow(Activity from) {
        ActivityController<? extends Activity> next = followController(from);
        return next == null ? null : next.get();
    }

    public static ActivityController<? extends Activity> followController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the view's background is the given drawable. */
    public static boolean shows(View view, int drawable) {
        return view.getBackground().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
    }

    /** The texts of the shown views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
