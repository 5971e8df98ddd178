/*
 * Stores and reads events in the events table of the database owned by the EventsDatabaseHelper
 * singleton, with rows grouped by a bulk id. Each static method fetches the writable database
 * itself, so callers only pass a Context. insertEvent adds one row per event, getBulkIds lists the
 * distinct bulks, and queryByBulkId and deleteByBulkId read or drop the rows of one bulk.
 */
package com.dalnorex.clicktalesdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnorex.clicktalesdk.events.EventType;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

/**
 * DAO for accessing the sqlite database.
 * the DAO always performs actions only on the events table.
 */
public class EventsDao {

    /**
     * Projection used by queryByBulkId, naming every column of the events table as
     * EventsDatabaseHelper creates it.
     */
    private static final String[] COLUMNS = {
            "_id",
            "bulkid",
            "sessionid",
            "url",
            "type",
            "json",
            "requestid"
    };

    public static long insertEvent(Context context, String bulkId, String sessionId,
                                   String url, EventType eventType, String jsonData,
                                   String requestId) {
        ContentValues values = new ContentValues();
        values.put("bulkid", bulkId);
        values.put("sessionid", sessionId);
        values.put("url", url);
        // The type is stored as its enum ordinal, so reordering EventType constants changes the
        // meaning of rows already stored.
        int eventInt = eventType.ordinal();
        values.put("type", eventInt);
        values.put("json", jsonData);
        values.put("requestid", requestId);
        SQLiteDatabase database = EventsDatabaseHelper.getInstance(context).getWritableDatabase();
        // Routed through SQLiteInstrumentation for any non-null database, and returns the row id
        // the insert reports.
        return (database instanceof SQLiteDatabase) ? SQLiteInstrumentation.insert((SQLiteDatabase)database, "events", null, values)
                : database.insert("events", null, values);
    }

    public static Cursor queryByBulkId(Context context, String bulkId) {
        SQLiteDatabase database = EventsDatabaseHelper.getInstance(context).getWritableDatabase();
        String where = "bulkid=?";
        String[] args = {bulkId};
        // The returned Cursor stays open, and the caller must close it.
        return (database instanceof SQLiteDatabase) ? SQLiteInstrumentation.query((SQLiteDatabase)database, "events", EventsDao.COLUMNS, where, args, null, null, null)
                : database.query("events", EventsDao.COLUMNS, where, args, null, null, null);
    }

    public static void deleteByBulkId(Context context, String bulkId) {
        SQLiteDatabase database = EventsDatabaseHelper.getInstance(context).getWritableDatabase();
        String where = "bulkid=?";
        String[] args = {bulkId};
        if (database instanceof SQLiteDatabase) SQLiteInstrumentation.delete((SQLiteDatabase)database, "events", where, args);
        else database.delete("events", where, args);
    }

    public static ArrayList<String> getBulkIds(Context context) {
        ArrayList<String> result = new ArrayList<String>();
        String [] columns = {"bulkid"};
        SQLiteDatabase database = EventsDatabaseHelper.getInstance(context).getWritableDatabase();
        // The distinct flag (true) makes each bulk id appear once however many events share it, so
        // a bulk with three events yields one entry.
        Cursor cursor = (database instanceof SQLiteDatabase) ? SQLiteInstrumentation.query((SQLiteDatabase)database, true, "events", columns, null, null, null,
                null, null, null)
                : database.query(true, "events", columns, null, null, null,
                null, null, null);
        // On an empty table moveToFirst is false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                result.add(cursor.getString(cursor.getColumnIndex("bulkid")));
            } while (cursor.moveToNext());
        }
        // Closed here because only the copied strings leave this method.
        cursor.close();
        return result;
    }


}
