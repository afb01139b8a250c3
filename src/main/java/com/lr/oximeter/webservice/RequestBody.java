/*
 * Gson writes the Data field, the encrypted command text, under the JSON key Data.
 */
package com.lr.oximeter.webservice;

public class RequestBody {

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
