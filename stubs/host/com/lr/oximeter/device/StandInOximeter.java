package com.lr.oximeter.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lr.oximeter.BluetoothLeService;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Arrays;

/**
 * Stand-in for the BLE pulse oximeter (the real device can't be had here). It plays the device
 * through Robolectric's Bluetooth shadows: advertises under a name and address to LE scans,
 * accepts a GATT connection, offers the oximeter service, answers the version read and sends the
 * readings it is given as notifications once the app has switched them on.
 */
public class StandInOximeter {
    private final BluetoothDevice mDevice;
    private final BluetoothGattService mService =
            new BluetoothGattService(BluetoothLeService.UUID_OXIMETER_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic mMeasurement = new BluetoothGattCharacteristic(BluetoothLeService.UUID_MEASUREMENT,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattDescriptor mClientConfig = new BluetoothGattDescriptor(BluetoothLeService.UUID_CLIENT_CONFIG,
            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
    private BluetoothGatt mGatt, mWaiting;
    private boolean mOn;

    public StandInOximeter(String name, String address, int hwVersion, int fwVersion) {
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(mDevice).setName(name);
        shadowOf(mDevice).setGattConnectionInterceptor(this::accept);
        mMeasurement.addDescriptor(mClientConfig);
        mService.addCharacteristic(mMeasurement);
        BluetoothGattCharacteristic version = new BluetoothGattCharacteristic(BluetoothLeService.UUID_VERSION,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        version.setValue(new byte[]{(byte) hwVersion, (byte) fwVersion});
        mService.addCharacteristic(version);
    }

    /**
     * Switches the device on: it takes up a link asked for while it was off and advertises to the
     * scans running now and to later ones.
     */
    public void advertise() {
        mOn = true;
        if (mWaiting != null && !shadowOf(mWaiting).isClosed())
            accept(mWaiting);
        ScanResult result = new ScanResult(mDevice, null, -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans())
            if (scan.scanCallback() != null)
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        scanner.addScanResult(result);
    }

    private void accept(BluetoothGatt gatt) {
        // A link asked for while the device is off waits for it, as a radio's does.
        mWaiting = mOn ? null : gatt;
        if (!mOn)
            return;
        mGatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(mService);
        shadow.allowCharacteristicNotification(mMeasurement);
        mClientConfig.setValue(null);
        // The link comes up after connectGatt has returned, as with a radio.
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(mDevice.getAddress()));
    }

    public boolean isConnected() {
        return mGatt != null && shadowOf(mGatt).isConnected() && !shadowOf(mGatt).isClosed();
    }

    /**
     * Sends one reading: SpO2 in % (127: none), pulse rate in bpm (0: none) and pleth samples
     * 0..3500. Returns false when no connected app has switched the notifications on.
     */
    public boolean sendReading(int spo2, int hr, int... pleth) {
        if (!isConnected() || !Arrays.equals(mClientConfig.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            return false;
        byte[] value = new byte[2 + 2 * pleth.length];
        value[0] = (byte) spo2;
        value[1] = (byte) hr;
        for (int i = 0; i < pleth.length; i++) {
            value[2 + 2 * i] = (byte) pleth[i];
            value[3 + 2 * i] = (byte) (pleth[i] >> 8);
        }
        mMeasurement.setValue(value);
        shadowOf(mGatt).getGattCallback().onCharacteristicChanged(mGatt, mMeasurement, value);
        return true;
    }

    /** Switches the device off: it drops the connection and accepts no new one. */
    public void switchOff() {
        mOn = false;
        if (isConnected())
            shadowOf(mGatt).notifyDisconnection(mDevice.getAddress());
    }
}
