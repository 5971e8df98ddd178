/*
 * Holds one error entry from an API error body, with Gson mapping the JSON keys code, message and
 * field, and carries it between Android components through a Parcel.
 */
package com.elvivan.gandalf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApiError implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    public final String message;
    @SerializedName("field")
    private String field;

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other would mix up the fields.
     */
    protected ApiError(Parcel in) {
        code = in.readString();
        message = in.readString();
        field = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(field);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild ApiError objects and arrays from a Parcel.
     */
    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel in) {
            return new ApiError(in);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
