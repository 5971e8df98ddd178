/*
 * Keeps the notes of shopping items in the database through ORMLite.
 * Utils.formNotesToShoppingItemId maps each shopping item to one NotesToShoppingItem row, found by
 * its notes_to_shopping_item_id column, and that row owns a foreign collection of Note rows.
 * Saving notes either creates the row and fills its collection, or, when the row already exists,
 * deletes its old notes through NoteHelper, refills the collection and updates the row. Deletion
 * reads the notes from the rows and removes them first, then removes the rows themselves. The
 * ShoppingItem and StageShoppingItem overloads turn items into ids and call the id-based methods.
 */
package com.soldavex.android.data.DBHelpers;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class NotesToShoppingItemHelper {

    /**
     * A null id returns before any lookup or write. When a row with the id is already stored, that
     * stored row is used instead of the passed object, so its old notes can be deleted before the
     * new list replaces them.
     */
    public static void addNotesToShoppingItem(NotesToShoppingItem notesToShoppingItem, List<Note> notes) throws SQLException {
        Dao<NotesToShoppingItem, Integer> notesToShoppingItemDao = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao();
        if(notesToShoppingItem.getId() == null) return;

        NotesToShoppingItem notesToShoppingItemFinding = getNotesToShoppingItemById(notesToShoppingItem.getId());
        if(notesToShoppingItemFinding == null) {
            // The row is created before its collection is assigned, so the notes are attached to a
            // parent that already exists in the table.
            notesToShoppingItemDao.create(notesToShoppingItem);
            createNoteForeignCollection(notesToShoppingItem, notes);
        } else {
            NoteHelper.deleteNotes(notesToShoppingItemFinding.getNotes());
            createNoteForeignCollection(notesToShoppingItemFinding, notes);
            notesToShoppingItemDao.update(notesToShoppingItemFinding);
        }
    }

    /**
     * Bulk form of addNotesToShoppingItem. Entries are first split into new rows and rows already
     * stored, and each group is then written inside its own callBatchTasks run. Each row takes its
     * notes from noteMap under the row's id, and entries with a null id are dropped.
     */
    public static void addNotesToShoppingItems(Collection<NotesToShoppingItem> notesToShoppingItemCollection, final HashMap<String, List<Note>> noteMap) throws Exception {
        final Dao<NotesToShoppingItem, Integer> notesToShoppingItemDao = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao();
        final List<NotesToShoppingItem> newNotesToShoppingItems = new ArrayList<>();
        final List<NotesToShoppingItem> existingNotesToShoppingItems = new ArrayList<>();

        for (NotesToShoppingItem notesToShoppingItem : notesToShoppingItemCollection) {
            if(notesToShoppingItem.getId() != null) {
                NotesToShoppingItem notesToShoppingItemFinding = getNotesToShoppingItemById(notesToShoppingItem.getId());
                if(notesToShoppingItemFinding == null) {
                  newNotesToShoppingItems.add(notesToShoppingItem);
                } else {
                   // The stored row is looked up again and queued, so the update below works on
                   // the database copy and not on the passed-in object.
                   existingNotesToShoppingItems.add(getNotesToShoppingItemById(notesToShoppingItem.getId()));
                }
            }
        }

        // Existing rows are handled before new ones, and each batch runs only when its list is
        // non-empty.
        if(existingNotesToShoppingItems.size() > 0) {
            notesToShoppingItemDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (NotesToShoppingItem notesToShoppingItemFinding : existingNotesToShoppingItems) {
                        NoteHelper.deleteNotes(notesToShoppingItemFinding.getNotes());
                        createNoteForeignCollection(notesToShoppingItemFinding, noteMap.get(notesToShoppingItemFinding.getId()));
                        notesToShoppingItemDao.update(notesToShoppingItemFinding);
                    }
                    return null;
                }
            });
        }

        if(newNotesToShoppingItems.size() > 0) {
            notesToShoppingItemDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (NotesToShoppingItem notesToShoppingItem : newNotesToShoppingItems) {
                        notesToShoppingItemDao.create(notesToShoppingItem);
                        createNoteForeignCollection(notesToShoppingItem, noteMap.get(notesToShoppingItem.getId()));
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Returns null for a null id or when no row matches. If several rows share the id, the first
     * row the query returns is used.
     */
    public static NotesToShoppingItem getNotesToShoppingItemById(String id) throws SQLException {
        Dao<NotesToShoppingItem, Integer> notesToShoppingItemDao = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao();
        List<NotesToShoppingItem> notesToShoppingItems;
        if(id != null) {
            notesToShoppingItems = notesToShoppingItemDao.queryForEq("notes_to_shopping_item_id", id);
            if(Utils.isEmpty(notesToShoppingItems)) return null;
            return notesToShoppingItems.get(0);
        }
        return null;
    }

    /**
     * Removes only the NotesToShoppingItem rows that match the id and does not touch their Note
     * rows, so the ShoppingItem overloads delete the notes first.
     */
    public static void deleteNotesToShoppingItem(String notesToShoppingItemId) throws SQLException {
        DeleteBuilder<NotesToShoppingItem, Integer> deleteBuilder = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao().deleteBuilder();
        Where<NotesToShoppingItem, Integer> where = deleteBuilder.where();
        where.eq("notes_to_shopping_item_id", notesToShoppingItemId);
        deleteBuilder.delete();
    }

    /**
     * Same as the single-id delete, but uses an IN clause over all the given ids.
     */
    public static void deleteNotesToShoppingItem(Collection<String> notesToShoppingItemIdList) throws SQLException {
        DeleteBuilder<NotesToShoppingItem, Integer> deleteBuilder = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao().deleteBuilder();
        Where<NotesToShoppingItem, Integer> where = deleteBuilder.where();
        where.in("notes_to_shopping_item_id", notesToShoppingItemIdList);
        deleteBuilder.delete();
    }

    public static void deleteNotesToShoppingItem(NotesToShoppingItem notesToShoppingItem) throws SQLException {
        HebApplication.getDatabaseHelper().getNotesToShoppingItemDao().delete(notesToShoppingItem);
    }

    public static void deleteNotesToShoppingItems(List<NotesToShoppingItem> notesToShoppingItemList) throws SQLException {
        HebApplication.getDatabaseHelper().getNotesToShoppingItemDao().delete(notesToShoppingItemList);
    }

    /**
     * A null or empty id list returns a new empty list at once, so no IN query is built without
     * values.
     */
    public static List<NotesToShoppingItem> getNotesToShoppingItems(Collection<String> notesToShoppingItemIdList) throws SQLException {
        Dao<NotesToShoppingItem, Integer> notesToShoppingItemDao = HebApplication.getDatabaseHelper().getNotesToShoppingItemDao();

        if(notesToShoppingItemIdList == null || notesToShoppingItemIdList.isEmpty())
            return new ArrayList<>();

        QueryBuilder<NotesToShoppingItem, Integer> queryBuilder = notesToShoppingItemDao.queryBuilder();

        Where<NotesToShoppingItem, Integer> where = queryBuilder.where();

        where.in("notes_to_shopping_item_id", notesToShoppingItemIdList);

        PreparedQuery<NotesToShoppingItem> selectQuery = queryBuilder.prepare();

        return notesToShoppingItemDao.query(selectQuery);
    }
    public static NotesToShoppingItem getNotesToShoppingItems(ShoppingItem item) throws SQLException {
        return getNotesToShoppingItemById(Utils.formNotesToShoppingItemId(item));
    }
    public static List<NotesToShoppingItem> getNotesToShoppingItems(List<ShoppingItem> shoppingItems) throws SQLException {
        return getNotesToShoppingItems(getNotesToShoppingItemIdList(shoppingItems));
    }
    public static List<NotesToShoppingItem> getNotesToShoppingItems(ArrayList<StageShoppingItem> shoppingItems) throws SQLException {
        return getNotesToShoppingItems(getNotesToShoppingItemIdList(shoppingItems));
    }

    /**
     * The notes are looked up and deleted before the row is removed, because once the row is gone
     * there is no way left to find its notes. If no row exists, null is passed on to
     * NoteHelper.deleteNotes.
     */
    public static void deleteNotesToShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        if(Utils.formNotesToShoppingItemId(shoppingItem) != null) {
            NotesToShoppingItem notesToShoppingItem = getNotesToShoppingItemById(Utils.formNotesToShoppingItemId(shoppingItem));
            NoteHelper.deleteNotes(notesToShoppingItem == null ? null : notesToShoppingItem.getNotes());
            deleteNotesToShoppingItem(Utils.formNotesToShoppingItemId(shoppingItem));
        }
    }
   
    /**
     * Keeps the same order as the single-item delete: it collects the notes of every matching row,
     * deletes them in one call, and then deletes the rows by their ids.
     */
    public static void deleteNotesToShoppingItem(List<ShoppingItem> shoppingItems) throws SQLException {
        List<NotesToShoppingItem> notesToShoppingItems = NotesToShoppingItemHelper.getNotesToShoppingItems(shoppingItems);
        List<Note> notes = getNotesFromListOfNotesToShoppingItemList(notesToShoppingItems);
        NoteHelper.deleteNotes(notes);
        deleteNotesToShoppingItem(getNotesToShoppingItemIdList(shoppingItems));
    }

    /**
     * An item whose formed id is null gets no notes row. Otherwise a fresh NotesToShoppingItem
     * with that id carries the item's system notes into addNotesToShoppingItem.
     */
    public static void addNotesToShoppingItem(ShoppingItem shoppingItem) throws SQLException {
        if(Utils.formNotesToShoppingItemId(shoppingItem) != null) {
            addNotesToShoppingItem(new NotesToShoppingItem(Utils.formNotesToShoppingItemId(shoppingItem)), shoppingItem.getSystemNotes());
        }
    }

    public static void addNotesToShoppingItem(List<ShoppingItem> shoppingItems) throws Exception {
        List<NotesToShoppingItem> notesToShoppingItems = new ArrayList<>();
        // Notes are keyed by formed id. If two items form the same id, the later item's notes
        // overwrite the earlier ones in the map: items A and B that both give "x" leave only B's
        // notes under "x".
        HashMap<String, List<Note>> noteMap = new HashMap<>();
        for(ShoppingItem shoppingItem : shoppingItems) {
            if(Utils.formNotesToShoppingItemId(shoppingItem) != null) {
                notesToShoppingItems.add(new NotesToShoppingItem(Utils.formNotesToShoppingItemId(shoppingItem)));
                noteMap.put(Utils.formNotesToShoppingItemId(shoppingItem), shoppingItem.getSystemNotes());
            }
        }
        addNotesToShoppingItems(notesToShoppingItems, noteMap);
    }

    /**
     * A null list counts as empty, and items whose formed id is null are left out, so the result
     * can be shorter than the input.
     */
    private static List<String> getNotesToShoppingItemIdList(List<ShoppingItem> shoppingItems) {
        ArrayList<String> notesToShoppingItemIdList = new ArrayList<>();
        if(shoppingItems == null) shoppingItems = new ArrayList<ShoppingItem>();
        for(ShoppingItem shoppingItem : shoppingItems) {
            if(Utils.formNotesToShoppingItemId(shoppingItem) != null) {
                notesToShoppingItemIdList.add(Utils.formNotesToShoppingItemId(shoppingItem));
            }
        }
        return notesToShoppingItemIdList;
    }

    /**
     * Mirrors the ShoppingItem version for StageShoppingItem lists, with the same rules for null
     * lists and skipped items.
     */
    private static List<String> getNotesToShoppingItemIdList(ArrayList<StageShoppingItem> shoppingItems) {
        ArrayList<String> notesToShoppingItemIdList = new ArrayList<>();
        if(shoppingItems == null) shoppingItems = new ArrayList<StageShoppingItem>();
        for(StageShoppingItem shoppingItem : shoppingItems) {
            if(Utils.formNotesToShoppingItemId(shoppingItem) != null) {
                notesToShoppingItemIdList.add(Utils.formNotesToShoppingItemId(shoppingItem));
            }
        }
        return notesToShoppingItemIdList;
    }

    /**
     * First binds a new empty foreign collection named "notes" to the row, replacing whatever
     * collection it held, then adds the given notes to it through Utils.
     */
    private static void createNoteForeignCollection(NotesToShoppingItem notesToShoppingItem, List<Note> notes) throws SQLException {
        HebApplication.getDatabaseHelper().getNotesToShoppingItemDao().assignEmptyForeignCollection(notesToShoppingItem, "notes");
        Utils.addNotesToForeignCollection(notesToShoppingItem == null ? null : notesToShoppingItem.getNotes(), notes);
    }

    /**
     * Flattens the notes of all rows into one list. A null list and null rows are skipped instead
     * of failing.
     */
    private static List<Note> getNotesFromListOfNotesToShoppingItemList(List<NotesToShoppingItem> notesToShoppingItemList) {
        List<Note> notesList = new ArrayList<>();
        if(notesToShoppingItemList == null) notesToShoppingItemList = new ArrayList<>();
        for(NotesToShoppingItem notesToShoppingItem : notesToShoppingItemList) {
            if(notesToShoppingItem != null) {
                notesList.addAll(notesToShoppingItem.getNotes());
            }
        }
        return notesList;
    }
}
