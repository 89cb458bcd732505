/*
 * Small wrapper that lets the completion callback be posted to a Handler; each run calls the
 * stored listener once.
 */
package com.unity3d.mediation;

// Runnable posted to the main thread: tells its IInitializationListener that the SDK is initialized.
public final class InitializationCompleteTask implements Runnable {
    public final IInitializationListener listener;

    public InitializationCompleteTask(IInitializationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onInitializationComplete();
    }
}
