/*
 * Builds nested JSON from the event and its logging data on every call, then posts it through the
 * tracker's sender, so a retry resends the same event. A JSON error goes to the callback and
 * nothing is posted.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.s2s.v1.proto.S2SEvents$S2SEvent;
import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One S2S event POSTed as JSON to url; each invoke (first try and retries) sends it again and hands
 * the outcome to the given callback.
 */
public final class S2sEventRequest implements Function1<TrackingCallback, Unit> {
    public final S2sTracker tracker;
    public final S2SEvents$S2SEvent event;
    public final String url;

    public S2sEventRequest(S2sTracker tracker, S2SEvents$S2SEvent event, String url) {
        this.tracker = tracker;
        this.event = event;
        this.url = url;
    }

    @Override
    public Unit invoke(TrackingCallback callback) {
        // loggingData must be set, because the nested object reads its fields directly.
        S2SEvents$S2SEvent.LoggingData data = event.loggingData;
        String json;
        try {
            // A null value makes put drop that key instead of writing it, so fields left unset on
            // the builder are missing from the JSON.
            json = new JSONObject().put("action", event.action).put("userId", event.userId).put("customizedData", event.customizedData)
                    .put("appId", event.appId).put("adUnitId", event.adUnitId)
                    .put("loggingData", new JSONObject().put("adNetwork", data.adNetwork).put("waterfallId", data.waterfallId)
                            .put("sessionId", data.sessionId).put("instanceId", data.instanceId).put("lineItemId", data.lineItemId)
                            .put("platform", data.platform))
                    .toString();
        } catch (JSONException e) {
            callback.onFailure(e);
            return Unit.INSTANCE;
        }
        // Every attempt posts to the same url.
        tracker.sender.post(url, json, callback);
        return Unit.INSTANCE;
    }
}
