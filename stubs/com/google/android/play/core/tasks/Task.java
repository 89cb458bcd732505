// Stand-in for Play Core's Task, under the short names the files call. A stand-in task always
// succeeds: it completes on the main looper, and each listener hears it there.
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

    // addOnCompleteListener
    public Task<TResult> a(OnCompleteListener<TResult> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }

    // addOnFailureListener; a stand-in task never fails.
    public Task<TResult> b(OnFailureListener listener) {
        return this;
    }

    // addOnSuccessListener
    public Task<TResult> d(OnSuccessListener<? super TResult> listener) {
        main.post(() -> listener.onSuccess(result));
        return this;
    }

    // getResult
    public TResult g() {
        return result;
    }

    // isSuccessful
    public boolean i() {
        return complete;
    }
}
