// Stand-in for Play Core's InstallState: an update's install status, under the short name the
// files call.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    // installStatus
    public int c() {
        return installStatus;
    }
}
