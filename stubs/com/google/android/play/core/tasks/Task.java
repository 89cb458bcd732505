// Stand-in for Play Core's Task. A stand-in task always succeeds: it completes on the main
// looper, and each listener hears it there.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TResult result;
    private boolean complete;

    public Task(TResult result) {
        this.result = result;
        main.post(() -> complete = true);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }

    // A stand-in task never fails.
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        main.post(() -> listener.onSuccess(result));
        return this;
    }

    /**
     * Answers at once, even before the posted completion runs; Play Core's Task throws if not yet
     * complete.
     */
    public TResult getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return complete;
    }
}
