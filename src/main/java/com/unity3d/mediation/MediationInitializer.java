/*
 * Contract for the object that runs SDK initialization and reports its state, game id and
 * installation id.
 */
package com.unity3d.mediation;

public interface MediationInitializer {
    void initialize(InitializationConfiguration configuration);

    void addInitializationListener(IInitializationListener listener);

    InitializationState getState();

    String getInstallationId();

    String getGameId();
}
