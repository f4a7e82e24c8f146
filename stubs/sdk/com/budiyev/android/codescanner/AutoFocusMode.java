// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served): focus modes.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
