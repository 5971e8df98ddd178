// JSON helper: toStringList(JSONArray) gives the array's entries as strings.
package com.renmelia.etpushsdk.util;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        // A null array gives an empty list, not null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optString turns non-string entries into text, so a number 5 becomes "5".
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
