/*
 * Drives SDK initialization through a three-state machine held in an atomic reference, and keeps
 * the listeners waiting for it. initialize records the game and installation IDs and builds a new
 * SdkSession. Only the first caller to move the state from UNINITIALIZED to INITIALIZING submits
 * an SdkInitializationTask to the executor. Listeners that arrive before completion are queued
 * under this object's monitor and released by notifyListeners. createAdapter turns an adapter
 * class from the initialization response into a wrapped MediationAdapter.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.InstallationTracker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class SdkInitializer implements MediationInitializer {
    public final SdkConfigStore configStore;
    public final InstantiationService instantiationService;
    public final HeaderBiddingTokenSource tokenCollector;
    public final InstallationTracker installationTracker;
    public final EventTracker eventTracker;
    public final MediationSession mediationSession;
    public final ExecutorService executor;
    public final MainThreadHandler mainHandler;
    public final Context context;

    /**
     * Shared between the calling thread and the executor. Every transition goes through this
     * reference, so only one initialization can start.
     */
    public final AtomicReference<InitializationState> state;
    public String gameId;
    public String installationId;
    /**
     * Guarded by this object's monitor through the synchronized add and notify methods.
     */
    public final ArrayList<IInitializationListener> listeners;
    public SdkSession session;

    @Override
    public void initialize(InitializationConfiguration configuration) {
        Objects.requireNonNull(configuration);
        // These assignments and the new session run on every call, including repeat calls after
        // initialization has finished, so later values replace earlier ones.
        gameId = configuration.gameId;
        installationId = configuration.options.get("installation_id");
        eventTracker.setInstallationId(installationId);
        session = new SdkSession(gameId, eventTracker, tokenCollector);

        IInitializationListener listener = configuration.initializationListener;
        // Only the caller that wins this compareAndSet starts initialization. A call made while
        // INITIALIZING queues its listener, which hears when that initialization completes.
        if (state.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            eventTracker.setGameIdAndSessionId(gameId, "00000000-0000-0000-0000-000000000000");
            installationTracker.trackInstallation(gameId, installationId);
            // The work runs on the executor, so initialize returns before initialization has
            // finished.
            executor.submit(new SdkInitializationTask(this, listener));
        } else if (state.get() == InitializationState.INITIALIZED) {
            // already initialized
            Logger.info("Unity Mediation SDK has already initialized.");
            if (listener != null) {
                // The caller's own listener is posted to the main-thread handler rather than
                // called inline.
                mainHandler.handler.post(new InitializationCompleteTask(listener));
            }
            // Also releases any listeners still queued from earlier calls.
            notifyListeners();
        } else if (listener != null) {
            addInitializationListener(listener);
        }
    }

    @Override
    public synchronized void addInitializationListener(IInitializationListener listener) {
        // Listeners are queued while UNINITIALIZED or INITIALIZING. Once INITIALIZED the listener
        // is told at once. Synchronized with notifyListeners, so a listener queued while the
        // executor completes is not missed.
        switch (state.get()) {
            case UNINITIALIZED, INITIALIZING -> listeners.add(listener);
            case INITIALIZED -> listener.onInitializationComplete();
        }
    }

    public SdkInitializer(SdkConfigStore configStore,
                   InstantiationService instantiationService,
                   HeaderBiddingTokenSource tokenCollector,
                   InstallationTracker installationTracker,
                   EventTracker eventTracker,
                   MediationSession mediationSession, MainThreadHandler mainHandler,
                   ExecutorService executor,
                   Context context) {
        this.configStore = configStore;
        this.instantiationService = instantiationService;
        this.tokenCollector = tokenCollector;
        this.installationTracker = installationTracker;
        this.eventTracker = eventTracker;
        this.mediationSession = mediationSession;
        this.mainHandler = mainHandler;
        // Only the executor is checked for null here; the other collaborators are stored as given.
        this.executor = Objects.requireNonNull(executor);
        this.context = context;
        this.listeners = new ArrayList<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        // Placeholder returned by getGameId until initialize assigns the configured ID.
        this.gameId = "UNINITIALIZED";
    }

    public final synchronized void notifyListeners() {
        // Each queued listener is called once and the list is then cleared, so a later notify does
        // not call them again.
        for(IInitializationListener listener : listeners){
            listener.onInitializationComplete();
        }
        listeners.clear();
    }

    @Override
    public InitializationState getState() {
        return state.get();
    }

    @Override
    public String getInstallationId() {
        return installationId;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    /**
     * Returns null when the network-name conversion or the adapter manager lookup throws
     * IllegalArgumentException, so callers must handle a null wrapper.
     */
    public final MediationAdapterWrapper createAdapter(MediationSession mediationSession, Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            AdNetwork adNetwork = MediationUtils.toAdNetwork(adapterClass.getAdnetworkName());
            // A null session throws NullPointerException, which the catch below does not handle.
            Objects.requireNonNull(mediationSession);
            IMediationInitializationAdapter adapter = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new MediationAdapter(mediationSession, adapter, adNetwork);
        } catch (IllegalArgumentException ex) {
            Logger.fine("AdapterFactory.getAdapter(" + adapterClass.getAdnetworkName().name() + ") failed with exception " + ex.getMessage());
            return null;
        }
    }
}
