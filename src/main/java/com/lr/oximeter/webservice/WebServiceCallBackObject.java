package com.lr.oximeter.webservice;

/**
 * The reply that WebService hands to its WebServiceCallBack: the HTTP code (-1 when the
 * request failed) and the body.
 */
public class WebServiceCallBackObject {
    /**
     * -1 means no HTTP reply was received, and result then holds the exception text.
     */
    public final int httpCode;
    public final String result;

    public WebServiceCallBackObject(int httpCode, String result) {
        this.httpCode = httpCode;
        this.result = result;
    }
}
