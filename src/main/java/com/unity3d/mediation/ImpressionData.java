/*
 * Immutable record of one impression, made through its Builder: the ad unit and source fields are
 * fixed when the builder is created, eventId and timestamp are filled in later, and build copies
 * all five.
 */
package com.unity3d.mediation;

// What one impression of an ad was: its ad unit, network and line item, event id and time.
public class ImpressionData {
    public final String adUnitId;
    public final String adSourceName;
    public final String adSourceInstance;
    public final String eventId;
    public final String timestamp;

    public ImpressionData(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adSourceName = builder.adSourceName;
        this.adSourceInstance = builder.adSourceInstance;
        this.eventId = builder.eventId;
        this.timestamp = builder.timestamp;
    }

    /**
     * build can run more than once, each time taking a snapshot of the current eventId and
     * timestamp; these stay null if never set.
     */
    public static class Builder {
        public final String adUnitId;
        public final String adSourceName;
        public final String adSourceInstance;
        // Set by the show listener on each impression.
        public String eventId;
        public String timestamp;

        public Builder(String adUnitId, String adSourceName, String adSourceInstance) {
            this.adUnitId = adUnitId;
            this.adSourceName = adSourceName;
            this.adSourceInstance = adSourceInstance;
        }

        public ImpressionData build() {
            return new ImpressionData(this);
        }
    }
}
