/*
 * Records one shopping item change (create, update or delete) as a row in a local ORMLite table,
 * keeping it until it is sent to the server. The two-argument constructor copies a ShoppingItem's
 * fields into columns and stamps the row with the signed-in user's email. getShoppingItem turns a
 * row back into a ShoppingItem, building one from the stored columns when none is attached. Note
 * rows point back to a staged row through a foreign column named by GENERATED_ID_FIELD_NAME, and
 * shoppingItemNotes collects those notes.
 */
package com.soldavex.android.model.shoppinglist;

import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * StageShoppingItem POJO to store the shopping item details that are added/edited/deleted to be posted to server.
 */
@DatabaseTable
public class StageShoppingItem implements Serializable {

    /**
     * Column names for the table; GENERATED_ID_FIELD_NAME is also used by Note as the name of its
     * foreign column to this table.
     */
    public static final String ACTION_TYPE_FIELD_NAME = "action_type";
    public static final String CHECKED_FIELD_NAME = "checked";
    public static final String IMAGE_URL_FIELD_NAME = "image_url";
    public static final String NAME_FIELD_NAME = "name";
    public static final String SHOPPING_LIST_ID_FIELD_NAME = "shopping_list_id";
    public static final String SHOPPING_ITEM_ID_FIELD_NAME = "shopping_item_id";
    public static final String SHOPPING_ITEM_GENERATED_ID_FIELD_NAME = "shopping_item_generated_id";
    public static final String QUANTITY_FIELD_NAME = "quantity";
    public static final String ITEM_TYPE_FIELD_NAME = "type";
    public static final String ITEM_ID_FIELD_NAME = "itemId";
    public static final String PRODUCT_ID_FIELD_NAME = "product_id";
    public static final String AVAILABILITY_FIELD_NAME = "availability";
    public static final String SCENE_SEVEN_IMAGE_FIELD_NAME = "sceneSevenImage";
    public static final String RECIPE_ID_FIELD_NAME = "recipe_id";
    public static final String LOCATION_FIELD_NAME = "location";
    public static final String NOTES_FIELD_NAME = "notes";
    public static final String GENERATED_ID_FIELD_NAME = "generated_id";
    public static final String SHOPPING_ITEM_NOTES_FIELD_NAME = "shopping_item_notes";
    public static final String EMAIL_FIELD_NAME = "emailAddress";
    /**
     * Values for actionType. A row built with the no-arg constructor has actionType 0, which
     * matches none of them until setActionType is called.
     */
    public static final int ACTION_CREATE = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Local key assigned by the database on insert, so it stays null until the row has been
     * created.
     */
    @DatabaseField(columnName = GENERATED_ID_FIELD_NAME, generatedId = true)
    private Integer id;

    /**
     * The column is not-null, so a row built with the no-arg constructor needs setEmailAddress
     * before it can be inserted.
     */
    @DatabaseField(columnName = EMAIL_FIELD_NAME, canBeNull = false)
    private String emailAddress;

    @DatabaseField(columnName = ACTION_TYPE_FIELD_NAME)
    private int actionType;

    /**
     * Holds the source item's own generated id, copied as is and possibly null, next to its
     * shoppingItemId string.
     */
    @DatabaseField(columnName = SHOPPING_ITEM_GENERATED_ID_FIELD_NAME)
    private Integer shoppingItemGeneratedId;

    @DatabaseField(columnName = SHOPPING_ITEM_ID_FIELD_NAME)
    private String shoppingItemId;

    @DatabaseField(columnName = SHOPPING_LIST_ID_FIELD_NAME)
    private String shoppingListId;

    @DatabaseField(columnName = NAME_FIELD_NAME)
    private String name;

    @DatabaseField(columnName = ITEM_TYPE_FIELD_NAME)
    private String type;

    @DatabaseField(columnName = ITEM_ID_FIELD_NAME)
    private String itemId;

    @DatabaseField(columnName = PRODUCT_ID_FIELD_NAME)
    private String productId;

    @DatabaseField(columnName = AVAILABILITY_FIELD_NAME)
    private Boolean availability;

    @DatabaseField(columnName = SCENE_SEVEN_IMAGE_FIELD_NAME)
    private String sceneSevenImage;

    @DatabaseField(columnName = RECIPE_ID_FIELD_NAME)
    private String recipeId;

    @DatabaseField(columnName = CHECKED_FIELD_NAME)
    private Boolean checked;

    @DatabaseField(columnName = IMAGE_URL_FIELD_NAME)
    private String imageUrl;

    @DatabaseField(columnName = QUANTITY_FIELD_NAME)
    private Integer quantity;

    @DatabaseField(columnName = LOCATION_FIELD_NAME)
    private String location;

    @DatabaseField(columnName = NOTES_FIELD_NAME)
    private String notes;

    /**
     * Note rows whose foreign column points at this row, filled by ORMLite when the row is loaded.
     */
    @ForeignCollectionField(columnName = SHOPPING_ITEM_NOTES_FIELD_NAME)
    private ForeignCollection<Note> shoppingItemNotes;

    /**
     * Not a database column, so it is null on every row read back from the table; getShoppingItem
     * rebuilds it in that case.
     */
    private ShoppingItem shoppingItem;

    /**
     * Used by ORMLite when it loads rows; every field starts null or 0 until the columns are
     * filled in.
     */
    public StageShoppingItem() {

    }

    /**
     * Constructor to create StageShoppingItem with given ShoppingItem object
     *
     * @param actionType   ACTION_CREATE, ACTION_UPDATE or ACTION_DELETE
     * @param shoppingItem ShoppingItem object with item details
     */
    public StageShoppingItem(final int actionType, final ShoppingItem shoppingItem) {
        // The email is read from the session once, at construction time, so this constructor needs
        // a signed-in profile in SessionManager.profileDetailObj.
        this.emailAddress = SessionManager.profileDetailObj.getEmail();

        this.actionType = actionType;
        // The source item is kept so that getShoppingItem returns this same instance rather than a
        // rebuilt copy.
        this.shoppingItem = shoppingItem;

        this.shoppingItemGeneratedId = shoppingItem.getGeneratedId();
        this.shoppingItemId = shoppingItem.getId();
        // Dereferences the item's list, so the item passed in must already belong to a
        // ShoppingList.
        this.shoppingListId = shoppingItem.getShoppingList().getId();
        this.name = shoppingItem.getName();
        this.type = shoppingItem.getType();
        this.itemId = shoppingItem.getItemId();
        this.productId = shoppingItem.getProductId();
        this.availability = shoppingItem.getAvailability();
        this.sceneSevenImage = shoppingItem.getSceneSevenImage();
        this.recipeId = shoppingItem.getRecipeId();
        // Copies the boxed value from the source item, so a null there stays null here.
        this.checked = shoppingItem.isChecked();
        this.imageUrl = shoppingItem.getImageUrl();
        this.quantity = shoppingItem.getQuantity();
        this.location = shoppingItem.getLocation();
        this.notes = shoppingItem.getNotes();
    }

    /**
     * Get the represented {@link ShoppingItem}. On first call without an attached item, one is built from the staged
     * fields and kept for later calls.
     *
     * @return the represented {@link ShoppingItem}
     */
    public ShoppingItem getShoppingItem() {
        // The rebuilt item uses only the name, type, shoppingItemId, itemId, list id, quantity,
        // notes and recipeId columns; availability, checked, imageUrl, location, productId,
        // sceneSevenImage and the generated id are not passed to it.
        if (shoppingItem == null) {
            // new ShoppingList(shoppingListId) sets the list's name to the id itself, with count 0
            // and an empty item list; for example, an id of "L1" gives a list named "L1".
            shoppingItem = new ShoppingItem(name, type, shoppingItemId, itemId, new ShoppingList(shoppingListId), quantity, notes, recipeId);
        }

        return shoppingItem;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Integer getShoppingItemGeneratedId() {
        return shoppingItemGeneratedId;
    }

    public void setShoppingItemGeneratedId(final Integer shoppingItemGeneratedId) {
        this.shoppingItemGeneratedId = shoppingItemGeneratedId;
    }

    /**
     * Replaces the cached item, and getShoppingItem returns it from then on; the staged columns
     * are not updated to match it.
     */
    public void setShoppingItem(final ShoppingItem shoppingItem) {
        this.shoppingItem = shoppingItem;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Expected to be one of ACTION_CREATE (1), ACTION_UPDATE (2) or ACTION_DELETE (3); the setter
     * does not check the value.
     */
    public void setActionType(final int actionType) {
        this.actionType = actionType;
    }

    public String getShoppingItemId() {
        return shoppingItemId;
    }

    public void setShoppingItemId(final String shoppingItemId) {
        this.shoppingItemId = shoppingItemId;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(final String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    /**
     * Returns the same field as getChecked, and may return null when no value was copied or set.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(final Boolean checked) {
        this.checked = checked;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(final Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * The row key from generated_id, distinct from getShoppingItemGeneratedId, which refers to the
     * source item.
     */
    public Integer getId() {
        return id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public String getSceneSevenImage() {
        return sceneSevenImage;
    }

    public void setSceneSevenImage(final String sceneSevenImage) {
        this.sceneSevenImage = sceneSevenImage;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(final String recipeId) {
        this.recipeId = recipeId;
    }

    public Boolean getAvailability() {
        return availability;
    }

    public void setAvailability(final Boolean availability) {
        this.availability = availability;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Null on an instance that ORMLite has not loaded, such as one from either constructor.
     */
    public ForeignCollection<Note> getShoppingItemNotes() {
        return shoppingItemNotes;
    }

    public void setShoppingItemNotes(final ForeignCollection<Note> shoppingItemNotes) {
        this.shoppingItemNotes = shoppingItemNotes;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String toString() {
        // Reads the shoppingItem field directly rather than calling getShoppingItem, so printing a
        // row never builds an item and shows null for rows loaded from the table.
        return "StageShoppingItem{" +
            "id=" + id +
            ", emailAddress='" + emailAddress + '\'' +
            ", actionType=" + actionType +
            ", shoppingItemGeneratedId=" + shoppingItemGeneratedId +
            ", shoppingItemId='" + shoppingItemId + '\'' +
            ", shoppingListId='" + shoppingListId + '\'' +
            ", name='" + name + '\'' +
            ", checked=" + checked +
            ", imageUrl='" + imageUrl + '\'' +
            ", quantity=" + quantity +
            ", type='" + type + '\'' +
            ", itemId='" + itemId + '\'' +
            ", productId='" + productId + '\'' +
            ", availability=" + availability +
            ", sceneSevenImage='" + sceneSevenImage + '\'' +
            ", recipeId='" + recipeId + '\'' +
            ", location='" + location + '\'' +
            ", notes='" + notes + '\'' +
            ", shoppingItemNotes=" + shoppingItemNotes +
            ", shoppingItem=" + shoppingItem +
            '}';
    }
}
