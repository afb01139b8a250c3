/*
 * Fills the profile form from the UserSettings preferences when the view is created, turning the
 * stored birth year into an age. On Save it validates the numeric fields, checks for a network
 * connection and sends the values through RetrofitUtil.uploadAccInfo. The preferences are written
 * back only after the reply parses as a successful action, and then the hosting activity is
 * finished. A failed or rejected upload leaves the stored values untouched and the form open.
 */
package com.lr.oximeter.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentProfileBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * The signed-in user's profile (name, gender, age, height, weight), kept in UserSettings as
 * acc_info_parse writes it; Save checks the fields as PatientInfoActivity does and uploads them.
 */
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {
    /**
     * Opened in onCreateView, so onClick and the upload callback can only rely on it once the view
     * exists.
     */
    private SharedPreferences mUserSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUserSettings = requireContext().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        binding.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        binding.editTextName.setText(mUserSettings.getString("PATIENT_INFO_NAME", ""));
        binding.editTextHeight.setText(mUserSettings.getString("PATIENT_INFO_HEIGHT", ""));
        binding.editTextWeight.setText(mUserSettings.getString("PATIENT_INFO_WEIGHT", ""));
        String gender = mUserSettings.getString("PATIENT_INFO_GENDER", "");
        // Gender is stored as "1" or "0"; any other value, including the empty default, leaves
        // both radio buttons unchecked.
        binding.radioButtonMale.setChecked(gender.equals("1"));
        binding.radioButtonFemale.setChecked(gender.equals("0"));
        // The server keeps the year of birth; the age shown is this year less it.
        String birth = mUserSettings.getString("birth", "");
        // A birth value that doesn't parse, or is 0 or less, leaves the age field empty.
        if (isNumberValid(birth) && Integer.parseInt(birth) > 0)
            binding.editTextAge.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth)));
        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Validation runs before the network check, so bad fields show their warnings even
        // offline; taps on other views only reach super.onClick.
        if (view.getId() == R.id.btn_save && profileValid()) {
            if (!CommonMethod.isInternetConnected(getContext())) {
                showNetWorkDialog("");
                return;
            }
            uploadProfile();
        }
    }

    private void uploadProfile() {
        String name = binding.editTextName.getText().toString();
        String gender = binding.radioButtonMale.isChecked() ? "1" : "0";
        String age = binding.editTextAge.getText().toString();
        // The age is turned back into a birth year against the current year, the reverse of the
        // load: an age of 30 entered in year Y is sent as Y - 30, and an empty age sends an empty
        // birth. parseInt cannot fail here because check has already accepted the field.
        String birth = age.isEmpty() ? "" : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(age));
        String height = binding.editTextHeight.getText().toString();
        String weight = binding.editTextWeight.getText().toString();
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(getContext());
        showWaiting(binding.mainLayout, "");
        // Height and weight go to the server as ints, with 0 for an empty field, but are stored
        // afterwards as the raw strings, so an empty field is saved locally as "".
        RetrofitUtil.getInstance().uploadAccInfo(sp.getUser(), sp.getPassword(), name, Integer.parseInt(gender), birth,
                height.isEmpty() ? 0 : Integer.parseInt(height), weight.isEmpty() ? 0 : Integer.parseInt(weight)).enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject result, int httpResCode) {
                hideWaiting();
                // Only a reply that default_parse marks as a successful action updates the
                // preferences and closes the screen; otherwise the waiting view is hidden and the
                // form stays open with its edits.
                if (AmorServerDataParse.default_parse(result).actionResult) {
                    mUserSettings.edit().putString("PATIENT_INFO_NAME", name).putString("PATIENT_INFO_GENDER", gender)
                            .putString("birth", birth).putString("PATIENT_INFO_HEIGHT", height)
                            .putString("PATIENT_INFO_WEIGHT", weight).apply();
                    requireActivity().finish();
                }
            }

            @Override
            public void onError(okhttp3.ResponseBody body, int errorCode) {
                hideWaiting();
            }
        });
    }

    /**
     * Numbers only; height and weight 0 - 999, age 0 - 200; an empty field is valid.
     */
    private boolean profileValid() {
        boolean weight = check(binding.editTextWeight, binding.tvWeightWarning, 999);
        boolean height = check(binding.editTextHeight, binding.textViewHeightWarning, 999);
        boolean age = check(binding.editTextAge, binding.textViewAgeWarning, 200);
        // The three checks run into separate variables first, so every field's warning is set or
        // cleared on each Save; chaining the calls with && would skip the later checks after a
        // failing weight and leave their warnings stale.
        return weight && height && age;
    }

    private boolean check(EditText field, TextView warning, int max) {
        String value = field.getText().toString();
        // The warning is hidden first and shown again only on the two failing branches, so a
        // corrected field loses its old message.
        warning.setVisibility(View.INVISIBLE);
        if (value.isEmpty()) return true;
        if (!isNumberValid(value)) {
            warning.setText(R.string.number_only);
        } else if (Integer.parseInt(value) < 0 || Integer.parseInt(value) > max) {
            warning.setText(R.string.out_of_range);
        } else {
            return true;
        }
        warning.setVisibility(View.VISIBLE);
        return false;
    }

    private boolean isNumberValid(String s) {
        // Integer.parseInt accepts a leading sign, so "-3" counts as a number here and is left to
        // the range check.
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
