/*
 * Declares five POST endpoints relative to the base URL set in RetrofitUtil. Each one sends a
 * RequestBody whose Data holds an encrypted JSON command and returns a Call for the encrypted
 * ResponseBody. Several commands share an endpoint and differ only by Cmd.
 */
package com.lr.oximeter.webservice;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetrofitInterface {

    @POST("api/encryption/acc/regnauth")
    Call<ResponseBody> regnauth(@Body RequestBody requestBody);

    @POST("api/encryption/acc/reqemail")
    Call<ResponseBody> reqemail(@Body RequestBody requestBody);

    @POST("api/encryption/acc/accinfo")
    Call<ResponseBody> accInfo(@Body RequestBody requestBody);

    @POST("api/encryption/services/healthbo/vc_upload")
    Call<ResponseBody> vcUpload(@Body RequestBody requestBody);

    @POST("api/encryption/services/healthbo/vc_history")
    Call<ResponseBody> vcHistory(@Body RequestBody requestBody);
}
