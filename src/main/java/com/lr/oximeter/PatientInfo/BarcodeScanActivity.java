package com.lr.oximeter.PatientInfo;

import android.app.Activity;
import android.os.Bundle;

import com.lr.oximeter.R;

public class BarcodeScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_barcode_scan);
    }
}
