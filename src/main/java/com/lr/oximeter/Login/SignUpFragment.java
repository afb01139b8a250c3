/*
 * Validates the sign-up form as it is typed and registers the account with the server. The three
 * text watchers each re-evaluate isBtnNextEnable after every edit and toggle their own error
 * label, so Next is enabled only while all the checks pass at once. Pressing Next checks
 * connectivity, shows a waiting overlay and calls easyRegister. easyRegister reads the profile
 * from the "UserSettings" preferences and enqueues the request. Its callback hides the overlay
 * and, on success, stores the new credentials and finishes the hosting activity.
 */
package com.lr.oximeter.Login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentSignUpBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.ResponseBody;
import com.lr.oximeter.webservice.RetrofitUtil;

import org.json.JSONObject;

import java.util.Calendar;

import retrofit2.Call;

/**
 * Registers a new account: e-mail, password and its confirmation, checked as sign in and change
 * password check them. The profile sent along comes from the saved patient information.
 */
public class SignUpFragment extends BaseFragment<FragmentSignUpBinding> {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Both password fields get the same mask, character filter and 16-character cap; with the
        // 8-character minimum checked below, an accepted password is 8 to 16 characters long.
        for (EditText password : new EditText[]{binding.editTextPassword, binding.editTextConfirm}) {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance()); // mask password characters
            password.setFilters(new InputFilter[]{
                    CommonMethod.sCharacterFilter,
                    new InputFilter.LengthFilter(16)});
        }
        // Both buttons route to onClick; the switch there has no case for btn_back, so any
        // handling of it comes from super.onClick.
        binding.btnBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        binding.editTextEmail.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher recomputes the whole button state rather than only its own field,
                // because the confirmation match depends on the password field as well.
                binding.btnNext.setEnabled(isBtnNextEnable());
                binding.tvInvalidEmail.setVisibility(CommonMethod.checkEmailFormat(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        binding.editTextPassword.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.btnNext.setEnabled(isBtnNextEnable());
                // Length is checked first, so only one message shows at a time: "abc" gets the
                // 8-character message even if its characters would also fail the format check.
                if (s.toString().length() < 8) {
                    binding.tvInvalidPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidPassword.setText(getResources().getString(R.string.password_at_least_8));
                    return;
                }
                if (!CommonMethod.checkPwdValid(s.toString())) {
                    binding.tvInvalidPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidPassword.setText(getResources().getString(R.string.notify_err_pwd_format));
                    return;
                }
                binding.tvInvalidPassword.setVisibility(View.GONE);
            }
        });
        binding.editTextConfirm.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.btnNext.setEnabled(isBtnNextEnable());
                // Compares against the password field's current text, the same comparison
                // isBtnNextEnable makes.
                boolean same = s.toString().equals(binding.editTextPassword.getText().toString());
                binding.tvInvalidConfirm.setVisibility(same ? View.GONE : View.VISIBLE);
            }
        });
        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // Offline, no request is sent and the waiting overlay is never shown.
                if (!CommonMethod.isInternetConnected(getContext())) {
                    showNetWorkDialog(getString(R.string.cant_sign_up));
                } else {
                    // The overlay goes up before the request is enqueued; both callbacks take it
                    // down.
                    showWaiting(binding.mainLayout, "");
                    easyRegister();
                }
                break;
        }
    }

    private boolean isBtnNextEnable() {
        String account = binding.editTextEmail.getText().toString();
        String pwd = binding.editTextPassword.getText().toString();
        String confirm = binding.editTextConfirm.getText().toString();
        // All four conditions must hold together, so a confirmation that differs by one character
        // keeps Next disabled.
        return CommonMethod.checkEmailFormat(account) && pwd.length() >= 8
                && CommonMethod.checkPwdValid(pwd) && confirm.equals(pwd);
    }

    private void easyRegister() {
        String account = binding.editTextEmail.getText().toString();
        String password = binding.editTextPassword.getText().toString();
        // The profile of the new account is the saved patient information, where there is one.
        SharedPreferences userSettings = getContext().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        // An empty name is sent when no patient name was ever saved.
        String name = userSettings.getString("PATIENT_INFO_NAME", "");
        // Gender and age use -1 when the value is absent or not a number.
        int gender = savedNumber(userSettings, "PATIENT_INFO_GENDER", -1);
        int age = savedNumber(userSettings, "PATIENT_INFO_AGE", -1);
        // A saved age becomes a birth year by subtraction: age 30 sends the current year minus 30,
        // and an absent age (-1) sends 0.
        int birth = age < 0 ? 0 : Calendar.getInstance().get(Calendar.YEAR) - age;
        // Height and weight fall back to 0, not -1.
        int height = savedNumber(userSettings, "PATIENT_INFO_HEIGHT", 0);
        int weight = savedNumber(userSettings, "PATIENT_INFO_WEIGHT", 0);

        Call<ResponseBody> registerReq = RetrofitUtil.getInstance()
                .easyRegister(account, password, name, gender, birth, height, weight);
        // The request runs asynchronously; the view is only touched inside the callbacks, once it
        // completes.
        registerReq.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int requestID) {
                hideWaiting();
                // The typed account and password go to the parser, and the account and password it
                // returns are what get stored below.
                AmorServerResponse serverResponse = AmorServerDataParse.easyRegister_parse(response, account, password);
                if (serverResponse.actionResult) {
                    // Clearing first drops any earlier user's data before the new account, its
                    // verified flag and its password are saved.
                    SharedPreferenceUtil.getInstance(getContext()).clearUserData();
                    SharedPreferenceUtil.getInstance(getContext()).
                            setAccountVerified(serverResponse.accountVerified);
                    SharedPreferenceUtil.getInstance(getContext()).
                            setUser(serverResponse.account);
                    SharedPreferenceUtil.getInstance(getContext()).
                            setPassword(serverResponse.password);
                    getActivity().finish();
                } else {
                    // The account-exists code gets its own message; any other server code is
                    // formatted into the sign_up_failed text, so the user sees the number.
                    String reason = serverResponse.errSrvCode == serverResponse.SRV_RES_ACCOUNT_EXISTS ?
                            getString(R.string.account_exists) : getString(R.string.sign_up_failed, serverResponse.errSrvCode);
                    Toast.makeText(getActivity(), reason, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onError(okhttp3.ResponseBody error, int requestID) {
                // On a transport error only the overlay is removed; no message is shown.
                hideWaiting();
            }
        });
    }

    /**
     * Values are saved as strings; the "" default makes parseInt throw, so a missing key and
     * non-numeric text both return absent. For example "42" gives 42 and "abc" gives absent.
     */
    private static int savedNumber(SharedPreferences settings, String key, int absent) {
        try {
            return Integer.parseInt(settings.getString(key, ""));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    /**
     * Empty before and on-change methods let the anonymous watchers override only
     * afterTextChanged.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
