/*
 * Carries a marketing bug's small and large image addresses, in both marketing-bug and plain
 * forms, plus a location string. It is Parcelable so it can be passed between Android components.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketingBug implements Parcelable {

    public final String smallImageMarketingBugUrl;
    public final String smallImageUrl;
    public final String largeImageMarketingBugUrl;
    public final String largeImageUrl;
    public final String location;

    protected MarketingBug(Parcel in) {
        // Reads the five strings in the same order writeToParcel writes them. Because all five are
        // strings, a mismatched order would not fail; it would silently put values in the wrong
        // fields.
        smallImageMarketingBugUrl = in.readString();
        smallImageUrl = in.readString();
        largeImageMarketingBugUrl = in.readString();
        largeImageUrl = in.readString();
        location = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallImageMarketingBugUrl);
        dest.writeString(smallImageUrl);
        dest.writeString(largeImageMarketingBugUrl);
        dest.writeString(largeImageUrl);
        dest.writeString(location);
    }

    /**
     * Android looks up this CREATOR to rebuild a MarketingBug from a Parcel, and to create typed
     * arrays when several are packed together.
     */
    public static final Creator<MarketingBug> CREATOR = new Creator<MarketingBug>() {
        @Override
        public MarketingBug createFromParcel(Parcel in) {
            return new MarketingBug(in);
        }

        @Override
        public MarketingBug[] newArray(int size) {
            return new MarketingBug[size];
        }
    };
}
