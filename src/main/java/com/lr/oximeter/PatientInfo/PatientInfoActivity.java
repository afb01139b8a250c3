/*
 * Lets the user view, edit, scan and store a patient record, kept as string entries in the private
 * "UserSettings" shared preferences. onCreate binds the views and then fills them from those
 * entries, so initView must run before loadPatientInfo. Save checks the three numeric fields and,
 * only when all pass, writes every field back and finishes. Back compares the views with the
 * stored entries and asks before dropping any difference. A scan result arrives in
 * onActivityResult and is spread over the fields, either from a JSON object or as a plain patient
 * ID, and gender is kept as "1" for male, "0" for female and "" when neither button is checked.
 */
package com.lr.oximeter.PatientInfo;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On this activity the user can view and edit the patient information.
 *
 * When the activity is opened the saved patient info is loaded.
 * On exit it is checked if any changes were made, if so a confirmation dialog
 * asks the user whether to discard them; otherwise the activity is closed.
 * */
public class PatientInfoActivity extends Activity {

    private static final String TAG = "PatientInfoActivity";

    /**
     * Preference file shared by load, save and the change check; all three use the same
     * PATIENT_INFO_* keys, so a key renamed in one place must be renamed in all three.
     */
    private SharedPreferences mUserSettings;

    /**
     * Warning labels for the three numeric fields; patientInfoValid makes them visible with a
     * message, and they are hidden again by clicking the field or by Clear All.
     */
    private TextView mTextViewHeightWarning;
    private TextView mTextViewWeightWarning;
    private TextView mTextViewAgeWarning;
    private EditText mEditTextPatientId;
    private EditText mEditTextName;
    private EditText mEditTextNurseName;
    private EditText mEditTextEmail;
    private EditText mEditTextHeight;
    private EditText mEditTextWeight;
    private EditText mEditTextAge;
    private RadioButton mRadioButtonMale;
    private RadioButton mRadioButtonFemale;
    private ImageView mImageViewScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_patient_info);

        // The screen hides the action bar; getActionBar returns null when the theme provides none,
        // hence the check.
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        MainApplication.adjustFontScale(this, getResources().getConfiguration());

        mUserSettings = getSharedPreferences("UserSettings", MODE_PRIVATE);

        // Views must be bound first, because loadPatientInfo writes straight into the fields.
        initView();
        loadPatientInfo();
    }

    /**
     * Initialize the views that are used on this activity
     * */
    private void initView() {
        mTextViewHeightWarning = findViewById(R.id.textView_height_warning);
        mTextViewWeightWarning = findViewById(R.id.textView_weight_warning);
        mTextViewAgeWarning = findViewById(R.id.textView_age_warning);
        mEditTextPatientId = findViewById(R.id.editText_patient_id);
        mEditTextName = findViewById(R.id.editText_name);
        mEditTextNurseName = findViewById(R.id.editText_nurse_name);
        mRadioButtonMale = findViewById(R.id.radioButton_male);
        mRadioButtonFemale = findViewById(R.id.radioButton_female);
        mEditTextHeight = findViewById(R.id.editText_height);
        mEditTextWeight = findViewById(R.id.editText_weight);
        mEditTextAge = findViewById(R.id.editText_age);
        mEditTextEmail = findViewById(R.id.editText_email);

        mImageViewScan = findViewById(R.id.imageView_scan);
        // Starts a ZXing scan with BarcodeScanActivity as the capture screen; the result comes
        // back through onActivityResult, which this activity overrides to read it.
        mImageViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentIntegrator integrator = new IntentIntegrator(PatientInfoActivity.this);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.setPrompt("");
                integrator.setCaptureActivity(BarcodeScanActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back arrow through onBackPressed, so it gets the same
                // unsaved-changes check as the system back key.
                onBackPressed();
            }
        });

        Button buttonSave = findViewById(R.id.button_save);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePatientInfo();
            }
        });

        // Clear All only empties the views and nothing is written until Save succeeds, so leaving
        // afterwards brings up the discard dialog whenever stored values existed.
        Button buttonClearAll = findViewById(R.id.button_clear_all);
        buttonClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextViewHeightWarning.setVisibility(View.INVISIBLE);
                mTextViewWeightWarning.setVisibility(View.INVISIBLE);
                mTextViewAgeWarning.setVisibility(View.INVISIBLE);
                mEditTextPatientId.setText("");
                mEditTextName.setText("");
                mEditTextNurseName.setText("");
                mEditTextHeight.setText("");
                mEditTextWeight.setText("");
                mEditTextAge.setText("");
                mEditTextEmail.setText("");
                // Both buttons unchecked is the state that savePatientInfo stores as an empty
                // gender.
                mRadioButtonFemale.setChecked(false);
                mRadioButtonMale.setChecked(false);
            }
        });

        // Clicking a numeric field dismisses the warning left by the last failed save, so the user
        // sees it go as they start correcting.
        mEditTextWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextViewWeightWarning.getVisibility() == View.VISIBLE)
                    mTextViewWeightWarning.setVisibility(View.INVISIBLE);
            }
        });

        mEditTextHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditTextHeight.getVisibility() == View.VISIBLE)
                    mTextViewHeightWarning.setVisibility(View.INVISIBLE);
            }
        });

        mEditTextAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditTextAge.getVisibility() == View.VISIBLE)
                    mTextViewAgeWarning.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed first so it does not stay up over the dialog or the previous
        // screen.
        hideKeyboard(this);

        // Any difference from the stored entries brings up a dialog that cannot be dismissed by
        // tapping outside: Discard finishes without saving, while Cancel does nothing and leaves
        // the edits in place.
        if (checkPatientInfoChange()) {
            AlertDialog.Builder builderInner = new AlertDialog.Builder(PatientInfoActivity.this);
            builderInner.setCancelable(false);
            builderInner.setPositiveButton(R.string.discard, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builderInner.setTitle(R.string.discard_changes);
            builderInner.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = builderInner.create();
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Used to close the keyboard if it's open
     * */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // hideSoftInputFromWindow needs a window token; with no focused view a new View is used,
        // and as it is not attached to a window its token is null.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Load the saved patient information
     * */
    private void loadPatientInfo() {
        // Missing keys read as empty strings, so a first run shows blank fields, which
        // checkPatientInfoChange also treats as unchanged.
        String id = mUserSettings.getString("PATIENT_INFO_ID", "");
        mEditTextPatientId.setText(id);

        String name = mUserSettings.getString("PATIENT_INFO_NAME", "");
        mEditTextName.setText(name);

        String nurse_name = mUserSettings.getString("PATIENT_INFO_NURSE_NAME", "");
        mEditTextNurseName.setText(nurse_name);

        String height = mUserSettings.getString("PATIENT_INFO_HEIGHT", "");
        mEditTextHeight.setText(height);

        String weight = mUserSettings.getString("PATIENT_INFO_WEIGHT", "");
        mEditTextWeight.setText(weight);

        String age = mUserSettings.getString("PATIENT_INFO_AGE", "");
        mEditTextAge.setText(age);

        String email = mUserSettings.getString("PATIENT_INFO_EMAIL", "");
        mEditTextEmail.setText(email);

        String gender = mUserSettings.getString("PATIENT_INFO_GENDER", "");
        // Any stored value other than "0" or "1" leaves both buttons unchecked.
        if (gender.equals("0")) {
            // female
            mRadioButtonFemale.setChecked(true);
            mRadioButtonMale.setChecked(false);
        } else if (gender.equals("1")) {
            // male
            mRadioButtonFemale.setChecked(false);
            mRadioButtonMale.setChecked(true);
        } else {
            // unknown
            mRadioButtonFemale.setChecked(false);
            mRadioButtonMale.setChecked(false);
        }
    }

    /**
     * Save all fields and close this activity if every field is valid.
     * Otherwise a warning is shown next to each invalid field and nothing is saved.
     *
     * Number only: height, weight, age
     * Number only + range 0 - 999: height, weight
     * Number only + range 0 - 200: age
     * */
    private void savePatientInfo() {
        // Checks run before any write, so one invalid field stops the whole save and the activity
        // stays open with its warnings shown.
        if (patientInfoValid()) {
            // Each field is stored as its raw text with its own edit and apply, so height, weight
            // and age stay strings, e.g. "075" is saved as "075" rather than as 75.
            mUserSettings.edit().putString("PATIENT_INFO_ID", this.mEditTextPatientId.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_NAME", this.mEditTextName.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_NURSE_NAME", this.mEditTextNurseName.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_HEIGHT", this.mEditTextHeight.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_WEIGHT", this.mEditTextWeight.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_AGE", this.mEditTextAge.getText().toString()).apply();
            mUserSettings.edit().putString("PATIENT_INFO_EMAIL", this.mEditTextEmail.getText().toString()).apply();
            // Male is tested first, so if both buttons were checked the record would be saved as
            // "1".
            if (mRadioButtonMale.isChecked()) {
                // male
                mUserSettings.edit().putString("PATIENT_INFO_GENDER", "1").apply();
            } else if (mRadioButtonFemale.isChecked()) {
                // female
                mUserSettings.edit().putString("PATIENT_INFO_GENDER", "0").apply();
            } else {
                // unknown
                mUserSettings.edit().putString("PATIENT_INFO_GENDER", "").apply();
            }
            finish();
        }
    }

    /**
     * Used to check if any changes were made to the EditText and RadioButton views,
     * compared to the current saved patient info
     * */
    private boolean checkPatientInfoChange() {
        // Each field is compared as raw text with its stored entry and the first difference
        // returns true; a field changed and then typed back to the stored text counts as
        // unchanged.
        String id = mUserSettings.getString("PATIENT_INFO_ID", "");
        if (!this.mEditTextPatientId.getText().toString().equals(id)) return true;
        
        String name = mUserSettings.getString("PATIENT_INFO_NAME", "");
        if (!this.mEditTextName.getText().toString().equals(name)) return true;
        
        String nurse_name = mUserSettings.getString("PATIENT_INFO_NURSE_NAME", "");
        if (!this.mEditTextNurseName.getText().toString().equals(nurse_name)) return true;
        
        String height = mUserSettings.getString("PATIENT_INFO_HEIGHT", "");
        if (!this.mEditTextHeight.getText().toString().equals(height)) return true;
        
        String weight = mUserSettings.getString("PATIENT_INFO_WEIGHT", "");
        if (!this.mEditTextWeight.getText().toString().equals(weight)) return true;
        
        String email = mUserSettings.getString("PATIENT_INFO_EMAIL", "");
        if (!this.mEditTextEmail.getText().toString().equals(email)) return true;
        
        String age = mUserSettings.getString("PATIENT_INFO_AGE", "");
        if (!this.mEditTextAge.getText().toString().equals(age)) return true;
        
        // Gender uses the same mapping as savePatientInfo so that an untouched form compares
        // equal, e.g. a stored "1" with the male button checked gives no change.
        String gender = mUserSettings.getString("PATIENT_INFO_GENDER", "");
        String genderValue = "";
        if (mRadioButtonMale.isChecked()) {
            // male
            genderValue = "1";
        } else if (mRadioButtonFemale.isChecked()) {
            // female
            genderValue = "0";
        } else {
            // unknown
            genderValue = "";
        }
        return !gender.equals(genderValue);
    }

    /**
     * Check all fields for input errors
     * @return boolean
     *         true - if all fields are valid and
     *         false - if any field is invalid
     * */
    private boolean patientInfoValid() {
        // Every field is checked even after a failure, so all invalid fields show warnings at
        // once; empty fields are accepted and leave status true, and warnings are only made
        // visible here, never hidden.
        boolean status = true;
        String weight = this.mEditTextWeight.getText().toString();
        if (weight.length() > 0) {
            // Text that Integer.valueOf cannot parse, such as "70.5", "abc" or "99999999999"
            // (beyond int range), gets number_only; "-3" parses and then fails the range test with
            // out_of_range, as does "1000".
            if (!isNumberValid(weight)) {
                status = false;
                mTextViewWeightWarning.setText(R.string.number_only);
                mTextViewWeightWarning.setVisibility(View.VISIBLE);
            } else if ((Integer.valueOf(weight) < 0 || Integer.valueOf(weight) > 999)) {
                status = false;
                mTextViewWeightWarning.setText(R.string.out_of_range);
                mTextViewWeightWarning.setVisibility(View.VISIBLE);
            }
        }

        String height = this.mEditTextHeight.getText().toString();
        if (height.length() > 0) {
            if (!isNumberValid(height)) {
                status = false;
                mTextViewHeightWarning.setText(R.string.number_only);
                mTextViewHeightWarning.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(height) < 0 || Integer.valueOf(height) > 999) {
                status = false;
                mTextViewHeightWarning.setText(R.string.out_of_range);
                mTextViewHeightWarning.setVisibility(View.VISIBLE);
            }
        }

        String age = this.mEditTextAge.getText().toString();
        if (age.length() > 0) {
            if (!isNumberValid(age)) {
                status = false;
                mTextViewAgeWarning.setText(R.string.number_only);
                mTextViewAgeWarning.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(age) < 0 || Integer.valueOf(age) > 200) {
                status = false;
                mTextViewAgeWarning.setText(R.string.out_of_range);
                mTextViewAgeWarning.setVisibility(View.VISIBLE);
            }
        }
        return status;
    }

    /**
     * Accepts exactly what Integer.valueOf accepts: an optional sign followed by decimal digits
     * within int range, so "+12" is valid and " 12" with a leading space is not.
     */
    private boolean isNumberValid(String s) {
        try {
            Integer.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Parse the scanned QR code result and put the data in the patient info fields
     * */
    private void parserQrCode(String data) {
        // Text that parses as a JSON object fills fields by key; any other non-empty text is taken
        // as a bare patient ID, e.g. "P-1234" replaces only the ID field.
        if (isJSONValid(data)) {
            JSONObject json = null;
            try {
                json = new JSONObject(data);

                String patient_id = "";
                if (json.has("patientId")) {
                    patient_id = json.getString("patientId");
                }

                String name = "";
                if (json.has("name")) {
                    name = json.getString("name");
                }

                String nurse_name = "";
                if (json.has("nurseName")) {
                    nurse_name = json.getString("nurseName");
                }

                String height = "";
                if (json.has("height")) {
                    height = json.getString("height");
                }

                String weight = "";
                if (json.has("weight")) {
                    weight = json.getString("weight");
                }

                String age = "";
                if (json.has("age")) {
                    age = json.getString("age");
                }

                String gender = "";
                if (json.has("gender")) {
                    gender = json.getString("gender");
                }

                String email = "";
                if (json.has("email")) {
                    email = json.getString("email");
                }

                // Only non-empty values overwrite views, so a partial code such as {"name":"A"}
                // keeps the other fields as they were; scanned values are neither checked nor
                // stored until the user presses Save.
                if (patient_id.length() > 0) mEditTextPatientId.setText(patient_id);
                if (name.length() > 0) mEditTextName.setText(name);
                if (nurse_name.length() > 0) mEditTextNurseName.setText(nurse_name);
                if (email.length() > 0) mEditTextEmail.setText(email);
                if (height.length() > 0) mEditTextHeight.setText(height);
                if (weight.length() > 0) mEditTextWeight.setText(weight);
                if (age.length() > 0) mEditTextAge.setText(age);
                // A present gender other than "0" or "1" clears both radio buttons, whereas an
                // absent one leaves them as they were.
                if (gender.length() > 0) {
                    if (gender.equals("0")) {
                        // female
                        mRadioButtonFemale.setChecked(true);
                        mRadioButtonMale.setChecked(false);
                    } else if (gender.equals("1")) {
                        // male
                        mRadioButtonFemale.setChecked(false);
                        mRadioButtonMale.setChecked(true);
                    } else {
                        // unknown
                        mRadioButtonFemale.setChecked(false);
                        mRadioButtonMale.setChecked(false);
                    }
                }
            } catch (JSONException e) {
                // Parsing already succeeded in isJSONValid, so this catches failures of the
                // getString calls; since all reads come before any setText, such a failure leaves
                // every view unchanged.
                e.printStackTrace();
            }
        } else if (data.length() > 0){
            mEditTextPatientId.setText(data);
        }
    }

    /**
     * Parses the text once just to classify it; only a JSON object counts, so a JSON array such as
     * [1,2] goes to the patient-ID branch.
     */
    private boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for request codes that do not belong to the scan, and
        // getContents is null when the scan was cancelled, so both checks skip anything but a
        // completed scan.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            String data = result.getContents();
            if (data != null) {
                parserQrCode(data);
            }
        }
    }
}
