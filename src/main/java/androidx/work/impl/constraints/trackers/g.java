package androidx.work.impl.constraints.trackers;

import com.unity3d.mediation.AdapterInitializationListener;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationCompleteTask;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.MediationAdapterWrapper;
import com.unity3d.mediation.SdkInitializer;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.io.IOException;

// Work run on an executor; mode 5: the SdkInitializer d's initialization, reported to the
// IInitializationListener e (may be null).
public final class g implements Runnable {
    public final Object d;
    public final Object e;

    public g(Object target, Object listener, int mode) {
        this.d = target;
        this.e = listener;
    }

    @Override
    public void run() {
        SdkInitializer initializer = (SdkInitializer) this.d;
        IInitializationListener listener = (IInitializationListener) this.e;
        Sdk.InitializationResponse response;
        try {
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
            MediationAdapterWrapper adapter = initializer.createAdapter(initializer.adapterFactory, adapterClass);
            if (adapter == null) {
                continue;
            }
            adapter.initialize(new AdapterInitializationListener(initializer.gameId, adapterClass.parameters, adapter, initializer.eventTracker),
                    new MediationAdapterConfiguration(adapterClass.parameters));
            initializer.tokenCollector.registerAdapter(adapterClass.getAdnetworkName().name(), adapter);
        }
        initializer.state.set(InitializationState.INITIALIZED);
        Logger.info("Unity Mediation SDK initialized.");
        if (listener != null) {
            initializer.mainHandler.handler.post(new InitializationCompleteTask(listener));
        }
        initializer.notifyListeners();
    }
}
