/*
 * Holds a picker entry as a value string and a name string with getters and setters, and makes it
 * Parcelable. writeToParcel writes the value and then the name, and the protected Parcel
 * constructor reads them back in that same order, so swapping either side would exchange the two
 * fields on the receiving end.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

public class PickerChoices implements Parcelable{

    private String pickerValue;
    private String pickerName;

    public String getPickerValue() {
        return pickerValue;
    }

    public void setPickerValue(String pickerValue) {
        this.pickerValue = pickerValue;
    }

    public String getPickerName() {
        return pickerName;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pickerValue);
        dest.writeString(this.pickerName);
    }

    public PickerChoices() {
    }

    protected PickerChoices(Parcel in) {
        this.pickerValue = in.readString();
        this.pickerName = in.readString();
    }

    /**
     * Looked up by this exact name to rebuild PickerChoices from a parcel; either string may be
     * null.
     */
    public static final Parcelable.Creator<PickerChoices> CREATOR = new Parcelable.Creator<PickerChoices>() {
        @Override
        public PickerChoices createFromParcel(Parcel source) {
            return new PickerChoices(source);
        }

        @Override
        public PickerChoices[] newArray(int size) {
            return new PickerChoices[size];
        }
    };
}
