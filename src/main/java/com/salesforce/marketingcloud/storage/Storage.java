// Storage: one SQLite database holding the cloud-page messages (messageStore()) and the inbox statuses waiting
// to be uploaded (statusStore()); crypto() is the cipher the message store uses.
package com.salesforce.marketingcloud.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Storage extends SQLiteOpenHelper {

    /**
     * Together with the version this names the file SQLiteOpenHelper checks; onCreate runs only
     * when the database does not exist yet.
     */
    private static final String DATABASE_NAME = "mcsdk_inbox.db";
    private static final int DATABASE_VERSION = 1;

    private final Crypto crypto = new Crypto();
    /**
     * Both stores keep this helper and ask it for a database on each operation, so nothing is
     * opened until a store is first used.
     */
    private final CloudPageMessageStore messages = new CloudPageMessageStore(this);
    private final InboxStatusStore statuses = new InboxStatusStore(this);

    public Storage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key lets save replace an existing message and lets find and update match
        // exactly one row; read and deleted default to 0.
        db.execSQL("CREATE TABLE " + CloudPageMessageStore.TABLE + " (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL,"
                + " read INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)");
        // One row per message id, so recording a new status for a message replaces its earlier
        // pending one.
        db.execSQL("CREATE TABLE " + InboxStatusStore.TABLE + " (id TEXT PRIMARY KEY NOT NULL, status INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each accessor returns the single instance created with this Storage.
     */
    public Crypto crypto() {
        return crypto;
    }

    public CloudPageMessageStore messageStore() {
        return messages;
    }

    public InboxStatusStore statusStore() {
        return statuses;
    }
}
