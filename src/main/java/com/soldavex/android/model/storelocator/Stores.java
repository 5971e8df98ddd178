package com.soldavex.android.model.storelocator;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds a list of stores returned from the api.
 *
 */
public class Stores {
    /**
     * Starts as an empty list, and the setter skips null, so callers get an empty list rather than
     * null.
     */
    @SerializedName(value = "stores")
    List<StoreDetail> listOfStores = new ArrayList<>();

    public List<StoreDetail> getListOfStores() {
        return listOfStores;
    }

    public void setListOfStores(List<StoreDetail> listOfStores) {
        if(listOfStores != null) {
            this.listOfStores = listOfStores;
        }
    }
}
