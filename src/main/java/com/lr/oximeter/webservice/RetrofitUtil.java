/*
 * Builds the app's encrypted command requests for account, profile and oximeter-record calls. Each
 * command method fills a plain JSONObject with Cmd, identify, Agent and its own fields, then
 * encrypts the JSON text with Encryptor into RequestBody.Data. It returns a Call from a freshly
 * built service without sending it. The caller enqueues that Call with a Callback such as
 * MyCallback, which decrypts the reply, and replies arrive on the main thread. Every service
 * shares the singleton's single OkHttpClient.
 */
package com.lr.oximeter.webservice;

import android.os.Handler;
import android.os.Looper;

import com.lr.oximeter.Common.Encryptor;
import com.lr.oximeter.Records.RecordOverviewData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * Created eagerly when the class loads; getInstance hands out this same object.
     */
    private static RetrofitUtil mInstance = new RetrofitUtil();

    /**
     * Every service that getRetrofitService builds shares this client, so all commands use one
     * connection pool and the same two-minute connect and read timeouts.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Builds a new Retrofit and service proxy on every call and reuses only the client, so the
     * oximeter.server.url property is read again for each command. Retrofit rejects a base URL
     * that does not end in a slash, so any value set there must keep the trailing slash.
     */
    private RetrofitInterface getRetrofitService() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                // Replies reach the screens on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                // The setting oximeter.server.url points the app at another server (the stand-in).
                .baseUrl(System.getProperty("oximeter.server.url", "https://api.service.example/"))
                .build()
                .create(RetrofitInterface.class);
    }

    public static RetrofitUtil getInstance() {
        return mInstance;
    }

    // COMMANDS
    public Call<ResponseBody> easyRegister(String mail, String password, String userName, int gender, int birth, int height, int weight) {
        // Birth goes out as an int here, while uploadAccInfo sends it as a string. The regnauth
        // endpoint also serves queryAccountExisted, authentication and ChangePwd, and only Cmd
        // differs between them.
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Easy_Register");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Gender", gender);
            paramPlain.put("Birth", birth);
            paramPlain.put("UserName", userName);
            paramPlain.put("UserMail", mail);
            paramPlain.put("UserPassword", password);
            paramPlain.put("Agent", 15);
            paramPlain.put("UserHeight", height);
            paramPlain.put("UserWeight", weight);
            // Encryption runs after the last put because it works on a snapshot of the JSON text,
            // so a field added later would not reach the server.
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        // If any put or the encryption throws, Data stays null and the Call is still returned;
        // Gson leaves null fields out by default, so the body then carries no Data.
        return getRetrofitService().regnauth(paramCipher);
    }

    public Call<ResponseBody> queryAccountExisted(String mail, String password, boolean useThirdParyAuth) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Query_Account_Existed");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Agent", 15);
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            // The boolean is sent as the number 1 or 0.
            paramPlain.put("IsThirdPartyAuth", useThirdParyAuth ? 1 : 0);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().regnauth(paramCipher);
    }

    /**
     * Uses the reqemail endpoint. emailType is passed through unchecked, and the password goes
     * along with the address.
     */
    public Call<ResponseBody> requestSendMail(String mail, String password, int emailType) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Request_SendMail");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Agent", 15);
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("EmailType", emailType);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().reqemail(paramCipher);
    }

    public Call<ResponseBody> authentication(String mail, String password) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Account_authentication");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            // TokenID is always sent as an empty string.
            paramPlain.put("TokenID", "");
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().regnauth(paramCipher);
    }

    /**
     * Both passwords travel in one command, and change_pwd_parse later reads the new one back from
     * the reply's New_pwd.
     */
    public Call<ResponseBody> ChangePwd(String mail, String oldPassword, String newPassword) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Change_pwd");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Agent", 15);
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Old_pwd", oldPassword);
            paramPlain.put("New_pwd", newPassword);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().regnauth(paramCipher);
    }

    /**
     * Shares the accinfo endpoint and Type 3 with uploadAccInfo; only Cmd and the absent Data
     * object tell the two apart.
     */
    public Call<ResponseBody> downloadAccInfo(String mail, String password) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Download_acc_info");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            paramPlain.put("Type", 3);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().accInfo(paramCipher);
    }

    public Call<ResponseBody> uploadAccInfo(String mail, String password, String displayName, int gender, String birth, float height, float weight) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Upload_acc_info");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            paramPlain.put("Type", 3);

            // Nests the profile as Data.AccInfo and Data.VitalData, the same paths that
            // acc_info_parse reads.
            JSONObject data = new JSONObject();
            JSONObject accInfo = new JSONObject();
            JSONObject vitalData = new JSONObject();

            accInfo.put("Displayname", displayName);
            accInfo.put("Gender", gender);
            accInfo.put("Birth", birth);
            // Height and weight keep any fraction, for example 170.5, but acc_info_parse reads
            // them back with optInt as 170.
            vitalData.put("Height", height);
            vitalData.put("Weight", weight);

            data.put("AccInfo", accInfo);
            data.put("VitalData", vitalData);

            paramPlain.put("Data", data);

            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().accInfo(paramCipher);
    }

    /**
     * Sends one recorded session. Both raw sources are comma-separated lists that may end in a
     * single trailing comma, which is removed before sending.
     */
    public Call<ResponseBody> uploadVCBOData(String mail, String password, RecordOverviewData data) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Upload_VCBO_Data");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            /*
                StartTimestamp: 資料起始時間
                Duration: 資料筆數
                DeviceName: 量測期間有連線過的血氧機名稱
                StorageInterval: 紀錄VCBO/VCHR/VCBV的間隔
                VCBO_Source: 血氧資料
                VCHR_Source: 脈率資料
             */
            paramPlain.put("StartTimestamp", data.getStartTimeInSeconds());
            paramPlain.put("DeviceName", data.getDeviceName());
            paramPlain.put("DeviceMac", data.getDeviceMac());
            paramPlain.put("PatientID", data.getPatientId());
            paramPlain.put("PatientName", data.getName());
            paramPlain.put("StorageInterval", data.getStorageInterval());
            paramPlain.put("Bound", data.getBound());
            String rawSpO2;
            // Only one trailing comma is dropped, so "97,98,99," becomes "97,98,99".
            if (data.getRawSpO2().endsWith(",")) {
                rawSpO2 = data.getRawSpO2().substring(0, data.getRawSpO2().length() - 1);
            } else {
                rawSpO2 = data.getRawSpO2();
            }
            paramPlain.put("VCBO_Source", rawSpO2);
            String rawHR;
            if (data.getRawHR().endsWith(",")) {
                rawHR = data.getRawHR().substring(0, data.getRawHR().length() - 1);
            } else {
                rawHR = data.getRawHR();
            }
            paramPlain.put("VCHR_Source", rawHR);
            // Duration counts the SpO2 entries only, after trimming, so "97,98,99" gives 3. An
            // empty source still gives 1, because splitting an empty string yields one empty
            // element.
            paramPlain.put("Duration", rawSpO2.split(",").length);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().vcUpload(paramCipher);
    }

    /**
     * Both bounds go out as doubles. vcHistory also serves downloadVCBOFileData, with Cmd choosing
     * the action.
     */
    public Call<ResponseBody> downloadVCBOFileList(String mail, String password, double startTime, double endTime) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Download_VCBO_File_List");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            paramPlain.put("StartTime", startTime);
            paramPlain.put("EndTime", endTime);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().vcHistory(paramCipher);
    }

    /**
     * Sends StartTimestamp, the same key that uploadVCBOData fills from getStartTimeInSeconds.
     * record_parse reads StartTimestamp, VCBO_Source and VCHR_Source from a reply's data object
     * into a RecordOverviewData.
     */
    public Call<ResponseBody> downloadVCBOFileData(String mail, String password, int startTimestamp) {
        JSONObject paramPlain = new JSONObject();
        RequestBody paramCipher = new RequestBody();
        try {
            paramPlain.put("Cmd", "Download_VCBO_File_Data");
            paramPlain.put("identify", "YOUR_IDENTIFY_KEY");
            paramPlain.put("Mail_acc", mail);
            paramPlain.put("Pwd", password);
            paramPlain.put("Agent", 15);
            paramPlain.put("StartTimestamp", startTimestamp);
            paramPlain.put("Format", 0);
            paramCipher.setData(Encryptor.encrypt(paramPlain.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return getRetrofitService().vcHistory(paramCipher);
    }
}
