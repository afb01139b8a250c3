package com.lr.oximeter.PatientInfo;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The frame drawn over the preview of the scan screen.
 */
public class CustomViewfinderView extends ViewfinderView {
    /**
     * The two-argument constructor is what layout inflation calls.
     */
    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
