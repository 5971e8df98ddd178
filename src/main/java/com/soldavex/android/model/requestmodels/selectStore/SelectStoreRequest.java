/*
 * Parcelable request that carries a single store id. It is built directly from the id, or rebuilt
 * from a parcel through CREATOR, and writeToParcel and the parcel constructor move that one string
 * at the same position.
 */
package com.soldavex.android.model.requestmodels.selectStore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to represent the select store request object
 */
public class SelectStoreRequest implements Parcelable {
    public final String storeId;

    public static final Parcelable.Creator<SelectStoreRequest> CREATOR = new Parcelable.Creator<SelectStoreRequest>() {
        @Override
        public SelectStoreRequest createFromParcel(Parcel source) {
            return new SelectStoreRequest(source);
        }

        @Override
        public SelectStoreRequest[] newArray(int size) {
            return new SelectStoreRequest[size];
        }
    };

    public SelectStoreRequest(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null id survives the round trip
     * because Parcel strings may be null.
     */
    protected SelectStoreRequest(Parcel in) {
        this.storeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
