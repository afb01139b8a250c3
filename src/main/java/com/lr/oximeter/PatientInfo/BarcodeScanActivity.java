/*
 * Forwards the activity's lifecycle events, saved state and permission results to one
 * CaptureManager, which drives the camera and decoding for the barcode view. initializeFromIntent
 * reads the scan options from the launching intent and any saved state before decode() starts the
 * single scan in onCreate. The back button just finishes the activity.
 */
package com.lr.oximeter.PatientInfo;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;
import com.lr.oximeter.databinding.LayoutBarcodeScanBinding;

/**
 * The capture screen of the QR scan: zxing's CaptureManager decodes from the camera preview and
 * returns the result to PatientInfoActivity, as zxing's own capture screen does.
 */
public class BarcodeScanActivity extends Activity {
    /**
     * Created in onCreate; every later lifecycle callback dereferences it without a null check.
     */
    private CaptureManager mCapture;
    private LayoutBarcodeScanBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutBarcodeScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.back.setOnClickListener(v -> finish());

        mCapture = new CaptureManager(this, mBinding.barcodeView);
        // Runs before decode() so the scan uses the options from the intent and any restored
        // state.
        mCapture.initializeFromIntent(getIntent(), savedInstanceState);
        mCapture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCapture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCapture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCapture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCapture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the outcome of the camera permission request to the manager; super is not called.
        mCapture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
