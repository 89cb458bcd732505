package androidx.work.impl;

import android.os.Handler;

// The mediation SDK's main-thread handler (SdkInitializer.mainHandler).
public final class d {
    public final Handler a;

    public d(Handler handler) {
        this.a = handler;
    }
}
