package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a message made from its data bundle. It
 * has a Notification when the bundle holds notification keys ("gcm.n.title", "gcm.n.body", ...).
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Unlike the SDK's class, this stub has no getData, getFrom or getMessageId; only the
     * notification is read.
     */
    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.")) {
                return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
            }
        }
        return null;
    }

    /** Stand-in for RemoteMessage.Notification. */
    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
