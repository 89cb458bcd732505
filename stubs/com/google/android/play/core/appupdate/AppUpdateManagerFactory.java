// Stand-in for Play Core's AppUpdateManagerFactory, under the short name the files call.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    // create
    public static AppUpdateManager a(Context context) {
        return new AppUpdateManager(context);
    }
}
