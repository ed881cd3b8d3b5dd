package com.demo.recyclerviewwithsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.demo.recyclerviewwithsearch.push.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages (MyFirebaseMessagingService) and the online PDF screen (PdfViewerActivity). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Hands the service a message built from the keys a delivered message carries, as the library does. */
    private static Notification receive(String title, String body, String... data) {
        Bundle message = new Bundle();
        if (title != null) {
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", title);
            message.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) {
            message.putString(data[i], data[i + 1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessagePostsItsTitleAndBodyAndItsTapOpensTheWordList() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.demo.recyclerviewwithsearch");
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0).get(0).serviceInfo.name);
        Notification notification = receive("New cue cards", "Ten topics from this month");
        assertEquals("New cue cards", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten topics from this month", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void theTapOpensTheUrlOverThePlaystoreIdAndADataOnlyMessageHasNoText() {
        Notification both = receive("Update", "Read more", "url", "https://example.com/news", "playstore", "com.example.app");
        assertEquals("https://example.com/news", tap(both).getDataString());

        Notification store = receive(null, null, "playstore", "com.example.app");
        assertEquals("market://details?id=com.example.app", tap(store).getDataString());
        assertEquals("", store.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", store.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pdfScreenLoadsItsViewerAddressWithJavaScript() {
        WebView webView = Robolectric.setupActivity(PdfViewerActivity.class).findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://docs.google.com/gview?embedded=true&url="));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
