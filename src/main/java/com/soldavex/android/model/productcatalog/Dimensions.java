package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Describes one dimension: a name, a parameter, its list of Refinement values and a stored
 * refinement count. It is Parcelable, with write and read kept in the same field order.
 */
public class Dimensions implements Parcelable {

    public final String dimensionName;
    public final String dimensionParam;
    public final List<Refinement> refinements;
    public final int refinementCount;

    protected Dimensions(Parcel in) {
        dimensionName = in.readString();
        dimensionParam = in.readString();
        refinements = in.createTypedArrayList(Refinement.CREATOR);
        refinementCount = in.readInt();
    }

    /**
     * Builds an empty dimension with empty strings, a count of 0 and Collections.emptyList(),
     * which is immutable, so callers cannot add refinements to this instance's list.
     */
    public Dimensions() {
        dimensionName = "";
        dimensionParam = "";
        refinements = Collections.emptyList();
        refinementCount = 0;
    }
    /**
     * The parameter value comes before the name here, the reverse of the field declaration order.
     * The count is stored as passed and is never checked against refinements.size().
     */
    public Dimensions(String dimensionParam, String dimensionName, List<Refinement> refinements, int count) {
        this.dimensionName = dimensionName;
        this.dimensionParam = dimensionParam;
        this.refinements = refinements;
        this.refinementCount = count;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dimensionName);
        dest.writeString(dimensionParam);
        // writeTypedList is paired with createTypedArrayList in the Parcel constructor. Refinement
        // must expose a CREATOR for the read to work.
        dest.writeTypedList(refinements);
        dest.writeInt(refinementCount);
    }

    public static final Creator<Dimensions> CREATOR = new Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel in) {
            return new Dimensions(in);
        }

        @Override
        public Dimensions[] newArray(int size) {
            return new Dimensions[size];
        }
    };

}
