package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Play services' TaskCompletionSource: makes a Task and completes it.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * The real class also has trySetResult and trySetException, which return false instead of
     * throwing.
     */
    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(@NonNull Exception e) {
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
