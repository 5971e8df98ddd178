/*
 * Holds the list of AdvancedSearchContent entries from a recipe search; the list is null until it
 * is set.
 */
package com.soldavex.android.model.responsemodels.recipe;

import com.soldavex.android.model.AdvancedSearchContent;

import java.util.List;

public class RecipeSearchResponse {
    private List<AdvancedSearchContent> contents;

    public List<AdvancedSearchContent> getContents() {
        return contents;
    }

    public void setContents(List<AdvancedSearchContent> contents) {
        this.contents = contents;
    }
}
