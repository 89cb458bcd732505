// Stand-in for Meta Audience Network's com.facebook.ads.BuildConfig: the SDK's version name.
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "stand-in";
}
