// Stand-in for Play Core's review service, under the name the activities use; zzd talks to it.
package com.google.android.play.core.review;

import android.content.Context;

public class zzi {
    public zzi(Context context) {
    }
}
