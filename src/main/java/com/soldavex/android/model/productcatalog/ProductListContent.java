/*
 * Mutable holder for a list of advanced search results. The list is stored and returned exactly as
 * given, with no copy and no null check.
 */
package com.soldavex.android.model.productcatalog;

import com.soldavex.android.model.AdvancedSearchContent;

import java.util.List;

public class ProductListContent {

    private List<AdvancedSearchContent> contents;

    public ProductListContent (List<AdvancedSearchContent> contents) {
       this.contents = contents;
    }

    public List<AdvancedSearchContent> getContents() {
        return contents;
    }

    public void setContents(List<AdvancedSearchContent> contents) {
        this.contents = contents;
    }
}
