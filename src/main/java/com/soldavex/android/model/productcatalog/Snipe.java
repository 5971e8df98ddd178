/*
 * Parcelable entry in Product's snipes list, holding a label, two image URLs, an optional integer
 * image value and a description.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

public class Snipe implements Parcelable {

    public final String label;
    public final String mediumImgUrl;
    public final String largeImgUrl;
    public final Integer snipeImage;
    public final String description;

    protected Snipe(Parcel in) {
        label = in.readString();
        mediumImgUrl = in.readString();
        largeImgUrl = in.readString();
        // A presence flag precedes the optional image value
        if (in.readByte() == 0) {
            snipeImage = null;
        } else {
            snipeImage = in.readInt();
        }
        description = in.readString();
    }

    public static final Creator<Snipe> CREATOR = new Creator<Snipe>() {
        @Override
        public Snipe createFromParcel(Parcel in) {
            return new Snipe(in);
        }

        @Override
        public Snipe[] newArray(int size) {
            return new Snipe[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(mediumImgUrl);
        dest.writeString(largeImgUrl);
        // A null snipeImage becomes a single 0 byte. Otherwise a 1 byte is followed by the int, so
        // snipeImage 7 writes 1 and then 7. The constructor reads the int only after a non-zero
        // byte, so the two sides must stay in step.
        if (snipeImage == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(snipeImage);
        }
        dest.writeString(description);
    }
}
