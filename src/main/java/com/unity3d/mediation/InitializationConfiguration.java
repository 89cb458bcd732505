/*
 * Settings for one initialize call: the game id, an optional listener and a mutable options map.
 * The builder always supplies a fresh empty HashMap, which is why UnityMediation.initialize can
 * put the installation id into it. A map passed straight to the constructor must also be mutable
 * for that put to succeed.
 */
package com.unity3d.mediation;

import java.util.HashMap;
import java.util.Map;

public class InitializationConfiguration {
    public final String gameId;
    public final IInitializationListener initializationListener;
    // Extra settings by key; UnityMediation puts "installation_id" here.
    public final Map<String, String> options;

    public InitializationConfiguration(String gameId, IInitializationListener initializationListener, Map<String, String> options) {
        this.gameId = gameId;
        this.initializationListener = initializationListener;
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public String gameId;
        public IInitializationListener initializationListener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener initializationListener) {
            this.initializationListener = initializationListener;
            return this;
        }

        public InitializationConfiguration build() {
            // A null gameId or listener is accepted; nothing is checked when building.
            return new InitializationConfiguration(gameId, initializationListener, new HashMap<>());
        }
    }
}
