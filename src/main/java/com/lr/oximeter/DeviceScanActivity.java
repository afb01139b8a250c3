/*
 * Scans for BLE devices while in front, lists each named device once, and on a tap stores its name
 * and address in DeviceInformation, where DeviceControlActivity reads them, then opens
 * TutorialActivity and finishes. onResume scans only when Bluetooth is on and the runtime
 * permissions are granted, otherwise shows the warning or asks for the permissions and scans on
 * the answer. Each scan stops after SCAN_PERIOD or on onPause, and scan results reach the adapter
 * on the UI thread through runOnUiThread.
 */
package com.lr.oximeter;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lr.oximeter.databinding.LayoutDeviceScanBinding;
import com.lr.oximeter.databinding.ListitemDeviceBinding;

import java.util.ArrayList;

/**
 * Finds oximeters by a BLE scan and lists them by name; choosing one stores it in
 * "DeviceInformation" and goes on to the tutorial.
 */
public class DeviceScanActivity extends Activity {
    /**
     * Ten seconds per scan.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * onRequestPermissionsResult does not check this code.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    private LayoutDeviceScanBinding mBinding;
    private LeDeviceListAdapter mLeDeviceListAdapter;
    private BluetoothLeScanner mScanner;
    private final Handler mHandler = new Handler();
    /**
     * Mirrors whether a scan runs, so scanLeDevice starts or stops one only on a change.
     */
    private boolean mScanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutDeviceScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        // Only Settings sends the "back" extra; on the first start there is nothing to go back to.
        mBinding.backButtonSettings.setVisibility(getIntent().getBooleanExtra("back", false) ? View.VISIBLE : View.GONE);
        mBinding.backButtonSettings.setOnClickListener(v -> finish());

        mLeDeviceListAdapter = new LeDeviceListAdapter();
        mBinding.leDeviceList.setAdapter(mLeDeviceListAdapter);
        mBinding.leDeviceList.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = mLeDeviceListAdapter.getItem(position);
            // The scan is stopped before the screen leaves.
            scanLeDevice(false);
            // The name is never null here, as the adapter only keeps named devices.
            getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE).edit()
                    .putString("DEVICE_NAME", device.getName())
                    .putString("DEVICE_ADDRESS", device.getAddress())
                    .apply();
            startActivity(new Intent(DeviceScanActivity.this, TutorialActivity.class));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = adapter != null && adapter.isEnabled();
        mBinding.warningEnableBt.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mBinding.loading.setVisibility(View.GONE);
        if (!enabled)
            return;
        // Kept for scanLeDevice, which does nothing while this is null.
        mScanner = adapter.getBluetoothLeScanner();
        // From Android 12 the scan and connect permissions are needed; before that, fine location.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole set is asked for once any is missing; the scan then starts from
                // onRequestPermissionsResult.
                requestPermissions(permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        scanLeDevice(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single denial means no scan; an empty result, as from a cancelled request, also means
        // none.
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        if (grantResults.length > 0)
            scanLeDevice(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanLeDevice(false);
    }

    private final Runnable mStopScan = () -> scanLeDevice(false);

    private void scanLeDevice(boolean enable) {
        // Starting while scanning or stopping while stopped does nothing, and so does any call
        // when Bluetooth was off at onResume.
        if (mScanner == null || enable == mScanning)
            return;
        mScanning = enable;
        // Drops a pending stop, so a restarted scan gets its full period.
        mHandler.removeCallbacks(mStopScan);
        if (enable) {
            // Stops after a while, as a scan drains the battery.
            mHandler.postDelayed(mStopScan, SCAN_PERIOD);
            // No filters, so every advertising device is reported.
            mScanner.startScan(null, new ScanSettings.Builder().build(), mScanCallback);
        } else {
            mScanner.stopScan(mScanCallback);
        }
        mBinding.loading.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            runOnUiThread(() -> mLeDeviceListAdapter.addDevice(result.getDevice()));
        }
    };

    /**
     * The devices found, each once, shown by name.
     */
    private class LeDeviceListAdapter extends BaseAdapter {
        private final ArrayList<BluetoothDevice> mLeDevices = new ArrayList<>();

        void addDevice(BluetoothDevice device) {
            // BluetoothDevice equality is by address, so each device appears once; one first seen
            // without a name is added on a later result that has one.
            if (device.getName() != null && !mLeDevices.contains(device)) {
                mLeDevices.add(device);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mLeDevices.size();
        }

        @Override
        public BluetoothDevice getItem(int i) {
            return mLeDevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is bound again instead of inflating a new one.
            ListitemDeviceBinding item = view == null
                    ? ListitemDeviceBinding.inflate(getLayoutInflater(), viewGroup, false)
                    : ListitemDeviceBinding.bind(view);
            item.deviceName.setText(mLeDevices.get(i).getName());
            return item.getRoot();
        }
    }
}
