// Stand-in for Google Mobile Ads' AdManagerAdRequest: an Ad Manager request, built like an
// AdRequest.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    /**
     * Here build() gives a plain AdRequest.
     */
    public static final class Builder extends AdRequest.Builder {
    }
}
