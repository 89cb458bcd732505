/*
 * Static wrappers that forward a message to one shared java.util.logging logger at info, warning,
 * fine or finer level; fine and finer records appear only when that logger's level lets them
 * through.
 */
package com.unity3d.mediation.logger;

// The SDK's log, on java.util.logging under the name "UnityMediation".
public final class Logger {
    public static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("UnityMediation");

    public static void info(String message) {
        LOG.info(message);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void fine(String message) {
        LOG.fine(message);
    }

    public static void finer(String message) {
        LOG.finer(message);
    }
}
