/*
 * Mutable data holder for one picker category: an id, a name, the list of its values, the chosen
 * position and whether a choice is required.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import java.util.List;

public class PickerCategory {


    private String id;
    private String categoryName;
    private List<CategoryValues> categoryValues;



    /**
     * Boxed so that null can mean no position is chosen; nothing here checks it against the size
     * of categoryValues.
     */
    private Integer selectedPosition;
    /**
     * Package-private, unlike the other fields, so classes in this package can set it without
     * calling setRequired.
     */
    Boolean isRequired;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryValues> getCategoryValues() {
        return categoryValues;
    }

    public void setCategoryValues(List<CategoryValues> categoryValues) {
        this.categoryValues = categoryValues;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
