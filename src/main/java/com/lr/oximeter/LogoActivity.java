/*
 * Splash screen. On create it loads record counts into Config statics and shows the app version.
 * Each time it resumes, it reads pairing and consent from preferences and schedules the routing
 * Runnable.
 */
package com.lr.oximeter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class LogoActivity extends Activity
{
    private static final String TAG = LogoActivity.class.getSimpleName();
    /**
     * Created on the main thread, so the posted Runnable runs on the UI thread, where starting
     * activities is allowed.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds the exact Runnable that was posted, so onPause can remove it.
     */
    private Runnable mRoute;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_logo);
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        // The counts are loaded into Config here, before any later screen is started; a missing
        // unread-count preference counts as 0.
        Config.sTotalRecordCount = new RecordDatabaseHelper(this).getRecordOverviewDataCount();
        Config.sUnreadRecordCount = getSharedPreferences("RecordStatus", MODE_PRIVATE).getInt("UNREAD_RECORD_COUNT", 0);
        ((TextView) findViewById(R.id.textView_version)).setText("V" + MainApplication.getVersionName(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // An empty default stands for "no saved address", which makes sDevicePaired false.
        String deviceAddress = getSharedPreferences("DeviceInformation", MODE_PRIVATE).getString("DEVICE_ADDRESS", "");
        Config.sDevicePaired = !deviceAddress.equals("");

        // Read on every resume and declared final so the Runnable can capture it.
        final boolean agree = getSharedPreferences("UserSettings", MODE_PRIVATE).getBoolean("consent", false);

        // After 3 s it routes to: device control if paired, otherwise scan if consent was given,
        // otherwise the disclaimer. The Runnable is cancelled in onPause when the screen is left early.
        mHandler
                .postDelayed(mRoute = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Intent intent = new Intent(LogoActivity.this,
                                Config.sDevicePaired ? DeviceControlActivity.class :
                                        agree ? DeviceScanActivity.class : DisclaimerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 3000);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Each onResume posts a new Runnable, so without this removal, returning to the screen
        // could route twice.
        mHandler.removeCallbacks(mRoute);
    }
}
