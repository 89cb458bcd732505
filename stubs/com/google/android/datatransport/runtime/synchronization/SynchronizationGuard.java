// Stand-in for Google's datatransport SynchronizationGuard; CriticalSection is the work it runs
// under its lock (CallbackRelay is one).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
