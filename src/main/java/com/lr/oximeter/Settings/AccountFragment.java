/*
 * Shows the signed-in account's email and verification state, and routes taps to going back,
 * sending a verification mail, opening the change-password screen or signing out. Sign-out first
 * needs a network connection. A background thread then reads the records not yet sent to the
 * server and uploads each one through its own asynchronous call. Only when every record is
 * accepted, or reported by the server as already stored, does it wipe the local records, clear the
 * stored user data and close the activity. A waiting overlay covers the screen while requests run
 * and is hidden when a flow finishes or a request fails.
 */
package com.lr.oximeter.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.databinding.FragmentAccountBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.ResponseBody;
import com.lr.oximeter.webservice.RetrofitUtil;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountFragment extends BaseFragment<FragmentAccountBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(getContext());
        // An unverified account gets a starred notice; a verified one hides the verify row, so the
        // verification dialog can only be opened while unverified.
        if (!sp.getAccountVerified()){
            binding.tvUnverified.setVisibility(View.VISIBLE);
            binding.tvUnverified.setText("* "+getString(R.string.unverified));
        }else {
            binding.settingsVerify.setVisibility(View.GONE);
        }
        binding.tvEmail.setText(sp.getUser());
        // The fragment itself is the click listener for all four controls, and onClick dispatches
        // on the view id.
        binding.btnBack.setOnClickListener(this);
        binding.settingsVerify.setOnClickListener(this);
        binding.settingsChangePassword.setOnClickListener(this);
        binding.settingsSignOut.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.settings_verify:
                // Confirming starts the mail request and then dismisses the dialog; cancelling
                // only dismisses it.
                showDialog(getResources().getString(R.string.verification_email), getResources().getString(R.string.verified_content) , getResources().getString(R.string.send), (dialog, which) -> {
                    verifyMail();
                    dialog.cancel();
                }, getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.cancel();
                }, true, false);
                break;
            case R.id.settings_change_password:
                navController.navigate(R.id.AccountFragment_to_ChangePasswordFragment);
                break;
            case R.id.settings_sign_out:
                // 检测网络状态
                if (!CommonMethod.isInternetConnected(getContext())){
                    showNetWorkDialog("");
                    return;
                }
                // Sign-out continues only through the upload, which clears the account itself once
                // nothing is left unsent.
                uploadVCBOData();
                break;
        }
    }

    /*
    * 登出的时候把暂时保存在手机内部的RecordOverviewData上传到服务器
    * */
    private void uploadVCBOData() {
        showWaiting(binding.mainLayout, getString(R.string.sync_data));
        // Database reads run off the UI thread; every UI change and the activity finish are posted
        // back with runOnUiThread.
        new Thread(()->{
            //获取账号和password用来上传
            SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(getContext());
            String user = sp.getUser();
            String password = sp.getPassword();
            RecordDatabaseHelper recordDatabase = new RecordDatabaseHelper(getContext());
            //获取没传到服务器的数据列表
            List<RecordOverviewData> data_list = recordDatabase.getNeedSendSrvRecords();
            // With nothing pending, sign-out completes at once without any network call.
            if (data_list.size() == 0){
                getActivity().runOnUiThread(()->{
                    hideWaiting();
                    recordDatabase.deleteAllRecord();
                    sp.clearUserData();
                    getActivity().finish();
                });
                return;
            }
            // A one-element array gives the anonymous callbacks a counter they can change, because
            // captured locals must be effectively final.
            final int[] num_uploaded = {0};
            for (RecordOverviewData recordOverviewData: data_list){
                // The loop enqueues every request without waiting for replies, so the replies can
                // complete in any order.
                Call<ResponseBody> call = RetrofitUtil.getInstance().uploadVCBOData(user, password, recordOverviewData);
                call.enqueue(new MyCallback() {
                    @Override
                    public void onSuccess(JSONObject response_json, int code) {
                        AmorServerResponse srv_response = AmorServerDataParse.default_parse(response_json);
                        // A server report that the data already exists counts as success, so
                        // re-sending a record the server already holds does not block sign-out;
                        // the record is then marked sent, keyed by its start time in seconds.
                        if (srv_response.actionResult || srv_response.errSrvCode == srv_response.SRV_RES_DATA_EXIST){
                            num_uploaded[0]+=1;
                            recordDatabase.updateBOSendSrvEnd(recordOverviewData.getStartTimeInSeconds(), 1);
                        } else {
                            // A refused upload stops the sign-out as a failed request does, so the
                            // record is kept.
                            onError(null, code);
                        }
                        // Example: with 3 pending records, the third accepted reply makes the
                        // count 3 and finishes sign-out; if one is refused, the count stays at 2,
                        // onError hides the overlay and the user stays signed in.
                        if (num_uploaded[0] == data_list.size()){
                            getActivity().runOnUiThread(()->{
                                hideWaiting();
                                recordDatabase.deleteAllRecord();
                                sp.clearUserData();
                                getActivity().finish();
                            });
                        }
                    }

                    @Override
                    public void onError(okhttp3.ResponseBody response, int code) {
                        // A failed request only hides the overlay; records already marked sent
                        // stay marked, and the local data and login are kept.
                        getActivity().runOnUiThread(()->{
                            hideWaiting();
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the server to send a verification mail for the stored credentials; a success reply
     * shows a toast, while a refusal or failure only removes the overlay.
     */
    private void verifyMail(){
        showWaiting(binding.mainLayout, "");
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(getContext());
        String user = sp.getUser();
        String password = sp.getPassword();
        Call<ResponseBody> call = RetrofitUtil.getInstance().requestSendMail(user, password,0);
        call.enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject response_json, int code) {
                hideWaiting();
                AmorServerResponse response = AmorServerDataParse.query_account_existed_parse(response_json);
                if (response.actionResult){
                    Toast.makeText(getActivity(), getString(R.string.verified_content), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(okhttp3.ResponseBody response, int code) {
                hideWaiting();
            }
        });
    }
}
