/*
 * Holds the names and ids for a recipe folder request. Two constructors set the name with the
 * profile id, and one of them also sets the folder id. The recipe id and the other four folder ids
 * are never set by a constructor and stay null until their setters are called. The no-argument
 * constructor leaves every field null.
 */
package com.soldavex.android.model.requestmodels.recipe;

public class RecipeFolderRequest {

    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    String name;
    String folderId;
    String profileId;
    String recipeId;
    String addFolderId;
    String deleteFolderId;
    String sourcefolderId;
    String destinationfolderId;


    public RecipeFolderRequest(String name, String profileId) {
        this.name = name;
        this.profileId = profileId;
    }

    public RecipeFolderRequest() {
    }

    /**
     * Same as the two-argument constructor plus folderId; recipeId and the other folder ids remain
     * null.
     */
    public RecipeFolderRequest(String name, String folderId, String profileId) {
        this.name = name;
        this.folderId = folderId;
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getAddFolderId() {
        return addFolderId;
    }

    public void setAddFolderId(String addFolderId) {
        this.addFolderId = addFolderId;
    }

    public String getDeleteFolderId() {
        return deleteFolderId;
    }

    public void setDeleteFolderId(String deleteFolderId) {
        this.deleteFolderId = deleteFolderId;
    }

    public String getSourcefolderId() {
        return sourcefolderId;
    }

    public void setSourcefolderId(String sourcefolderId) {
        this.sourcefolderId = sourcefolderId;
    }

    public String getDestinationfolderId() {
        return destinationfolderId;
    }

    public void setDestinationfolderId(String destinationfolderId) {
        this.destinationfolderId = destinationfolderId;
    }
}
