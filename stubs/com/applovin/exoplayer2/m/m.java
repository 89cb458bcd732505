// Stand-in for the AppLovin SDK's bundled ExoPlayer video frame release helper, under the short
// names CallbackRelay names; b.a hears default display changes. The stand-in plays no
// video, so a display change changes nothing.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public interface b {
        interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }

    // Takes the new default display.
    public static void a(m helper, Display display) {
    }
}
