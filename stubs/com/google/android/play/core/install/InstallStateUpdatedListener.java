// Stand-in for Play Core's InstallStateUpdatedListener: hears an update's install status.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
