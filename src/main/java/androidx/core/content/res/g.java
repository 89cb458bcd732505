package androidx.core.content.res;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.facebookadapter.FacebookInitializationAdapter;

// Runnable for a background thread; mode 12: fetches the Audience Network bidder token into the
// FacebookInitializationAdapter d's token cache (the call blocks, so never on the main thread).
public final class g implements Runnable {
    public final Object d;
    public final Context e;

    public g(Object target, Context context, int mode) {
        this.d = target;
        this.e = context;
    }

    @Override
    public void run() {
        ((FacebookInitializationAdapter) this.d).token.set(BidderTokenProvider.getBidderToken(this.e));
    }
}
