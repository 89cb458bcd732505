// Stand-in for Meta Audience Network's com.facebook.ads.AdSettings: the app sets the data
// processing options; nothing here reads them.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
