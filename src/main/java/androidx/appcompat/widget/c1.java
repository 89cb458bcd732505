package androidx.appcompat.widget;

import com.unity3d.mediation.IInitializationListener;

// Runnable posted to the main thread; mode 10: tells the IInitializationListener d that the SDK is
// initialized.
public final class c1 implements Runnable {
    public final Object d;

    public c1(Object target, int mode) {
        this.d = target;
    }

    @Override
    public void run() {
        ((IInitializationListener) this.d).onInitializationComplete();
    }
}
