// Stand-in for UMP's ConsentRequestParameters: what a consent info update is asked with.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
