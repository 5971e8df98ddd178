/*
 * Plain holder for one store locator filter: a display name, an id, an image resource int, and a
 * selection flag that is its only mutable field.
 */
package com.soldavex.android.model.storelocator;


/**
 * A store attribute to filter the store locator by.
 */
public class StoreFilter {

    private String filterName;

    private String filterId;

    private int imageResource;

    /**
     * Boxed Boolean, so it can be null as well as true or false; the no-argument constructor
     * leaves it null.
     */
    private Boolean selected;

    public StoreFilter() {
    }

    public StoreFilter(String filterName, String filterId, int imageResource, Boolean selected) {
        this.filterName = filterName;
        this.filterId = filterId;
        this.imageResource = imageResource;
        this.selected = selected;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public int getImageResource() {
        return imageResource;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
