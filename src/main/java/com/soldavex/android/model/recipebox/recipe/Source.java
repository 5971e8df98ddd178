/*
 * Carries a source's id, name and active value as strings between Android components through a
 * Parcel. The three values are set only by the Parcel constructor, and toString is the only way
 * the shown code reads them back.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model object for Source
 */
public class Source implements Parcelable {
    private String sourceId;
    private String sourceName;
    private String sourceActive;

    /**
     * Reads in the same order writeToParcel writes (id, name, active); changing either order alone
     * mixes up the fields.
     */
    protected Source(Parcel in) {
        sourceId = in.readString();
        sourceName = in.readString();
        sourceActive = in.readString();
    }

    public static final Creator<Source> CREATOR = new Creator<Source>() {
        @Override
        public Source createFromParcel(Parcel in) {
            return new Source(in);
        }

        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    };

    @Override
    public String toString() {
        return "Source{" +
                "sourceId='" + sourceId + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", sourceActive='" + sourceActive + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceId);
        dest.writeString(sourceName);
        dest.writeString(sourceActive);
    }
}
