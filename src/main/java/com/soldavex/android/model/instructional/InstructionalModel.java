/*
 * Parcelable description of one instructional page, so it can be passed between screens in a
 * Bundle. Texts can be string resource ids or literal strings, while images, the background color
 * and the layout are resource ids. The three-argument constructor fills the resource form and sets
 * a default background and layout. writeToParcel and the Parcel constructor must list all eight
 * fields in the same order.
 */
package com.soldavex.android.model.instructional;

import android.os.Parcel;
import android.os.Parcelable;
import com.soldavex.android.R;

/**
 * One page of the instructional (what's new) screens. Unset texts and images are -1 or null.
 */
public class InstructionalModel implements Parcelable {

    private int titleTextRes;

    private int subTitleTextRes;

    private int foregroundImageRes;

    /**
     * Neither public constructor sets titleText or subTitleText, so both stay null on instances
     * built here.
     */
    private String titleText;

    private String subTitleText;

    private int backgroundImageRes;

    private int backgroundColor;

    private int instructionalLayout;

    /**
     * Leaves every id at 0, not -1, and both strings null.
     */
    public InstructionalModel() {
    }

    public int getTitleTextRes() {
        return titleTextRes;
    }

    public int getSubTitleTextRes() {
        return subTitleTextRes;
    }

    public int getForegroundImageRes() {
        return foregroundImageRes;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public int getBackgroundImageRes() {
        return backgroundImageRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getInstructionalLayout() {
        return instructionalLayout;
    }

    public InstructionalModel(int titleTextRes, int subTitleTextRes, int foregroundImageRes) {
        this.titleTextRes = titleTextRes;
        this.subTitleTextRes = subTitleTextRes;
        this.foregroundImageRes = foregroundImageRes;
        // -1 stands for "no background image" and must be checked before loading a drawable.
        this.backgroundImageRes = -1;
        // This stores a color resource id, not an ARGB value, so it has to be resolved through
        // Resources before use.
        this.backgroundColor = android.R.color.white;
        // Every page built with this constructor gets the same default layout, since there is no
        // setter.
        this.instructionalLayout = R.layout.instructional_fragment_ui;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is three ints, two strings, then three ints, mirrored exactly by the Parcel
        // constructor. A new field must be added at the same position in both places.
        dest.writeInt(this.titleTextRes);
        dest.writeInt(this.subTitleTextRes);
        dest.writeInt(this.foregroundImageRes);
        dest.writeString(this.titleText);
        dest.writeString(this.subTitleText);
        dest.writeInt(this.backgroundImageRes);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.instructionalLayout);
    }

    protected InstructionalModel(Parcel in) {
        this.titleTextRes = in.readInt();
        this.subTitleTextRes = in.readInt();
        this.foregroundImageRes = in.readInt();
        this.titleText = in.readString();
        this.subTitleText = in.readString();
        this.backgroundImageRes = in.readInt();
        this.backgroundColor = in.readInt();
        this.instructionalLayout = in.readInt();
    }

    public static final Parcelable.Creator<InstructionalModel> CREATOR = new Parcelable.Creator<InstructionalModel>() {

        @Override
        public InstructionalModel createFromParcel(Parcel source) {
            return new InstructionalModel(source);
        }

        @Override
        public InstructionalModel[] newArray(int size) {
            return new InstructionalModel[size];
        }
    };
}
