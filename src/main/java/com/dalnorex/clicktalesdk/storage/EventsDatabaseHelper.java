package com.dalnorex.clicktalesdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Helper class to deal with database creation and versioning
 * It is a singleton to guarantee that there's only a single instance
 */
public class EventsDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = EventsDatabaseHelper.class.getSimpleName();
    private static final String DB_NAME = "dalnorex.db";
    private static final String TABLE_NAME_EVENTS = "events";
    /**
     * Any change to this version, up or down, drops the events table and every stored event.
     */
    private static final int DEFAULT_VERSION = 3;
    private static EventsDatabaseHelper instance;

    /**
     * Get instance of this class.
     *
     * @param context to create database
     * @return the only instance of this class
     */
    public static synchronized EventsDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so no activity is kept alive by this singleton.
            // Synchronized so that concurrent callers share one instance.
            instance = new EventsDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Private {@link android.database.sqlite.SQLiteOpenHelper} constructor
     *
     * @param context to create database
     */
    private EventsDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DEFAULT_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // _id INTEGER PRIMARY KEY aliases the rowid, which is the id that insert returns.
        String queryCreate = "CREATE TABLE " + TABLE_NAME_EVENTS + " (" +
                "_id INTEGER PRIMARY KEY," +
                "bulkid TEXT," +
                "sessionid TEXT," +
                "url TEXT," +
                "type INTEGER," +
                "json TEXT," +
                "requestid TEXT )";
        if (db instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase)db, queryCreate);
        else db.execSQL(queryCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String queryDelete = "DROP TABLE IF EXISTS " + TABLE_NAME_EVENTS;
        if (db instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase)db, queryDelete);
        else db.execSQL(queryDelete);
        this.onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade wipes the table just as an upgrade does.
        this.onUpgrade(db, oldVersion, newVersion);
    }

}
