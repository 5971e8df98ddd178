/*
 * Keeps a per-user staging table of shopping-item changes, where each row holds an item's name,
 * its list id, the signed-in user's e-mail and an action_type number. addItemToStageTable is the
 * write path: it looks up a staged row with the same name, list and user through findByName, then
 * either creates a row or merges the new action into the existing one, attaching or refreshing the
 * row's notes when it writes. The query methods read staged rows back by user, list and action
 * type, and the delete methods remove them. The user filter reads SessionManager.profileDetailObj
 * at call time, so a profile must be loaded before these methods run.
 */
package com.soldavex.android.data.DBHelpers;

import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stateless helpers over the StageShoppingItem DAO; every method fetches the DAO from the
 * application's database helper on each call.
 */
public class StageShoppingListHelper {

    private static final String TAG = StageShoppingListHelper.class.getSimpleName();

    /** The signed-in user's e-mail, which StageShoppingItem stores in each row, as a query parameter. */
    private static SelectArg userEmail() {
        return new SelectArg(SessionManager.profileDetailObj.getEmail());
    }

    /**
     * Returns the signed-in user's staged rows for one list with one action type, or an empty list
     * when none match.
     */
    public static List<StageShoppingItem> getAllStageShoppingItemsForUserByListIdAndActionTaken(String shoppingListId, int actionType) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();

        QueryBuilder<StageShoppingItem, Integer> queryBuilder = stage_shoppinglist_dao.queryBuilder();

        Where<StageShoppingItem, Integer> WhereStatement = queryBuilder.where();

        // The conditions are chained with and(), so a row must match all three.
        WhereStatement.eq("emailAddress", userEmail()).and().eq("shopping_list_id", shoppingListId)
                .and().eq("action_type", actionType);

        PreparedQuery<StageShoppingItem> prepare = queryBuilder.prepare();
        List<StageShoppingItem> stageShoppingItemList = stage_shoppinglist_dao.query(prepare);

        return stageShoppingItemList;
    }

    public static List<StageShoppingItem> getAllStageShoppingItemsForUser() throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        // Returns an empty list when the user has no staged row.
        return stage_shoppinglist_dao.queryForEq("emailAddress", userEmail());
    }

    /**
     * Same filter as the list-scoped query above, but across all of the user's lists.
     */
    public static List<StageShoppingItem> getAllStageShoppingItemsForUserByActionTaken(int actionTaken) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();

        QueryBuilder<StageShoppingItem, Integer> queryBuilder = stage_shoppinglist_dao.queryBuilder();

        Where<StageShoppingItem, Integer> WhereStatement = queryBuilder.where();

        WhereStatement.eq("emailAddress", userEmail()).and()
                .eq("action_type", actionTaken);

        PreparedQuery<StageShoppingItem> prepare = queryBuilder.prepare();
        List<StageShoppingItem> stageShoppingItemList = stage_shoppinglist_dao.query(prepare);

        return stageShoppingItemList;
    }

    /**
     * Gives the same result as getAllStageShoppingItemsForUserByActionTaken(3).
     */
    public static List<StageShoppingItem> getAllDeleteStageShoppingItemsForUser() throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();

        QueryBuilder<StageShoppingItem, Integer> queryBuilder = stage_shoppinglist_dao.queryBuilder();

        Where<StageShoppingItem, Integer> WhereStatement = queryBuilder.where();

        // Filters on action_type 3 only.
        WhereStatement.eq("emailAddress", userEmail()).and()
                .eq("action_type", 3);

        PreparedQuery<StageShoppingItem> prepare = queryBuilder.prepare();
        List<StageShoppingItem> stageShoppingItemList = stage_shoppinglist_dao.query(prepare);

        return stageShoppingItemList;
    }

    /**
     * Merges one change into the staging table: with no staged row the item is stored with the
     * given action, and otherwise the switch combines the old action type with the new one. When
     * no row exists the action value is stored as given, without the range check that the switch
     * applies.
     */
    public static void addItemToStageTable(int action, ShoppingItem shoppingItem) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        // Matches on name, list id and user only, so the item must have a shopping list set; if
        // several rows match, the first one returned is merged.
        StageShoppingItem stageShoppingItem = findByName(shoppingItem.getName(), shoppingItem.getShoppingList().getId());

        if (stageShoppingItem == null) {
            stageShoppingItem = new StageShoppingItem(action, shoppingItem);
            // The row is created before its note collection is attached, so the collection is tied
            // to a row that already exists in the table.
            stage_shoppinglist_dao.create(stageShoppingItem);
            createStagedForeignCollection(stage_shoppinglist_dao, stageShoppingItem, shoppingItem);
        } else {
            switch (action) {
                case 1:

                    // A row staged as 3 that receives action 1 becomes type 2, and the incoming
                    // quantity and notes replace the staged ones instead of being added to them.
                    if (stageShoppingItem.getActionType() == 3) {
                        stageShoppingItem.setActionType(2);
                        stageShoppingItem.setQuantity(shoppingItem.getQuantity());
                        stageShoppingItem.setNotes(shoppingItem.getNotes());
                    } else {
                        // Other staged types keep their type and sum quantities, for example a
                        // staged 2 plus an incoming 3 stores 5.
                        stageShoppingItem.setQuantity(shoppingItem.getQuantity() + stageShoppingItem.getQuantity());
                    }

                    // Notes are rebuilt before update() so the written row matches the incoming
                    // item's notes.
                    updateStagedForeignCollection(stage_shoppinglist_dao, stageShoppingItem, shoppingItem);
                    stage_shoppinglist_dao.update(stageShoppingItem);
                    break;
                case 2:
                    // The old row is dropped and a new one built from the incoming item, but it
                    // keeps the old action type, so a row staged as 1 stays 1 after action 2.
                    deleteStageShoppingItem(stageShoppingItem);
                    StageShoppingItem newstageShoppingItem = new StageShoppingItem(stageShoppingItem.getActionType(), shoppingItem);
                    stage_shoppinglist_dao.create(newstageShoppingItem);
                    createStagedForeignCollection(stage_shoppinglist_dao, newstageShoppingItem, shoppingItem);

                    break;
                case 3:
                    // Action 3 on a row staged as 1 cancels it: the row is removed and nothing
                    // stays staged for that item.
                    if (stageShoppingItem.getActionType() == 1) {
                        deleteStageShoppingItem(stageShoppingItem);
                    } else {
                        stageShoppingItem.setActionType(3);
                        updateStagedForeignCollection(stage_shoppinglist_dao, stageShoppingItem, shoppingItem);
                        stage_shoppinglist_dao.update(stageShoppingItem);
                    }

                    break;
                default:
                    // An unknown action with an existing row is only logged; the staged row is
                    // left as it was.
                    Log.e(TAG, "Unsupported action:" + action);
            }
        }
    }

    public static void deleteStageShoppingItem(StageShoppingItem stageShoppingItem) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        stage_shoppinglist_dao.delete(stageShoppingItem);
    }

    public static void deleteStageShoppingItem(List<StageShoppingItem> stageShoppingItemList) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        stage_shoppinglist_dao.delete(stageShoppingItemList);
    }


    /**
     * Returns the first staged row for this name, list and user, or null when none exists. The
     * SelectArg values are set after the where clause is built, which works because they are bound
     * when the query runs, not when eq() is called.
     */
    public static StageShoppingItem findByName(String name, String shoppingListId) throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        QueryBuilder<StageShoppingItem, Integer> queryBuilder = stage_shoppinglist_dao.queryBuilder();
        Where<StageShoppingItem, Integer> WhereStatement = queryBuilder.where();

        SelectArg nameArg = new SelectArg();
        SelectArg shoppingListIdArg = new SelectArg();
        SelectArg avsArg = new SelectArg();

        WhereStatement.eq("name", nameArg).and()
                .eq("shopping_list_id", shoppingListIdArg).and()
                .eq("emailAddress", avsArg);

        nameArg.setValue(name);
        shoppingListIdArg.setValue(shoppingListId);
        avsArg.setValue(SessionManager.profileDetailObj.getEmail());

        PreparedQuery<StageShoppingItem> prepare = queryBuilder.prepare();

        List<StageShoppingItem> stageShoppingItems = stage_shoppinglist_dao.query(prepare);

        return Utils.isEmpty(stageShoppingItems) ? null : stageShoppingItems.get(0);
    }

    /**
     * Unlike the other queries this is an instance method and applies no user filter, so it
     * returns staged rows of every user.
     */
    public List<StageShoppingItem> getAllStageShoppingItems() throws SQLException {
        Dao<StageShoppingItem, Integer> stage_shoppinglist_dao = HebApplication.getDatabaseHelper().getStageShoppingItemDao();
        return stage_shoppinglist_dao.queryForAll();
    }

    /**
     * Two ways to attach notes: if the item's system notes are empty, an empty foreign collection
     * "shopping_item_notes" is assigned and handed to Utils.addNotesToForeignCollection with those
     * notes. Otherwise the row takes the notes of the NotesToShoppingItem record whose id
     * Utils.formNotesToShoppingItemId builds from the item, or null if no such record exists.
     */
    private static void createStagedForeignCollection(Dao<StageShoppingItem, Integer> stage_shoppinglist_dao, StageShoppingItem stageShoppingItem, ShoppingItem shoppingItem) throws SQLException {
        if (Utils.isEmpty(shoppingItem.getSystemNotes())) {
            stage_shoppinglist_dao.assignEmptyForeignCollection(stageShoppingItem, "shopping_item_notes");
            Utils.addNotesToForeignCollection(stageShoppingItem.getShoppingItemNotes(), shoppingItem.getSystemNotes());
        } else {
            final String noteId = Utils.formNotesToShoppingItemId(shoppingItem);
            NotesToShoppingItem notesToShoppingItemById = NotesToShoppingItemHelper.getNotesToShoppingItemById(noteId);
            ForeignCollection<Note> noteCollection = null;
            if (notesToShoppingItemById != null) {
                noteCollection = notesToShoppingItemById.getNotes();
            }
            stageShoppingItem.setShoppingItemNotes(noteCollection);
        }
    }

    /**
     * The row's current notes are deleted before the collection is rebuilt from the incoming item,
     * so notes from the earlier staging are not kept alongside the new ones.
     */
    private static void updateStagedForeignCollection(Dao<StageShoppingItem, Integer> stage_shoppinglist_dao, StageShoppingItem stageShoppingItem, ShoppingItem shoppingItem) throws  SQLException {
        NoteHelper.deleteNotes(stageShoppingItem.getShoppingItemNotes());
        createStagedForeignCollection(stage_shoppinglist_dao, stageShoppingItem, shoppingItem);
    }

    /**
     * Flattens the notes of the given rows into one list in row order; every row must have a
     * non-null note collection, since addAll throws on null.
     */
    private static Collection<Note> returnNoteCollectionFromStageShoppingItemList(List<StageShoppingItem> stageShoppingItems) {
        final List<Note> notes = new ArrayList<>();
        for (StageShoppingItem stageShoppingItem : stageShoppingItems) {
            notes.addAll(stageShoppingItem.getShoppingItemNotes());
        }
        return notes;
    }
}
