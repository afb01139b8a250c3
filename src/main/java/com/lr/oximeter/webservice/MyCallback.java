package com.lr.oximeter.webservice;

import com.lr.oximeter.Common.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decrypts the Data field of a successful reply and passes the JSON on; transport failures, HTTP
 * errors and a reply that is not JSON go to onError.
 */
public abstract class MyCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // A null body or a decrypt error is not caught here; only JSONException is.
                String data = Encryptor.decrypt(response.body().getData());
                JSONObject result = new JSONObject(data);
                onSuccess(result, response.code());
            } catch (JSONException e) {
                e.printStackTrace();
                onError(null, response.code());
            }
        } else {
            onError(response.errorBody(), response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // -1 marks a failure with no HTTP response, such as a timeout or no connection.
        onError(null, -1);
    }

    public abstract void onSuccess(JSONObject result, int httpResCode);

    public abstract void onError(okhttp3.ResponseBody body, int errorCode);
}
