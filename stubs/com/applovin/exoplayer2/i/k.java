// Stand-in for the AppLovin SDK's bundled ExoPlayer subtitle output buffer, under the short name
// CallbackRelay names.
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {
}
