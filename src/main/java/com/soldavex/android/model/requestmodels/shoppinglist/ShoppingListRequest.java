/*
 * One request type serves several list and item calls. The constructors set the profile id, the
 * list name and optionally the list id, and the setters fill in whatever else a call needs. Every
 * field is a reference or boxed type, so any field left unset stays null.
 */
package com.soldavex.android.model.requestmodels.shoppinglist;

import java.util.List;

/**
 * Body of the shopping list and shopping list item calls. Only the fields set for a call are sent.
 */
public class ShoppingListRequest {

    private String profileId;
    private String listName;
    private String listId;
    private String itemListId;
    /**
     * itemListId and itemListIds are separate fields, and setting one leaves the other as it was.
     */
    private List<String> itemListIds;
    private List<ItemsEntity> items;
    /**
     * Boxed, so it stays null until setGetAllItemsFlag is called; the setter takes a primitive, so
     * once set, the flag is never null again.
     */
    private Boolean getAllItemsFlag;
    private Integer qty;
    private String note;

    public ShoppingListRequest() {
    }

    public ShoppingListRequest(String profileId, String listName) {
        this.profileId = profileId;
        this.listName = listName;
    }

    public ShoppingListRequest(String profileId, String listName, String listId) {
        this.profileId = profileId;
        this.listName = listName;
        this.listId = listId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setItemListId(String itemListId) {
        this.itemListId = itemListId;
    }

    public void setItemListIds(List<String> itemListIds) {
        this.itemListIds = itemListIds;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this request.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setGetAllItemsFlag(boolean getAllItemsFlag) {
        this.getAllItemsFlag = getAllItemsFlag;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * An item to add to a list.
     */
    public static class ItemsEntity {

        private Integer qty;
        private String type;
        private String note;
        private String name;
        private String itemId;
        private String startDate;
        private String endDate;
        private String recipeId;

        /**
         * The arguments are positional and mostly Strings, so swapping two, such as startDate and
         * endDate, compiles but sends the wrong values.
         */
        public ItemsEntity(Integer qty, String type, String note, String name, String itemId, String startDate,
                           String endDate, String recipeId) {
            this.qty = qty;
            this.type = type;
            this.note = note;
            this.name = name;
            this.itemId = itemId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.recipeId = recipeId;
        }
    }
}
