/*
 * Gson fills Data from each reply's Data key; MyCallback decrypts it into the JSON reply.
 */
package com.lr.oximeter.webservice;

public class ResponseBody {

    /**
     * Data : encrypted data
     */

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
