/*
 * Shows the disclaimer screen. Agreeing records consent in the "UserSettings" preferences, which
 * LogoActivity reads on later launches to skip this screen. It then opens device scanning.
 */
package com.lr.oximeter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DisclaimerActivity extends Activity {
    Button mButtonAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_disclaimer);

        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        mButtonAgree = findViewById(R.id.button_agree);
        mButtonAgree.setOnClickListener(onClickAgree);
    }
    private View.OnClickListener onClickAgree = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // apply() writes the flag in the background; the in-memory preferences already hold
            // it, so LogoActivity sees it on its next routing check.
            getSharedPreferences("UserSettings", Context.MODE_PRIVATE).edit().putBoolean("consent", true).apply();
            Intent intent = new Intent(DisclaimerActivity.this, DeviceScanActivity.class);
            startActivity(intent);
            // Finishing here removes the disclaimer from the back stack, so Back from the scan
            // screen does not return to it.
            finish();
        }
    };
}
