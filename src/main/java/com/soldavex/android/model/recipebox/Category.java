/*
 * Named category with child selections, filled by Gson from the JSON keys "field" and
 * "childCategories" or built directly through the constructor. The setters ignore null, so the
 * empty defaults or previous values stay; the constructor assigns its arguments as given, null
 * included.
 */
package com.soldavex.android.model.recipebox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Category bean.
 */
public class Category implements Serializable {

    @SerializedName(value = "field")
    private String categoryName = "";

    @SerializedName(value = "childCategories")
    private ArrayList<SpinnerSelection> spinnerSelections = new ArrayList<SpinnerSelection>();

    public Category(String categoryName, ArrayList<SpinnerSelection> spinnerSelections) {

        this.spinnerSelections = spinnerSelections;

        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {

        if (categoryName != null) {
            this.categoryName = categoryName;
        }
    }

    /**
     * Returns the live list, so callers that add or remove items change this category's
     * selections.
     */
    public ArrayList<SpinnerSelection> getSpinnerSelections() {
        return spinnerSelections;
    }

    public void setSpinnerSelections(ArrayList<SpinnerSelection> spinnerSelections) {

        if (spinnerSelections != null) {
            this.spinnerSelections = spinnerSelections;
        }
    }


}
