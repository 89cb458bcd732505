// Stand-in for the Google Mobile Ads mediation adapter for Meta Audience Network; the files name
// it only as the key of its extras bundle.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
