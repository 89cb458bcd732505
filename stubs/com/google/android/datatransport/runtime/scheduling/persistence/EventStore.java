// Stand-in for Google's datatransport EventStore, with the one call CallbackRelay makes
// under the short name it uses.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    // The store call CallbackRelay runs as a critical section; its result is the section's result.
    Object m();
}
