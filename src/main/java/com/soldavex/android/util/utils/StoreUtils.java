package com.soldavex.android.util.utils;

import com.soldavex.android.util.sessionmanagement.SessionManager;

public class StoreUtils {

    public static final String DEFAULT_STORE = "691";

    private static final String TAG = "StoreUtils";

    /**
     * Returns true if the default store id is selected.
     *
     * @return true if the default store id is selected.
     */
    public static boolean isDefaultStore() {
        // The constant is compared first, so a null store id returns false instead of throwing.
        return DEFAULT_STORE.equals(SessionManager.getStoreId()) ? true : false;
    }
}
