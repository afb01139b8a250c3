package com.lr.oximeter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * The app's link to the oximeter over BLE: one GATT service with a notify characteristic for the
 * readings (byte 0 SpO2 %, byte 1 pulse rate bpm, then pleth samples as unsigned 16-bit
 * little-endian values 0 to 3500) and a readable one with the hardware and firmware versions, one
 * byte each. The listener is called on the main thread.
 */
public class BluetoothLeService
{
    public static final UUID UUID_OXIMETER_SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_MEASUREMENT = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_VERSION = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * SpO2 127 or pulse rate 0 means the reading has no value. The monitor then shows no number
     * for it, raises no alarm for it and ends the measurement.
     */
    public static final int NO_SPO2 = 127;
    public static final int NO_HR = 0;

    public interface Listener
    {
        void onConnectionStateChange(boolean connected);
        void onVersion(int hwVersion, int fwVersion);
        void onReading(int spo2, int hr, int[] pleth);
    }

    private final Context mContext;
    private final Listener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt mGatt;

    public BluetoothLeService(Context context, Listener listener)
    {
        mContext = context;
        mListener = listener;
    }

    /**
     * Returns false without an adapter or for an address that isn't a valid Bluetooth address. Any
     * earlier link is closed first, so at most one GATT is open.
     */
    public boolean connect(String address)
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address))
            return false;
        close();
        // autoConnect false makes one direct attempt; a failed or dropped link is retried only by
        // the caller.
        mGatt = adapter.getRemoteDevice(address).connectGatt(mContext, false, mGattCallback);
        return mGatt != null;
    }

    public void close()
    {
        // Cleared first, so the callback of a link closed here reports nothing.
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        if (gatt != null)
        {
            gatt.disconnect();
            gatt.close();
        }
    }

    /**
     * The pleth samples of a measurement packet, after its SpO2 and pulse rate bytes.
     */
    public static int[] parsePleth(byte[] value)
    {
        // Two bytes per sample, and an odd trailing byte is dropped. A packet of 3 bytes or fewer
        // gives an empty array. E.g. 7 bytes give (7 - 2) / 2 = 2 samples, from bytes 2-3 and 4-5.
        int[] pleth = new int[Math.max(0, (value.length - 2) / 2)];
        for (int i = 0; i < pleth.length; i++)
            pleth[i] = (value[2 + 2 * i] & 0xFF) | ((value[3 + 2 * i] & 0xFF) << 8);
        return pleth;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback()
    {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState)
        {
            // A GATT replaced by connect or cleared by close still calls back. Its events are
            // dropped so they don't pass for the current link.
            if (gatt != mGatt)
                return;
            if (newState == BluetoothProfile.STATE_CONNECTED)
                gatt.discoverServices();
            // GATT callbacks come off the main thread, hence the post. Connecting and
            // disconnecting states both report false.
            mHandler.post(() -> mListener.onConnectionStateChange(newState == BluetoothProfile.STATE_CONNECTED));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            BluetoothGattService service = gatt.getService(UUID_OXIMETER_SERVICE);
            // Without the service nothing more is done; the link stays up but no readings come.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null)
                return;
            // Readings first; the version is read once the notification is switched on, as GATT
            // takes one request at a time.
            BluetoothGattCharacteristic measurement = service.getCharacteristic(UUID_MEASUREMENT);
            gatt.setCharacteristicNotification(measurement, true);
            BluetoothGattDescriptor config = measurement.getDescriptor(UUID_CLIENT_CONFIG);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            // Runs after the one descriptor write, whatever its status, so the version read never
            // overlaps it.
            gatt.readCharacteristic(gatt.getService(UUID_OXIMETER_SERVICE).getCharacteristic(UUID_VERSION));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            final byte[] value = characteristic.getValue();
            // A failed read or one shorter than two bytes reports no version.
            if (status == BluetoothGatt.GATT_SUCCESS && UUID_VERSION.equals(characteristic.getUuid()) && value != null && value.length >= 2)
                mHandler.post(() -> mListener.onVersion(value[0] & 0xFF, value[1] & 0xFF));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            final byte[] value = characteristic.getValue();
            // Fewer than two bytes carry no SpO2 and pulse rate, so the packet is dropped.
            if (!UUID_MEASUREMENT.equals(characteristic.getUuid()) || value == null || value.length < 2)
                return;
            final int[] pleth = parsePleth(value);
            // Both values are unsigned bytes, 0 to 255.
            mHandler.post(() -> mListener.onReading(value[0] & 0xFF, value[1] & 0xFF, pleth));
        }
    };
}
