package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

public class MainInstallStatusListener implements OnSuccessListener {
    public final MainActivity mainActivity;

    public MainInstallStatusListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(Object o) {
        // Acts only when the update is DOWNLOADED; other values are ignored, and a non-AppUpdateInfo argument
        // throws.
        if (((AppUpdateInfo)o).installStatus() == InstallStatus.DOWNLOADED)
        {
            MainActivity.showUpdateSnackbar(mainActivity);
        }
    }
}
