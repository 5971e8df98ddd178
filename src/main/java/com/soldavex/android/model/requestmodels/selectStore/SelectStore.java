/*
 * Parcelable holder for the select-store response that carries no fields, so a parcel round trip
 * through CREATOR yields a new, empty instance.
 */
package com.soldavex.android.model.requestmodels.selectStore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class representing a response from the select store request.
 */
public class SelectStore implements Parcelable {
    public static final Parcelable.Creator<SelectStore> CREATOR = new Parcelable.Creator<SelectStore>() {
        @Override
        public SelectStore createFromParcel(Parcel source) {
            return new SelectStore(source);
        }

        @Override
        public SelectStore[] newArray(int size) {
            return new SelectStore[size];
        }
    };

    /**
     * Reads nothing, which matches writeToParcel writing nothing; any data added later must be
     * written and read in the same order.
     */
    protected SelectStore(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
