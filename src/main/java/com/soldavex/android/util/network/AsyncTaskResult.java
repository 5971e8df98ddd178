/*
 * Carries one kind of background-task result back to the caller; which kind is chosen by the
 * constructor used. Each of the five constructors sets exactly one field and leaves the other four
 * null. A reader must therefore call the getter that matches the constructor.
 */
package com.soldavex.android.util.network;

import com.soldavex.android.model.cart.clearcommerce.EngineDocList;
import com.soldavex.android.model.cart.clearcommerce.PaymentRequest;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.util.ImageXmlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a container for handing the result of an AsyncTask back to the View.
 */
public class AsyncTaskResult {
    /**
     * At most one of these five fields is non-null in any instance.
     */
    private String clearCommerceResponseString;
    private EngineDocList clearCommResponseObj;
    private List<Category> categoryListResponse;
    private ArrayList<ImageXmlParser.Item> xmlParserItemResponse;
    private PaymentRequest payment;

    public AsyncTaskResult(PaymentRequest payment) {
        this.payment = payment;
    }

    public AsyncTaskResult(EngineDocList engineDocListResp) {
        this.clearCommResponseObj = engineDocListResp;
    }

    public AsyncTaskResult(String clearCommResponseStr) {
        this.clearCommerceResponseString = clearCommResponseStr;
    }

    /**
     * Passing a bare null to new AsyncTaskResult does not compile, because all five overloads
     * accept it; a cast picks the intended one.
     */
    public AsyncTaskResult(List<Category> categoryListResp) {
        this.categoryListResponse = categoryListResp;
    }

    public AsyncTaskResult(ArrayList<ImageXmlParser.Item> itemList) {

        this.xmlParserItemResponse = itemList;
    }

    /**
     * Each getter returns null unless the matching constructor was used.
     */
    public EngineDocList getClearCommResponseObj() {
        return clearCommResponseObj;
    }

    public List<Category> getCategoryListResponse() {
        return categoryListResponse;
    }

    public ArrayList<ImageXmlParser.Item> getXmlParserItemResponse() {
        return xmlParserItemResponse;
    }

    public String getClearCommerceResponseString() {
        return clearCommerceResponseString;
    }

    public PaymentRequest getPayment() {
        return payment;
    }
}
