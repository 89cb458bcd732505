// Stand-in for Meta Audience Network's com.facebook.ads.AdSettings: the data processing options
// the app sets.
package com.facebook.ads;

public class AdSettings {
    public static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
