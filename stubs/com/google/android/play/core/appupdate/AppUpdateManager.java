// Stand-in for Play Core's AppUpdateManager. The store answers "no update" unless a test sets
// updateAvailability / installStatus; every answer comes on the main looper.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    // What the store reports, set by a test: updateAvailability 1 none (default), 2 available,
    // 3 update in progress; installStatus 0 unknown (default), 11 downloaded. Static, so a test
    // puts them back when done.
    public static int updateAvailability = 1;
    public static int installStatus = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    // The downloaded update installs; afterwards there is none.
    public Task<Void> completeUpdate() {
        // Listeners hear nothing here; the real completeUpdate restarts the app to install.
        main.post(() -> {
            updateAvailability = 1;
            installStatus = 4; // installed
        });
        return new Task<>(null);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // The version code is always 0 here; the real info carries the store's available version.
        return new Task<>(new AppUpdateInfo(context.getPackageName(), 0, updateAvailability, installStatus));
    }

    // A listener registered while an update is downloaded hears so.
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
        if (installStatus == InstallStatus.DOWNLOADED) {
            main.post(() -> listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED)));
        }
    }

    // The user accepts and the update downloads; registered listeners hear it is downloaded.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Skips any dialog and download and reports DOWNLOADED whatever the update type; the real
        // flow shows Play's update screen.
        main.post(() -> {
            installStatus = InstallStatus.DOWNLOADED;
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
            }
        });
        return true;
    }
}
