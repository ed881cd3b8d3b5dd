/*
 * Shows a titled splash screen in a bundled font, prepares the word database, and loads every word
 * on a background thread into the static dictionaryList, which MainActivity later copies. When
 * loading finishes it starts FirstActivity and closes itself.
 */
package com.demo.recyclerviewwithsearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.demo.recyclerviewwithsearch.db.DataBaseHelper;
import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;
import com.demo.recyclerviewwithsearch.model.Dictionary;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    public static ArrayList<Dictionary> dictionaryList;
    TextView titleTextView, messageTextView;
    public Typeface fontEnglish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        titleTextView = findViewById(R.id.titleTextView);
        messageTextView = findViewById(R.id.messageTextView);
        titleTextView.setText(getResources().getString(R.string.app_name));
        messageTextView.setText(getResources().getString(R.string.splash_text));

        fontEnglish = Typeface.createFromAsset(getAssets(), "times_new_roman.ttf");
        titleTextView.setTypeface(fontEnglish);
        messageTextView.setTypeface(fontEnglish);

        // manageDatabase runs before initDB; a failure in initDB is only printed, and loading
        // still starts.
        DataBaseHelper.manageDatabase(this);
        try {
            DatabaseAccessor.initDB(SplashActivity.this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Thread pool executor, so this load does not queue behind other AsyncTasks.
        new DataLoading().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps the splash out of the back stack, so back from FirstActivity
        // never returns here.
        finish();
    }


    @SuppressLint("StaticFieldLeak")
    private class DataLoading extends AsyncTask<String, Void, String> {
        // Do the long-running work in here
        protected String doInBackground(String... input) {
            dictionaryList = DatabaseAccessor.getAllWords();
            return "Executed";
        }

        // This is called when doInBackground() is finished
        protected void onPostExecute(String result) {
            // Runs on the main thread once loading ends; getAllWords must have returned a non-null
            // list, since its size is read here.
            Log.e("appdebug", "" + dictionaryList.size());
            Intent i = new Intent(SplashActivity.this, FirstActivity.class);
            startActivity(i);
            finish();
        }
    }
}
