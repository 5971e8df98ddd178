package com.soldavex.android.model.pdpmainimage;

/**
 * An image of a product's image set; i.n is the image's name.
 */
public class ImageItem {

    private I i;

    public I getI() {
        return i;
    }

    /**
     * The image reference of an item.
     */
    public static class I {

        private String n;

        public String getN() {
            return n;
        }
    }
}
