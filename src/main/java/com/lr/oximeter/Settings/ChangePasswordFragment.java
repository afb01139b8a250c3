/*
 * Lets the signed-in user change the password by entering the old one, a new one and a
 * confirmation. After every edit, each field's watcher recomputes whether Done is enabled and
 * shows or hides that field's error label. As a result, the button only works when all three
 * inputs pass the same checks. Done requires a network connection, then sends the stored user name
 * with both passwords. On success, the password returned by the server replaces the saved one and
 * the screen navigates back; a wrong old password is reported under the old-password field.
 */
package com.lr.oximeter.Settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentChangePasswordBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChangePasswordFragment extends BaseFragment<FragmentChangePasswordBinding> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.btnBack.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);

        binding.editTextOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is refreshed before the label checks, because those checks
                // return early on the first failure.
                binding.btnDone.setEnabled(isBtnNextEnable());

                /*
                 * 检测密码输入框
                 * */
                if (s.toString().length()<8){
                    binding.tvInvalidOldPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidOldPassword.setText(getResources().getString(R.string.password_at_least_8));
                    return;
                }
                if (!CommonMethod.checkPwdValid(s.toString())){
                    binding.tvInvalidOldPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidOldPassword.setText(getResources().getString(R.string.notify_err_pwd_format));
                    return;
                }
                // Reached only when both checks pass, clearing any earlier message.
                binding.tvInvalidOldPassword.setVisibility(View.GONE);
            }
        });
        binding.editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same two-stage check as the old-password field, driving this field's own error
                // label.
                binding.btnDone.setEnabled(isBtnNextEnable());

                /*
                 * 检测密码输入框
                 * */
                if (s.toString().length()<8){
                    binding.tvInvalidNewPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidNewPassword.setText(getResources().getString(R.string.password_at_least_8));
                    return;
                }
                if (!CommonMethod.checkPwdValid(s.toString())){
                    binding.tvInvalidNewPassword.setVisibility(View.VISIBLE);
                    binding.tvInvalidNewPassword.setText(getResources().getString(R.string.notify_err_pwd_format));
                    return;
                }
                binding.tvInvalidNewPassword.setVisibility(View.GONE);
            }
        });
        binding.editTextConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnDone.setEnabled(isBtnNextEnable());
                /*
                 * 检测confirm输入框
                 * */
                String confirm = s.toString();
                // The comparison reads the new-password field at the moment the confirmation
                // changes; later edits to the new password run only their own watcher, though the
                // Done check still compares both fields.
                String password = binding.editTextNewPassword.getText().toString();
                if (!confirm.equals(password)){
                    binding.tvInvalidConfirm.setVisibility(View.VISIBLE);
                    binding.tvInvalidConfirm.setText(getResources().getString(R.string.password_inconsistent));
                    return;
                }
                binding.tvInvalidConfirm.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_done:
                // Done is enabled only after isBtnNextEnable passes, so this branch adds just the
                // network check before sending.
                if (!CommonMethod.isInternetConnected(getContext())){
                    showNetWorkDialog(getString(R.string.change_pws_without_net));
                    return;
                }
                changePassword();
                break;
        }
    }

    private void changePassword(){
        String oldPassword = binding.editTextOldPassword.getText().toString();
        String newPassword = binding.editTextNewPassword.getText().toString();
        String user = SharedPreferenceUtil.getInstance(getContext()).getUser();

        // Only the old and new passwords go to the server; the confirmation is checked locally in
        // isBtnNextEnable.
        RetrofitUtil.getInstance().ChangePwd(user, oldPassword, newPassword).enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response_json, int code) {
                AmorServerResponse srv_response = AmorServerDataParse.change_pwd_parse(response_json);
                if (srv_response.actionResult) {
                    // The saved password is taken from the server's reply rather than from the
                    // input field, so later requests that read it from preferences use whatever
                    // the server returned.
                    SharedPreferenceUtil.getInstance(getContext()).setPassword(srv_response.password);
                    navController.navigateUp();
                }else {
                    // Only the invalid-password error is shown to the user; other refusals leave
                    // the screen unchanged.
                    if (srv_response.errSrvCode == srv_response.SRV_RES_PWD_INVALID){
                        binding.tvInvalidOldPassword.setVisibility(View.VISIBLE);
                        binding.tvInvalidOldPassword.setText(getResources().getString(R.string.change_password_oldpassword_is_error));
                    }
                }
            }

            @Override
            public void onError(ResponseBody response, int code) {

            }
        });
    }

    /**
     * Applies the watchers' rules in one place: all three fields non-empty, old and new at least 8
     * characters and accepted by checkPwdValid, and the confirmation equal to the new password.
     * Example: old "abcd1234", new "abcd567" and confirm "abcd567" return false at the length
     * test, because the new password has 7 characters.
     */
    private boolean isBtnNextEnable(){
        String oldPassword = binding.editTextOldPassword.getText().toString();
        String newPassword = binding.editTextNewPassword.getText().toString();
        String confirm = binding.editTextConfirm.getText().toString();

        if (oldPassword.isEmpty() || newPassword.isEmpty() || confirm.isEmpty()){
            return false;
        }
        if (oldPassword.length()<8 || newPassword.length()<8){
            return false;
        }
        if (!(CommonMethod.checkPwdValid(oldPassword) && CommonMethod.checkPwdValid(newPassword))){
            return false;
        }
        if (!confirm.equals(newPassword)){
            return false;
        }
        return true;
    }
}
