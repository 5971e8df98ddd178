/*
 * Describes one search refinement option by id, display name, result count and three flags, and
 * moves it between Android components as a Parcel. The public constructor and the Parcel
 * constructor each set all six fields.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable search refinement option. The selection state, the name and the single-select flag can change after construction.
 */
public class Refinement implements Parcelable{

    public final String refinementId;
    public String refinementName;
    public boolean isSelected;
    public final int count;
    public final boolean isLast;
    public boolean isSingleSelect;

    /**
     * Reads the id, then the name, then the count, then the three flags as bytes, in the order
     * writeToParcel writes them. Any non-zero byte means true.
     */
    protected Refinement(Parcel in) {
        refinementId = in.readString();
        refinementName = in.readString();
        count = in.readInt();
        isSelected = in.readByte() != 0;
        isLast = in.readByte() != 0;
        isSingleSelect = in.readByte() != 0;
    }

    public static final Creator<Refinement> CREATOR = new Creator<Refinement>() {
        @Override
        public Refinement createFromParcel(Parcel in) {
            return new Refinement(in);
        }

        @Override
        public Refinement[] newArray(int size) {
            return new Refinement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor's order. The flags go out as 1 or 0, so a selected, non-last,
     * single-select option writes the bytes 1, 0, 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refinementId);
        dest.writeString(refinementName);
        dest.writeInt(count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeByte((byte) (isSingleSelect ? 1 : 0));
    }

    public Refinement(String refinementId, String refinementName, int count, boolean isSelected,boolean isLast, boolean isSingleSelect) {
        this.refinementId = refinementId;
        this.refinementName = refinementName;
        this.count = count;
        this.isSelected = isSelected;
        this.isLast = isLast;
        this.isSingleSelect = isSingleSelect;
    }

    public void setRefinementName(String refinementName) {
        this.refinementName = refinementName;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.isSingleSelect = singleSelect;
    }
}
