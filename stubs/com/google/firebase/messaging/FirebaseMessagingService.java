package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service that receives
 * messages and new tokens. No messaging server pushes here; a caller (e.g. a test) hands it a
 * RemoteMessage through onMessageReceived.
 */
public class FirebaseMessagingService extends Service {
    /**
     * The real service also has onDeletedMessages, onMessageSent and onSendError, which this stub
     * lacks.
     */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
