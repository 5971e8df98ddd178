package com.soldavex.android.model.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * This class will describe the shopping list details.
 */

@DatabaseTable
public class ShoppingList implements Parcelable {

    /**
     * "listId" is only the JSON key. The column name falls back to the field name.
     */
    public static final String ID_NAME_FIELD = "listId";
    public static final String NAME_FIELD_NAME = "name";
    public static final String COUNT_NAME_FIELD = "count";
    public static final String SHOPPING_ITEMS_SERIALIZE_NAME = "items";
    public static final String SHOPPING_ITEMS_ID_NAME_FIELD = "shopping_item_id";



    /**
     * A primary key
     */
    @SerializedName(ID_NAME_FIELD)
    @DatabaseField(canBeNull = false, id = true)
    private String id = "";

    /**
     * A string as listName.
     */
    @SerializedName(NAME_FIELD_NAME)
    @DatabaseField(columnName = NAME_FIELD_NAME)
    private String name = "";

    /**
     * Number of items in the list.
     */
    @SerializedName(COUNT_NAME_FIELD)
    @DatabaseField(columnName = COUNT_NAME_FIELD)
    private Integer count;

    /**
     * A collection of shopping list items
     */
    @SerializedName(SHOPPING_ITEMS_SERIALIZE_NAME)
    @ForeignCollectionField(eager = false, columnName = SHOPPING_ITEMS_ID_NAME_FIELD)
    private Collection<ShoppingItem> shoppingItems;



    /**
     * This is UI-only state. It has no DatabaseField, transient keeps it out of Gson and Java
     * serialization, and writeToParcel skips it.
     */
    private transient boolean isSelected;


    /**
     * Default Constructor
     */
    public ShoppingList() {
        count = 0;
        // Collections.emptyList() is immutable, so adding to getShoppingItems() throws
        // UnsupportedOperationException until setShoppingItems replaces it. The String
        // constructors use a mutable ArrayList instead.
        shoppingItems = Collections.emptyList();
    }

    /**
    * Protected constructor for the parcelable
    * @param in   input parcel to create shopping list
    */
    protected ShoppingList(final Parcel in) {
        // A parcel carries only id, name and count, so items and selection come back as the empty
        // defaults.
        count = 0;
        shoppingItems = Collections.emptyList();
        id = in.readString();
        name = in.readString();

        // The flag byte is 0 when count was null. The reads must stay in the same order as
        // writeToParcel: id, name, flag, then count.
        if(in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
    }

    /**
     * Constructor for ShoppingList
     *
     * @param id list id
     */
    public ShoppingList(final String id) {
        this.id = id;
        // With no name given, the id doubles as the display name.
        this.name = id;
        this.shoppingItems = new ArrayList<>();
        this.count = 0;
    }

    /**
     * Constructor for ShoppingList
     *
     * @param id list id
     * @param name list name provided by the user
     */
    public ShoppingList(final String id, final String name) {
        this.count = 0;
        this.id = id;
        this.name = name;
        this.shoppingItems = new ArrayList<>();
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }


    /**
     * @param id list id to set
     */
    public void setId(final String id) {
        // Null is ignored here, as in the other setters, so id and name keep their non-null
        // defaults.
        if(id != null)
        {
            this.id = id;
        }
    }


    /**
     * @return the name
     */
    public String getName() {
        return name;
    }


    /**
     * @param name list name provided by the user
     */
    public void setName(final String name) {
        if(name != null)
        {
            this.name = name;
        }
    }


    /**
     * @return the count
     */
    public Integer getCount() {
        return count;
    }


    /**
     * @param listCount list count to set
     */
    public void setCount(final Integer listCount) {

        if(listCount != null)
        {
            this.count = listCount;
        }
    }


    /**
     * @return a collection of items withing the list
     */
    public Collection<ShoppingItem> getShoppingItems() {
        return shoppingItems;
    }


    /**
     * @param shoppingItems list items to add to shopping list
     */
    public void setShoppingItems(final Collection<ShoppingItem> shoppingItems) {

        if(shoppingItems != null)
        {
            this.shoppingItems = shoppingItems;
        }
    }

    /**
     * Checks if this list is selected
     *
     * @return true if selected, false otherwise
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets flag to select this shopping list
     *
     * @param isSelected true if this is selected
     */
    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * identify the shoppinglist object on basic of both list id & name
     *
     * @param object Object for shoppinglist
     * @return true or false for shoppinglist object existence
     */
    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof ShoppingList)) {
            return false;
        }
        final ShoppingList shoppingList = (ShoppingList) object;
        // Count, items and selection are ignored here, and lists with the same id but different
        // names are not equal.
        return getId().equals(shoppingList.getId()) && getName().equals(shoppingList.getName());
    }

    @Override
    public int hashCode() {
        final int idHash = id == null ? 0 : id.hashCode();
        return 31 * idHash + (name == null ? 0 : name.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writes shoppinglist instance to a provided parcel object
     * @param out  parcelable object to write out
     * @param flags  flag for this parcelable writes out
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(id);
        out.writeString(name);

        if(count == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(count);
        }
    }

    /**
     * Creator used to parse from a parcel to a shopping list object
     */
    public static final Creator<ShoppingList> CREATOR = new Creator<ShoppingList>() {

        @Override
        public ShoppingList createFromParcel(final Parcel source) {
            return new ShoppingList(source);
        }

        @Override
        public ShoppingList[] newArray(final int size) {
            return new ShoppingList[size];
        }
    };
}
