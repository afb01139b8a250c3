/*
 * Tests DeviceScanActivity under Robolectric with oximeter objects advertising: the list, the
 * loading and Bluetooth warnings, the scan's time limit, the runtime permission request and the
 * back button. A tap on a row stores the chosen device in the DeviceInformation preferences that
 * the monitor reads, then opens the tutorial. Each test starts with the adapter on and both scan
 * permissions granted unless it changes them.
 */
package com.lr.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lr.oximeter.device.StandInOximeter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both permissions are needed; the tests grant or deny them together.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * Builds a row view straight from the adapter and reads its device_name, without laying out
     * the list.
     */
    private static String rowName(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.device_name)).getText().toString();
    }

    @Test
    public void scanListsEachOximeterOnceAndATapPairsItAndOpensTheTutorial() {
        StandInOximeter first = new StandInOximeter("Oximeter A", "00:11:22:33:44:55", 1, 12);
        first.advertise();
        Activity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        new StandInOximeter("Oximeter B", "00:11:22:33:44:66", 1, 12).advertise();
        // Oximeter A advertises before the scan opens and again after B; the list still has two
        // rows, with A once and first.
        first.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = scan.findViewById(R.id.le_device_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Oximeter A", rowName(list, 0));
        assertEquals("Oximeter B", rowName(list, 1));
        // While scanning, the loading view shows and the Bluetooth warning is hidden.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.warning_enable_bt).getVisibility());

        // The scan is bounded in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, scan.findViewById(R.id.loading).getVisibility());

        // Clicking position 1, with id 1, picks Oximeter B.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        SharedPreferences device = context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
        assertEquals("Oximeter B", device.getString("DEVICE_NAME", ""));
        assertEquals("00:11:22:33:44:66", device.getString("DEVICE_ADDRESS", ""));
        // The tutorial opens next and the scan screen finishes.
        assertEquals(TutorialActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void bluetoothOffShowsTheWarningAndDoesNotScan() {
        // With the adapter off nothing is listed although a device advertises, and the warning
        // takes the loading view's place.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        new StandInOximeter("Oximeter A", "00:11:22:33:44:55", 1, 12).advertise();
        Activity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.warning_enable_bt).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.loading).getVisibility());
        assertEquals(0, ((ListView) scan.findViewById(R.id.le_device_list)).getAdapter().getCount());
    }

    @Test
    public void scanWaitsForThePermissionsItAsksFor() {
        // Both permissions are denied, so opening the screen asks for them, BLUETOOTH_SCAN first,
        // and scans nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        new StandInOximeter("Oximeter A", "00:11:22:33:44:55", 1, 12).advertise();
        Activity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        ListView list = scan.findViewById(R.id.le_device_list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);

        // The result is fed in by hand with request code 1; with BLUETOOTH_SCAN denied the list
        // stays empty, and only when both are granted does the advertising device appear, with no
        // looper idling needed.
        scan.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(0, list.getAdapter().getCount());
        scan.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void backButtonShowsAndClosesOnlyWithTheBackExtra() {
        Activity first = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        // Opened without the back extra, the button is gone.
        assertEquals(View.GONE, first.findViewById(R.id.backButtonSettings).getVisibility());

        // The back extra set to true shows the button, and a click finishes the screen.
        Intent fromSettings = new Intent(context, DeviceScanActivity.class).putExtra("back", true);
        Activity scan = Robolectric.buildActivity(DeviceScanActivity.class, fromSettings).setup().get();
        View back = scan.findViewById(R.id.backButtonSettings);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(scan.isFinishing());
    }
}
