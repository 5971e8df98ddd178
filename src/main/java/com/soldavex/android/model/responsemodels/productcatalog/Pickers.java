/*
 * Holds one picker: its category, a mandatory flag, the skuDerivingPicker string, the list of
 * choices and the chosen index. Equality, hashing and ordering all use only the category string,
 * so two pickers with the same category are equal and sort together whatever their values. A null
 * category makes equals, hashCode and compareTo throw.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import java.io.Serializable;
import java.util.List;

public class Pickers implements Serializable, Comparable{


private String pickerCategory;

private boolean mandatory;

private String skuDerivingPicker;

private List<String> pickerValues;

/**
 * Null means nothing is chosen; otherwise it is an index into pickerValues.
 */
private Integer selectedPosition;

  public String getPickerCategory() {
    return pickerCategory;
  }

  public void setPickerCategory(String pickerCategory) {
    this.pickerCategory = pickerCategory;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  public String getSkuDerivingPicker() {
    return skuDerivingPicker;
  }

  public void setSkuDerivingPicker(String skuDerivingPicker) {
    this.skuDerivingPicker = skuDerivingPicker;
  }

  public List<String> getPickerValues() {
    return pickerValues;
  }

  public void setPickerValues(List<String> pickerValues) {
    this.pickerValues = pickerValues;
  }

  public Integer getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(Integer selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  /**
   * Returns the value at selectedPosition. For example, position 1 with values [S, M, L] gives M.
   * With no position set it returns an empty string, and an index outside the list throws.
   */
  public String getSelectedPickerValue() {
    if (selectedPosition != null) {
      return pickerValues.get(selectedPosition);
    } else {
      return "";
    }
  }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Pickers)) {
            return false;
        } else {
            Pickers that = (Pickers) obj;
            return this.getPickerCategory().equals(that.getPickerCategory());
        }
    }

    @Override
    public int hashCode() {
        // Adds 37 to the category's hash, so equal categories still give equal hashes, which keeps
        // it consistent with equals.
        return this.getPickerCategory().hashCode() + 37;
    }

    /**
     * Casts the argument to Pickers, so a non-Pickers argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return this.getPickerCategory().compareTo(((Pickers) o).getPickerCategory());
    }
}
