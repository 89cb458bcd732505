/*
 * Static fan-out of impressions to a shared, app-wide subscriber list.
 */
package com.unity3d.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

// Hands each impression (ad unit id, data or null) to the app's subscribers, on the UI thread.
public final class ImpressionEventPublisher {
    /**
     * Copy-on-write, so subscribers can be added or removed while publish is looping; each loop
     * sees the list as it was when it began.
     */
    public static final List<BiConsumer<String, ImpressionData>> subscribers = new CopyOnWriteArrayList<>();

    public static void publish(String adUnitId, ImpressionData impressionData) {
        for (BiConsumer<String, ImpressionData> subscriber : subscribers) {
            // Subscribers run in order on the thread that calls publish; an exception from one
            // stops the rest.
            subscriber.accept(adUnitId, impressionData);
        }
    }
}
