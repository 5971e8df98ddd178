/*
 * Selectable option with a title, id, search keyword, value, selection flag and image names,
 * filled by Gson from the JSON keys name, id and searchParam or built with either constructor.
 * Most setters ignore null so the empty-string and false defaults survive, but setId and
 * setKeywordSearch store whatever they get. Equality depends only on the title, so List.contains
 * or indexOf match options by title alone.
 */
package com.soldavex.android.model.recipebox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpinnerSelection implements Serializable {

    @SerializedName(value = "name")
    private String title = "";
    @SerializedName(value = "id")
    private String id = "";
    @SerializedName(value = "searchParam")
    private String keywordSearch = "";

    private String unselectedImageResourceId = "";

    private String selectedImageResourceId = "";
    private String filterSmallImage = "";
    /**
     * Boxed Boolean defaulting to false; setSelected ignores null, so the setter alone cannot make
     * getSelected return null.
     */
    private Boolean selected = false;
    private String value = "";

    public SpinnerSelection(String title) {

        this.title = title;
        this.selected = false;
    }

    public SpinnerSelection(String title, String id, String keywordSearch, String value) {

        this.title = title;
        this.selected = false;

        this.id = id;

        this.keywordSearch = keywordSearch;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {

        if (value != null) {
            this.value = value;
        }

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {

        if (title != null) {
            this.title = title;
        }
    }

    public String getUnselectedImageResourceId() {
        return unselectedImageResourceId;
    }

    public void setUnselectedImageResourceId(String unselectedImageResourceId) {

        if (unselectedImageResourceId != null) {
            this.unselectedImageResourceId = unselectedImageResourceId;
        }

    }

    public String getSelectedImageResourceId() {
        return selectedImageResourceId;
    }

    public void setSelectedImageResourceId(String selectedImageResourceId) {

        if (selectedImageResourceId != null) {
            this.selectedImageResourceId = selectedImageResourceId;
        }

    }

    public String getFilterSmallImage() {
        return filterSmallImage;
    }

    public void setFilterSmallImage(String filterSmallImage) {

        if (filterSmallImage != null) {
            this.filterSmallImage = filterSmallImage;
        }

    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {

        if (selected != null) {
            this.selected = selected;
        }

    }

    /**
     * Null gives false; otherwise titles are compared with String.equals, so two options titled
     * "Dinner" with ids "1" and "2" count as equal.
     */
    @Override
    public boolean equals(Object other) {
        SpinnerSelection selection = (SpinnerSelection) other;
        if (selection == null)
            return false;
        else
            return title.equals(selection.getTitle());

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywordSearch() {
        return keywordSearch;
    }

    public void setKeywordSearch(String keywordSearch) {
        this.keywordSearch = keywordSearch;
    }

}
