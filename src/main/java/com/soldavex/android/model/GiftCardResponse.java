/*
 * Holds a response made of an error object, a numeric status and a list of GiftCard entries, all
 * set and read through plain accessors.
 */
package com.soldavex.android.model;

import com.soldavex.android.model.productcatalog.GiftCard;

import java.util.List;

public class GiftCardResponse
{
    private ResponseError error;
    /**
     * Defaults to 0, and the other fields default to null, until their setters run.
     */
    private int status;
    private List<GiftCard> result;

    public void setError(ResponseError error)
    {
        this.error = error;
    }
    public void setStatus(int status)
    {
        this.status = status;
    }
    public void setResult(List<GiftCard> result)
    {
        this.result = result;
    }
    public ResponseError getError()
    {
        return error;
    }
    public int getStatus()
    {
        return status;
    }
    public List<GiftCard> getResult()
    {
        return result;
    }
}
