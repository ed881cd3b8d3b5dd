/*
 * Turns each incoming Firebase message into a status-bar notification whose tap action depends on
 * the payload. onMessageReceived pulls an optional url or playstore value from the data map and
 * the title and body from the notification part. CustomNotification then builds the intent and
 * posts the notification.
 */
package com.demo.recyclerviewwithsearch.push;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.demo.recyclerviewwithsearch.MainActivity;
import com.demo.recyclerviewwithsearch.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint("Registered")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Defaults stay empty when a part of the message is absent, so a data-only message gives a
        // notification with empty title and text.
        String title = "";
        String message = "";
        String actionType = "";
        String actionMsg = "";

        if (remoteMessage.getData().size() > 0) {
            Log.e("appdebug 1", remoteMessage.getData().get("title") + " @ "
                    + remoteMessage.getData().get("body") + " @ "
                    + remoteMessage.getData().get("url"));
            // url is checked first, so a message carrying both keys opens the link and ignores
            // playstore.
            if (remoteMessage.getData().get("url") != null) {
                actionType = "url";
                actionMsg = remoteMessage.getData().get("url");
            } else if (remoteMessage.getData().get("playstore") != null) {
                actionType = "playstore";
                actionMsg = remoteMessage.getData().get("playstore");
            }
        }

        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
            Log.e("appdebug-2", remoteMessage.getNotification().getTitle() + " @ "
                    + remoteMessage.getNotification().getBody() + " @ "
                    + remoteMessage.getNotification().getLink());
        }

        CustomNotification(title, message, actionType, actionMsg);
    }

    public void CustomNotification(String title, String message, String actionType, String actionMeg) {
        Intent intent;

        if (actionType.equalsIgnoreCase("url")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionMeg));
        } else if (actionType.equalsIgnoreCase("playstore")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actionMeg));
        } else {
            // Any other action type, including the empty default, opens the main screen.
            intent = new Intent(this, MainActivity.class);
        }
        Log.e("appdebug", title + "  " + message + "  " + actionType + "  " + actionMeg);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NOTIFICATION_CHANEL")
                .setSmallIcon(R.drawable.ic_app)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 means each new notification replaces the one still showing, so only the
        // latest message is visible.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
