// Stand-in for the AppLovin SDK's bundled ExoPlayer subtitle decoder, under the short name
// CallbackRelay names. The stand-in decodes nothing.
package com.applovin.exoplayer2.i;

public class d_2 {
    // Takes a subtitle output buffer back.
    public void a(k buffer) {
    }
}
