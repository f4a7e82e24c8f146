// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served).
package com.budiyev.android.codescanner;

/** Receives a camera or decoding failure. */
public interface ErrorCallback {
    void onError(Throwable error);
}
