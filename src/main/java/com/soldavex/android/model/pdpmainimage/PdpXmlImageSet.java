package com.soldavex.android.model.pdpmainimage;

import java.util.List;

/**
 * The image set of a product detail page.
 */
public class PdpXmlImageSet {

    private List<ImageItem> imageItems;

    public List<ImageItem> getImageItems() {
        return imageItems;
    }
}
