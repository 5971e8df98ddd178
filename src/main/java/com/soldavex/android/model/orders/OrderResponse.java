/*
 * Top-level wrapper for an order reply: a status int, an error object, and a Result whose order
 * field holds the OrderResult. Gson maps the error, result and status keys.
 */
package com.soldavex.android.model.orders;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    @SerializedName("error")
    private Error error;

    @SerializedName("result")
    private Result result;

    @SerializedName("status")
    private int status;

    public void setError(Error error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
