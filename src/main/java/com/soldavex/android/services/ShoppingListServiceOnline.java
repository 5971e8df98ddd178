/*
 * Sends shopping list changes (adding, updating and deleting items, and deleting whole lists) to a
 * remote service through Retrofit, and keeps the local database in step with the results. Each
 * item call asks for the whole list back. On a 2xx response, a handler reads the local items,
 * copies their checked state onto the server's items, and then replaces the list's local rows with
 * the server's items. On a network failure, the change is recorded in a stage table, and for adds
 * and deletes it is also applied to the local rows. Every request carries the profile id from
 * SessionManager.profileDetailObj, so that object must be set before any call.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.data.DBHelpers.CheckedOffShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.MarketingBugHelper;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.serviceinterfaces.ShoppingListItemServiceInterface;
import com.soldavex.android.util.serviceinterfaces.ShoppingListServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so the class is used without instances and shares its fields across all
 * callers.
 */
public class ShoppingListServiceOnline {

    public static final String TAG = ShoppingListServiceOnline.class.getSimpleName();

    /**
     * Both proxies are built once, when the class loads, from the application's Retrofit instance.
     * The update and delete paths reuse them, while both add paths create a fresh item proxy on
     * each call.
     */
    public static ShoppingListItemServiceInterface shoppingListItemServiceInterface =
            HebApplication.getRetrofit().create(ShoppingListItemServiceInterface.class);
    public static ShoppingListServiceInterface shoppingListServiceInterface =
            HebApplication.getRetrofit().create(ShoppingListServiceInterface.class);

    /**
     * Holds the item count of the last batch built by addBatchItemsToRemote.
     */
    private static int sizeOfItemsAdded = 0;


    /**
     * Sends one item asynchronously and returns at once. A 2xx response rebuilds the local list
     * from the returned items. A non-2xx status only reports the error and leaves local data
     * unchanged. A transport failure stages the item and inserts it locally.
     */
    public static void addItemToRemote(final ShoppingItem stageShoppingItem, String shoppingListId, final Context context) {
        // Build request object
        final ShoppingListRequest request = new ShoppingListRequest();
        List<ShoppingListRequest.ItemsEntity> addItemHolder = new ArrayList<>();
        // The eight arguments must stay in the order of the ItemsEntity constructor;
        // addBatchItemsToRemote repeats the same order.
        addItemHolder.add(new ShoppingListRequest.ItemsEntity(stageShoppingItem.getQuantity(), stageShoppingItem.getType(), stageShoppingItem.getNotes(), stageShoppingItem.getName(), stageShoppingItem.getItemId(), stageShoppingItem.getStartDate(), stageShoppingItem.getEndDate(), stageShoppingItem.getRecipeId()));
        request.setItems(addItemHolder);
        request.setProfileId(SessionManager.profileDetailObj.getProfileId());
        request.setListId(shoppingListId);
        // The success handler treats the response's items as the complete list and replaces every
        // local row of that list with them.
        request.setGetAllItemsFlag(true);

        Call<ShoppingListAddItemResponse> call = HebApplication.getRetrofit().create(ShoppingListItemServiceInterface.class).postAddItem(request);
        call.enqueue(new Callback<ShoppingListAddItemResponse>() {
            @Override
            public void onResponse(Call<ShoppingListAddItemResponse> call, Response<ShoppingListAddItemResponse> response) {

                // Retrofit counts only HTTP 2xx as successful, so any other status goes to
                // ApiErrorLogger.
                if (response.isSuccessful()) {
                    allShoppingItemsResponse(response.body(), stageShoppingItem, context, false);
                } else {
                    Log.e("RetrofitErrors", "ShoppingListServiceOnline.addItemToRemote onResponse");
                    ApiErrorLogger.showErrors(context, response);
                }
            }

            @Override
            public void onFailure(Call<ShoppingListAddItemResponse> call, Throwable t) {
                Log.d(TAG, "Request failed", t);
                // store item to the stage table and then add the item to the shoppingItemTable
                try {
                    // Both writes share one try block, so if staging throws an SQLException the
                    // item is not inserted into the shopping item table either.
                    StageShoppingListHelper.addItemToStageTable(1, stageShoppingItem);
                    // Need to add the shopping item to the database
                    ShoppingItemHelper.addShoppingItem(stageShoppingItem);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the checked flag from each local item onto every remote item with an equal id,
     * comparing each local item against each remote one. For example, if local item A is checked
     * and remote A is not, remote A ends up checked. A null local list changes nothing. The remote
     * list and every local id must be non-null, because getId().equals is called on the local
     * side.
     */
    private static void reselectShoppingListItems(List<ShoppingItem> localShoppingListItems, List<ShoppingItem> remoteShoppingListItems) {

        if (localShoppingListItems != null) {
            for (ShoppingItem shoppingItem : localShoppingListItems) {
                for (ShoppingItem remoteItem : remoteShoppingListItems) {
                    if (shoppingItem.getId().equals(remoteItem.getId())) {
                        remoteItem.setChecked(shoppingItem.isChecked());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a list's local rows from a raw JSON response. If the body, context or flag is null,
     * it only deletes the list's rows and returns; otherwise it parses the list and its items,
     * merges checked state and stores the result.
     */
    public static void allShoppingItemsJSONResponse(JSONObject shoppingListResponse, ShoppingItem shoppingItem, Context context, Boolean isDeletingBatchOfItems){
        try {
            // deleteBatchItemsFromRemote passes a null context, so its responses always end in
            // this branch. Here shoppingItem must carry a list, because its list id selects the
            // rows to delete.
            if (shoppingListResponse == null || context == null || isDeletingBatchOfItems == null) {
                ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingItem.getShoppingList().getId(), true);
                Log.d(TAG, "Shopping List Items batch delete request executed successfully on local DB!");
                return;
            }

            final Type shoppingItemsListType = new TypeToken<List<ShoppingItem>>() {}.getType();
            final Gson gson = new Gson();
            // The parameter is already a non-null JSONObject here, so the instanceof test holds.
            // The body is serialised and Gson reads the list's own fields from it.
            ShoppingList shoppingList = gson.fromJson(shoppingListResponse instanceof JSONObject ? JSONObjectInstrumentation.toString(shoppingListResponse) : shoppingListResponse.toString(), ShoppingList.class);
            // The local items are read before the delete below, which keeps their checked flags
            // available for the merge.
            List<ShoppingItem> localShoppingListItems = ShoppingItemHelper.getShoppingItemsByShoppingList(shoppingList.getId());
            // The body is serialised again and reparsed, and its "items" array is handed to Gson
            // as a List of ShoppingItem. If the "items" key is missing, a JSONException is thrown
            // before any delete, so the local rows stay as they were.
            List<ShoppingItem> remoteShoppingListItems = gson.fromJson(JSONObjectInstrumentation.init(shoppingListResponse instanceof JSONObject ? JSONObjectInstrumentation.toString(shoppingListResponse) : shoppingListResponse.toString()).getJSONArray("items") instanceof JSONArray ? JSONArrayInstrumentation.toString(JSONObjectInstrumentation.init(shoppingListResponse instanceof JSONObject ? JSONObjectInstrumentation.toString(shoppingListResponse) : shoppingListResponse.toString()).getJSONArray("items")) : JSONObjectInstrumentation.init(shoppingListResponse instanceof JSONObject ? JSONObjectInstrumentation.toString(shoppingListResponse) : shoppingListResponse.toString()).getJSONArray("items").toString(), shoppingItemsListType);
            reselectShoppingListItems(localShoppingListItems, remoteShoppingListItems);
            // Clears the list's rows with the flag true; putShoppingItemsToLocal then clears them
            // again with false before inserting.
            ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingList.getId(), true);
            putShoppingItemsToLocal(shoppingList, remoteShoppingListItems, shoppingList.getId());
            // The flag only chooses which log message is written; the stored data is the same
            // either way.
            if (!isDeletingBatchOfItems){
                Log.d(TAG, shoppingItem.getName() + " " + shoppingItem.getItemId() + " : " + shoppingItem.toString() + " added successfully");
            } else if (isDeletingBatchOfItems){
                Log.d(TAG, "Shopping List Items batch add request executed successfully on local DB!");
            }
            // Calls the finishSetup method in the ListItems activity.
            if (context instanceof ListItems){
                ((ListItems) context).finishSetup();
            }
        } catch (Exception e){
            // Any JSON, database or null-pointer failure is logged and swallowed, so the caller
            // gets no signal and finishSetup is not called.
            e.printStackTrace();
            Log.d(TAG, "Exception Error: " + e.toString());
        }
    }

    /**
     * Does the same job as allShoppingItemsJSONResponse for a typed add response, whose items
     * Retrofit has already deserialised, so no JSON parsing happens here.
     */
    public static void allShoppingItemsResponse(ShoppingListAddItemResponse shoppingListResponse, ShoppingItem shoppingItem, Context context, Boolean isDeletingBatchOfItems){
        try {
            if (shoppingListResponse == null || context == null || isDeletingBatchOfItems == null) {
                ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingItem.getShoppingList().getId(), true);
                Log.d(TAG, "Shopping List Items batch delete request executed successfully on local DB!");
                return;
            }

            // Only the id and name from the response are used to build the list that the items are
            // attached to.
            ShoppingList shoppingList = new ShoppingList(shoppingListResponse.getListId(), shoppingListResponse.getName());
            List<ShoppingItem> localShoppingListItems = ShoppingItemHelper.getShoppingItemsByShoppingList(shoppingList.getId());
            reselectShoppingListItems(localShoppingListItems, shoppingListResponse.getItems());
            // This delete keys on the passed item's list, while putShoppingItemsToLocal uses the
            // response's list id. The passed item must therefore carry a list, or the outer catch
            // logs the NullPointerException.
            ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingItem.getShoppingList().getId(), true);
            putShoppingItemsToLocal(shoppingList, shoppingListResponse.getItems(), shoppingListResponse.getListId());
            // Calls the finishSetup method in the ListItems activity.
            if (context instanceof ListItems){
                ((ListItems) context).finishSetup();
            }
        } catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "Exception Error: " + e.toString());
        }
    }

    /**
     * Shows the progress bar and builds one request for all the items, but returns the call
     * without sending it. Enqueuing the call, handling the response and dismissing the progress
     * bar are left to the caller.
     */
    public static Call<ShoppingListAddItemResponse> addBatchItemsToRemote(List<ShoppingItem> itemsToAdd, String shoppingListId, final Context context){
        Utils.safeProgressBarShow(context);
        // Records the batch size. An empty list stores 0 and still builds a request with no items.
        sizeOfItemsAdded = itemsToAdd.size();
        // Build request object
        final ShoppingListRequest request = new ShoppingListRequest();
        List<ShoppingListRequest.ItemsEntity> addItemsHolder = new ArrayList<>();
        for(ShoppingItem item : itemsToAdd){
            addItemsHolder.add(new ShoppingListRequest.ItemsEntity(item.getQuantity(), item.getType(), item.getNotes(), item.getName(), item.getItemId(), item.getStartDate(), item.getEndDate(), item.getRecipeId()));
        }

        request.setItems(addItemsHolder);
        request.setProfileId(SessionManager.profileDetailObj.getProfileId());
        request.setListId(shoppingListId);
        request.setGetAllItemsFlag(true);

        Call<ShoppingListAddItemResponse> call = HebApplication.getRetrofit().create(ShoppingListItemServiceInterface.class).postAddItem(request);
        return call;
    }

    /**
     * Sends one update request per item, each with its own callback. For example, three items
     * produce three calls, and each response rewrites the whole local list, so the list ends as
     * the last response to arrive leaves it.
     */
    public static void updateToRemote(List<ShoppingItem> itemsToUpdate, String shoppingListId, final Context context) {

        for (final ShoppingItem itemsToUpdate2 : itemsToUpdate) {
            final ShoppingListRequest request = new ShoppingListRequest();
            request.setProfileId(SessionManager.profileDetailObj.getProfileId());
            // The row is identified by getId, the same id used for deletes and for matching
            // checked state, rather than by the getItemId value sent on add.
            request.setItemListId(itemsToUpdate2.getId());
            request.setListId(shoppingListId);
            request.setGetAllItemsFlag(true);
            request.setQty(itemsToUpdate2.getQuantity());
            request.setNote(itemsToUpdate2.getNotes());

            Call<JSONObject> call = shoppingListItemServiceInterface.updateShoppingListItem(request);


            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    if (response.isSuccessful()) {
                        // The log line below runs even when the handler caught and logged an
                        // exception.
                        allShoppingItemsJSONResponse(response.body(), itemsToUpdate2, context, false);
                        Log.d(TAG, itemsToUpdate2.getName() + " updated");

                    } else {
                        Log.e("RetrofitErrors", "ShoppingListServiceOnline.updateToRemote onResponse");
                        ApiErrorLogger.showErrors(context, response);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    Log.d(TAG, "Request failed", t);
                    // A null context skips the toast, but the item is still staged.
                    if(context != null) {
                        Toast.makeText(context, "Item couldn't be updated at this time", Toast.LENGTH_SHORT).show();
                    }
                    // store the item to the stage table
                    try {
                        // Unlike the add and delete failure paths, an update failure only stages
                        // the item and leaves its local row unchanged.
                        StageShoppingListHelper.addItemToStageTable(2, itemsToUpdate2);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Deletes one item remotely. A null item or an empty id leaves the request without any item
     * ids. On a 2xx response the local list is rebuilt from the response.
     */
    public static void deleteItemsFromRemote(final ShoppingItem stageShoppingItem, String shoppingListId, final Context context) {
        final ShoppingListRequest request = new ShoppingListRequest();

        request.setProfileId(SessionManager.profileDetailObj.getProfileId());
        request.setListId(shoppingListId);
        List<String> itemsHolder = new ArrayList<>();
        if (stageShoppingItem != null) {
            if (!TextUtils.isEmpty(stageShoppingItem.getId())) {
                itemsHolder.add(stageShoppingItem.getId());
            }
        }
        // When no id was collected, the item id list is not set at all, rather than being set to
        // an empty list.
        if (!itemsHolder.isEmpty()) {
            request.setItemListIds(itemsHolder);
        }

        Call<JSONObject> call = shoppingListItemServiceInterface.deleteShoppingListItem(request);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                if (response.isSuccessful()) {
                    // The handler needs this item's list if the body is null. A null
                    // stageShoppingItem therefore ends in an exception that the handler logs.
                    allShoppingItemsJSONResponse(response.body(), stageShoppingItem, context, false);
                } else {
                    Log.e("RetrofitErrors", "ShoppingListServiceOnline.deleteItemsFromRemote onResponse");
                    ApiErrorLogger.showErrors(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.d(TAG, "Request failed", t);
                // store the item to delete to the stage table
                try {
                    // The item is staged first and then removed locally. An SQLException while
                    // staging skips the local delete.
                    StageShoppingListHelper.addItemToStageTable(3, stageShoppingItem);
                    ShoppingItemHelper.deleteShoppingItem(stageShoppingItem);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes a whole list. On a 2xx response it dismisses the progress bar, starts a sync on the
     * calling activity and shows a snackbar.
     */
    public static void deleteListFromRemote(final ShoppingList shoppingList, final Activity context, final ImageButton floatingActionButton) {
        final ShoppingListRequest request = new ShoppingListRequest();
        request.setProfileId(SessionManager.profileDetailObj.getProfileId());
        request.setListId(shoppingList.getId());
        Utils.safeProgressBarShow(context.getBaseContext());
        Call<Void> call = shoppingListServiceInterface.postDeleteList(request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The cast that follows requires the caller to be a Lists activity; any other
                    // Activity raises a ClassCastException inside the callback.
                    Utils.safeProgressBarDismiss(context);
                    ((Lists) context).startMagSync();
                    SnackbarUtils.displayShortSimpleSnackbar(floatingActionButton, Utils.returnValidString(shoppingList.getName())  + " removed");
                } else {
                    Utils.safeProgressBarDismiss(context);
                    Log.e("RetrofitErrors", "ShoppingListServiceOnline.deleteListFromRemote onResponse");
                    ApiErrorLogger.showErrors(context, response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A failed list delete is only logged. Nothing is staged and the local data is
                // left unchanged.
                Utils.safeProgressBarDismiss(context);
                Log.d(TAG, "Request failed", t);
            }
        });
    }

    /**
     * Collects the ids of the non-null items that have a non-empty id and sends them in one delete
     * request. A 2xx response clears the list's local rows, and a transport failure stages every
     * item and deletes them all locally.
     */
    public static void deleteBatchItemsFromRemote(final List<ShoppingItem> stageShoppingItems, final String shoppingListId, final Activity context) {
        Utils.safeProgressBarShow(context);
        final ShoppingListRequest request = new ShoppingListRequest();
        request.setProfileId(SessionManager.profileDetailObj.getProfileId());
        request.setListId(shoppingListId);
        List<String> itemsHolder = new ArrayList<>();
        for(ShoppingItem item : stageShoppingItems){
            if (item != null) {
                if (!TextUtils.isEmpty(item.getId())) {
                    itemsHolder.add(item.getId());
                }
            }
        }
        if (!itemsHolder.isEmpty()) {
            request.setItemListIds(itemsHolder);
        }

        Call<JSONObject> call = shoppingListItemServiceInterface.deleteShoppingListItem(request);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // The progress bar is dismissed before the status is checked, so it closes on both
                // success and error responses.
                Utils.safeProgressBarDismiss(context);
                if (response.isSuccessful()) {
                    // The placeholder item only carries the list id, and the null context makes
                    // the handler take its early branch. That branch deletes every local row of
                    // the list and does not read the response's items.
                    allShoppingItemsJSONResponse(response.body(), new ShoppingItem("Holder", new ShoppingList(shoppingListId, shoppingListId)), null, true);
                } else {
                    Log.e("RetrofitErrors", "ShoppingListServiceOnline.deleteBatchItemsFromRemote onResponse");
                    ApiErrorLogger.showErrors(context, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Utils.safeProgressBarDismiss(context);
                // store the item to delete to the stage table
                try {
                    // Every item is staged before the local delete. An SQLException part way
                    // through stops the loop and skips the local delete.
                    for(ShoppingItem item: stageShoppingItems){
                        StageShoppingListHelper.addItemToStageTable(3, item);
                    }
                    ShoppingItemHelper.deleteShoppingItem(stageShoppingItems);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows or dismisses the dialog only while the activity is not finishing. The context must be
     * an Activity, or the cast throws.
     */
    private static void showProgressDialog(ProgressDialog progressDialog,
                                           Context context, Boolean shouldShow) {
        if (!((Activity) context).isFinishing()) {
            if (shouldShow) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Attaches every item to the list and records the items that are already checked. It then
     * marks as checked any item matched by a checked-off record, and finally replaces the list's
     * rows: delete them, delete the marketing bugs for these items, and insert the new items.
     */
    private static void putShoppingItemsToLocal(ShoppingList shoppingList, List<ShoppingItem> shoppingItems, String shoppingListId){
        try {
            List<CheckedOffShoppingItems> checkedOffShoppingItemIdMap = ShoppingItemHelper.getCheckedOffShoppingItems(shoppingListId);
            for (ShoppingItem item : shoppingItems) {
                item.setShoppingList(shoppingList);
                if (item.isChecked()){
                    CheckedOffShoppingItemHelper.addCheckedOffShoppingItem(item);
                }
                for (CheckedOffShoppingItems checkedOffItem : checkedOffShoppingItemIdMap){
                    // A match compares the record's getShoppingItemName value with the item's id.
                    // For example, a record holding "42" checks the item whose id is "42".
                    if (checkedOffItem.getShoppingItemName().equals(item.getId())) {
                        item.setChecked(true);
                    }
                }
            }
            // The message is logged whenever the list has any checked-off record, whether or not
            // it matched an item.
            if (!checkedOffShoppingItemIdMap.isEmpty()){
                Log.e(TAG, "Not all checked off items are accounted for.");
            }

            shoppingList.setShoppingItems(shoppingItems);
            // The inner catch takes any Exception from the delete, the bug cleanup or the insert
            // and only logs its message. The items still keep the list and checked state set
            // above.
            try {
                ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingList.getId(), false);
                MarketingBugHelper.deleteAllMarketingBugsForListOfShoppingItems(shoppingItems);
                ShoppingItemHelper.addShoppingItem(shoppingItems);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } catch (JsonParseException | SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Builds a JSON body with an empty profileId, the given listId and getAllItems set to true.
     */
    private static JSONObject getDefaultPayload(String shoppingListId) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("profileId", "").put("listId", shoppingListId).put("getAllItems", true);
        return payload;
    }

    /**
     * Holds the same eight fields as ItemsEntity under the keys qty, type, note, name, recipeId,
     * itemId, startDate and endDate. Because org.json's put removes a key when given null, a null
     * field is left out of the object.
     */
    private static JSONObject createJSONItemObject(ShoppingItem shoppingItem) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("qty", shoppingItem.getQuantity()).put("type", shoppingItem.getType()).put("note", shoppingItem.getNotes())
                .put("name", shoppingItem.getName()).put("recipeId", shoppingItem.getRecipeId()).put("itemId", shoppingItem.getItemId())
                .put("startDate", shoppingItem.getStartDate()).put("endDate", shoppingItem.getEndDate());
        return item;
    }
}
