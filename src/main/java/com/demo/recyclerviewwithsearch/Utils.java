package com.demo.recyclerviewwithsearch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Store links, rating, sharing, feedback, PDFs and the interstitial ad, shared by the screens.
 */
public class Utils {

    /**
     * The interstitial starts on the first detail opening (ADD_SHOWING), and again on leaving the
     * detail once ADD_COUNTER has passed 3.
     */
    public static boolean ADD_SHOWING = true;
    public static int ADD_COUNTER = 0;

    private static final String STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Opens the store app's page of the package, or its web page when no store app takes it.
     */
    public static void goPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_PAGE + packageName)));
        }
    }

    public static void rateUs(Activity activity) {
        goPlayStore(activity, activity.getPackageName());
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_WEB_PAGE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void goForEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " Feedback");
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }

    /**
     * Shares a card: its title, then its text without markup.
     */
    public static void shareTextDialog(Context context, String title, String html) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + Html.fromHtml(html.replace("\\", "")).toString().trim());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Copies the named PDF from the assets to the app's storage and opens it in a PDF viewer app.
     */
    public static void showPdf(Activity activity, String assetName) {
        File file = new File(activity.getExternalFilesDir(null), assetName);
        try (InputStream in = activity.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("appdebug", "PDF copy failed " + e.getMessage());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No PDF viewer app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests an interstitial ad and shows it once it has loaded.
     */
    public static void initializeAdMob(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("appdebug", "Interstitial failed " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
