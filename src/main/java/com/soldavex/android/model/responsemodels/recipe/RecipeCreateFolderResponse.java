/*
 * Holds a single id string with a getter and setter.
 */
package com.soldavex.android.model.responsemodels.recipe;

public class RecipeCreateFolderResponse {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
