/*
 * The initialization steps run on the SDK's worker thread. It asks the instantiation service for
 * the configuration with the game and installation ids, builds an adapter for each adapter class
 * in the reply, starts its initialization and registers it for tokens, then marks the SDK
 * INITIALIZED. The app's listener is reached only through the main-thread handler, so it never
 * runs on the worker.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.io.IOException;

// Work run on the SDK's executor: the SdkInitializer's initialization, reported to its
// IInitializationListener (may be null).
public final class SdkInitializationTask implements Runnable {
    public final SdkInitializer initializer;
    public final IInitializationListener listener;

    public SdkInitializationTask(SdkInitializer initializer, IInitializationListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Sdk.InitializationResponse response;
        try {
            // A blocking network call on the worker thread; only IOException is handled, and it is
            // reported as a network error.
            response = initializer.instantiationService.getInitialization(initializer.gameId, initializer.installationId);
        } catch (IOException e) {
            Logger.warning("Unity Mediation SDK failed to initialize: " + e.getMessage());
            // Back to UNINITIALIZED, so a later initialize call tries again.
            initializer.state.set(InitializationState.UNINITIALIZED);
            if (listener != null) {
                initializer.mainHandler.handler.post(() -> listener.onInitializationFailed(SdkInitializationError.NETWORK_ERROR, e.getMessage()));
            }
            return;
        }
        // Each adapter starts its network's initialization and is registered for tokens at once;
        // the SDK does not wait for the networks.
        for (Sdk.InitializationResponse.AdapterClass adapterClass : response.adapterClasses) {
            MediationAdapterWrapper adapter = initializer.createAdapter(initializer.mediationSession, adapterClass);
            // An adapter class that yields no adapter is skipped, and initialization still
            // succeeds with the others.
            if (adapter == null) {
                continue;
            }
            adapter.initialize(new AdapterInitializationListener(initializer.gameId, adapterClass.parameters, adapter, initializer.eventTracker),
                    new MediationAdapterConfiguration(adapterClass.parameters));
            // Registration follows the initialize call directly, so an adapter can be asked for a
            // token while it is still INITIALIZING.
            initializer.tokenCollector.registerAdapter(adapterClass.getAdnetworkName().name(), adapter);
        }
        // Set before any listener is told, so a callback that reads the state sees INITIALIZED; a
        // reply with zero adapter classes also ends here as initialized.
        initializer.state.set(InitializationState.INITIALIZED);
        Logger.info("Unity Mediation SDK initialized.");
        if (listener != null) {
            initializer.mainHandler.handler.post(new InitializationCompleteTask(listener));
        }
        // Runs on this worker thread after the direct listener's callback has been posted, not
        // after it has run.
        initializer.notifyListeners();
    }
}
