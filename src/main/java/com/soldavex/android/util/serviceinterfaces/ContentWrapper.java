/*
 * Parcelable holder for the list returned by the featured content endpoint; the list is written
 * and read as a typed list whose elements Content.CREATOR rebuilds.
 */
package com.soldavex.android.util.serviceinterfaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentWrapper implements Parcelable {
    public final List<Content> content;

    protected ContentWrapper(Parcel in) {
        // Yields null if a null list was written, and an empty list for an empty one.
        this.content = in.createTypedArrayList(Content.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentWrapper> CREATOR = new Creator<ContentWrapper>() {
        @Override
        public ContentWrapper createFromParcel(Parcel in) {
            return new ContentWrapper(in);
        }

        @Override
        public ContentWrapper[] newArray(int size) {
            return new ContentWrapper[size];
        }
    };
}
