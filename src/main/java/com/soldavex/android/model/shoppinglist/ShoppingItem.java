/*
 * Models one shopping list entry three ways: ORMLite stores it in its own table, Gson maps it to
 * and from service JSON, and Android parcels it between screens. Rows are keyed by a generated
 * integer, while the service id, item id and product id are plain columns, and the owning
 * ShoppingList is a foreign key refreshed on load. The copy constructor and
 * updateShoppingItemForRecreate move details between items. writeToParcel and the Parcel
 * constructor must handle the same fields in the same fixed order.
 */
package com.soldavex.android.model.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.model.productcatalog.LegacyMarketingBug;
import com.soldavex.android.model.productcatalog.Product;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An item of a shopping list, stored locally and exchanged with the shopping list service.
 */
@DatabaseTable
public class ShoppingItem implements Parcelable {

    public static final String GENERATED_ID_FIELD_NAME = "generated_id";
    public static final String ID_FIELD_NAME = "id";
    public static final String NAME_FIELD_NAME = "name";
    public static final String SHOPPING_LIST_ID_FIELD_NAME = "shopping_list_id";

    /**
     * Local key that ORMLite assigns on insert, so it is null until the row is created. It is
     * separate from the service id below, which the copy constructor leaves null.
     */
    @DatabaseField(columnName = GENERATED_ID_FIELD_NAME, generatedId = true)
    private Integer generatedId;

    @SerializedName(ID_FIELD_NAME)
    @DatabaseField(columnName = ID_FIELD_NAME)
    private String id;

    @SerializedName(NAME_FIELD_NAME)
    @DatabaseField(columnName = NAME_FIELD_NAME)
    private String name;

    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "itemId")
    private String itemId;

    @DatabaseField(columnName = "product_id")
    private String productId;

    @DatabaseField(columnName = "quantity")
    private Integer quantity;

    @DatabaseField(columnName = "notes")
    private String notes;

    @DatabaseField(columnName = "location")
    private String location;

    @DatabaseField(columnName = "image_url")
    private String imageUrl;

    @DatabaseField(columnName = "sceneSevenImage")
    private String sceneSevenImage;

    @DatabaseField(columnName = "recipe_id")
    private String recipeId;

    @DatabaseField(columnName = "start_date")
    private String startDate;

    @DatabaseField(columnName = "end_date")
    private String endDate;

    /**
     * Primitive, so it reads as false when never set, whereas availability below is a Boolean that
     * can stay null.
     */
    @DatabaseField(columnName = "checked")
    private boolean checked;

    @DatabaseField(columnName = "availability")
    private Boolean availability;

    /**
     * foreignAutoRefresh makes ORMLite load the whole ShoppingList when the item is read.
     * transient keeps Gson from writing or reading it, so an item parsed from JSON has no list
     * until setShoppingList is called.
     */
    @DatabaseField(columnName = SHOPPING_LIST_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    private transient ShoppingList shoppingList;

    /**
     * Read from the JSON key marketingBugs and loaded eagerly from the LegacyMarketingBug table.
     * The empty initial list means a new item reports no bugs rather than null.
     */
    @SerializedName("marketingBugs")
    @ForeignCollectionField(eager = true)
    private Collection<LegacyMarketingBug> legacyMarketingBugs = new ArrayList<>();

    /**
     * Notes kept in the Note table through NotesToShoppingItem; not a column of this table.
     */
    private List<Note> systemNotes = new ArrayList<>();

    /**
     * transient and not parcelled, so Gson skips it and an item rebuilt from a parcel starts
     * unselected.
     */
    private transient boolean isSelected;

    /**
     * Empty constructor for ORMLite and Gson
     */
    public ShoppingItem() {
    }

    /**
     * Only the name and list are set; quantity and every other field keep their defaults.
     */
    public ShoppingItem(String name, ShoppingList shoppingList) {
        this.name = name;
        this.shoppingList = shoppingList;
    }

    /**
     * Copies the item's details into a new item of the given list; the copy has neither a generated
     * nor a server id.
     */
    public ShoppingItem(ShoppingItem item, ShoppingList shoppingList) {
        // The start and end dates are copied too. System notes go into a new list, so adding to or
        // removing from the copy's list leaves the source's list unchanged.
        this(item.name, item.type, item.itemId, item.productId, item.quantity, item.notes, item.location, null,
                item.imageUrl, item.sceneSevenImage, item.recipeId, item.startDate, item.endDate, item.checked,
                item.availability, item.systemNotes == null ? null : new ArrayList<>(item.systemNotes));
        // Shares the source's marketing bug collection object instead of copying it.
        this.legacyMarketingBugs = item.legacyMarketingBugs;
        this.shoppingList = shoppingList;
    }

    /**
     * The product id, location, images and dates stay null; only the fields named here are set.
     */
    public ShoppingItem(String name, String type, String id, String itemId, ShoppingList shoppingList,
                        Integer quantity, String notes, String recipeId) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.itemId = itemId;
        this.shoppingList = shoppingList;
        this.quantity = quantity;
        this.notes = notes;
        this.recipeId = recipeId;
    }

    /**
     * Leaves shoppingList and generatedId unset; the caller must assign the list.
     */
    public ShoppingItem(String name, String type, String itemId, String productId, Integer quantity, String notes,
                        String location, String id, String imageUrl, String sceneSevenImage, String recipeId,
                        boolean checked, Boolean availability, List<Note> systemNotes) {
        // No start or end date: empty, as the server sends them (readers call isEmpty() on the end date).
        this(name, type, itemId, productId, quantity, notes, location, id, imageUrl, sceneSevenImage, recipeId,
                "", "", checked, availability, systemNotes);
    }

    /**
     * Sets every content field but neither shoppingList nor generatedId, so the result is an
     * unsaved item with no list.
     */
    public ShoppingItem(String name, String type, String itemId, String productId, Integer quantity, String notes,
                        String location, String id, String imageUrl, String sceneSevenImage, String recipeId,
                        String startDate, String endDate, boolean checked, Boolean availability, List<Note> systemNotes) {
        this.name = name;
        this.type = type;
        this.itemId = itemId;
        this.productId = productId;
        this.quantity = quantity;
        this.notes = notes;
        this.location = location;
        this.id = id;
        this.imageUrl = imageUrl;
        this.sceneSevenImage = sceneSevenImage;
        this.recipeId = recipeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.checked = checked;
        this.availability = availability;
        this.systemNotes = systemNotes;
    }

    /**
     * Points this item at another product, keeping its list, quantity and notes.
     */
    public void updateShoppingItemForRecreate(Product product) {
        // With a default SKU the product's own conversion is used. Otherwise a stand-alone item is
        // built, for example a product with displayName X and no defaultSkuId gives name X, type
        // unknownItem, a null itemId, quantity 1 and empty notes.
        ShoppingItem converted = product.defaultSkuId != null ? product.toShoppingItem()
                : new ShoppingItem(product.displayName, "unknownItem", null, product.productId, 1, "", product.location,
                null, product.productImageURL, product.sceneSevenImage, null, false, false, null);
        // Only the naming, type, ids, location and images are taken from the converted item; its
        // quantity, notes, dates and flags are discarded.
        this.name = converted.name;
        this.type = converted.type;
        this.itemId = converted.itemId;
        this.productId = converted.productId;
        this.location = converted.location;
        this.imageUrl = converted.imageUrl;
        this.sceneSevenImage = converted.sceneSevenImage;
    }

    public Integer getGeneratedId() {
        return generatedId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLocation() {
        return location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSceneSevenImage() {
        return sceneSevenImage;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Boolean getAvailability() {
        return availability;
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(ShoppingList shoppingList) {
        this.shoppingList = shoppingList;
    }

    public Collection<LegacyMarketingBug> getLegacyMarketingBugs() {
        return legacyMarketingBugs;
    }

    /**
     * Returns a fresh ArrayList on each call, so callers can change it without touching the item's
     * collection; a null collection gives null.
     */
    public ArrayList<LegacyMarketingBug> getMarketingBugsAsArrayList() {
        return legacyMarketingBugs == null ? null : new ArrayList<>(legacyMarketingBugs);
    }

    public List<Note> getSystemNotes() {
        return systemNotes;
    }

    public void setSystemNotes(List<Note> systemNotes) {
        this.systemNotes = systemNotes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Parcel of the item screen's result (ListItemDetailView to ListItems): the stored row with its list, so the
     * receiver can update it by its generated id. Marketing bugs and system notes stay behind.
     */
    protected ShoppingItem(Parcel in) {
        // Reads in exactly the order writeToParcel writes. The nullable Integer and Boolean fields
        // go through readValue so that null survives the round trip.
        generatedId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = in.readString();
        name = in.readString();
        type = in.readString();
        itemId = in.readString();
        productId = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        notes = in.readString();
        location = in.readString();
        imageUrl = in.readString();
        sceneSevenImage = in.readString();
        recipeId = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        checked = in.readByte() != 0;
        availability = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The owning list travels inside this parcel, which is why ShoppingList has to be
        // Parcelable.
        shoppingList = in.readParcelable(ShoppingList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs one to one with a read in the Parcel constructor, so a new field
        // must be added at the same position in both.
        dest.writeValue(generatedId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(itemId);
        dest.writeString(productId);
        dest.writeValue(quantity);
        dest.writeString(notes);
        dest.writeString(location);
        dest.writeString(imageUrl);
        dest.writeString(sceneSevenImage);
        dest.writeString(recipeId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // A boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeValue(availability);
        dest.writeParcelable(shoppingList, flags);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, hence 0.
        return 0;
    }

    /**
     * Android rebuilds parcelled items through this field, which therefore has to stay public,
     * static and named CREATOR.
     */
    public static final Creator<ShoppingItem> CREATOR = new Creator<ShoppingItem>() {
        @Override
        public ShoppingItem createFromParcel(Parcel in) {
            return new ShoppingItem(in);
        }

        @Override
        public ShoppingItem[] newArray(int size) {
            return new ShoppingItem[size];
        }
    };
}
