package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

public class MoreInstallStatusListener implements OnSuccessListener {
    public final MainMoreActivity moreActivity;

    public MoreInstallStatusListener(MainMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public void onSuccess(Object o) {
        // Acts only when the update is DOWNLOADED; other values are ignored, and a non-AppUpdateInfo argument
        // throws.
        if (((AppUpdateInfo)o).installStatus() == InstallStatus.DOWNLOADED)
        {
            MainMoreActivity.showUpdateDownloadedSnackbar(moreActivity);
        }
    }
}
