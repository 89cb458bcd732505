/*
 * Holds an ad ID and its current state in an atomic reference that starts UNLOADED. setState
 * rejects a null state with Kotlin's null-check exception before replacing it.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

public final class AdStateHolder {
    public final String adId;
    public final AtomicReference<AdState> state;


    public AdStateHolder(String adId) {
        this.adId = adId;
        this.state = new AtomicReference<>(AdState.UNLOADED);
    }

    public final void setState(AdState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.state.set(state);
    }
}
