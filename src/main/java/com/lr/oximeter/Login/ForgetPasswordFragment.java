/*
 * Runs the forgotten-password screen: the send button is enabled only while the email text passes
 * the email format check, and tapping it chains two asynchronous server calls. The first asks
 * whether the account exists, and the second asks the server to send a reset mail. One waiting
 * view is shown before the chain starts and is hidden in whichever callback ends it. A sent mail
 * produces a toast and a step back up the navigation stack, while an unknown account reveals the
 * invalid-email label.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentForgetPasswordBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import com.lr.oximeter.webservice.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ForgetPasswordFragment extends BaseFragment<FragmentForgetPasswordBinding> {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment itself is the listener for both buttons; super.onClick runs first for every
        // click, and only the send button has a case here.
        binding.btnBack.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);

        binding.editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state and the warning label always follow
                // the current text of the field.
                boolean validEmail = CommonMethod.checkEmailFormat(s.toString());

                binding.btnSend.setEnabled(validEmail);
                binding.tvInvalidEmail.setVisibility(validEmail? View.GONE : View.VISIBLE);
            }
        });

        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_send:
                // No request is made while offline; the dialog tells the user that the mail cannot
                // be sent.
                if (!CommonMethod.isInternetConnected(getContext())) {
                    showNetWorkDialog(getString(R.string.no_net_send_forgetpwd_mail));
                } else {
                    // The waiting view stays up across both requests, so each exit path of
                    // queryAccountExisted and forgetPassword must hide it.
                    showWaiting(binding.mainLayout, "");
                    queryAccountExisted();
                }
                break;
        }
    }

    private void queryAccountExisted() {
        // The account is read when send is tapped, and only it is supplied; the password argument
        // is an empty string.
        String account = binding.editTextEmail.getText().toString();
        Call<ResponseBody> queryAccountReq = RetrofitUtil.getInstance()
                .queryAccountExisted(account, "", false);
        queryAccountReq.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int requestID) {
                AmorServerResponse serverResponse =
                        AmorServerDataParse.query_account_existed_parse(response);
                // Only an existing account leads to the mail request, and the waiting view is left
                // visible for that second call.
                if(serverResponse.accountExisted) {
                    forgetPassword(account);
                } else {
                    hideWaiting();
                    binding.tvInvalidEmail.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(okhttp3.ResponseBody error, int requestID) {
                // Network or server errors only clear the waiting view, leaving the user on this
                // screen with no message.
                hideWaiting();
            }
        });
    }

    private void forgetPassword(String account) {
        Call<ResponseBody> authenticationReq = RetrofitUtil.getInstance()
                .requestSendMail(account,"", 1);
        authenticationReq.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int requestID) {
                hideWaiting();
                AmorServerResponse serverResponse = AmorServerDataParse.query_account_existed_parse(response);
                // Success is decided by the parsed actionResult flag alone; a false result leaves
                // the screen unchanged after the waiting view hides.
                if (serverResponse.actionResult) {
                    Toast.makeText(getActivity(), getString(R.string.reset_mail_sent), Toast.LENGTH_SHORT)
                            .show();
                    // Returns to the previous destination once the toast confirms that the reset
                    // mail was sent.
                    navController.navigateUp();
                }
            }
            @Override
            public void onError(okhttp3.ResponseBody error, int requestID) {
                hideWaiting();
            }
        });
    }
}
