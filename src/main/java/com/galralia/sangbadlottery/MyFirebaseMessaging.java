/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification that opens MainActivity when tapped. onMessageReceived passes the title and
 * body to showNotification, which builds the PendingIntent and the notification, creates the
 * channel on Android 8.0 and later, and then posts it.
 */
package com.galralia.sangbadlottery;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Messages without a notification payload produce no notification.
        if (message.getNotification() != null) {
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
        }
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // On Android 12 and later only FLAG_IMMUTABLE is used; earlier versions also add
        // FLAG_ONE_SHOT, so the intent can be sent only once.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

        // Request code 0 and notification id 0 are fixed, so each new message replaces the
        // notification shown before it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);

        String CHANNEL_ID = "notification_channel";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        notificationBuilder.setAutoCancel(true);
        // The pattern alternates wait and vibrate durations in milliseconds, one second each; from
        // Android 8.0 on, the channel's settings govern alerting instead.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel has to exist before notify on Android 8.0 and later, and creating it
            // again with the same ID leaves the existing channel as it is.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Builds RemoteViews from the my_firebase_notification layout, filling in the title, the
     * message and the launcher icon.
     */
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteView = new RemoteViews(
                getApplicationContext().getPackageName(),
                R.layout.my_firebase_notification
        );
        remoteView.setTextViewText(R.id.title, title);
        remoteView.setTextViewText(R.id.message, message);
        remoteView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher_round);
        return remoteView;
    }

    @Override
    public void onNewToken(String newToken) {
        // Only logs the event; the token is not stored or sent anywhere here.
        Log.d("NEW_TOKEN", "New FCM token received");
    }
}
