/*
 * Parcelable record of one featured content item with nine immutable fields. writeToParcel writes
 * them in a fixed order and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field means changing both together.
 */
package com.soldavex.android.util.serviceinterfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {
    public final String type;
    public final String image;
    public final String action;
    public final boolean active;
    public final String htmlcontent;
    public final String description;
    public final String name;
    public final String startDate;
    public final String endDate;

    protected Content(Parcel in) {
        type = in.readString();
        image = in.readString();
        action = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        active = in.readByte() != 0;
        htmlcontent = in.readString();
        description = in.readString();
        name = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * Used by Parcel and by ContentWrapper's typed list to rebuild items.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(image);
        dest.writeString(action);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(htmlcontent);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }
}
