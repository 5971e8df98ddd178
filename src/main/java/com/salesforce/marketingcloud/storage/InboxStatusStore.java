// Inbox status store: the status of each message whose read/deleted state changed, until it is
// uploaded. a(message) records it (2 deleted, 1 read, 0 unread), a() gives them by message id,
// a(ids) forgets the uploaded ones.
package com.salesforce.marketingcloud.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public class InboxStatusStore {

    static final String TABLE = "inbox_message_status";

    private final Storage storage;

    InboxStatusStore(Storage storage) {
        this.storage = storage;
    }

    public Map<String, Integer> a() {
        Map<String, Integer> statuses = new LinkedHashMap<>();
        try (Cursor cursor = storage.getReadableDatabase().query(TABLE, new String[]{"id", "status"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                statuses.put(cursor.getString(0), cursor.getInt(1));
            }
        }
        return statuses;
    }

    public void a(CloudPageMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.j());
        values.put("status", message.r() ? 2 : (message.q() ? 1 : 0));
        storage.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void a(String[] ids) {
        SQLiteDatabase db = storage.getWritableDatabase();
        for (String id : ids) {
            db.delete(TABLE, "id = ?", new String[]{id});
        }
    }
}
