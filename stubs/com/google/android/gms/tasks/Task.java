package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task: the result of an asynchronous operation, completed
 * once through its TaskCompletionSource. Completion listeners run on the main thread, as in the
 * real library; one added with an Activity is skipped once that activity is destroyed.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pendingListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    /**
     * The real Task also has isCanceled, addOnSuccessListener, addOnFailureListener and
     * continueWith; this stub offers only completion listeners.
     */
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Nullable
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        return addListener(null, listener);
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
        return addListener(activity, listener);
    }

    private Task<TResult> addListener(Activity activity, OnCompleteListener<TResult> listener) {
        Runnable call = () -> {
            // A listener tied to an activity is skipped here only once that activity is destroyed;
            // the real Task removes it when the activity stops.
            if (activity == null || !activity.isDestroyed()) {
                listener.onComplete(this);
            }
        };
        synchronized (lock) {
            if (!complete) {
                pendingListeners.add(call);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(call);
        return this;
    }

    /**
     * Completes the task once; false when it was already complete. The listeners are posted
     * before the task shows as complete, so a caller that sees it complete finds them queued.
     */
    boolean complete(TResult result, Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            for (Runnable call : pendingListeners) {
                mainHandler.post(call);
            }
            pendingListeners.clear();
            this.result = result;
            this.exception = exception;
            complete = true;
            return true;
        }
    }
}
