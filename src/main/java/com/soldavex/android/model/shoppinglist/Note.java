package com.soldavex.android.model.shoppinglist;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * This class represents any note that is associated with a particular shopping list item.
 */
@DatabaseTable
public class Note implements Serializable {

    public static final String NOTE_ID = "note_id";
    /**
     * This constant is both the JSON key and the column name, so renaming it changes the server
     * format and the table schema together.
     */
    public static final String NOTE_FIELD_NAME = "note";

    /**
     * Primary key for note instance
     */
    @DatabaseField(columnName = NOTE_ID, generatedId = true, canBeNull = false)
    private Long id = 0L;

    /**
     * Serialized notes text
     */
    @SerializedName(NOTE_FIELD_NAME)
    @DatabaseField(columnName = NOTE_FIELD_NAME)
    private String noteText = "";

    /**
     * Foreign key to link the note to the standard shopping item
     */
    @DatabaseField(columnName = "notes_to_shopping_item_id", foreign = true,
            foreignAutoRefresh = true)
    private NotesToShoppingItem notesToShoppingItem = new NotesToShoppingItem();

    /**
     * Foreign key to link the note to the staged shopping item
     */
    @DatabaseField(columnName = StageShoppingItem.GENERATED_ID_FIELD_NAME, foreign = true,
            foreignAutoRefresh = true)
    private StageShoppingItem stageShoppingItem = new StageShoppingItem();

    /**
     * Empty constructor for ORMLite
     */
    public Note() {
    }

    /**
     * @param noteText              text that the user specified associated with the item
     * @param stageShoppingItem     populated foreign key object from the staging table
     * @param notesToShoppingItem   populated foreign key object from the notes to shopping item table
     */
    public Note(NotesToShoppingItem notesToShoppingItem, String noteText, StageShoppingItem stageShoppingItem) {
        // Direct assignment stores null if null is passed, unlike the setters below, which keep
        // the current value.
        this.notesToShoppingItem = notesToShoppingItem;
        this.noteText = noteText;
        this.stageShoppingItem = stageShoppingItem;
    }
    /**
     * @param notesToShoppingItem   populated foreign key object from the notes to shopping item table
     * @param noteText              text that the user specified associated with the item
     */
    public Note(NotesToShoppingItem notesToShoppingItem, String noteText) {
        // The staged-item link keeps its default empty instance rather than null, and the same
        // goes for whichever link the other constructors omit.
        this.notesToShoppingItem = notesToShoppingItem;
        this.noteText = noteText;

    }

    /**
     * @param noteText              text that the user specified associated with the item
     * @param stageShoppingItem     populated foreign key object from the staging table
     */
    public Note(String noteText, StageShoppingItem stageShoppingItem) {
        this.noteText = noteText;
        this.stageShoppingItem = stageShoppingItem;
    }

    /**
     * @param noteText              text that the user specified associated with the item
     */
    public Note(String noteText) {
        this.noteText = noteText;
    }

    public Long getId() {
        return id;
    }

    /**
     * Null is ignored, so id keeps its current value, 0L by default, and a link can be replaced
     * but never cleared through these setters.
     */
    public void setId(Long id) {
        if (id != null) {
            this.id = id;
        }
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        if (noteText != null) {
            this.noteText = noteText;
        }
    }

    public NotesToShoppingItem getNotesToShoppingItem() {
        return notesToShoppingItem;
    }

    public void setNotesToShoppingItem(NotesToShoppingItem notesToShoppingItem) {
        if (notesToShoppingItem != null) {
            this.notesToShoppingItem = notesToShoppingItem;
        }
    }

    public StageShoppingItem getStageShoppingItem() {
        return stageShoppingItem;
    }

    public void setStageShoppingItem(StageShoppingItem stageShoppingItem) {
        if (stageShoppingItem != null) {
            this.stageShoppingItem = stageShoppingItem;
        }
    }
}
