package com.soldavex.android.model.shoppinglist;

import com.j256.ormlite.field.DatabaseField;

/**
 * Object that represents a row in the checked off shopping items table.
 */
public class CheckedOffShoppingItems {

    public static final String ID_FIELD_NAME = "id";
    /**
     * The column is named shopping_item_id, but the field mapped to it holds the item's name, so
     * queries on this column must match by name.
     */
    public static final String SHOPPING_ITEM_NAME_FIELD_NAME = "shopping_item_id";
    public static final String SHOPPING_LIST_ID_FIELD_NAME = "shopping_list_id";
    /**
     * Both key columns share this index name, so ORMLite builds one composite unique index: each
     * (item name, list id) pair can be stored only once, and inserting the same pair again fails.
     */
    public static final String UNIQUE_INDEX_NAME = "unique_shopping_list_and_shopping_item_ids";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private Integer id;

    /**
     * Composite uniqueness should be constrained on the unique constraint for the shopping item id and shopping list
     * id.
     */
    @DatabaseField(columnName = SHOPPING_ITEM_NAME_FIELD_NAME,
            uniqueIndexName = UNIQUE_INDEX_NAME,
            canBeNull = false)
    private String shoppingItemName;

    /**
     * Composite uniqueness should be constrained on the unique constraint for the shopping item id and shopping list
     * id.
     */
    @DatabaseField(columnName = SHOPPING_LIST_ID_FIELD_NAME,
            uniqueIndexName = UNIQUE_INDEX_NAME,
            canBeNull = false)
    private String shoppingListId;

    /**
     * Empty constructor for ORMLite
     */
    public CheckedOffShoppingItems() {
    }

    public CheckedOffShoppingItems(String shoppingItemName, String shoppingListId) {
        this.shoppingItemName = shoppingItemName;
        this.shoppingListId = shoppingListId;
    }

    /**
     * Build a new checked off shopping item from a {@link ShoppingItem} and {@link ShoppingList}.
     */
    public CheckedOffShoppingItems(ShoppingItem shoppingItem, ShoppingList shoppingList) {
        // The item is keyed by its name, not its id, so two items with the same name in one list
        // share one checked-off row.
        this.shoppingItemName = shoppingItem.getName();
        this.shoppingListId = shoppingList.getId();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShoppingItemName() {
        return shoppingItemName;
    }

    public void setShoppingItemName(String shoppingItemName) {
        this.shoppingItemName = shoppingItemName;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }
}
