/*
 * Delivers messages to MyFirebaseMessagingService the way the messaging base service expects, as a
 * start intent whose extras are the message fields, and compares the lines logged under "FCM
 * Service". A message with a notification body logs the sender and the body, while a data-only
 * message logs just the sender.
 */
package com.belnolia.parental;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static List<String> deliver(Intent message) {
        // Clearing the log first means each call returns only the lines its own message produced.
        ShadowLog.clear();
        // startCommand makes the base service copy the intent's extras into a RemoteMessage and
        // pass it to onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return ShadowLog.getLogsForTag("FCM Service").stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void logsTheSenderAndTheNotificationBodyWhenThereIsOne() {
        Intent notification = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/news").putExtra("gcm.notification.body", "New wallpapers");
        assertEquals(List.of("From: /topics/news", "Notification Message Body: New wallpapers"),
                deliver(notification));

        // Without a "gcm.notification.body" extra getNotification returns null, so no body line is
        // expected.
        Intent dataOnly = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/news").putExtra("category", "camo");
        assertEquals(List.of("From: /topics/news"), deliver(dataOnly));
    }
}
