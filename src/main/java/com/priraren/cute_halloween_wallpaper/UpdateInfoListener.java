/*
 * Reacts to the AppUpdateInfo that MainActivity's update check returns, by branching on its
 * availability value and the allowed update type.
 */
package com.priraren.cute_halloween_wallpaper;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * MainActivity's twin of MoreUpdateSuccessListener: starts the update flow, shows the restart
 * snackbar for a downloaded update, or tells that there is none.
 */
public class UpdateInfoListener implements OnSuccessListener {
    public final MainActivity mainActivity;

    public UpdateInfoListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        // Logs the fields the decision below depends on.
        Log.d("appUpdateInfo :", "packageName :" + appUpdateInfo.packageName()
                + ", availableVersionCode :" + appUpdateInfo.availableVersionCode()
                + ", updateAvailability :" + appUpdateInfo.updateAvailability()
                + ", installStatus :" + appUpdateInfo.installStatus());
        // In Play Core, availability 2 means an update is available and type 0 is the flexible
        // flow. An available update that allows only the immediate flow skips this branch, fails
        // the test for 3, and ends in the no-update toast.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                // 17326 is the request code of the update flow
                mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, mainActivity, 17326);
                // Once the flow has started, the update info is fetched again and handed to
                // MainInstallStatusListener.
                mainActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainInstallStatusListener(mainActivity));
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed; the user sees nothing.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.updateAvailability() == 3) {
            MainActivity.showUpdateSnackbar(mainActivity);
        } else {
            Toast.makeText(mainActivity, "No Update Available", Toast.LENGTH_SHORT).show();
        }
    }
}
