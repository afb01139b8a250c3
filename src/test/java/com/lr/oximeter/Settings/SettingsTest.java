/*
 * Robolectric tests of the main Settings screen and the device and about screens it opens. Tests
 * set the UserSettings and DeviceInformation preferences and the static Config.sDevicePaired flag,
 * build the activity, and then check the shown rows, the activities that row clicks start, and the
 * values that pickers and switches save. Network state is switched through the ConnectivityManager
 * shadow to drive the signed-out account row. Each click is followed by one getNextStartedActivity
 * read, because that call consumes the intent.
 */
package com.lr.oximeter.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lr.oximeter.Config;
import com.lr.oximeter.DeviceScanActivity;
import com.lr.oximeter.Login.LoginActivity;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.Records.RecordOverviewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences userSettings = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row and returns the class name of the activity it started; it throws if nothing was
     * started, because getNextStartedActivity then returns null.
     */
    private static String clickOpens(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The options of the open picker, the highlighted one starred. */
    private String options() {
        // Lists the items of the latest alert dialog's ListView.
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView item = (TextView) list.getAdapter().getView(i, null, list);
            // An item counts as chosen when its text colour equals the aqua_blue resource; getView
            // with a null convertView builds each row fresh.
            boolean chosen = item.getCurrentTextColor() == context.getResources().getColor(R.color.aqua_blue);
            items.add((chosen ? "*" : "") + item.getText());
        }
        return items.toString();
    }

    @Test
    public void rowsShowThePairingAndOpenTheirScreens() {
        // The flag is static, so it is set explicitly. While unpaired, the row shows Unpaired even
        // though a device name is stored.
        Config.sDevicePaired = false;
        context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE).edit().putString("DEVICE_NAME", "Oxi 7").commit();
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        assertEquals("Unpaired", text(settings, R.id.device_name));
        // While unpaired, the device row opens the scan screen with the extra back set to true.
        settings.findViewById(R.id.device_info).performClick();
        Intent scan = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("back", false));
        assertEquals(SettingsSpO2.class.getName(), clickOpens(settings, R.id.settings_spo2));
        assertEquals(SettingsHr.class.getName(), clickOpens(settings, R.id.settings_hr));
        assertEquals(SettingsAbout.class.getName(), clickOpens(settings, R.id.app_info));

        // Pairing and then resuming the same instance makes the row show the stored name and open
        // SettingsDevice instead.
        Config.sDevicePaired = true;
        controller.pause().resume();
        assertEquals("Oxi 7", text(settings, R.id.device_name));
        assertEquals(SettingsDevice.class.getName(), clickOpens(settings, R.id.device_info));
    }

    @Test
    public void pickersAndThePatientSwitchSaveAndShowTheChoice() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Defaults: a 1-second storage interval, 4 hours of memory, and the patient switch on.
        assertEquals("1 second", text(settings, R.id.textView_storage_interval));
        assertEquals("4 hours", text(settings, R.id.textView_memory_size));
        ToggleButton patientSwitch = settings.findViewById(R.id.switch_patient_info);
        assertTrue(patientSwitch.isChecked());

        settings.findViewById(R.id.storage_internal).performClick();
        // The star marks the current choice; clickOnItem(1) picks 2 seconds and later
        // clickOnItem(2) picks 18 hours.
        assertEquals("[*1 second, 2 seconds, 4 seconds]", options());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settings.findViewById(R.id.gl_memory_size).performClick();
        assertEquals("[*4 hours, 8 hours, 18 hours]", options());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        patientSwitch.performClick();
        assertEquals("2 seconds", text(settings, R.id.textView_storage_interval));
        assertEquals("18 hours", text(settings, R.id.textView_memory_size));

        // A new instance reads the saved choices back; the preferences hold the numbers 2 and 18,
        // not the labels.
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("2 seconds", text(again, R.id.textView_storage_interval));
        assertEquals("18 hours", text(again, R.id.textView_memory_size));
        again.findViewById(R.id.storage_internal).performClick();
        assertEquals("[1 second, *2 seconds, 4 seconds]", options());
        again.findViewById(R.id.gl_memory_size).performClick();
        assertEquals("[4 hours, 8 hours, *18 hours]", options());
        assertFalse(((ToggleButton) again.findViewById(R.id.switch_patient_info)).isChecked());
        assertEquals(2, userSettings.getInt("STORAGE_INTERVAL", 0));
        assertEquals(18, userSettings.getInt("MEMORY_SIZE", 0));
    }

    @Test
    public void signedOutAccountRowChecksTheNetworkThenTheLocalRecords() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The current network is kept so the test can restore it; setting null makes the app see
        // no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("Sign in", text(settings, R.id.tv_sign_in));
        // Signed out, the profile row is gone.
        assertEquals(View.GONE, settings.findViewById(R.id.settings_profile).getVisibility());
        settings.findViewById(R.id.settings_account).performClick();
        Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertEquals("You can't sign in without a network connection.",
                ((TextView) noNetwork.findViewById(android.R.id.message)).getText().toString());
        // Offline, the account row shows a message dialog and starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertEquals(LoginActivity.class.getName(), clickOpens(settings, R.id.settings_account));
    }

    @Test
    public void localRecordsAreKeptOrDiscardedBeforeSignIn() {
        // With one local record and a stored PASSWORD, the account row first asks whether to keep
        // or discard records.
        RecordDatabaseHelper records = new RecordDatabaseHelper(context);
        records.addRecord(new RecordOverviewData(1700000000L));
        userSettings.edit().putString("PASSWORD", "secret123").commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

        settings.findViewById(R.id.settings_account).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Keep or discard records", ((TextView) choice.findViewById(R.id.tv_title)).getText().toString());
        // btn_third closes the dialog without starting anything.
        choice.findViewById(R.id.btn_third).performClick();
        assertFalse(choice.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.settings_account).performClick();
        // btn_second keeps the record and opens login.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_second).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, records.getRecordOverviewDataCount());

        settings.findViewById(R.id.settings_account).performClick();
        choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard", ((TextView) choice.findViewById(R.id.btn_first)).getText().toString());
        // btn_first, labelled Discard, deletes the records and removes PASSWORD before opening
        // login.
        choice.findViewById(R.id.btn_first).performClick();
        assertFalse(choice.isShowing());
        assertEquals(0, records.getRecordOverviewDataCount());
        assertFalse(userSettings.contains("PASSWORD"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceSettingsShowTheDeviceAndRemoveUnpairsIt() {
        SharedPreferences device = context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
        // The firmware version is stored as an int and shown as the text "12".
        device.edit().putString("DEVICE_NAME", "Oxi 7").putString("DEVICE_ADDRESS", "00:11:22:33:44:55").putInt("DEVICE_FW_VERSION", 12).commit();
        Config.sDevicePaired = true;
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
        settings.get().findViewById(R.id.device_info).performClick();
        // SettingsDevice is built with the intent Settings started, so it receives whatever that
        // row put in it.
        SettingsDevice screen = Robolectric.buildActivity(SettingsDevice.class, shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        assertEquals("Oxi 7", text(screen, R.id.content_device_name));
        assertEquals("00:11:22:33:44:55", text(screen, R.id.content_address));
        assertEquals("12", text(screen, R.id.content_fw_version));
        // Remove clears the pairing flag, blanks the address and name to empty strings rather than
        // removing the keys, and finishes.
        screen.findViewById(R.id.remove).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(Config.sDevicePaired);
        assertEquals("", device.getString("DEVICE_ADDRESS", null));
        assertEquals("", device.getString("DEVICE_NAME", null));
        // Resuming Settings re-reads the flag, so the row shows Unpaired again.
        settings.pause().resume();
        assertEquals("Unpaired", text(settings.get(), R.id.device_name));
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingsAbout about = Robolectric.buildActivity(SettingsAbout.class).setup().get();
        // The about screen shows the version string, and back finishes it.
        assertEquals("1.0.0", text(about, R.id.content_app_version));
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
