/*
 * Wraps the list of home screen entries that Gson reads from the homeScreenSequenceListV2 key; the
 * getter returns the stored list itself, or null when the key was absent.
 */
package com.soldavex.android.model.firebase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeScreenSequenceList {

    @SerializedName(value = "homeScreenSequenceListV2")
    private List<HomeScreenSequence> homeScreenSequenceList = null;

    public List<HomeScreenSequence> getHomeScreenSequence() {
        return homeScreenSequenceList;
    }

    public void setHomeScreenSequence(List<HomeScreenSequence> homeScreenSequenceList) {
        this.homeScreenSequenceList = homeScreenSequenceList;
    }
}
