/*
 * Wraps one network's initialization adapter with an atomic state and the parameters last used to
 * initialize it. initialize moves the state to INITIALIZING and lets the network's callback settle
 * it. fetchHeaderBiddingToken races the network's answer against a task on a shared daemon Timer,
 * and an AtomicBoolean lets the caller's listener hear only one result.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class MediationAdapter implements MediationAdapterWrapper {
    public final MediationSession session;
    public final IMediationInitializationAdapter adapter;
    public final AdNetwork adNetwork;
    /**
     * Read by other threads while the network's callback writes it; AtomicReference makes each
     * write visible to them.
     */
    public final AtomicReference<InitializationState> state = new AtomicReference<>(InitializationState.UNINITIALIZED);
    /**
     * An empty immutable map until initialize replaces it with the configuration's parameters.
     */
    public Map<String, String> initParameters = Map.of();
    // Runs the token fetches' timeout tasks.
    public static final Timer timeouts = new Timer("header-bidding-timeouts", true);

    public MediationAdapter(MediationSession session, IMediationInitializationAdapter adapter, AdNetwork adNetwork) {
        this.session = session;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
    }

    @Override
    public Enums.AdNetworkName getAdNetworkName() {
        // Maps by constant name; valueOf throws IllegalArgumentException if the proto enum has no
        // constant with the same name.
        return Enums.AdNetworkName.valueOf(adNetwork.name());
    }

    @Override
    public InitializationState getInitializationState() {
        return state.get();
    }

    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }

    @Override
    public void initialize(IMediationInitializationListener listener, MediationAdapterConfiguration configuration) {
        // The parameters are stored before the network starts, so getInitParameters answers while
        // initialization is pending and after it fails.
        initParameters = configuration.parameters;
        state.set(InitializationState.INITIALIZING);
        // The inner listener updates this wrapper's state before forwarding, so the caller's
        // listener already sees INITIALIZED or UNINITIALIZED when called.
        adapter.initialize(session.context, new IMediationInitializationListener() {
            @Override
            public void onInitialized() {
                state.set(InitializationState.INITIALIZED);
                listener.onInitialized();
            }

            @Override
            public void onFailed(AdapterInitializationError error, String errorMessage) {
                // Not initialized: token fetches report it as failed to initialize.
                state.set(InitializationState.UNINITIALIZED);
                listener.onFailed(error, errorMessage);
            }
        }, configuration);
    }

    @Override
    public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        // Shared with the timeout task: whichever side sets it first answers.
        AtomicBoolean tokenReported = new AtomicBoolean(false);
        HeaderBiddingTimeoutTask timeoutTask = new HeaderBiddingTimeoutTask(tokenReported, listener, timeoutMillis);
        // Scheduled before the network is asked, so a network that never calls back is still
        // answered after timeoutMillis; Timer.schedule throws IllegalArgumentException for a
        // negative delay.
        timeouts.schedule(timeoutTask, timeoutMillis);
        adapter.getHeaderBiddingToken(session.context, new IHeaderBiddingTokenFetchListener() {
            @Override
            public void onHeaderBiddingTokenReceived(String token) {
                // compareAndSet lets only the first of token, failure or timeout through; an
                // answer that arrives after the timeout is dropped.
                if (tokenReported.compareAndSet(false, true)) {
                    // Cancelling keeps the timeout task from firing later.
                    timeoutTask.cancel();
                    listener.onHeaderBiddingTokenReceived(token);
                }
            }

            @Override
            public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message) {
                if (tokenReported.compareAndSet(false, true)) {
                    timeoutTask.cancel();
                    listener.onHeaderBiddingTokenFailed(error, message);
                }
            }
        });
    }
}
