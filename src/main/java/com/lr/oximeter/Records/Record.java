package com.lr.oximeter.Records;

import android.app.Activity;
import android.os.Bundle;

import com.lr.oximeter.R;

public class Record extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_data);
    }
}
