/*
 * Robolectric tests of Encryptor and of how MyCallback and AmorServerDataParse handle replies from
 * the local server object. Each test starts CloudServerStandIn with one verified account. reply()
 * runs a Retrofit call synchronously and passes the response through MyCallback to obtain the
 * reply JSON, which the parsers then turn into AmorServerResponse or RecordOverviewData.
 */
package com.lr.oximeter.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lr.oximeter.Common.Encryptor;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.server.CloudServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/** The envelope's cipher and the parsers on the replies of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {
    private static final String MAIL = "ann@example.com", PWD = "secret123";
    private final RetrofitUtil retrofit = RetrofitUtil.getInstance();
    private CloudServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = CloudServerStandIn.start();
        server.addAccount(MAIL, PWD, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Executes the call on the test thread and hands the response straight to
     * MyCallback.onResponse, so no callback thread is involved. The one-element array lets the
     * anonymous class store a result the method can return. Any error reply fails the test, and
     * null is returned only if onSuccess never ran.
     */
    private static JSONObject reply(Call<ResponseBody> call) throws IOException {
        JSONObject[] result = new JSONObject[1];
        new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int code) {
                result[0] = response;
            }

            @Override
            public void onError(okhttp3.ResponseBody body, int code) {
                fail("HTTP " + code);
            }
        }.onResponse(call, call.execute());
        return result[0];
    }

    @Test
    public void encryptorRoundTripsTextAndRefusesGarbage() {
        // Non-ASCII characters check that the round trip keeps more than plain ASCII.
        String plain = "{\"Cmd\":\"Query_Account_Existed\",\"Name\":\"Zoë 血氧\"}";
        String cipher = Encryptor.encrypt(plain);
        assertNotEquals(plain, cipher);
        assertEquals(plain, Encryptor.decrypt(cipher));
        // Decrypting a string that Encryptor did not produce throws IllegalStateException rather
        // than returning text.
        assertThrows(IllegalStateException.class, () -> Encryptor.decrypt("bm90IGNpcGhlcg=="));
    }

    @Test
    public void aReplyThatIsNotJsonGoesToOnError() {
        // The body decrypts to text that is not JSON, so MyCallback sends it to onError with
        // status 200. Passing null for the call shows this path does not use it.
        ResponseBody body = new ResponseBody();
        body.setData(Encryptor.encrypt("<html>Service busy</html>"));
        int[] errorCode = {0};
        new MyCallback() {
            @Override
            public void onSuccess(JSONObject response, int code) {
                fail("parsed " + response);
            }

            @Override
            public void onError(okhttp3.ResponseBody error, int code) {
                errorCode[0] = code;
            }
        }.onResponse(null, Response.success(body));
        assertEquals(200, errorCode[0]);
    }

    @Test
    public void recordParseReadsAnUploadedRecordAndARepeatIsDataExist() throws Exception {
        RecordOverviewData record = new RecordOverviewData(1700000000L, 0, "90,100,50,120", "97,98,", "70,71,", "P1", 1, 170, 60, 40, 2, "Ann", "", "", "Oxi", "00:11");
        // The first upload succeeds; uploading the same record again yields errSrvCode equal to
        // SRV_RES_DATA_EXIST.
        assertTrue(AmorServerDataParse.default_parse(reply(retrofit.uploadVCBOData(MAIL, PWD, record))).actionResult);
        AmorServerResponse again = AmorServerDataParse.default_parse(reply(retrofit.uploadVCBOData(MAIL, PWD, record)));
        assertEquals(again.SRV_RES_DATA_EXIST, again.errSrvCode);

        // Downloading by start time parses back the uploaded fields; the SpO2 and pulse strings
        // return without their trailing commas.
        RecordOverviewData parsed = AmorServerDataParse.record_parse(reply(retrofit.downloadVCBOFileData(MAIL, PWD, 1700000000)));
        assertEquals(1700000000L, parsed.getStartTimeInSeconds());
        assertEquals("97,98", parsed.getRawSpO2());
        assertEquals("70,71", parsed.getRawHR());
        assertEquals("90,100,50,120", parsed.getBound());
        assertEquals(2, parsed.getStorageInterval());
        assertEquals("Oxi", parsed.getDeviceName());
        assertEquals("00:11", parsed.getDeviceMac());
        // A start time with no record parses to null.
        assertNull(AmorServerDataParse.record_parse(reply(retrofit.downloadVCBOFileData(MAIL, PWD, 1))));
    }
}
