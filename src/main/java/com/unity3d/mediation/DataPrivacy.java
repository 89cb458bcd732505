/*
 * Static access to the SDK's privacy preferences file.
 */
package com.unity3d.mediation;

import android.content.Context;

import java.util.Map;

public final class DataPrivacy {
    // The privacy settings stored for the SDK (the preferences ConfigurationFetcher reads
    // scrub_pii from), sent with each configuration request.
    public static Map<String, ?> getPrivacySettings(Context context) {
        // getAll returns every stored key with its value, or an empty map when nothing has been
        // saved.
        return context.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE).getAll();
    }
}
