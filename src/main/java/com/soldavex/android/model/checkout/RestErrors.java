/*
 * Parcelable error with a code and a message, so it can travel in a Bundle or Intent. Only the
 * message has a getter.
 */
package com.soldavex.android.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error returned by a checkout or order lookup service.
 */
public class RestErrors implements Parcelable {

    private String code;

    private String message;

    public RestErrors() {
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: code first, then message. Changing one
        // side without the other swaps the two values.
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    protected RestErrors(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<RestErrors> CREATOR = new Parcelable.Creator<RestErrors>() {

        @Override
        public RestErrors createFromParcel(Parcel source) {
            return new RestErrors(source);
        }

        @Override
        public RestErrors[] newArray(int size) {
            return new RestErrors[size];
        }
    };
}
