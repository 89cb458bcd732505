package remote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's two data hosts reached through their stand-in: a document by Volley (HttpURLConnection),
// an image by Picasso (OkHttp), both over https to the URLs' own names.
@RunWith(RobolectricTestRunner.class)
public class RemoteHostsTest {
    @Before public void up() throws Exception { RemoteHosts.start(); }
    @After public void down() { RemoteHosts.stop(); }

    @Test
    public void documentAndImage() throws Exception {
        StringBuilder got = new StringBuilder();
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new StringRequest(0,
                "https://wallpapers.example/dev/apps/jsonfiles/oct/cute_halloween_oct_v1.json",
                got::append, got::append));
        for (int i = 0; i < 200 && got.length() == 0; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(got.toString(), got.toString().contains("\"remote-admob-inter\""));

        Robolectric.setupContentProvider(PicassoProvider.class);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Picasso.get().load("https://wallpaper-data.example/dev/images/ghost.png").into(view);
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }
        assertNotNull(view.getDrawable());
    }
}
