/*
 * Packs the response code and the full body into a WebServiceCallBackObject for the callback. A
 * body is written only when a third, non-null parameter is given, and any exception yields code -1
 * with the exception's text instead.
 */
package com.lr.oximeter.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one plain HTTP request off the main thread: execute({url, method, body}).
 */
public class WebService {
    private final WebServiceCallBack mCallBack;

    public WebService(WebServiceCallBack callBack) {
        mCallBack = callBack;
    }

    public void execute(String... params) {
        new Thread(() -> {
            WebServiceCallBackObject reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
                connection.setRequestMethod(params[1]);
                // Both limits are 10 s; a timeout throws and ends up as a -1 reply.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (params.length > 2 && params[2] != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params[2].getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Codes of 400 and up read the error stream, which can be null, hence the null
                // test in the loop; the body is then empty.
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                reply = new WebServiceCallBackObject(code, body.toString("UTF-8"));
            } catch (Exception e) {
                reply = new WebServiceCallBackObject(-1, e.toString());
            }
            // The callback runs on this worker thread, so any view work in it has to be posted to
            // the main thread.
            if (mCallBack != null) mCallBack.onWebServiceCallBack(reply);
        }).start();
    }
}
