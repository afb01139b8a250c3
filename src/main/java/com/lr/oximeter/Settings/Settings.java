/*
 * Shows the app's settings screen. It sends taps to the SpO2, heart-rate, device, about, login,
 * profile and account screens. It also lets the user pick a storage interval and a memory size,
 * both saved in the "UserSettings" preferences. onCreate wires listeners that stay fixed for the
 * activity's life. onResume runs every time the screen comes back to the front: it refreshes the
 * paired device name and rebuilds the account section, so changes made on other screens show up
 * here. When a user is stored, onResume also starts a network request whose callback may update
 * the sign-in label. Without a user, the account row checks the network and the local records
 * before opening login, using a three-button dialog kept in a field so its buttons can dismiss it.
 */
package com.lr.oximeter.Settings;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.Config;
import com.lr.oximeter.DeviceScanActivity;
import com.lr.oximeter.Login.LoginActivity;
import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.databinding.DialogThreeButtonsBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import com.lr.oximeter.webservice.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Main Setting activity
 * From this activity we can navigate to:
 * - SettingsSpO2
 * - SettingsHr
 * - DeviceScanActivity (search new device)
 * - SettingsDevice
 * - SettingsAbout
 * - LoginActivity / ProfileActivity / AccountActivity
 */

public class Settings extends Activity {
    private static final String TAG = "Settings";

    /**
     * Row of the saved storage interval in the picker (0 for 1 s, 1 for 2 s, 2 for 4 s), used only
     * to colour the current choice. A saved value outside 1, 2 and 4 leaves the previous position
     * in place.
     */
    private int mIntervalPosition = 0;
    /**
     * Row of the saved memory size in the picker (0 for 4 hours, 1 for 8, 2 for 18), used only to
     * colour the current choice. A saved value outside these leaves the previous position in
     * place.
     */
    private int mSizePosition = 0;
    private TextView mDeviceName;
    private TextView mStorageInterval;
    private TextView mMemorySize;
    /**
     * "DeviceInformation" preferences, read for DEVICE_NAME both here in onCreate and again on
     * every onResume.
     */
    private SharedPreferences mDeviceInfo;
    /**
     * "UserSettings" preferences holding STORAGE_INTERVAL, MEMORY_SIZE and
     * ENABLED_PATIENT_INFORMATION; shared by onCreate and both picker dialogs.
     */
    private SharedPreferences mUserSettings;

    /**
     * Assigned in onResume before downloadAccInfo is called, so the download callback reads an
     * already-set instance.
     */
    private SharedPreferenceUtil sharedPreferenceUtil;

    private TextView tvSignIn;

    /**
     * Patient-information row; onResume shows it only while no user is stored.
     */
    private View patientInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        ActionBar actionBar = getActionBar();
        if (null != actionBar)
            actionBar.hide();

        // adjust font scale
        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        //back to main menu
        findViewById(R.id.backButtonSettings).setOnClickListener(view -> finish());

       //go to Oximeter settings
        findViewById(R.id.settings_spo2).setOnClickListener(view -> {
            Intent mIntent = new Intent(Settings.this, SettingsSpO2.class);
            startActivity(mIntent);
        });

        //Heart Rate settings
        findViewById(R.id.settings_hr).setOnClickListener(view -> {
            Intent mIntent = new Intent(Settings.this, SettingsHr.class);
            startActivity(mIntent);
        });
        mDeviceName = findViewById(R.id.device_name);

        // The name is shown only while Config.sDevicePaired is set; otherwise the "unpaired"
        // string replaces it. onResume repeats this check so a later pairing change is reflected.
        mDeviceInfo = getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
        //Get the Device Name
        String deviceName = mDeviceInfo.getString("DEVICE_NAME", "");

        //if there is no device -> device will read "UNPAIRED"
        mDeviceName.setText(Config.sDevicePaired ? deviceName : getString(R.string.unpaired));

        //Link with one of the device activity depending if the device is paired (to SettingsDevice)or not (to DeviceScanActivity)
        findViewById(R.id.device_info).setOnClickListener(view -> {
            Intent mIntent;

            // A paired device opens its detail screen. Without one, the scan screen opens with a
            // "back" flag set to true in its extras.
            if (Config.sDevicePaired) {
                mIntent = new Intent(Settings.this, SettingsDevice.class);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("back", true);
                mIntent = new Intent(Settings.this, DeviceScanActivity.class);
                mIntent.putExtras(mBundle);
            }
            startActivity(mIntent);
        });

        //Link to SettingAbout
        findViewById(R.id.app_info).setOnClickListener(view -> {
            Intent mIntent = new Intent(Settings.this, SettingsAbout.class);
            startActivity(mIntent);
        });

        // Storage interval and memory size: text view and settings
        mStorageInterval = findViewById(R.id.textView_storage_interval);
        mMemorySize = findViewById(R.id.textView_memory_size);

        mUserSettings = getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        //Link variables to storage value and default 1 second
        int mInterval = mUserSettings.getInt("STORAGE_INTERVAL", 1);
        // When nothing has been saved yet, the defaults are 1 second and 4 hours, matching
        // position 0 in each picker. The interval label uses the singular string only for 1; for
        // example, 4 is formatted with interval_seconds.
        int mSize = mUserSettings.getInt("MEMORY_SIZE", 4);

        //Set Text in storage interval and memory size menus
        if (mInterval == 1)
            mStorageInterval.setText(String.format(getResources().getString(R.string.interval_second), mInterval));
        else
            mStorageInterval.setText(String.format(getResources().getString(R.string.interval_seconds), mInterval));

        mMemorySize.setText(String.format(getResources().getString(R.string.memory_hours), mSize));

        // Both methods only attach click listeners. Each dialog is built on tap, so it reads the
        // values saved at that moment, not the ones shown at creation.
        storageIntervalAction();
        memorySizeAction();

        patientInformation = findViewById(R.id.patient_information);
        ToggleButton btnPatientInfoSwitch = findViewById(R.id.switch_patient_info);
        // Defaults to enabled when never saved. Each toggle writes at once with apply(), which
        // stores the value asynchronously.
        btnPatientInfoSwitch.setChecked(mUserSettings.getBoolean("ENABLED_PATIENT_INFORMATION", true));
        btnPatientInfoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mUserSettings.edit().putBoolean("ENABLED_PATIENT_INFORMATION",isChecked).apply());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update if we need to unpair device
        if (Config.sDevicePaired) {
            // Reread on every resume so a device paired or unpaired on another screen shows
            // correctly on return.
            String deviceInfo = mDeviceInfo.getString("DEVICE_NAME", "");
            mDeviceName.setText(deviceInfo);
        } else {
            mDeviceName.setText(getString(R.string.unpaired));
        }

        // This account setup runs on every resume. setOnClickListener replaces any earlier
        // listener, so listeners do not pile up.
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getApplicationContext());
        tvSignIn = findViewById(R.id.tv_sign_in);

        View layoutAccount = findViewById(R.id.settings_account);
        View layoutProfile = findViewById(R.id.settings_profile);


        // No stored user, so the account row leads to sign-in. Offline shows the no-network
        // dialog. Zero stored overview records opens login directly. Otherwise the user first
        // decides what happens to the local records.
        if (!sharedPreferenceUtil.hasUser()) {
            RecordDatabaseHelper recordDatabaseHelper = new RecordDatabaseHelper(this);
            layoutAccount.setOnClickListener(v -> {
                if (!CommonMethod.isInternetConnected(getApplicationContext())) {
                    showNoNetWorkDialog();
                } else {
                    if (recordDatabaseHelper.getRecordOverviewDataCount() == 0) {
                        Intent intent = new Intent(Settings.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // The first button discards: it clears stored user data and deletes all
                        // records, then opens login. The second keeps the records and opens login.
                        // The third only closes. Each branch checks the network again because it
                        // can drop while the dialog is open. The false argument makes the dialog
                        // non-cancelable, so a button must be chosen.
                        showThreeButtonDialog(getString(R.string.keep_or_discard_record),
                                getString(R.string.reset_record_dialog),
                                getString(R.string.discard), v1 -> {
                                    cancelDialog();
                                    if (!CommonMethod.isInternetConnected(getApplicationContext())) {
                                        showNoNetWorkDialog();
                                    } else {
                                        SharedPreferenceUtil.getInstance(getApplicationContext()).clearUserData();
                                        RecordDatabaseHelper recordDatabaseHelper1 = new RecordDatabaseHelper(getApplicationContext());
                                        recordDatabaseHelper1.deleteAllRecord();
                                        Intent intent = new Intent(Settings.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }, getString(R.string.keep), v1 -> {
                                    cancelDialog();
                                    if (!CommonMethod.isInternetConnected(getApplicationContext())) {
                                        showNoNetWorkDialog();
                                    } else {
                                        Intent intent = new Intent(Settings.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }, getString(R.string.cancel), v1 -> cancelDialog(), false);
                    }
                }
            });
            // Signed-out look: "sign in" label in brown-grey, profile row hidden,
            // patient-information row shown.
            tvSignIn.setText(getString(R.string.sign_in2));
            tvSignIn.setVisibility(View.VISIBLE);
            tvSignIn.setTextColor(getResources().getColor(R.color.brown_grey));
            layoutProfile.setVisibility(View.GONE);
            patientInformation.setVisibility(View.VISIBLE);
        } else {
            // The request runs asynchronously. The label below is set at once from the cached
            // verified flag, and the callback may set it again after a successful parse.
            downloadAccInfo();

            // An unverified account shows a red "unverified" label; a verified account hides the
            // label.
            if (!sharedPreferenceUtil.getAccountVerified()) {
                tvSignIn.setText(getString(R.string.unverified));
                tvSignIn.setTextColor(getResources().getColor(R.color.red));
            } else {
                tvSignIn.setVisibility(View.GONE);
            }

            layoutProfile.setVisibility(View.VISIBLE);
            layoutProfile.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.this, ProfileActivity.class);
                startActivity(intent);
            });

            layoutAccount.setOnClickListener(view -> {
                Intent intent = new Intent(Settings.this, AccountActivity.class);
                startActivity(intent);
            });
            // The patient-information row is hidden whenever a user is stored.
            patientInformation.setVisibility(View.GONE);
        }
    }

    //download information account
    private void downloadAccInfo() {
        // Uses the credentials held by SharedPreferenceUtil; the request is queued and this method
        // returns before any answer.
        String mUser = SharedPreferenceUtil.getInstance(this).getUser();
        String mPassword = SharedPreferenceUtil.getInstance(this).getPassword();

        Call<ResponseBody> call = RetrofitUtil.getInstance().downloadAccInfo(mUser, mPassword);
        call.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int responseCode) {
                // parse response
                AmorServerResponse basicResult = AmorServerDataParse.acc_info_parse(response, Settings.this);
                if (basicResult.actionResult) {
                    // show information
                    if (!sharedPreferenceUtil.getAccountVerified()) {
                        tvSignIn.setText(getString(R.string.unverified));
                        tvSignIn.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvSignIn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(okhttp3.ResponseBody errorBody, int errorCode) {
            }
        });
    }

    //action performed when the storage interval is checked
    private void storageIntervalAction() {
        findViewById(R.id.storage_internal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the saved settings and set variable accordingly
                switch (mUserSettings.getInt("STORAGE_INTERVAL", 1)) {
                    case 1:
                        mIntervalPosition = 0;
                        break;

                    case 2:
                        mIntervalPosition = 1;
                        break;

                    case 4:
                        mIntervalPosition = 2;
                        break;
                }

                // Cancelable, so back or an outside tap closes the picker without saving anything.
                AlertDialog.Builder menuStorageInterval = new AlertDialog.Builder(Settings.this, AlertDialog.THEME_HOLO_DARK);
                menuStorageInterval.setCancelable(true);

                // highlight the currently selected option
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Settings.this, android.R.layout.select_dialog_item) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);

                        TextView tv = v.findViewById(android.R.id.text1);
                        if (mIntervalPosition == position)
                            tv.setTextColor(getResources().getColor(R.color.aqua_blue));
                        else
                            tv.setTextColor(Color.WHITE);
                        return v;
                    }
                };

                //add the options in time line with "second" or "seconds" depending the value
                adapter.add(String.format(getResources().getString(R.string.interval_second), 1));
                adapter.add(String.format(getResources().getString(R.string.interval_seconds), 2));
                adapter.add(String.format(getResources().getString(R.string.interval_seconds), 4));

                menuStorageInterval.setAdapter(adapter, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save the selected interval and show it in the menu
                        switch (which) {
                            case 1:
                                mUserSettings.edit().putInt("STORAGE_INTERVAL", 2).apply();
                                mStorageInterval.setText(String.format(getResources().getString(R.string.interval_seconds), 2));
                                break;

                            case 2:
                                mUserSettings.edit().putInt("STORAGE_INTERVAL", 4).apply();
                                mStorageInterval.setText(String.format(getResources().getString(R.string.interval_seconds), 4));
                                break;

                            case 0:
                            default:
                                mUserSettings.edit().putInt("STORAGE_INTERVAL", 1).apply();
                                mStorageInterval.setText(String.format(getResources().getString(R.string.interval_second), 1));
                                break;
                        }
                    }
                });
                menuStorageInterval.setTitle(R.string.storage_interval);

                AlertDialog dialog = menuStorageInterval.create();
                dialog.show();

                //Change text color in menu storage interval
                int alertTitle = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                TextView title = dialog.findViewById(alertTitle);
                title.setTextColor(getResources().getColor(R.color.white));

                // Change text divider color
                int titleDividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View titleDivider = dialog.findViewById(titleDividerId);
                titleDivider.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
    }

    //action performed when the memory size is checked
    private void memorySizeAction() {
        findViewById(R.id.gl_memory_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the saved settings and set variable accordingly
                switch (mUserSettings.getInt("MEMORY_SIZE", 4)) {
                    case 4:
                        mSizePosition = 0;
                        break;

                    case 8:
                        mSizePosition = 1;
                        break;

                    case 18:
                        mSizePosition = 2;
                        break;
                }

                AlertDialog.Builder menuMemorySize = new AlertDialog.Builder(Settings.this, AlertDialog.THEME_HOLO_DARK);
                menuMemorySize.setCancelable(true);

                // highlight the currently selected option
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Settings.this, android.R.layout.select_dialog_item) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);

                        TextView tv = v.findViewById(android.R.id.text1);
                        if (mSizePosition == position)
                            tv.setTextColor(getResources().getColor(R.color.aqua_blue));
                        else
                            tv.setTextColor(Color.WHITE);
                        return v;
                    }
                };

                //add the options in time line
                adapter.add(String.format(getResources().getString(R.string.memory_hours), 4));
                adapter.add(String.format(getResources().getString(R.string.memory_hours), 8));
                adapter.add(String.format(getResources().getString(R.string.memory_hours), 18));

                menuMemorySize.setAdapter(adapter, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save the selected memory size and show it in the menu
                        switch (which) {
                            case 1:
                                mUserSettings.edit().putInt("MEMORY_SIZE", 8).apply();
                                mMemorySize.setText(String.format(getResources().getString(R.string.memory_hours), 8));
                                break;

                            case 2:
                                mUserSettings.edit().putInt("MEMORY_SIZE", 18).apply();
                                mMemorySize.setText(String.format(getResources().getString(R.string.memory_hours), 18));
                                break;

                            case 0:
                            default:
                                mUserSettings.edit().putInt("MEMORY_SIZE", 4).apply();
                                mMemorySize.setText(String.format(getResources().getString(R.string.memory_hours), 4));
                                break;
                        }
                    }
                });
                menuMemorySize.setTitle(R.string.memory_size);

                AlertDialog dialog = menuMemorySize.create();
                dialog.show();

                //Change text color in menu memory size
                int alertTitle = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                TextView title = dialog.findViewById(alertTitle);
                title.setTextColor(getResources().getColor(R.color.white));

                // Change text divider color
                int titleDividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View titleDivider = dialog.findViewById(titleDividerId);
                titleDivider.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Two-button dialog built with the AndroidX AppCompat builder and BlueBtnDialogTheme. Both
     * button labels are upper-cased before use.
     */
    private void showDialog(String title, String message,
                            String positiveText, DialogInterface.OnClickListener positiveListener,
                            String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BlueBtnDialogTheme);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveText.toUpperCase(), positiveListener);
        alertDialogBuilder.setNegativeButton(negativeText.toUpperCase(), negativeListener);
        alertDialogBuilder.setCancelable(cancelable);
        alertDialogBuilder.show();
    }

    /**
     * Holds the dialog last shown by showThreeButtonDialog. Each call overwrites it, and
     * cancelDialog dismisses whatever it holds.
     */
    private AlertDialog alertDialog;

    /**
     * The buttons live in an inflated view-binding layout and take plain View listeners. Tapping
     * one does not close the dialog by itself, which is why every caller's listener calls
     * cancelDialog.
     */
    private void showThreeButtonDialog(String title, String message,
                                       String textFirstBtn,
                                       View.OnClickListener firstBtnListener,
                                       String textSecondBtn,
                                       View.OnClickListener secondBtnListener,
                                       String textThirdBtn,
                                       View.OnClickListener thirdBtnListener, boolean cancelable) {
        DialogThreeButtonsBinding alertDialogBinding = DialogThreeButtonsBinding.inflate(LayoutInflater.from(this));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialogBinding.tvTitle.setText(title);
        alertDialogBinding.tvContent.setText(message);
        alertDialogBinding.btnFirst.setText(textFirstBtn);
        alertDialogBinding.btnSecond.setText(textSecondBtn);
        alertDialogBinding.btnThird.setText(textThirdBtn);
        alertDialogBinding.btnFirst.setOnClickListener(firstBtnListener);
        alertDialogBinding.btnSecond.setOnClickListener(secondBtnListener);
        alertDialogBinding.btnThird.setOnClickListener(thirdBtnListener);
        alertDialogBuilder.setCancelable(cancelable);

        alertDialog = alertDialogBuilder.setView(alertDialogBinding.getRoot()).show();
    }

    /**
     * Dismisses the dialog stored by showThreeButtonDialog, so it is meant to run only after that
     * method has shown one.
     */
    private void cancelDialog() {
        alertDialog.dismiss();
    }

    /**
     * The positive "settings" button opens the system Wi-Fi settings screen through
     * ACTION_WIFI_SETTINGS. Cancel, back or an outside tap just closes the dialog.
     */
    private void showNoNetWorkDialog() {
        showDialog(getResources().getString(R.string.no_network),
                getResources().getString(R.string.cant_sign_in),
                getResources().getString(R.string.settings),
                ((dialog, which) -> {
                    Intent intentOpenWifiSettings = new Intent();
                    intentOpenWifiSettings.setAction(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intentOpenWifiSettings);
                }),
                getResources().getString(R.string.cancel),
                ((dialog, which) -> dialog.cancel()),
                true);
    }
}
