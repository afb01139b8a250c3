/*
 * Turns decrypted server replies into AmorServerResponse objects, record data or stored user
 * settings. Each response-returning method starts from createDefaultRes, which sets netResult from
 * whether the reply has any keys, and actionResult and errSrvCode from its state and reason
 * fields. The query, authentication and password-change parsers then copy account fields only when
 * actionResult stayed true. record_parse skips the state check and returns null when its nested
 * data object is missing, while acc_info_parse writes profile values into the UserSettings
 * preferences.
 */
package com.lr.oximeter.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.Records.RecordOverviewData;

import org.json.JSONObject;

public class AmorServerDataParse {
    /**
     * On success the reply's Mail_acc fills both account and mail; optString gives an empty string
     * for any key the reply lacks.
     */
    public static AmorServerResponse query_account_existed_parse(JSONObject data){
        AmorServerResponse res = createDefaultRes(data);
        if(!res.actionResult) return res;

        res.accountExisted = true;
        res.account = data.optString("Mail_acc");
        res.password = data.optString("Pwd");
        res.mail = data.optString("Mail_acc");
        return res;
    }

    /**
     * The reply's password is not read, so the caller's accountPassword is stored instead.
     * accountVerified keeps its false default unless Account_Verified is present, and any nonzero
     * value, such as 1, makes it true.
     */
    public static AmorServerResponse account_authentication_parse(JSONObject data, String accountPassword){
        AmorServerResponse res = createDefaultRes(data);
        if (!res.actionResult) return res;

        res.account = data.optString("Mail_acc");
        res.password = accountPassword;
        if(data.has("Account_Verified")) res.accountVerified = data.optInt("Account_Verified") != 0;
        return res;
    }

    /**
     * There is no early return on failure, so account and password come from the arguments
     * whatever the reply's state.
     */
    public static AmorServerResponse easyRegister_parse(JSONObject data,String account, String password){
        AmorServerResponse res = createDefaultRes(data);
        res.account = account;
        res.password = password;
        return res;
    }

    /**
     * password takes the reply's New_pwd, so after a successful change the response carries the
     * new password.
     */
    public static AmorServerResponse change_pwd_parse(JSONObject data){
        AmorServerResponse res = createDefaultRes(data);
        if(!res.actionResult) return res;

        res.accountExisted = true;
        res.account = data.optString("Mail_acc");
        res.mail = data.optString("Mail_acc");
        res.password = data.optString("New_pwd");
        return res;
    }

    public static AmorServerResponse default_parse(JSONObject data){
        return createDefaultRes(data);
    }

    /**
     * Reads a lowercase data object, unlike the Data that acc_info_parse reads, and does not check
     * state. Missing numbers become 0 and missing strings become empty; the remaining constructor
     * arguments are fixed 0, -1 and empty-string values.
     */
    public static RecordOverviewData record_parse(JSONObject data){
        data = data.optJSONObject("data");
        if(data == null) return null;
        int ts = data.optInt("StartTimestamp");
        String patientID = data.optString("PatientID");
        String patientName = data.optString("PatientName");
        String deviceName = data.optString("DeviceName");
        String deviceMac = data.optString("DeviceMac");
        int storageInterval = data.optInt("StorageInterval");
        String bound = data.optString("Bound");
        String rawSpO2 = data.optString("VCBO_Source");
        String rawHR = data.optString("VCHR_Source");
        return new RecordOverviewData(ts, 0, bound, rawSpO2, rawHR, patientID, -1, -1, -1, -1, storageInterval, patientName, "", "", deviceName, deviceMac);
    }

    /**
     * Preferences are written even when actionResult is false, as long as Data holds AccInfo or
     * VitalData. Numbers are stored as strings: Gender 1 becomes "1", a Height of 170.5 is read by
     * optInt as 170, and a missing Gender is stored as "0". Each apply queues its own asynchronous
     * write.
     */
    public static AmorServerResponse acc_info_parse(JSONObject data, Context ctx){
        AmorServerResponse res = createDefaultRes(data);

        SharedPreferences userSettings = ctx.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        JSONObject dataObj = data.optJSONObject("Data");
        if(dataObj != null){
            JSONObject preferenceObj = dataObj.optJSONObject("AccInfo");
            if(preferenceObj != null){
                String displayName = preferenceObj.optString("Displayname");
                int gender = preferenceObj.optInt("Gender");
                String birth = preferenceObj.optString("Birth");
                userSettings.edit().putString("PATIENT_INFO_NAME", displayName).apply();
                userSettings.edit().putString("PATIENT_INFO_GENDER", String.valueOf(gender)).apply();
                userSettings.edit().putString("birth", birth).apply();
                SharedPreferenceUtil.getInstance(ctx).setAccountVerified(preferenceObj.optInt("Account_Verified") != 0);
            }
            preferenceObj = dataObj.optJSONObject("VitalData");
            if(preferenceObj != null){
                int height = preferenceObj.optInt("Height");
                int weight = preferenceObj.optInt("Weight");
                userSettings.edit().putString("PATIENT_INFO_HEIGHT", String.valueOf(height)).apply();
                userSettings.edit().putString("PATIENT_INFO_WEIGHT", String.valueOf(weight)).apply();
            }
        }
        return res;
    }

    /**
     * netResult becomes true only for a reply with at least one key. A missing state counts as N,
     * so {} gives netResult false, actionResult false and errSrvCode 0, while {"state":"Y"} or any
     * other state keeps actionResult true.
     */
    private static AmorServerResponse createDefaultRes(JSONObject data){
        AmorServerResponse result = new AmorServerResponse();
        if(data.length() != 0){
            result.netResult = true;
        }
        if(data.optString("state", "N").equals("N")){
            result.actionResult = false;
            result.errSrvCode = data.optInt("reason");
        }
        return result;
    }
}
