/*
 * Holds one category entry (type, code, description and count) that Gson fills from the JSON keys
 * named in the annotations. Entries sort alphabetically by description through compareTo.
 * Serializable lets an instance be passed whole, for example in an Intent or Bundle.
 */
package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryMap implements Serializable, Comparable<CategoryMap> {
    @SerializedName(value="categoryType")
    private String categoryType = "";

    @SerializedName(value= "categoryCode")
    private String categoryCode = "";

    @SerializedName(value="categoryDescription")
    private String categoryDescription = "";

    @SerializedName(value="categoryCount")
    private int categoryCount;



    public CategoryMap(){
        //empty constructor
    }

    /**
     * Assigns the arguments directly and skips the null checks the setters make, so a null passed
     * here is stored.
     */
    public CategoryMap(String categoryType, String categoryCode, String categoryDescription, int categoryCount){
        this.categoryType = categoryType;
        this.categoryCode = categoryCode;
        this.categoryDescription = categoryDescription;
        this.categoryCount = categoryCount;
    }

    /* Mark: getters and setters */
    public String getCategoryType() {
        return categoryType;
    }

    /**
     * Each String setter ignores null and keeps the current value, which starts as "".
     */
    public void setCategoryType(String categoryType) {
        if(categoryType != null)
            this.categoryType = categoryType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        if(categoryCode != null)
            this.categoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        if(categoryDescription != null)
            this.categoryDescription = categoryDescription;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }



    @Override
    public String toString() {
        return "CategoryMap{" +
                "categoryType='" + categoryType + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                ", categoryDescription='" + categoryDescription + '\'' +
                ", categoryCount=" + categoryCount +
                '}';
    }

    /**
     * Orders by description alone, with case-sensitive String order: "Baby" sorts before "Dairy",
     * and "Zebra" before "apple". Both descriptions must be non-null. Two entries with equal
     * descriptions compare as 0 even when their codes differ.
     */
    @Override
    public int compareTo(CategoryMap categoryMap) {
        return categoryDescription.compareTo(categoryMap.categoryDescription);
    }
}
