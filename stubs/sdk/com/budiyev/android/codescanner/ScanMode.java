// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served): scan modes.
package com.budiyev.android.codescanner;

public enum ScanMode {
    CONTINUOUS
}
