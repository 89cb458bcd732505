/*
 * Reacts to the AppUpdateInfo from a Play update check for the More activity. It logs the info,
 * then does one of three things: starts an update flow, shows the downloaded-update snackbar, or
 * toasts that no update is available. After starting a flow, it queries the info again and hands
 * the result to MoreInstallStatusListener, which shows the snackbar only when the status is
 * DOWNLOADED.
 */
package com.priraren.cute_halloween_wallpaper;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class MoreUpdateSuccessListener implements OnSuccessListener {
    public final MainMoreActivity moreActivity;

    public MoreUpdateSuccessListener(MainMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the task delivers anything other than an
        // AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        String packageName = appUpdateInfo.packageName();
        // The package name, available version code, availability and install status go to the
        // debug log before any branch is chosen.
        Log.d("appUpdateInfo :", "packageName :" + packageName
                + ", availableVersionCode :" + appUpdateInfo.availableVersionCode()
                + ", updateAvailability :" + appUpdateInfo.updateAvailability()
                +", installStatus :" + appUpdateInfo.installStatus());
        // The flow starts only for updateAvailability() == 2 with isUpdateTypeAllowed(0) true;
        // updateAvailability() == 3 shows the snackbar.
        if (appUpdateInfo.updateAvailability() == 2
                && appUpdateInfo.isUpdateTypeAllowed(0))
        {
            try {
                // 17326 is the request code of the update flow
                moreActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, moreActivity, 17326);
                // The second query runs right after the flow starts. If the status is not yet
                // DOWNLOADED at that moment, the listener does nothing and no later check is made
                // here.
                moreActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MoreInstallStatusListener(moreActivity));
            } catch (IntentSender.SendIntentException e) {
                // If the flow cannot be started, the exception is only printed and the follow-up
                // status query never runs.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.updateAvailability() == 3) {
            Log.d("Update", "3");
            // The snackbar is shown straight away, with no further status check.
            MainMoreActivity.showUpdateDownloadedSnackbar(moreActivity);
        } else
        {
            // Also reached when updateAvailability() is 2 but isUpdateTypeAllowed(0) returns false.
            Toast.makeText(moreActivity, "No Update Available", Toast.LENGTH_SHORT).show();
            // The toast and log are the only outcome, so any availability value other than 2 or 3
            // leads here.
            Log.d("NoUpdateAvailable", "update is not there ");
        }
    }
}
