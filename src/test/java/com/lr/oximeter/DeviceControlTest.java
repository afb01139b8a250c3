/*
 * Drives DeviceControlActivity under Robolectric against oximeter objects that advertise, connect,
 * send readings and switch off, and checks the screen, the alarm, the saved records and the unread
 * counters. Time moves only when a test idles the main looper, so sampling intervals, alarm tones
 * and timeouts are stepped in exact seconds. The activity reads its device from the
 * DeviceInformation preferences and its bounds, interval and patient data from UserSettings. The
 * tests write these before open(), or before a pause and resume makes the activity read them
 * again. Saved measurements are read back through RecordDatabaseHelper.
 */
package com.lr.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lr.oximeter.PatientInfo.PatientInfoActivity;
import com.lr.oximeter.Records.RecordList;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.Settings.Settings;
import com.lr.oximeter.device.StandInOximeter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

// The app's classes are instrumented so that its wall clock runs with the looper's.
@org.robolectric.annotation.Config(instrumentedPackages = "com.lr.oximeter")
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same file the activity reads bounds, storage interval and patient data from.
     */
    private final SharedPreferences settings = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    private StandInOximeter oximeter;
    private ActivityController<DeviceControlActivity> controller;
    private Activity monitor;

    @Before
    public void pairedOximeterOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The stored pair matches the oximeter created below, which advertises before any test
        // opens the monitor, so open() can connect at once.
        context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE).edit()
                .putString("DEVICE_NAME", "Oximeter A").putString("DEVICE_ADDRESS", "00:11:22:33:44:55").commit();
        // The last two arguments are the hardware and firmware versions that the first test
        // expects to be stored as 2 and 13.
        oximeter = new StandInOximeter("Oximeter A", "00:11:22:33:44:55", 2, 13);
        oximeter.advertise();
        // The record counters are static, so they are reset for each test and the counts asserted
        // later start from zero.
        Config.sTotalRecordCount = 0;
        Config.sUnreadRecordCount = 0;
    }

    private void open() {
        // setup() runs create, start and resume; idling for zero then runs the tasks already due
        // without moving the clock.
        controller = Robolectric.buildActivity(DeviceControlActivity.class).setup();
        monitor = controller.get();
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        // Runs every main-looper task due within the duration and moves the clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void send(int spo2, int hr, int... pleth) {
        // A false return from sendReading fails the test at once; draining the looper lets the
        // activity show the reading before the caller asserts.
        assertTrue(oximeter.sendReading(spo2, hr, pleth));
        idle(Duration.ZERO);
    }

    private String text(int id) {
        return ((TextView) monitor.findViewById(id)).getText().toString();
    }

    private boolean alarming() {
        // A visible alarm_ring is how these tests tell that an alarm is on, muted or not.
        return monitor.findViewById(R.id.alarm_ring).getVisibility() == View.VISIBLE;
    }

    private List<RecordOverviewData> records() {
        // A new helper reads the current rows; the tests treat index 0 as the most recently saved
        // measurement.
        return new RecordDatabaseHelper(context).getRecordOverviewData();
    }

    @Test
    public void monitorConnectsStoresTheVersionsAndShowsReadingsAndWave() {
        open();
        assertTrue(oximeter.isConnected());
        SharedPreferences device = context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
        // The versions the oximeter reports on connect are stored in DeviceInformation.
        assertEquals(2, device.getInt("DEVICE_HW_VERSION", 0));
        assertEquals(13, device.getInt("DEVICE_FW_VERSION", 0));
        assertEquals("Oximeter A", text(R.id.device_name));
        assertEquals("--", text(R.id.value_spo2));

        send(97, 72, 0, 1750, 3500);
        assertEquals("97", text(R.id.value_spo2));
        assertEquals("72", text(R.id.value_hr));
        // 0, 1750 and 3500 lie evenly from the wave's bottom to its top.
        float[] wave = ReflectionHelpers.getField(monitor.findViewById(R.id.graph_view), "dataSource");
        // Equal steps in the pleth values give equal steps on screen, so the middle point is the
        // mean of the outer two; the smaller coordinate for 3500 puts the top at a lower y.
        assertEquals(wave[0] + wave[2], 2 * wave[1], 0.01);
        assertTrue(wave[2] < wave[0]);

        oximeter.switchOff();
        idle(Duration.ZERO);
        // Switching off clears both values and the wave data.
        assertEquals("--", text(R.id.value_spo2));
        assertEquals("--", text(R.id.value_hr));
        assertNull(ReflectionHelpers.getField(monitor.findViewById(R.id.graph_view), "dataSource"));
        // Switched on again while the monitor is in front, it is linked again.
        oximeter.advertise();
        idle(Duration.ZERO);
        send(96, 70);
        assertEquals("96", text(R.id.value_spo2));
    }

    @Test
    public void theOneMonitorFollowsTheStoredDevice() throws Exception {
        ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, DeviceControlActivity.class), 0);
        // singleTask keeps one monitor, so a changed device is picked up by the resumed instance
        // rather than by a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        open();
        send(97, 72);
        StandInOximeter other = new StandInOximeter("Oximeter B", "00:11:22:33:44:66", 1, 12);
        other.advertise();
        SharedPreferences device = context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
        device.edit().putString("DEVICE_NAME", "Oximeter B").putString("DEVICE_ADDRESS", "00:11:22:33:44:66").commit();
        // Pause and resume make the monitor read DeviceInformation again, drop the first device
        // and link the second.
        controller.pause().resume();
        idle(Duration.ZERO);
        assertTrue(!oximeter.isConnected());
        assertTrue(other.isConnected());
        assertEquals("Oximeter B", text(R.id.device_name));
        // The measurement of the first device is kept under its name.
        assertEquals("Oximeter A", records().get(0).getDeviceName());
        assertEquals("00:11:22:33:44:55", records().get(0).getDeviceMac());

        // Removed, the device is unlinked and no reading shows.
        assertTrue(other.sendReading(95, 70));
        idle(Duration.ofSeconds(1));
        device.edit().putString("DEVICE_NAME", "").putString("DEVICE_ADDRESS", "").commit();
        controller.pause().resume();
        idle(Duration.ZERO);
        assertTrue(!other.isConnected());
        assertEquals("--", text(R.id.value_spo2));
        // The newest record now carries B's name: unlinking ended B's measurement and saved it.
        assertEquals("Oximeter B", records().get(0).getDeviceName());
    }

    @Test
    public void aReadingOutOfBoundAlarmsUntilMutedOrBackInRange() {
        open();
        // 85 is below the default SpO2 lower bound of 87.
        send(85, 72);
        assertTrue(alarming());
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.button_mute).getVisibility());
        // Only the value out of bounds turns watermelon; HR stays black.
        assertEquals(context.getColor(R.color.watermelon), ((TextView) monitor.findViewById(R.id.value_spo2)).getCurrentTextColor());
        assertEquals(context.getColor(R.color.black), ((TextView) monitor.findViewById(R.id.value_hr)).getCurrentTextColor());
        ConstraintLayout.LayoutParams wave = (ConstraintLayout.LayoutParams) monitor.findViewById(R.id.graph_view).getLayoutParams();
        // While alarming, the wave ends at gl_wave_bottom; with no alarm it ends at
        // gl_wave_bottom_no_alarm, as asserted later.
        assertEquals(R.id.gl_wave_bottom, wave.bottomToTop);
        idle(Duration.ofSeconds(2));
        // Two seconds of alarm give at least two tones; the count is kept to compare after muting.
        int tones = ShadowToneGenerator.getPlayedTones().size();
        assertTrue(tones >= 2);

        // Muting stops the tones while the alarm goes on: a further low reading adds none, yet
        // alarm_ring stays visible.
        monitor.findViewById(R.id.button_mute).performClick();
        send(84, 72);
        idle(Duration.ofSeconds(2));
        assertEquals(tones, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(alarming());

        send(95, 72);
        assertTrue(!alarming());
        assertEquals(R.id.gl_wave_bottom_no_alarm, wave.bottomToTop);
        // The next alarm sounds again.
        send(95, 40);
        idle(Duration.ofSeconds(1));
        assertTrue(ShadowToneGenerator.getPlayedTones().size() > tones);
    }

    @Test
    public void onlyEnabledBoundsAlarmAndTheyAreReadAgainOnReturn() {
        // The SpO2 upper value is stored while its bound stays disabled, so it takes effect only
        // once that bound is enabled below.
        settings.edit().putInt("UPPER_VALUE_SPO2", 95).putBoolean("UPPER_BOUND_ENABLED_HR", false).commit();
        open();
        // SpO2 upper is off by default, HR upper switched off: neither alarms; no reading never does.
        assertEquals(View.INVISIBLE, monitor.findViewById(R.id.spo2_upper_bound).getVisibility());
        assertEquals(View.INVISIBLE, monitor.findViewById(R.id.hr_upper_bound).getVisibility());
        assertEquals("87", text(R.id.spo2_lower_bound));
        assertEquals("50", text(R.id.hr_lower_bound));
        // Even 99 against the stored upper value of 95 raises nothing while that bound is off.
        send(99, 250);
        assertTrue(!alarming());
        send(BluetoothLeService.NO_SPO2, BluetoothLeService.NO_HR);
        assertTrue(!alarming());
        // Bounds are inclusive.
        send(87, 50);
        assertTrue(!alarming());
        // 87 and 50 equal the lower bounds and pass; HR 49 is one below and alarms.
        send(87, 49);
        assertTrue(alarming());

        // Enabling the SpO2 upper bound and disabling the HR lower bound take effect only once the
        // activity is paused and resumed.
        settings.edit().putBoolean("ENABLED_UPPER_BOUND_SPO2", true).putBoolean("LOWER_BOUND_ENABLED_HR", false).commit();
        controller.pause().resume();
        assertEquals("95", text(R.id.spo2_upper_bound));
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.spo2_upper_bound).getVisibility());
        assertTrue(!alarming());
        // 99 is now above the enabled SpO2 upper bound of 95.
        send(99, 72);
        assertTrue(alarming());
    }

    @Test
    public void aMeasurementThatEndsIsSavedWithItsSamplesAndCountedUnread() {
        // A 2 s storage interval and full patient data, which the finished record should copy.
        settings.edit().putInt("STORAGE_INTERVAL", 2)
                .putString("PATIENT_INFO_ID", "P-7").putString("PATIENT_INFO_NAME", "Ann Lee")
                .putString("PATIENT_INFO_NURSE_NAME", "Bo").putString("PATIENT_INFO_EMAIL", "ann@example.com")
                .putString("PATIENT_INFO_GENDER", "0").putString("PATIENT_INFO_HEIGHT", "165")
                .putString("PATIENT_INFO_WEIGHT", "60").putString("PATIENT_INFO_AGE", "70").commit();
        open();
        assertEquals("Ann Lee", text(R.id.textView_name));
        // The start time in whole seconds from the shadowed clock, compared later with the
        // record's start.
        long start = ShadowSystem.currentTimeMillis() / 1000;
        // Readings go out one per second from 0 s to 5 s, with SpO2 falling and HR rising by one
        // each time.
        for (int i = 0; i < 6; i++) {
            send(97 - i, 72 + i);
            idle(Duration.ofSeconds(1));
        }
        assertEquals("00:00:06", text(R.id.tv_time));
        // Nothing is saved while the measurement runs.
        assertTrue(records().isEmpty());
        // The no-reading values end the measurement and save it at once.
        send(BluetoothLeService.NO_SPO2, BluetoothLeService.NO_HR);

        List<RecordOverviewData> records = records();
        assertEquals(1, records.size());
        RecordOverviewData record = records.get(0);
        // A sample every 2 s takes the latest reading.
        assertEquals("97,96,94,92,", record.getRawSpO2());
        assertEquals("72,73,75,77,", record.getRawHR());
        assertEquals(start, record.getStartTimeInSeconds());
        assertEquals(2, record.getStorageInterval());
        // The bounds in force, here the defaults, go into the record as one comma-separated
        // string.
        assertEquals("100,87,200,50", record.getBound());
        assertEquals("P-7", record.getPatientId());
        assertEquals("Ann Lee", record.getName());
        assertEquals("Bo", record.getNurseName());
        assertEquals("ann@example.com", record.getEmail());
        // The stored gender string "0" and the numeric strings come back as ints.
        assertEquals(0, record.getGender());
        assertEquals(165, record.getHeight());
        assertEquals(60, record.getWeight());
        assertEquals(70, record.getAge());
        assertEquals("Oximeter A", record.getDeviceName());
        assertEquals("00:11:22:33:44:55", record.getDeviceMac());
        // The new record is queued for the server and counted as both total and unread, in memory
        // and in the RecordStatus preferences.
        assertEquals(1, new RecordDatabaseHelper(context).getNeedSendSrvRecords().size());
        assertEquals(1, Config.sTotalRecordCount);
        assertEquals(1, Config.sUnreadRecordCount);
        assertEquals(1, context.getSharedPreferences("RecordStatus", Context.MODE_PRIVATE).getInt("UNREAD_RECORD_COUNT", 0));
        // The record button is activated to flag an unread record, and the timer is back at zero.
        assertTrue(monitor.findViewById(R.id.button_record).isActivated());
        assertEquals("00:00:00", text(R.id.tv_time));
    }

    @Test
    public void aMeasurementAlsoEndsWhenReadingsStopTheDeviceDropsOrTheScreenCloses() {
        // With patient information off, the stored name is hidden, the placeholder view shows, and
        // the record gets an empty name and gender -1.
        settings.edit().putBoolean("ENABLED_PATIENT_INFORMATION", false).putString("PATIENT_INFO_NAME", "Ann Lee").commit();
        open();
        assertEquals(View.GONE, monitor.findViewById(R.id.textView_name).getVisibility());
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.user_info_fake).getVisibility());
        send(97, 72);
        // With no reading for 5 s the measurement ends by itself; its three samples repeat the one
        // reading: the first, then the 2 s and 4 s marks.
        idle(Duration.ofSeconds(5));
        assertEquals(1, records().size());
        assertEquals("97,97,97,", records().get(0).getRawSpO2());
        assertEquals("", records().get(0).getName());
        assertEquals(-1, records().get(0).getGender());

        idle(Duration.ofSeconds(1));
        send(96, 72);
        // A second measurement ends when the device switches off.
        oximeter.switchOff();
        idle(Duration.ZERO);
        assertEquals(2, records().size());

        oximeter.advertise();
        // Reconnected after pause and resume, a third measurement ends when the activity is
        // destroyed and holds just its first sample.
        controller.pause().resume();
        idle(Duration.ofSeconds(1));
        send(95, 72);
        controller.pause().stop().destroy();
        assertEquals(3, records().size());
        assertEquals("95,", records().get(0).getRawSpO2());
        // Three saved records make three unread.
        assertEquals(3, Config.sUnreadRecordCount);
    }

    @Test
    public void aMeasurementStopsAtTheMemorySize() {
        settings.edit().putInt("STORAGE_INTERVAL", 4).putInt("MEMORY_SIZE", 4).commit();
        open();
        // 4 h at one sample each 4 s, with readings between the samples.
        send(97, 72);
        for (int i = 0; i < 3600; i++) {
            idle(Duration.ofSeconds(2));
            send(97, 72);
            idle(Duration.ofSeconds(2));
        }
        // 3600 rounds of 2 s plus 2 s make 14400 s, which at one sample each 4 s is 3600 samples;
        // the record is saved although no end reading was ever sent.
        List<RecordOverviewData> records = records();
        assertEquals(1, records.size());
        assertEquals(3600, records.get(0).getRawSpO2().split(",").length);
    }

    @Test
    public void buttonsOpenSettingsRecordsAndPatientInformation() {
        open();
        monitor.findViewById(R.id.button_settings).performClick();
        // Each click starts one activity, read back in order with getNextStartedActivity.
        assertEquals(Settings.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
        monitor.findViewById(R.id.button_record).performClick();
        assertEquals(RecordList.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
        monitor.findViewById(R.id.edit).performClick();
        assertEquals(PatientInfoActivity.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
    }
}
