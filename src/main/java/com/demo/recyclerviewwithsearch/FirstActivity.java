/*
 * Serves as the home screen, where four cards each start a different action: opening the
 * searchable word list in MainActivity, opening one of two bundled PDF names through Utils after a
 * storage permission check, or sending the user to a store listing. onCreate stores this instance
 * in the static activity field, and the nested AlertDialogFragment reads that field to build its
 * dialog, so the fragment relies on onCreate having run first. A debounced back key shows that
 * exit dialog instead of closing the screen.
 */
package com.demo.recyclerviewwithsearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

public class FirstActivity extends AppCompatActivity {

    CardView cueCardLayout, recentQuestionLayout, recentQuestionLayout2, writingTaskLayout;
    /**
     * Static so the static nested dialog fragment can reach the running screen; set in onCreate
     * and checked in onKeyDown before the dialog is shown.
     */
    public static Activity activity;

    /**
     * Event time of the last back press that opened the dialog; it starts at 0, so the first press
     * passes whenever its down time is at least PERIOD.
     */
    private long lastPressedTime;
    private static final int PERIOD = 2000;
    Context context;

    private static final int STORAGE_PERMISSION = 9825;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);


        Toolbar toolbar = findViewById(R.id.toolbar);
        context = this;
        activity = this;
        setSupportActionBar(toolbar);

        cueCardLayout = findViewById(R.id.cueCardLayout);
        recentQuestionLayout = findViewById(R.id.recentQuestionLayout);
        recentQuestionLayout2 = findViewById(R.id.recentQuestionLayout2);
        writingTaskLayout = findViewById(R.id.writingTaskLayout);

        cueCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        recentQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the PDF only when permission is already held; otherwise the check starts a
                // request and this tap does nothing more.
                if (checkPermissionReadStorage(STORAGE_PERMISSION))
                    Utils.showPdf(FirstActivity.this, "sample.pdf");
            }
        });

        recentQuestionLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermissionReadStorage(STORAGE_PERMISSION))
                    Utils.showPdf(FirstActivity.this, "simon_speaking.pdf");
            }
        });

        writingTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goPlayStore(FirstActivity.this, "com.street.ielts_writing_tow");

            }
        });
    }


    /**
     * On API 23 and up, true needs both read and write storage granted; if either is missing, both
     * are requested together and false is returned. Below API 23 it returns true without checking.
     */
    public boolean checkPermissionReadStorage(int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ActivityCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            int result2 = ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");

            if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestForReadPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    private void requestForReadPermission(String[] arrayPermissions, int REQUEST_CODE) {
        // The context field holds this activity from onCreate onward, so the cast is valid only
        // after onCreate.
        ActivityCompat.requestPermissions((Activity) context, arrayPermissions, REQUEST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key down event is consumed by returning true, so default back handling never
        // closes this screen; other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Ignore repeated back presses within PERIOD milliseconds
            if (event.getDownTime() - lastPressedTime >= PERIOD) {
                if (activity != null) {
                    AlertDialogFragment dialog = new AlertDialogFragment();
                    dialog.show(getSupportFragmentManager(), "alertdialog_sample");
                }
                // Example: a press at 10000 ms opens the dialog and stores its time; a press at
                // 11500 ms is 1500 ms later, below 2000, so it is swallowed with no dialog.
                lastPressedTime = event.getEventTime();
            }
            return true;
        }
        return false;

    }

    @SuppressLint("ValidFragment")
    public static class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Built from the static activity, with this fragment as listener for all three buttons
            // so onClick picks the action by button id.
            return new AlertDialog.Builder(activity)
                    .setTitle("Exit")
                    .setMessage("Do you really want to exit?")
                    .setPositiveButton("Ok", this)
                    .setNegativeButton("Cancel", this)
                    .setNeutralButton("Rate Apps", this)
                    .create();
        }

        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
        }

        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        /**
         * Ok finishes this activity and the ones below it in the task sharing its affinity, Cancel
         * routes to onCancel, and any other button, here the neutral one, opens the rating flow.
         */
        public void onClick(DialogInterface dialog, int whichButton) {
            if (whichButton == Dialog.BUTTON_POSITIVE) {
                activity.finishAffinity();
            } else if (whichButton == Dialog.BUTTON_NEGATIVE) {
                onCancel(dialog);
            } else {
                Utils.rateUs(getActivity());
            }
        }

    }
}
