// Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served): the scanner
// that a CodeScannerView's frames (see CodeScannerView.feed) go through while its preview runs.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

public class CodeScanner {
    public static final int CAMERA_BACK = -1;

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.CONTINUOUS;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private boolean touchFocusEnabled = true;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewing;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode mode) { autoFocusMode = mode; }
    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode mode) { scanMode = mode; }
    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { autoFocusEnabled = enabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { flashEnabled = enabled; }
    public boolean isTouchFocusEnabled() { return touchFocusEnabled; }
    public void setTouchFocusEnabled(boolean enabled) { touchFocusEnabled = enabled; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public ErrorCallback getErrorCallback() { return errorCallback; }
    public void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }

    /**
     * Unlike the library, whose startPreview opens the camera and starts its preview, this stub
     * opens no camera and only lets onFrame decode the frames fed to it; releaseResources likewise
     * only stops that.
     */
    public void startPreview() {
        previewing = true;
    }

    public void releaseResources() {
        previewing = false;
    }

    /** A frame only decodes while the preview runs; the first format set names the result's. */
    void onFrame(String text) {
        if (previewing && decodeCallback != null && !formats.isEmpty()) {
            decodeCallback.onDecoded(new Result(text, null, null, formats.get(0)));
        }
    }

    void onCameraError(Throwable error) {
        if (errorCallback != null) errorCallback.onError(error);
    }
}
