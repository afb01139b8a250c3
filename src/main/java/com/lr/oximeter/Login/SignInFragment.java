/*
 * Runs sign-in. The email and password fields are checked as the user types, and the sign-in
 * button is enabled only when both pass the local checks. Tapping it chains three asynchronous
 * steps: an account-existence query, authentication, and an upload of locally stored records not
 * yet sent, all sharing one waiting view. Successful authentication replaces the stored user data
 * with the server's account, verification flag and password before the upload begins. The hosting
 * activity is finished once the upload completes, when there is nothing to upload, or when the
 * device is offline.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.databinding.FragmentSignInBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import java.util.List;

import com.lr.oximeter.webservice.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class SignInFragment extends BaseFragment<FragmentSignInBinding> {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        binding.editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); // mask password characters
        // Input is limited by sCharacterFilter and a 16-character cap; together with the
        // 8-character minimum checked below, an accepted password has 8 to 16 characters.
        binding.editTextPassword.setFilters(new InputFilter[]{
                CommonMethod.sCharacterFilter,
                new InputFilter.LengthFilter(16)});
        binding.btnBack.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        // Focus and the visible soft-input mode open the keyboard on the email field as the screen
        // appears.
        binding.editTextEmail.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state depends only on the email being non-empty, not on its format;
                // the invalid-email label is toggled separately by the format check.
                binding.btnSignIn.setEnabled(isBtnNextEnable());
                binding.tvInvalidEmail.setVisibility(CommonMethod.checkEmailFormat(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        binding.editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears both password warnings, including the incorrect-password
                // message set after a failed authentication, and then re-shows only the format
                // warning when it applies.
                binding.tvIncorrectPassword.setVisibility(View.GONE);
                binding.tvInvalidPassword.setVisibility(View.GONE);
				binding.btnSignIn.setEnabled(isBtnNextEnable());
                // Uses the same length and checkPwdValid rules as isBtnNextEnable; e.g. an empty
                // or 7-character entry fails the length test and shows the invalid-password label.
                if (!(s.toString().length() >= 8 && CommonMethod.checkPwdValid(s.toString()))) {
                    binding.tvInvalidPassword.setVisibility(View.VISIBLE);
                }
            }
        });

        String fpstr = getResources().getString(R.string.forget_password);
        SpannableStringBuilder forgetPasswordString = new SpannableStringBuilder(fpstr);
        ClickableSpan forgetPassword = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                navController.navigate(R.id.SignInFragment_to_ForgetPasswordFragment);
            }
        };
        // The span covers the whole string, from 0 to its length, so a tap anywhere on the text
        // opens the forgotten-password screen.
        forgetPasswordString.setSpan(forgetPassword, 0, fpstr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvForgetPassword.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvForgetPassword.setText(forgetPasswordString);

        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sign_in:
                // The offline check comes before any request; the dialog explains that sign-in is
                // impossible.
                if (!CommonMethod.isInternetConnected(getContext())) {
                    showNetWorkDialog(getString(R.string.cant_sign_in));
                } else {
                    // The waiting view is hidden by whichever callback ends the request chain.
                    showWaiting(binding.mainLayout, "");
                    queryAccountExisted();
                }
                break;
        }
    }


    /**
     * Returns true only when the email is non-empty and the password has at least 8 characters and
     * passes checkPwdValid; e.g. "abc" fails on length before checkPwdValid is called.
     */
    private boolean isBtnNextEnable() {
        String account = binding.editTextEmail.getText().toString();
        String pwd = binding.editTextPassword.getText().toString();
        if (account.isEmpty() || pwd.isEmpty()) {
            return false;
        }
        if (pwd.length() < 8) {
            return false;
        }
        if (!CommonMethod.checkPwdValid(pwd)) {
            return false;
        }
        return true;
    }

    private void queryAccountExisted() {
        String account = binding.editTextEmail.getText().toString();
        String password = binding.editTextPassword.getText().toString();

        // Sends the account and password with the existence query; an existing account goes on to
        // authentication with the same values.
        Call<ResponseBody> queryAccountReq = RetrofitUtil.getInstance()
                .queryAccountExisted(account, password, false);
        queryAccountReq.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int requestID) {
                AmorServerResponse serverResponse =
                        AmorServerDataParse.query_account_existed_parse(response);
                // The waiting view is left visible here, because authentication continues the
                // chain.
                if(serverResponse.accountExisted) {
                    accountAuthentication(account, password);
                } else {
                    hideWaiting();
                    // An unknown account gets a dialog whose positive action navigates to sign-up
                    // and whose negative action only cancels the dialog.
                    showDialog(getString(
                            R.string.title_account_doesnt_exist),
                            getString(R.string.account_doesnt_exist),
                            getString(R.string.sign_up),
                            (dialog, which) -> {
                                navController.navigate(R.id.SignInFragment_to_SignUpFragment);
                            },
                            getString(R.string.cancel),
                            (dialog, which) -> {
                                dialog.cancel();
                            }, true, false);
                }
            }
            @Override
            public void onError(okhttp3.ResponseBody error, int requestID) {
                hideWaiting();
            }
        });
    }

    private void accountAuthentication(String account, String password) {
        Call<ResponseBody> authenticationReq = RetrofitUtil.getInstance()
                .authentication(account, password);
        authenticationReq.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int requestID) {
                hideWaiting();
                // The parser also receives the password, and its result supplies the account,
                // password and verification flag saved below.
                AmorServerResponse serverResponse = AmorServerDataParse.account_authentication_parse(response, password);
                if (serverResponse.actionResult) {
                    // Clears the stored user data before the new account's verification flag, user
                    // and password are written.
                    SharedPreferenceUtil.getInstance(getContext()).clearUserData();
                    SharedPreferenceUtil.getInstance(getContext()).
                            setAccountVerified(serverResponse.accountVerified);
                    SharedPreferenceUtil.getInstance(getContext()).
                            setUser(serverResponse.account);
                    SharedPreferenceUtil.getInstance(getContext()).
                            setPassword(serverResponse.password);
                    // The waiting view hidden above is shown again by uploadVCBOData, this time
                    // with a sync message.
                    uploadVCBOData(account, password);
                } else {
                    // Only the invalid-password server code shows a message; other failures leave
                    // the form unchanged.
                    if (serverResponse.errSrvCode ==
                            serverResponse.SRV_RES_PWD_INVALID) {
                        binding.tvIncorrectPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError(okhttp3.ResponseBody error, int requestID) {
                hideWaiting();
            }
        });
    }

    /**
     * Reads unsent records on a background thread, keeping the database query off the UI thread,
     * then enqueues one upload per record. Each callback increments a shared counter, and the
     * callback that raises it to the record total finishes the activity.
     */
    private void uploadVCBOData(String account, String password) {
        showWaiting(binding.mainLayout, getString(R.string.sync_data));
        new Thread(() -> {
            RecordDatabaseHelper databaseHelper = new RecordDatabaseHelper(getContext());
            List<RecordOverviewData> vcboRecords = databaseHelper.getNeedSendSrvRecords();
            // With no records to sync, the activity is finished at once on the UI thread.
            if (vcboRecords.size() == 0) {
                getActivity().runOnUiThread(()-> {
                    hideWaiting();
                    getActivity().finish();
                });
            }else {
                // A one-element array lets the anonymous callbacks update a shared count, because
                // captured locals must be effectively final.
                final int[] vcboCallBackCount = {0};
                // When offline with pending records, nothing is uploaded or marked and the
                // activity still finishes.
                if (CommonMethod.isInternetConnected(getContext())) {
                    for (RecordOverviewData vcboData : vcboRecords) {
                        Call<ResponseBody> uploadVCBOReq = RetrofitUtil.getInstance().uploadVCBOData(account, password, vcboData);
                        uploadVCBOReq.enqueue(new MyCallback() {
                            @Override
                            public void onSuccess(JSONObject response, int requestID) {
                                vcboCallBackCount[0]++;
                                AmorServerResponse serverResponse = AmorServerDataParse.default_parse(response);
                                // A record is marked as sent when the server accepts it or reports
                                // that it already exists; any other result leaves it unmarked.
                                if (serverResponse.actionResult ||
                                        serverResponse.errSrvCode == serverResponse.SRV_RES_DATA_EXIST) {
                                    databaseHelper.updateBOSendSrvEnd(vcboData.getStartTimeInSeconds(), 1);
                                }
                                // Example: with 3 records, whichever callback is third, success or
                                // error, raises the count to 3 and finishes the activity.
                                if(vcboCallBackCount[0] == vcboRecords.size()) {
                                    getActivity().runOnUiThread(()-> {
                                        hideWaiting();
                                        getActivity().finish();
                                    });
                                }
                            }

                            @Override
                            public void onError(okhttp3.ResponseBody error, int requestID) {
                                // Errors also advance the counter, so a failed upload does not
                                // prevent finishing; the waiting view is hidden on every error,
                                // whether or not it is the last callback.
                                boolean last = ++vcboCallBackCount[0] == vcboRecords.size();
                                getActivity().runOnUiThread(()-> {
                                    hideWaiting();
                                    if (last) getActivity().finish();
                                });

                            }
                        });
                    }
                } else {
                    getActivity().runOnUiThread(()-> {
                        hideWaiting();
                        getActivity().finish();
                    });
                }
            }
        }).start();
    }
}
