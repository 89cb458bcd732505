package com.unity3d.mediation.s2s;

import com.unity3d.mediation.retrymanager.RetryScheduler;
import com.unity3d.mediation.tracking.HttpEventSender;

public class S2sTracker implements S2sEvents {

    public final S2sSession session;
    public final HttpEventSender sender;
    public final RetryScheduler retryScheduler;
    public String tag;
    // The S2S endpoint's base URL (no trailing slash), a setting; none means no S2S events.
    public String baseUrl = System.getProperty("unity.mediation.s2s_base_url");

    public S2sTracker(S2sSession session, HttpEventSender sender, RetryScheduler retryScheduler) {
        this.session = session;
        this.sender = sender;
        this.retryScheduler = retryScheduler;
        // Starts as an empty string, not null. Unlike the other fields it can be reassigned later.
        this.tag = "";
    }

}
