package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.receipt.ReceiptUploadRequest;
import com.soldavex.android.model.shoppinglist.ShoppingList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The api interface to implement a receipt upload request.
 */
public interface ReceiptServiceInterface {

    /**
     * Used to upload a receipt.
     */
    @POST("/REST/v2/rest/model/shoppinglist/receiptupload")
    Call<ShoppingList> uploadReceipt (@Body ReceiptUploadRequest requestObject);
}
