// Stand-in for Meta Audience Network's com.facebook.ads.BidderTokenProvider: a fresh opaque bidder
// token on each call.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return UUID.randomUUID().toString();
    }
}
