/*
 * ORMLite table row keyed by a caller-supplied string, whose notes are a foreign collection of
 * Note rows loaded together with it.
 */
package com.soldavex.android.model.shoppinglist;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Links a shopping item, by the "itemId-listId" key from Utils.formNotesToShoppingItemId, to its
 * stored notes.
 */
@DatabaseTable
public class NotesToShoppingItem implements Serializable {

    public static final String ID_FIELD_NAME = "notes_to_shopping_item_id";
    public static final String NOTES_FIELD_NAME = "notes";

    /**
     * Primary key given by the caller, not generated, so one key string maps to one row.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, id = true)
    private String id;

    /**
     * Eager loading fills this collection when the row is queried; on an object built by either
     * constructor it stays null until ORMLite assigns one.
     */
    @ForeignCollectionField(columnName = NOTES_FIELD_NAME, eager = true)
    private ForeignCollection<Note> notes;

    /**
     * Empty constructor for ORMLite
     */
    public NotesToShoppingItem() {
    }

    public NotesToShoppingItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public ForeignCollection<Note> getNotes() {
        return notes;
    }
}
