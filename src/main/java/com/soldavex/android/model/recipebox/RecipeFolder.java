/*
 * Recipe folder with a name, id and recipe count, bound by Gson to the JSON keys name, id and
 * countOfRecipe and sortable by name through compareTo.
 */
package com.soldavex.android.model.recipebox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecipeFolder implements Serializable, Comparable<RecipeFolder> {

    /**
     * Pins the Java serialization version so serialized instances keep matching this class across
     * compatible changes.
     */
    public static final long serialVersionUID = 1L;
    @SerializedName(value = "name")
    private String name = "";
    @SerializedName(value = "id")
    private String id = "";
    @SerializedName(value = "countOfRecipe")
    private int countOfRecipe;

    private int count;

    public RecipeFolder() {
    }

    public RecipeFolder(String name, String id, int countOfRecipe) {
        this.name = name;
        this.id = id;
        this.countOfRecipe = countOfRecipe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {

        if (name != null) {
            this.name = name;
        }
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {

        if (id != null) {
            this.id = id;
        }
    }

    public int getCountOfRecipe() {
        return countOfRecipe;
    }

    public void setCountOfRecipe(int countOfRecipe) {
        this.countOfRecipe = countOfRecipe;
    }

    @Override
    public String toString() {
        return "RecipeFolders{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", countOfRecipe=" + countOfRecipe +
                '}';
    }

    /**
     * Orders by String.compareTo on names, which is case-sensitive: "Banana" sorts before "apple"
     * because 'B' (66) is below 'a' (97). A null name, possible only through the three-argument
     * constructor, makes this throw NullPointerException.
     */
    @Override
    public int compareTo(RecipeFolder folder) {
        return this.name.compareTo(folder.name);
    }
}
