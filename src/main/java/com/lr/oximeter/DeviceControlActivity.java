/*
 * Links through BluetoothLeService to the device stored in DeviceInformation, shows each reading
 * against the alarm bounds from UserSettings, beeps while a value is outside an enabled bound, and
 * saves measurements with RecordDatabaseHelper. Readings come on the main thread through
 * mLinkListener, and mBeep and mSample run on mHandler there too, so they share fields without
 * locks. A valid reading starts a measurement; mSample then stores the latest values every
 * mInterval seconds until readings stop, an invalid one comes, the link drops, the sample limit is
 * hit or the activity is destroyed, and endMeasurement saves the record and raises the unread
 * count.
 */
package com.lr.oximeter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lr.oximeter.PatientInfo.PatientInfoActivity;
import com.lr.oximeter.Records.RecordList;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.Settings.Settings;
import com.lr.oximeter.databinding.LayoutMonitorPanelBinding;

import java.util.Locale;

/**
 * The live monitor: shows the readings of the paired oximeter with the enabled alarm bounds,
 * alarms when a reading leaves one, and keeps each measurement as a record.
 */
public class DeviceControlActivity extends Activity {
    /**
     * A measurement ends when no reading came for this long.
     */
    private static final long READING_TIMEOUT = 3000;
    /**
     * Each beep is a 500 ms tone, so within this period the alarm sounds half the time.
     */
    private static final long BEEP_PERIOD = 1000;

    private LayoutMonitorPanelBinding mBinding;
    private SharedPreferences mUserSettings;
    private SharedPreferences mDeviceInfo;
    private BluetoothLeService mBluetoothLeService;
    /**
     * Made on the main thread, so mBeep and mSample run there along with the listener.
     */
    private final Handler mHandler = new Handler();
    private ToneGenerator mToneGenerator;
    /**
     * mInFront is true between onResume and onPause; a dropped link is retried only then.
     */
    private boolean mConnected, mInFront;
    // The device the monitor is linked to, which its records name.
    private String mDeviceName, mDeviceAddress;

    private boolean mSpO2UpperEnabled, mSpO2LowerEnabled, mHrUpperEnabled, mHrLowerEnabled;
    private int mSpO2Upper, mSpO2Lower, mHrUpper, mHrLower;
    /**
     * mBeeping is true while an mBeep cycle is scheduled, so showReading never starts a second
     * one.
     */
    private boolean mAlarm, mMuted, mBeeping;

    /**
     * Starting at the no-reading values means nothing alarms before the first reading.
     */
    private int mSpO2 = BluetoothLeService.NO_SPO2, mHr = BluetoothLeService.NO_HR;
    /**
     * Uptime of the last valid reading, which mSample checks against READING_TIMEOUT.
     */
    private long mLastReadingTime;

    // The measurement being recorded: start in seconds, one sample of each every mInterval s.
    private boolean mRecording;
    /**
     * Wall-clock start for the record, uptime start for the elapsed time shown.
     */
    private long mStartTime, mStartUptime;
    private int mInterval, mMaxSamples, mSampleCount;
    private StringBuilder mRawSpO2, mRawHr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutMonitorPanelBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        mUserSettings = getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        mDeviceInfo = getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);

        mBinding.buttonSettings.setOnClickListener(v -> startActivity(new Intent(this, Settings.class)));
        mBinding.buttonRecord.setOnClickListener(v -> startActivity(new Intent(this, RecordList.class)));
        mBinding.edit.setOnClickListener(v -> startActivity(new Intent(this, PatientInfoActivity.class)));
        // Stops the current tone; mBeep sees mMuted on its next run and stops rescheduling.
        mBinding.buttonMute.setOnClickListener(v -> {
            mMuted = true;
            mToneGenerator.stopTone();
        });

        // Played on the alarm stream at full volume; released in onDestroy.
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
        mBluetoothLeService = new BluetoothLeService(this, mLinkListener);
    }

    /**
     * Bounds, names and the unread mark are read again on every return, e.g. from Settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Keys and defaults as SettingsSpO2 and SettingsHr write them.
        mSpO2LowerEnabled = mUserSettings.getBoolean("ENABLED_LOWER_BOUND_SPO2", true);
        mSpO2UpperEnabled = mUserSettings.getBoolean("ENABLED_UPPER_BOUND_SPO2", false);
        mSpO2Lower = mUserSettings.getInt("LOWER_VALUE_SPO2", 87);
        mSpO2Upper = mUserSettings.getInt("UPPER_VALUE_SPO2", 100);
        mHrLowerEnabled = mUserSettings.getBoolean("LOWER_BOUND_ENABLED_HR", true);
        mHrUpperEnabled = mUserSettings.getBoolean("UPPER_BOUND_ENABLED_HR", true);
        mHrLower = mUserSettings.getInt("LOWER_VALUE_HR", 50);
        mHrUpper = mUserSettings.getInt("UPPER_VALUE_HR", 200);
        showBound(mBinding.spo2UpperBound, mSpO2UpperEnabled, mSpO2Upper);
        showBound(mBinding.spo2LowerBound, mSpO2LowerEnabled, mSpO2Lower);
        showBound(mBinding.hrUpperBound, mHrUpperEnabled, mHrUpper);
        showBound(mBinding.hrLowerBound, mHrLowerEnabled, mHrLower);

        // The real and the placeholder patient views swap visibility with this setting.
        boolean patientInfo = mUserSettings.getBoolean("ENABLED_PATIENT_INFORMATION", true);
        int shown = patientInfo ? View.VISIBLE : View.GONE;
        int fake = patientInfo ? View.GONE : View.VISIBLE;
        mBinding.userInfo.setVisibility(shown);
        mBinding.textViewName.setVisibility(shown);
        mBinding.edit.setVisibility(shown);
        mBinding.baseLine.setVisibility(shown);
        mBinding.userInfoFake.setVisibility(fake);
        mBinding.buttonEditFake.setVisibility(fake);
        mBinding.baseLineFake.setVisibility(fake);
        mBinding.textViewName.setText(mUserSettings.getString("PATIENT_INFO_NAME", ""));

        // The record button is marked while any record is unread.
        mBinding.buttonRecord.setActivated(Config.sUnreadRecordCount > 0);
        showReading();

        // Linked to the device stored in DeviceInformation: one paired anew is linked instead, a removed one unlinked.
        String address = mDeviceInfo.getString("DEVICE_ADDRESS", "");
        // mDeviceAddress is null on the first resume, so this runs then and on every change of the
        // stored address; an empty stored address fails checkBluetoothAddress, so connect below
        // links nothing.
        if (!address.equals(mDeviceAddress)) {
            mBluetoothLeService.close();
            // Called by hand because close clears the link and its callback then reports nothing;
            // mInFront is still false here, so the listener does not reconnect and the connect
            // below does.
            mLinkListener.onConnectionStateChange(false);
        }
        mDeviceName = mDeviceInfo.getString("DEVICE_NAME", "");
        mBinding.deviceName.setText(mDeviceName);
        mDeviceAddress = address;
        mInFront = true;
        // A link still being set up counts as not connected, so connect closes it and starts
        // again.
        if (!mConnected)
            mBluetoothLeService.connect(address);
    }

    @Override
    protected void onPause() {
        // From here a dropped link is not retried until the next onResume.
        mInFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // An ongoing measurement is saved first, then the link, pending mBeep and mSample runs and
        // the tone generator go, in that order, so no queued run uses the released generator.
        endMeasurement();
        mBluetoothLeService.close();
        mHandler.removeCallbacksAndMessages(null);
        mToneGenerator.release();
        super.onDestroy();
    }

    private final BluetoothLeService.Listener mLinkListener = new BluetoothLeService.Listener() {
        @Override
        public void onConnectionStateChange(boolean connected) {
            mConnected = connected;
            if (!connected) {
                endMeasurement();
                // Back to the no-reading values, so showReading clears the alarm and the next
                // mBeep run stops beeping.
                mSpO2 = BluetoothLeService.NO_SPO2;
                mHr = BluetoothLeService.NO_HR;
                mBinding.graphView.clearData();
                showReading();
                // A link that drops while the monitor is in front is tried again.
                if (mInFront)
                    mBluetoothLeService.connect(mDeviceAddress);
            }
        }

        @Override
        public void onVersion(int hwVersion, int fwVersion) {
            // Both versions are stored in DeviceInformation under these keys.
            mDeviceInfo.edit().putInt("DEVICE_HW_VERSION", hwVersion).putInt("DEVICE_FW_VERSION", fwVersion).apply();
        }

        @Override
        public void onReading(int spo2, int hr, int[] pleth) {
            mSpO2 = spo2;
            mHr = hr;
            // A packet of only two or three bytes has no pleth samples and leaves the graph as it
            // is.
            if (pleth.length > 0)
                mBinding.graphView.addData(pleth);
            showReading();
            // A measurement runs from the first valid reading until the readings stop.
            if (spo2 == BluetoothLeService.NO_SPO2 || hr == BluetoothLeService.NO_HR) {
                // An SpO2 of 127 or a pulse of 0 ends the measurement at once, and the timeout is
                // not refreshed.
                endMeasurement();
                return;
            }
            mLastReadingTime = SystemClock.uptimeMillis();
            if (!mRecording)
                startMeasurement();
        }
    };

    private void showBound(TextView view, boolean enabled, int value) {
        view.setText(String.valueOf(value));
        view.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    private void showReading() {
        // Bounds are inclusive; only enabled bounds alarm.
        boolean spo2Alarm = mSpO2 != BluetoothLeService.NO_SPO2
                && ((mSpO2UpperEnabled && mSpO2 > mSpO2Upper) || (mSpO2LowerEnabled && mSpO2 < mSpO2Lower));
        // With the default pulse bounds 50 and 200, 49 and 201 alarm while 50 and 200 don't.
        boolean hrAlarm = mHr != BluetoothLeService.NO_HR
                && ((mHrUpperEnabled && mHr > mHrUpper) || (mHrLowerEnabled && mHr < mHrLower));
        mBinding.valueSpo2.setText(mSpO2 == BluetoothLeService.NO_SPO2 ? getString(R.string.no_reading) : String.valueOf(mSpO2));
        mBinding.valueHr.setText(mHr == BluetoothLeService.NO_HR ? getString(R.string.no_reading) : String.valueOf(mHr));
        mBinding.valueSpo2.setTextColor(getResources().getColor(spo2Alarm ? R.color.watermelon : R.color.black));
        mBinding.valueHr.setTextColor(getResources().getColor(hrAlarm ? R.color.watermelon : R.color.black));

        // mBeep reads mAlarm on each run to decide whether to go on.
        mAlarm = spo2Alarm || hrAlarm;
        // Mute holds for this alarm only; the next one sounds again.
        if (!mAlarm)
            mMuted = false;
        int alarmVisibility = mAlarm ? View.VISIBLE : View.GONE;
        mBinding.alarmButton.setVisibility(alarmVisibility);
        mBinding.alarmRing.setVisibility(alarmVisibility);
        mBinding.buttonMute.setVisibility(alarmVisibility);
        // Without an alarm the wave takes the alarm area's room.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.graphView.getLayoutParams();
        int waveBottom = (mAlarm ? mBinding.glWaveBottom : mBinding.glWaveBottomNoAlarm).getId();
        // Layout params are set only when the anchor changes, so a reading with the same alarm
        // state causes no new layout.
        if (params.bottomToTop != waveBottom) {
            params.bottomToTop = waveBottom;
            mBinding.graphView.setLayoutParams(params);
        }
        // Starts a beep cycle only when none runs and the alarm is not muted.
        if (mAlarm && !mMuted && !mBeeping) {
            mBeeping = true;
            mHandler.post(mBeep);
        }
    }

    private final Runnable mBeep = new Runnable() {
        @Override
        public void run() {
            // Checked on each run, so clearing or muting the alarm ends the cycle within a period,
            // and mBeeping turning false lets a later alarm start a new one.
            mBeeping = mAlarm && !mMuted;
            if (mBeeping) {
                mToneGenerator.startTone(ToneGenerator.TONE_CDMA_HIGH_L, 500);
                mHandler.postDelayed(this, BEEP_PERIOD);
            }
        }
    };

    private void startMeasurement() {
        mRecording = true;
        mStartTime = System.currentTimeMillis() / 1000;
        mStartUptime = SystemClock.uptimeMillis();
        mInterval = mUserSettings.getInt("STORAGE_INTERVAL", 1);
        // With MEMORY_SIZE 4 and an interval of 1 s the limit is 4 * 3600 / 1 = 14400 samples;
        // with 5 s it is 2880. The stored interval must be at least 1, as it divides here.
        mMaxSamples = mUserSettings.getInt("MEMORY_SIZE", 4) * 3600 / mInterval;
        mSampleCount = 0;
        mRawSpO2 = new StringBuilder();
        mRawHr = new StringBuilder();
        // The first sample is taken at once.
        mHandler.post(mSample);
    }

    private final Runnable mSample = new Runnable() {
        @Override
        public void run() {
            // Three seconds without a valid reading end the measurement before a stale value is
            // stored.
            if (SystemClock.uptimeMillis() - mLastReadingTime >= READING_TIMEOUT) {
                endMeasurement();
                return;
            }
            // Each sample ends with a comma, the form RetrofitUtil.uploadVCBOData trims.
            mRawSpO2.append(mSpO2).append(',');
            mRawHr.append(mHr).append(',');
            mSampleCount++;
            showTime((SystemClock.uptimeMillis() - mStartUptime) / 1000);
            // At the limit the measurement ends; the next valid reading starts a new one.
            if (mSampleCount >= mMaxSamples)
                endMeasurement();
            else
                mHandler.postDelayed(this, mInterval * 1000L);
        }
    };

    private void showTime(long seconds) {
        // E.g. 3725 s gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, shown as
        // 01:02:05.
        mBinding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private void endMeasurement() {
        // Repeated calls, as from a timeout and then onDestroy, do nothing after the first.
        if (!mRecording)
            return;
        mRecording = false;
        mHandler.removeCallbacks(mSample);
        showTime(0);
        // A measurement ended before its first sample leaves no record.
        if (mSampleCount == 0)
            return;
        // SpO2 upper, SpO2 lower, pulse upper, pulse lower, stored whether each bound is enabled
        // or not.
        String bound = mSpO2Upper + "," + mSpO2Lower + "," + mHrUpper + "," + mHrLower;
        RecordDatabaseHelper database = new RecordDatabaseHelper(this);
        database.addRecord(new RecordOverviewData(mStartTime, 0, bound,
                mRawSpO2.toString(), mRawHr.toString(), patientInfo("PATIENT_INFO_ID"),
                patientNumber("PATIENT_INFO_GENDER"), patientNumber("PATIENT_INFO_HEIGHT"),
                patientNumber("PATIENT_INFO_WEIGHT"), patientNumber("PATIENT_INFO_AGE"), mInterval,
                patientInfo("PATIENT_INFO_NAME"), patientInfo("PATIENT_INFO_NURSE_NAME"), patientInfo("PATIENT_INFO_EMAIL"),
                mDeviceName, mDeviceAddress));
        database.close();
        Config.sTotalRecordCount++;
        Config.sUnreadRecordCount++;
        // The unread count is also kept in RecordStatus, not just in Config.
        getSharedPreferences("RecordStatus", Context.MODE_PRIVATE).edit().putInt("UNREAD_RECORD_COUNT", Config.sUnreadRecordCount).apply();
        mBinding.buttonRecord.setActivated(true);
    }

    /**
     * The patient information goes with a record only while it is enabled.
     */
    private String patientInfo(String key) {
        // With patient information disabled every field is empty.
        return mUserSettings.getBoolean("ENABLED_PATIENT_INFORMATION", true) ? mUserSettings.getString(key, "") : "";
    }

    private int patientNumber(String key) {
        try {
            return Integer.parseInt(patientInfo(key));
        } catch (NumberFormatException e) {
            // An empty or non-numeric value is stored as -1, e.g. "" gives -1.
            return -1;
        }
    }
}
