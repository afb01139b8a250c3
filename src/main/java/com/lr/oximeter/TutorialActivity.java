/*
 * Tutorial screen. Pressing OK marks the device as paired in Config and opens device control,
 * finishing itself so Back does not return here.
 */
package com.lr.oximeter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TutorialActivity extends Activity {
    Button mButtonOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_turtorial);

        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        mButtonOK = findViewById(R.id.button_ok);
        mButtonOK.setOnClickListener(onClickOK);
    }

    private View.OnClickListener onClickOK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the in-memory flag is set. LogoActivity recomputes it from the saved device
            // address on each resume, so this value does not last across launches.
            Config.sDevicePaired = true;
            Intent intent = new Intent(TutorialActivity.this, DeviceControlActivity.class);
            startActivity(intent);
            finish();
        }
    };
}
