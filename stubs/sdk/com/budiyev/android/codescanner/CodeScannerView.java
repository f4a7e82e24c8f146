// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served): the camera
// preview view. There is no camera here: a test or the start shows it a code with feed(text), or a
// camera failure with feedError(error), and the scanner bound to the view handles it.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    CodeScanner scanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera sees a code with this text. */
    public void feed(String text) {
        if (scanner != null) scanner.onFrame(text);
    }

    /** The camera fails. */
    public void feedError(Throwable error) {
        if (scanner != null) scanner.onCameraError(error);
    }
}
