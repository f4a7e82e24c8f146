/*
 * Shows a rear-camera barcode scanner and hands the first decoded text to the rest of the app. The
 * camera permission is checked in onCreate: if it is already granted the scanner is built at once,
 * otherwise it is requested, with a Snackbar explanation when the system asks for one, and the
 * scanner is built once the grant arrives in onRequestPermissionsResult. The scanner then follows
 * the activity lifecycle: the preview starts on each resume and the camera is released on each
 * pause. A one-shot flag makes sure that, although scanning is continuous, only one result is
 * posted before the screen closes.
 */
package com.selradex.isg.ui.carparking

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.selradex.isg.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityAcQrReaderBinding
import unnamed.BaseActivity
import unnamed.TextEvent

/**
 * Barcode scanner screen. The first decoded text is posted as a TextEvent on the default
 * EventBus, then the screen closes.
 */
class ACQRReader : BaseActivity() {
    /**
     * Stays null until camera permission is granted, which is why onResume and onPause call it
     * with ?. and do nothing before the grant.
     */
    private var codeScanner: CodeScanner? = null
    private var binding: ActivityAcQrReaderBinding? = null

    /**
     * Sent with both permission requests and compared in onRequestPermissionsResult, so that
     * permission results carrying any other request code are ignored.
     */
    private val cameraPermissionRequestCode = 3300

    /**
     * Never reset, so each instance of this screen delivers at most one result.
     */
    private var resultHandled = false

    private fun initCodeScanner() {
        // Makes repeated calls harmless, so a later grant cannot bind a second scanner to the same
        // view.
        if (codeScanner == null) {
            codeScanner = CodeScanner(this, binding!!.scannerView).apply {
                camera = CodeScanner.CAMERA_BACK
                formats = listOf(
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.AZTEC,
                    BarcodeFormat.PDF_417,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODABAR,
                    BarcodeFormat.ITF
                )
                autoFocusMode = AutoFocusMode.SAFE
                // In continuous mode the decoder keeps reporting codes after the first hit, which
                // is why the decode callback checks resultHandled.
                scanMode = ScanMode.CONTINUOUS
                isAutoFocusEnabled = true
                isFlashEnabled = false
                isTouchFocusEnabled = false

                decodeCallback = DecodeCallback {
                    // The lifecycleScope body runs on the main dispatcher, so every check and set
                    // of resultHandled happens on one thread and two quick decodes cannot both
                    // pass. The work is dropped if the activity is already destroyed.
                    lifecycleScope.launch {
                        // Only the first scanned result is delivered
                        if (!resultHandled) {
                            resultHandled = true

                            // The raw decoded text is posted unchanged, with no check of its
                            // format or its content.
                            EventBus.getDefault().post(TextEvent(it.text))

                            // Closes this screen and returns to the activity that started it.
                            onBackPressed()
                        }
                    }
                }

                // Errors only show a dialog, on the main thread as the decode result. OK just
                // dismisses it, and nothing here retries the scan.
                errorCallback = ErrorCallback {
                    lifecycleScope.launch {
                        AlertDialog.Builder(this@ACQRReader)
                            .setMessage(it.message)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok)) { _, _ -> }
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAcQrReaderBinding.inflate(/* inflater = */ layoutInflater)

        /* Set content view */
        setContentView(binding!!.rootLayout)

        /* Setup toolbar */
        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Posted to the toolbar's message queue, so the title is set after the action bar setup
        // above has finished.
        binding!!.toolbar.post { setScanTitle() }

        // Check camera permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // permission granted, initialize camera
            initCodeScanner()
        } else {
            // permission not granted, request camera permission
            checkCameraPermission()
        }
    }

    /**
     * Up is consumed and behaves like Back. Every other item returns false and is left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return false
    }

    override fun onDestroy() {
        /* Clear binding */
        binding = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A scanner created in onRequestPermissionsResult gets its preview here when the activity
        // resumes after the permission dialog.
        codeScanner?.startPreview()
    }

    override fun onPause() {
        super.onPause()
        // The camera is freed whenever the screen leaves the foreground, and the next onResume
        // starts the preview again.
        codeScanner?.releaseResources()
    }

    private fun setScanTitle() {
        binding!!.toolbar.title = getString(R.string.scan_barcode)
    }

    /**
     * Invoked from the Snackbar action and uses the same request code, so its result takes the
     * same path as a direct request.
     */
    private fun requestCameraPermission(view: View) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            cameraPermissionRequestCode
        )
    }

    /**
     * The system asks for a rationale after an earlier denial. In that case the indefinite
     * Snackbar waits until the user taps OK before asking again. Otherwise the request is sent
     * straight away.
     */
    private fun checkCameraPermission() {
        // Check camera permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Camera permission denied, explain to user and request again
            Snackbar.make(
                binding!!.rootLayout,
                "Barkod okuması için kamera izni gerekli.",
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction("OK") { requestCameraPermission(it) }
                .show()
        } else {
            // Camera permission not available, request it
            Snackbar.make(binding!!.rootLayout, "İzin mevcut değil. Kamera izni isteniyor.", Snackbar.LENGTH_SHORT)
                .show()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == cameraPermissionRequestCode) {
            // Only CAMERA is requested, so exactly one result is expected. An empty array, which
            // comes back when the request is interrupted, counts as a denial. After a denial
            // codeScanner stays null and no preview ever starts.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Snackbar.make(binding!!.rootLayout, "Kamera izni verildi.", Snackbar.LENGTH_SHORT).show()
                initCodeScanner()
            } else {
                // Permission denied
                Snackbar.make(
                    binding!!.rootLayout,
                    "Kamera izin talebi reddedildi.",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }
}
