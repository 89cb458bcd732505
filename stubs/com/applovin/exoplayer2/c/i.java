// Stand-in for the AppLovin SDK's bundled ExoPlayer decoder output buffer, under the short name
// CallbackRelay names; a is the owner that takes a buffer back.
package com.applovin.exoplayer2.c;

public class i {
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
