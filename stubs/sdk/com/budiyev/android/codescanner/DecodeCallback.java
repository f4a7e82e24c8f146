// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/** Receives each decoded code. */
public interface DecodeCallback {
    void onDecoded(Result result);
}
