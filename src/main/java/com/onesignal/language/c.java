package com.onesignal.language;

import com.google.android.play.core.tasks.OnFailureListener;

public final class c implements OnFailureListener {
    // Object the callbacks are forwarded to; its type depends on the callback and on c.
    public final Object d;
    public final int c;

    public c(Object target, int mode) {
        this.c = mode;
        this.d = target;
    }

    // Mode 0: MainActivity's review-request failure listener.
    public c(Object target) {
        this(target, 0);
    }

    @Override
    public void onFailure(Exception e) {
        // Mode 0: a failed review request is ignored, as MoreUpdateFailureListener does.
    }
}
