/*
 * Wraps the list of ApiError entries found under the errors key of an API error body and parcels
 * it as a typed list, each element going through ApiError's own Parcel code.
 */
package com.elvivan.gandalf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiErrorResponse implements Parcelable {

    @SerializedName("errors")
    public final ArrayList<ApiError> errors;

    protected ApiErrorResponse(Parcel in) {
        // Uses ApiError.CREATOR to rebuild each element, matching the writeTypedList call in
        // writeToParcel.
        errors = in.createTypedArrayList(ApiError.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(errors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApiErrorResponse> CREATOR = new Creator<ApiErrorResponse>() {
        @Override
        public ApiErrorResponse createFromParcel(Parcel in) {
            return new ApiErrorResponse(in);
        }

        @Override
        public ApiErrorResponse[] newArray(int size) {
            return new ApiErrorResponse[size];
        }
    };
}
