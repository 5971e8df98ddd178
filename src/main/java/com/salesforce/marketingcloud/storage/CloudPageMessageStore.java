// Cloud-page message store: each message is kept as its (ciphered) JSON with its read and deleted
// flags. getAll(crypto) lists them, save(message, crypto) inserts or replaces one, find(id, crypto) finds one,
// update(message, crypto) updates a stored one and returns the number of rows changed.
package com.salesforce.marketingcloud.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CloudPageMessageStore {

    /**
     * The same name Storage.onCreate uses to create the table.
     */
    static final String TABLE = "cloud_page_messages";
    private static final String TAG = Logger.tag(CloudPageMessageStore.class);
    /**
     * The order fixes the cursor indexes read() relies on: 0 json, 1 read, 2 deleted.
     */
    private static final String[] COLUMNS = {"json", "read", "deleted"};

    private final Storage storage;

    CloudPageMessageStore(Storage storage) {
        this.storage = storage;
    }

    /**
     * Rows come in database order with no sorting; a row whose JSON cannot be parsed is logged by
     * read() and left out instead of failing the list, and try-with-resources closes the cursor.
     */
    public List<CloudPageMessage> getAll(Crypto crypto) {
        List<CloudPageMessage> messages = new ArrayList<>();
        try (Cursor cursor = storage.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                CloudPageMessage message = read(cursor, crypto);
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /**
     * Because id is the table's primary key there is at most one matching row; null comes back
     * both when no row matches and when that row cannot be parsed.
     */
    public CloudPageMessage find(String id, Crypto crypto) {
        try (Cursor cursor = storage.getReadableDatabase().query(TABLE, COLUMNS, "id = ?", new String[]{id}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor, crypto) : null;
        }
    }

    /**
     * The id column is written only here, and CONFLICT_REPLACE means saving an id that already
     * exists replaces the whole row, including the read and deleted flags, with this object's
     * values.
     */
    public void save(CloudPageMessage message, Crypto crypto) {
        ContentValues values = values(message, crypto);
        values.put("id", message.j());
        storage.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Rewrites json and both flags of the row with this message's id without ever inserting, so a
     * result of 0 means no stored message had that id.
     */
    public int update(CloudPageMessage message, Crypto crypto) {
        return storage.getWritableDatabase().update(TABLE, values(message, crypto), "id = ?", new String[]{message.j()});
    }

    /**
     * Flags are stored as 1 or 0 to fit the INTEGER columns, e.g. a read, undeleted message gives
     * read=1, deleted=0.
     */
    private static ContentValues values(CloudPageMessage message, Crypto crypto) {
        ContentValues values = new ContentValues();
        values.put("json", crypto.encrypt(message.toJson().toString()));
        values.put("read", message.q() ? 1 : 0);
        values.put("deleted", message.r() ? 1 : 0);
        return values;
    }

    private static CloudPageMessage read(Cursor cursor, Crypto crypto) {
        try {
            // The flags are restored from their columns because toJson does not write read or
            // deleted state into the stored JSON.
            CloudPageMessage message = CloudPageMessage.a(new JSONObject(crypto.decrypt(cursor.getString(0))));
            message.a(cursor.getInt(1) != 0);
            message.b(cursor.getInt(2) != 0);
            return message;
        } catch (JSONException e) {
            Logger.error(TAG, e, "Stored cloud page message could not be read.");
            return null;
        }
    }
}
