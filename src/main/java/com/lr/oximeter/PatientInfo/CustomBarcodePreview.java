package com.lr.oximeter.PatientInfo;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * The camera preview of the scan screen.
 */
public class CustomBarcodePreview extends BarcodeView {
    /**
     * The two-argument constructor is what layout inflation calls.
     */
    public CustomBarcodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
