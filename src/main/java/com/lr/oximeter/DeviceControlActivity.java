package com.lr.oximeter;

import android.app.Activity;
import android.os.Bundle;

public class DeviceControlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_monitor_panel);
    }
}
