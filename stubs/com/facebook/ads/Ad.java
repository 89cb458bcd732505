// Stand-in for Meta Audience Network's com.facebook.ads.Ad: the ad an ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
