/*
 * A mutable message with chained setters. Each Builder owns one event and writes straight into it,
 * so build returns that same object and later setter calls still change it. LoggingData follows
 * the same pattern, and fields left unset stay null.
 */
package com.unity3d.mediation.s2s.v1.proto;

// The S2S events protocol's event message (v1), as a plain class with builders.
public final class S2SEvents$S2SEvent {
    /**
     * The fields are public and mutable, so they can also be set without the builder.
     */
    public S2SAction action;
    public String userId;
    public String customizedData;
    public String appId;
    public String adUnitId;
    /**
     * S2sEventRequest reads this object's fields without a null check, so set it before sending.
     */
    public LoggingData loggingData;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Created together with the builder; build hands out this instance rather than a copy, so
         * events from one reused builder share their state.
         */
        public final S2SEvents$S2SEvent event = new S2SEvents$S2SEvent();

        public Builder setAction(S2SAction action) { event.action = action; return this; }
        public Builder setUserId(String userId) { event.userId = userId; return this; }
        public Builder setCustomizedData(String customizedData) { event.customizedData = customizedData; return this; }
        public Builder setAppId(String appId) { event.appId = appId; return this; }
        public Builder setAdUnitId(String adUnitId) { event.adUnitId = adUnitId; return this; }
        public Builder setLoggingData(LoggingData loggingData) { event.loggingData = loggingData; return this; }

        public S2SEvents$S2SEvent build() {
            return event;
        }
    }

    public static final class LoggingData {
        public S2SAdNetwork adNetwork;
        public String waterfallId;
        public String sessionId;
        public String instanceId;
        public String lineItemId;
        public S2SPlatform platform;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * As with the event builder, build returns this instance, not a copy.
             */
            public final LoggingData data = new LoggingData();

            public Builder setAdNetwork(S2SAdNetwork adNetwork) { data.adNetwork = adNetwork; return this; }
            public Builder setWaterfallId(String waterfallId) { data.waterfallId = waterfallId; return this; }
            public Builder setSessionId(String sessionId) { data.sessionId = sessionId; return this; }
            public Builder setInstanceId(String instanceId) { data.instanceId = instanceId; return this; }
            public Builder setLineItemId(String lineItemId) { data.lineItemId = lineItemId; return this; }
            public Builder setPlatform(S2SPlatform platform) { data.platform = platform; return this; }

            public LoggingData build() {
                return data;
            }
        }
    }
}
