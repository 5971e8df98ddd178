/*
 * Wraps ShoppingListServiceInterface for reading, creating, deleting and updating shopping lists,
 * creating the interface once per instance. fetchShoppingLists enqueues the read and dismisses the
 * progress bar. It stores a successful result through ShoppingListServiceOffline and only then
 * notifies its listener. pullDownShoppingList builds on it to mark the session's lists as
 * retrieved.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.ShoppingLists;
import com.soldavex.android.util.serviceinterfaces.ShoppingListServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit Shopping List Service Class
 */

public class RetrofitShoppingListService {

    private static final String TAG = "RetrofitShoppingListService";
    private ShoppingListServiceInterface shoppingListServiceInterface;

    public RetrofitShoppingListService() {
        shoppingListServiceInterface = HebApplication.getRetrofit().create(ShoppingListServiceInterface.class);
    }

    /**
     * These four methods return calls unexecuted; the caller enqueues or executes them.
     */
    public Call<ShoppingLists> getShoppingLists() {
        return shoppingListServiceInterface.getShoppingLists();
    }

    public Call<ShoppingList> postCreateShoppingList(ShoppingListRequest request) {
        return shoppingListServiceInterface.postCreateShoppingList(request);
    }

    public Call<Void> postDeleteList(ShoppingListRequest request) {
        return shoppingListServiceInterface.postDeleteList(request);
    }

    public Call<Void> postUpdateList(ShoppingListRequest request) {
        return shoppingListServiceInterface.postUpdateList(request);
    }

    /**
     * The listener may be null; it runs only after a successful response has been written locally,
     * never on an error status or a network failure.
     */
    public void fetchShoppingLists(final Activity activity, final OnShoppingListFetchedListener listener) {
        getShoppingLists().enqueue(new Callback<ShoppingLists>() {
            @Override
            public void onResponse(Call<ShoppingLists> call, Response<ShoppingLists> response) {
                // The progress bar is dismissed first in both callbacks, so it closes however the
                // request ends.
                Utils.safeProgressBarDismiss(activity);

                if (response.isSuccessful()) {
                    ShoppingLists shoppingLists = response.body();
                    // The local copy is written before the listener runs, so listeners can read
                    // the stored lists.
                    ShoppingListServiceOffline.writeListsToLocal(shoppingLists);

                    if(listener != null){
                        listener.onShoppingListFetched();
                    }
                }
                else {
                    Log.e("RetrofitErrors","RetrofitShoppingListService.fetchShoppingLists onResponse");
                    ApiErrorLogger.showErrors(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ShoppingLists> call, Throwable t) {
                Utils.safeProgressBarDismiss(activity);
                // Failures show a short toast and leave the local lists unchanged.
                Toast.makeText(activity, "Error retrieving shopping list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnShoppingListFetchedListener {
        void onShoppingListFetched();
    }

    /**
     * Fetches the signed-in user's lists into the local store, marks them retrieved, then runs afterPullDown.
     */
    public static void pullDownShoppingList(final Activity activity, final AfterPullDown afterPullDown) {
        // A new service instance is made for each pull. Because its listener runs only on success,
        // a failed fetch leaves hasRetrievedShoppingList unchanged and skips afterPullDown.
        new RetrofitShoppingListService().fetchShoppingLists(activity, () -> {
            SessionManager.hasRetrievedShoppingList = true;
            if (afterPullDown != null) {
                afterPullDown.performAfterPullDown();
            }
        });
    }

    /**
     * Callback that pullDownShoppingList runs after a successful pull-down.
     */
    public interface AfterPullDown {
        void performAfterPullDown();
    }
}
