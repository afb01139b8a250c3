package com.lr.oximeter.webservice;

/**
 * Implemented by the screens that wait for a command's result.
 */
public interface WebServiceCallBack {
    /**
     * 網路傳回事件通知
     *
     * @param netBackObj: 網路傳回obj
     */
    void onWebServiceCallBack(WebServiceCallBackObject netBackObj);
}
