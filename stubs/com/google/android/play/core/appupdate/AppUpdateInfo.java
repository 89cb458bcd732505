// Stand-in for Play Core's AppUpdateInfo, under the short names the files read.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    // packageName
    public final String a;
    // availableVersionCode
    public final int b;
    // updateAvailability: 1 none, 2 available, 3 developer-triggered update in progress
    public final int c;
    // installStatus (InstallStatus)
    public final int d;

    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        this.a = packageName;
        this.b = availableVersionCode;
        this.c = updateAvailability;
        this.d = installStatus;
    }

    // isUpdateTypeAllowed: the stand-in allows any type of an available update.
    public boolean a(int appUpdateType) {
        return c == 2;
    }
}
