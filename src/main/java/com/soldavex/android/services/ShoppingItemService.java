/*
 * Keeps the local shopping-item tables and the remote shopping-list API in step, and reports each
 * outcome by local broadcast. A put stores a Parcelable list in the local database and marks items
 * that were checked off locally; a retrieve fetches a list over Retrofit and stores it the same
 * way; a sync pushes staged creates, deletes and updates to the server. Each of the three sync
 * passes sets a volatile completion flag once its asynchronous requests have all returned, and the
 * SYNC_FINISHED broadcast goes out only when all three flags are true. Every broadcast carries the
 * shared intentServiceError field, which is reset at the start of each intent.
 */
package com.soldavex.android.services;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.soldavex.android.HebApplication;
import com.soldavex.android.data.DBHelpers.MarketingBugHelper;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.model.IntentServiceError;
import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.util.serviceinterfaces.ShoppingListItemServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShoppingItemService extends IntentService {
    public static final String ACTION = "action";
    public static final String SHOPPING_LIST_ID = "shoppingListId";
    /**
     * Key for the ShoppingList extra; it is put as a Parcelable and read back with
     * getParcelableExtra, not as a JSON string.
     */
    public static final String SHOPPING_ITEMS_JSON_STRING = "shoppingItems";

    public static final int ACTION_RETRIEVE = 0;
    public static final int ACTION_SYNC = 1;
    public static final int ACTION_PUT = 2;
    /**
     * No case in onHandleIntent or in the broadcast switch handles this value, so an intent
     * carrying it takes the default branches.
     */
    public static final int ACTION_INSTANT = 3;
    private static final String TAG = ShoppingItemService.class.getSimpleName();
    /**
     * Set per intent so the no-argument broadcast overload can choose the broadcast action. The
     * Retrofit callbacks, which run after onHandleIntent has returned, pass ACTION_RETRIEVE or
     * ACTION_SYNC explicitly, so they do not depend on this field after a later intent overwrites
     * it.
     */
    private int action;
    private static Activity mActivity;
    /**
     * Shared by the worker thread and the network callbacks; the last failure to write it is the
     * one attached to the next broadcast, and it stays null when nothing failed.
     */
    private IntentServiceError intentServiceError;

    /**
     * Written from Retrofit callbacks and read in sendBroadcastIfAllRequestsComplete, so volatile
     * makes each write visible across threads.
     */
    private volatile boolean isUpdateProcessingComplete;
    private volatile boolean isDeleteProcessingComplete;
    private volatile boolean isCreateProcessingComplete;

    /**
     * Static and rebuilt in each onCreate, so it is set before any intent reaches onHandleIntent.
     */
    private static ShoppingListItemServiceInterface shoppingListItemServiceInterface;

    public ShoppingItemService() {
        // The name is passed to IntentService, which uses it for its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and later the service is launched through startForegroundService, which
        // requires the service to become a foreground service soon after starting; the helper is
        // called only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ForegroundServiceHelper.start(this);
        Retrofit retro = HebApplication.getRetrofit();
        shoppingListItemServiceInterface = retro.create(ShoppingListItemServiceInterface.class);
    }

    /**
     * Passes the list through the intent as a Parcelable. The activity is held in a static field
     * only while it is used as the context for building and starting the intent.
     */
    public static void startShoppingItemService(Activity activity, int action, String shoppingListId, ShoppingList shoppingItem) {
        mActivity = activity;
        Intent itemIntent = new Intent(mActivity, ShoppingItemService.class);
        itemIntent.putExtra(ACTION, action);
        itemIntent.putExtra(SHOPPING_LIST_ID, shoppingListId);
        itemIntent.putExtra(SHOPPING_ITEMS_JSON_STRING, shoppingItem);
        // ContextCompat uses startForegroundService on API 26+ and plain startService on older
        // versions.
        ContextCompat.startForegroundService(mActivity, itemIntent);
        mActivity = null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1, which matches no case and takes the default branch.
        action = intent.getIntExtra(ACTION, -1);
        // Each intent reports its own error, not one left by an earlier intent.
        intentServiceError = null;
        // Only the PUT and RETRIEVE paths read this id; a sync works from the staging tables
        // instead.
        String shoppingListId = intent.getStringExtra(SHOPPING_LIST_ID);
        switch (action) {
            case ACTION_PUT:
                ShoppingList shoppingList = intent.getParcelableExtra(SHOPPING_ITEMS_JSON_STRING);
                putShoppingItemsToLocal(shoppingList, shoppingListId);
                break;
            case ACTION_RETRIEVE:
                getRemoteShoppingItems(shoppingListId);
                break;
            case ACTION_SYNC:
                // The flags are cleared first so that flags left true by an earlier sync cannot
                // make the check pass before this sync's requests return.
                isCreateProcessingComplete = false;
                isDeleteProcessingComplete = false;
                isUpdateProcessingComplete = false;
                // Each pass only enqueues its requests and returns, so the three passes overlap on
                // the network and their callbacks can finish in any order.
                processCreateStagingTable();
                processDeleteStagingTable();
                processUpdateStagingTable();
                // Needed for the case where every pass finished without a request: with no staged
                // rows in any table, each pass sets its flag and returns without checking, and
                // this call sends SYNC_FINISHED.
                sendBroadcastIfAllRequestsComplete();
                break;
            default:
                Log.e(TAG, "Default case hit!");
                // The action here is -1 or an unhandled code, so the broadcast switch also falls
                // to its default, logs the value and sends an intent with no action set.
                sendBroadcastToShoppingList();
                break;
        }
    }

    /**
     * Reads staged rows recorded under action code 1 and sends them as adds. On a database error
     * it still marks the pass done so the sync can finish; the check here cannot fire yet because
     * the delete and update flags were just cleared and those passes run afterwards.
     */
    private void processCreateStagingTable() {
        try {
            List<StageShoppingItem> createShoppingItems = StageShoppingListHelper.getAllStageShoppingItemsForUserByActionTaken(1);
            if (Utils.isEmpty(createShoppingItems)) {
                isCreateProcessingComplete = true;
                return;
            }
            sendAddItemsToRemote(createShoppingItems);
        } catch (SQLException se) {
            Log.e(TAG, se.getMessage());
            intentServiceError = new IntentServiceError(se, se.getMessage());
            isCreateProcessingComplete = true;
            sendBroadcastIfAllRequestsComplete();
        }
    }

    private void processDeleteStagingTable() {
        try {
            List<StageShoppingItem> deleteShoppingItems = StageShoppingListHelper.getAllStageShoppingItemsForUserByActionTaken(3);
            if (Utils.isEmpty(deleteShoppingItems)) {
                isDeleteProcessingComplete = true;
                return;
            }
            sendDeleteItemsToRemoteOneOff(deleteShoppingItems);
        } catch (SQLException se) {
            Log.e(TAG, se.getMessage());
            // The error wraps a new Exception with the SQL message as its text, unlike the create
            // pass, which wraps the SQLException itself.
            intentServiceError = new IntentServiceError(new Exception(), se.getMessage());
            isDeleteProcessingComplete = true;
            sendBroadcastIfAllRequestsComplete();
        }
    }

    private void processUpdateStagingTable() {
        try {
            // Staged rows recorded under action code 2 are the ones sent as item updates.
            List<StageShoppingItem> updateShoppingItems = StageShoppingListHelper.getAllStageShoppingItemsForUserByActionTaken(2);
            if (Utils.isEmpty(updateShoppingItems)) {
                isUpdateProcessingComplete = true;
                return;
            }
            sendUpdateItemsToRemove(updateShoppingItems);
        } catch (SQLException se) {
            Log.e(TAG, se.getMessage());
            intentServiceError = new IntentServiceError(new Exception(), se.getMessage());
            isUpdateProcessingComplete = true;
            sendBroadcastIfAllRequestsComplete();
        }
    }

    /**
     * Used by the PUT path. Each incoming item gets a back-reference to its list and is marked
     * checked when a checked-off record's name equals the item id; with 3 items and 2 checked-off
     * records that is 6 comparisons. The local rows are then replaced: every item of the list and
     * the marketing bugs of the incoming items are deleted, and the incoming items are inserted.
     */
    private void putShoppingItemsToLocal(ShoppingList shoppingList, String shoppingListId) {
        try {

            Type collectionType = new TypeToken<List<ShoppingItem>>() {
            }.getType();

            Collection<ShoppingItem> shoppingItemsFromServer = shoppingList.getShoppingItems();
            // Looked up with the id from the intent, while the delete step below uses
            // shoppingList.getId().
            List<CheckedOffShoppingItems> checkedOffShoppingItems = ShoppingItemHelper.getCheckedOffShoppingItems(shoppingListId);

            for (ShoppingItem shoppingItem : shoppingItemsFromServer) {
                shoppingItem.setShoppingList(shoppingList);
                for (CheckedOffShoppingItems checkedItem : checkedOffShoppingItems) {
                    if (checkedItem.getShoppingItemName().equals(shoppingItem.getId())) {
                        shoppingItem.setChecked(true);
                    }
                }
            }

            //If the checked off items is not empty there is another problem
            if (!checkedOffShoppingItems.isEmpty()) {
                Log.e(TAG, "Not all checked off items are accounted for.");
            }

            shoppingList.setShoppingItems(shoppingItemsFromServer);

            try {

                ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingList.getId(), false);
                // getShoppingItems returns a Collection, so it is cast to a raw List; if it is not
                // a List the ClassCastException is caught by the surrounding catch-all and
                // reported as an error.
                MarketingBugHelper.deleteAllMarketingBugsForListOfShoppingItems((List) shoppingItemsFromServer);
                ShoppingItemHelper.addShoppingItem((List) shoppingItemsFromServer);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                intentServiceError = new IntentServiceError(e, "Error handling result shopping items");
            }
            // The action field is ACTION_PUT here, because this overload is only reached from the
            // PUT case while that intent is still being handled.
            sendBroadcastToShoppingList();
        } catch (JsonParseException | SQLException e) {
            Log.e(TAG, e.getMessage(), e);
            intentServiceError = new IntentServiceError(e, "Error handling result shopping items");
            sendBroadcastToShoppingList();
        }
    }

    /**
     * Used by the retrieve callback; same merge and replace steps as the PUT variant, but keyed by
     * the list's own id and broadcasting ACTION_RETRIEVE explicitly.
     */
    private void putShoppingItemsToLocal(ShoppingList shoppingList) {
        try {

            Type collectionType = new TypeToken<List<ShoppingItem>>() {
            }.getType();

            // Copying into an ArrayList lets the helpers take a List without a cast, and the list
            // is then given this copy.
            List<ShoppingItem> shoppingItemsFromServer = new ArrayList<>(shoppingList.getShoppingItems());
            List<CheckedOffShoppingItems> checkedOffShoppingItems = ShoppingItemHelper.getCheckedOffShoppingItems(shoppingList.getId());

            for (ShoppingItem shoppingItem : shoppingItemsFromServer) {
                shoppingItem.setShoppingList(shoppingList);
                for (CheckedOffShoppingItems checkedItem : checkedOffShoppingItems) {
                    if (checkedItem.getShoppingItemName().equals(shoppingItem.getId())) {
                        shoppingItem.setChecked(true);
                    }
                }

            }

            //If the checked off items is not empty there is another problem
            if (!checkedOffShoppingItems.isEmpty()) {
                Log.e(TAG, "Not all checked off items are accounted for.");
            }

            shoppingList.setShoppingItems(shoppingItemsFromServer);

            try {

                ShoppingItemHelper.deleteAllShoppingItemsByShoppingListId(shoppingList.getId(), false);
                MarketingBugHelper.deleteAllMarketingBugsForListOfShoppingItems(shoppingItemsFromServer);
                ShoppingItemHelper.addShoppingItem(shoppingItemsFromServer);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                intentServiceError = new IntentServiceError(e, "Error handling result shopping items");
            }
            sendBroadcastToShoppingList(ACTION_RETRIEVE);
        } catch (JsonParseException | SQLException e) {
            Log.e(TAG, e.getMessage(), e);
            intentServiceError = new IntentServiceError(e, "Error handling result shopping items");
            sendBroadcastToShoppingList(ACTION_RETRIEVE);
        }
    }

    /**
     * Enqueues the request and returns, so onHandleIntent ends before the result arrives. Retrofit
     * on Android delivers these callbacks on the main thread, so the local store step runs there.
     * A success stores the list; an unsuccessful status or a transport failure records an error;
     * every outcome sends PULL_FINISHED.
     */
    private void getRemoteShoppingItems(String shoppingListIdWithString) {
        Call<ShoppingList> shoppingItemsRequest = shoppingListItemServiceInterface.getShoppingListItems(shoppingListIdWithString);
        shoppingItemsRequest.enqueue(new Callback<ShoppingList>() {
            @Override
            public void onResponse(Call<ShoppingList> call, Response<ShoppingList> response) {
                if (response.isSuccessful()) {
                    putShoppingItemsToLocal(response.body());
                } else {
                    Log.e("RetrofitErrors", "ShoppingItemService.getRemoteShoppingItems onResponse");
                    ApiErrorLogger.showErrors(getApplicationContext(), response);
                    intentServiceError = new IntentServiceError(new Exception(), "Could not retrieve shopping items");
                    sendBroadcastToShoppingList(ACTION_RETRIEVE);
                }
            }

            @Override
            public void onFailure(Call<ShoppingList> call, Throwable t) {
                intentServiceError = new IntentServiceError(new Exception(), "Could not retrieve shopping items");
                sendBroadcastToShoppingList(ACTION_RETRIEVE);
            }
        });
    }

    /**
     * Groups staged adds by shopping list id and sends one add request per list; for items A and B
     * in list L1 and C in L2, two requests go out and the pending keys start as L1 and L2.
     */
    private void sendAddItemsToRemote(List<StageShoppingItem> shoppingItemsToAdd) {
        Map<String, List<StageShoppingItem>> shoppingItemsToListId = getHashMapOfShoppingItemsToListId(shoppingItemsToAdd);

        // Holds one pending key per shopping list id. The create pass counts as finished after
        // every list's request has succeeded and removed its key, or as soon as any request fails.
        final List<String> activeRequests = new ArrayList<>();
        activeRequests.addAll(shoppingItemsToListId.keySet());

        for (final Map.Entry<String, List<StageShoppingItem>> stageShoppingItemEntry : shoppingItemsToListId.entrySet()) {
            List<StageShoppingItem> itemList = stageShoppingItemEntry.getValue();
            ShoppingListRequest shoppingListRequest = new ShoppingListRequest();
            List<ShoppingListRequest.ItemsEntity> itemsEntityList = new ArrayList<>();

            for (StageShoppingItem stageShoppingItem : itemList) {
                ShoppingListRequest.ItemsEntity itemsEntity;
                itemsEntity = new ShoppingListRequest.ItemsEntity(stageShoppingItem.getQuantity(), stageShoppingItem.getType(),
                        stageShoppingItem.getNotes(), stageShoppingItem.getName(),
                        stageShoppingItem.getItemId(), null, null, stageShoppingItem.getRecipeId());
                itemsEntityList.add(itemsEntity);
            }

            shoppingListRequest.setItems(itemsEntityList);
            // The profile comes from the static session object, which must be populated before a
            // sync runs.
            shoppingListRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());
            shoppingListRequest.setListId(stageShoppingItemEntry.getKey());
            shoppingListRequest.setGetAllItemsFlag(true);
            Call<ShoppingListAddItemResponse> addItemRequest = shoppingListItemServiceInterface.postAddItem(shoppingListRequest);
            addItemRequest.enqueue(new Callback<ShoppingListAddItemResponse>() {
                @Override
                public void onResponse(Call<ShoppingListAddItemResponse> call, Response<ShoppingListAddItemResponse> response) {
                    if (response.isSuccessful()) {
                        // On success the list's key is cleared and its staged rows are deleted; a
                        // list whose request fails keeps its staged rows, so they are sent again
                        // on the next sync.
                        activeRequests.remove(stageShoppingItemEntry.getKey());
                        try {
                            StageShoppingListHelper.deleteStageShoppingItem(stageShoppingItemEntry.getValue());
                        } catch (SQLException e) {
                            Log.e(TAG, "Could not delete items from staging table");
                        }
                        if (activeRequests.isEmpty()) {
                            isCreateProcessingComplete = true;
                            sendBroadcastIfAllRequestsComplete();
                        }
                    } else {
                        Log.e("RetrofitErrors", "ShoppingItemService.sendAddItemsToRemote onResponse");
                        ApiErrorLogger.showErrors(getApplicationContext(), response);
                        isCreateProcessingComplete = true;
                        sendBroadcastIfAllRequestsComplete();
                    }
                }

                @Override
                public void onFailure(Call<ShoppingListAddItemResponse> call, Throwable t) {

                    // No error is recorded on a transport failure, so the sync broadcast then
                    // carries whatever error another pass set, or null.
                    isCreateProcessingComplete = true;
                    sendBroadcastIfAllRequestsComplete();
                }
            });
        }
    }

    /**
     * Sends one delete request per staged item instead of grouping by list. The pending list
     * starts as a copy of all items; every response or failure removes its item, so the pass
     * finishes after the last one returns. The staged row is deleted only when the server reports
     * success.
     */
    private void sendDeleteItemsToRemoteOneOff(List<StageShoppingItem> shoppingItemsToDelete) {
        final List<StageShoppingItem> activeRequests = new ArrayList<>(shoppingItemsToDelete);
        for (final StageShoppingItem shoppingItem : shoppingItemsToDelete) {
            ShoppingListRequest itemDeleteRequest = new ShoppingListRequest();
            itemDeleteRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());
            itemDeleteRequest.setListId(shoppingItem.getShoppingListId());

            List<String> idList = new ArrayList<>();
            idList.add(shoppingItem.getShoppingItemId());
            if (!idList.isEmpty()) {
                itemDeleteRequest.setItemListIds(idList);
            }

            Retrofit retro = HebApplication.getRetrofit();
            ShoppingListItemServiceInterface shoppingItemsRequest = retro.create(ShoppingListItemServiceInterface.class);
            Call<JSONObject> itemDeleteCall = shoppingItemsRequest.deleteShoppingListItem(itemDeleteRequest);
            itemDeleteCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            StageShoppingListHelper.deleteStageShoppingItem(shoppingItem);
                            Log.d(TAG, shoppingItem.getShoppingItemId() + "successfully deleted");
                        } catch (SQLException e) {
                            Log.e(TAG, "Could not delete deleted items from staging table");
                        }
                    } else {
                        Log.e("RetrofitErrors", "ShoppingItemService.sendDeleteItemsToRemoteOneOff onResponse");
                        ApiErrorLogger.showErrors(getApplicationContext(), response);
                    }
                    // Removal happens whether or not the response succeeded, so an error status
                    // still counts toward completion.
                    activeRequests.remove(shoppingItem);
                    if (activeRequests.isEmpty()) {
                        isDeleteProcessingComplete = true;
                        sendBroadcastIfAllRequestsComplete();
                    }

                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    activeRequests.remove(shoppingItem);
                    if (activeRequests.isEmpty()) {
                        isDeleteProcessingComplete = true;
                        sendBroadcastIfAllRequestsComplete();
                    }
                }
            });
        }
    }

    /**
     * Sends one update per staged item with its quantity and notes, taking the item and list ids
     * from the linked ShoppingItem. Pending entries are item names; ArrayList.remove drops one
     * occurrence, so two items named the same give two entries and the pass ends only after both
     * return. Staged rows are deleted only on success, but every outcome counts toward completion.
     */
    private void sendUpdateItemsToRemove(List<StageShoppingItem> stageShoppingItems) {
        final List<String> activeRequests = new ArrayList<>();

        for (StageShoppingItem stageShoppingItem : stageShoppingItems) {
            activeRequests.add(stageShoppingItem.getName());
        }

        for (final StageShoppingItem stageShoppingItem : stageShoppingItems) {
            ShoppingItem shoppingItem = stageShoppingItem.getShoppingItem();
            ShoppingListRequest request = new ShoppingListRequest();
            request.setProfileId(SessionManager.profileDetailObj.getProfileId());
            request.setItemListId(shoppingItem.getId());
            request.setListId(shoppingItem.getShoppingList().getId());
            request.setGetAllItemsFlag(true);
            request.setQty(stageShoppingItem.getQuantity());
            request.setNote(stageShoppingItem.getNotes());
            Retrofit retro = HebApplication.getRetrofit();
            // This local proxy shadows the static field of the same name.
            ShoppingListItemServiceInterface shoppingListItemServiceInterface = retro.create(ShoppingListItemServiceInterface.class);
            Call<JSONObject> updateShoppingListItemCall = shoppingListItemServiceInterface.updateShoppingListItem(request);
            updateShoppingListItemCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            StageShoppingListHelper.deleteStageShoppingItem(stageShoppingItem);
                        } catch (SQLException e) {
                            Log.e(TAG, "Could not delete update item from staging table");
                        }

                        // Removed after the staged row is handled, so the flag is set only once
                        // this item's local cleanup has been attempted.
                        activeRequests.remove(stageShoppingItem.getName());
                        if (activeRequests.isEmpty()) {
                            isUpdateProcessingComplete = true;
                            sendBroadcastIfAllRequestsComplete();
                        }
                    } else {
                        Log.e("RetrofitErrors", "ShoppingItemService.sendUpdateItemsToRemove onResponse");
                        ApiErrorLogger.showErrors(getApplicationContext(), response);
                        activeRequests.remove(stageShoppingItem.getName());
                        if (activeRequests.isEmpty()) {
                            isUpdateProcessingComplete = true;
                            sendBroadcastIfAllRequestsComplete();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    activeRequests.remove(stageShoppingItem.getName());
                    if (activeRequests.isEmpty()) {
                        isUpdateProcessingComplete = true;
                        sendBroadcastIfAllRequestsComplete();
                    }
                }
            });
        }
    }

    /**
     * Builds a map from shopping list id to the staged items of that list, creating the list on
     * the first item seen for a key and appending after that. Because it is a HashMap, the order
     * in which lists are sent is unspecified.
     */
    private static Map<String, List<StageShoppingItem>> getHashMapOfShoppingItemsToListId(List<StageShoppingItem> stageShoppingItems) {
        Map<String, List<StageShoppingItem>> shoppingItemsToListID = new HashMap<>();
        String ids = "";

        for (StageShoppingItem item : stageShoppingItems) {
            String key = item.getShoppingListId();
            ids += item.getItemId() + " ";
            if (shoppingItemsToListID.containsKey(key)) {
                shoppingItemsToListID.get(key).add(item);
            } else {
                List<StageShoppingItem> shoppingListItems = new ArrayList<>();
                shoppingListItems.add(item);
                shoppingItemsToListID.put(key, shoppingListItems);
            }
        }

        return shoppingItemsToListID;
    }

    /**
     * Called from every completion point of the three passes, so whichever pass finishes last
     * sends the single SYNC_FINISHED broadcast.
     */
    private void sendBroadcastIfAllRequestsComplete() {
        if (isCreateProcessingComplete && isDeleteProcessingComplete && isUpdateProcessingComplete) {
            sendBroadcastToShoppingList(ACTION_SYNC);
        }
    }

    private void sendBroadcastToShoppingList() {
        // Relies on the action field, so it gives the right broadcast only while the intent that
        // set it is still being handled.
        sendBroadcastToShoppingList(action);
    }

    private void sendBroadcastToShoppingList(int forAction) {
        Intent broadcastIntent = new Intent();
        // The error is attached even when it is null, so receivers can tell success by its
        // absence.
        broadcastIntent.putExtra("intentServiceError", intentServiceError);
        switch (forAction) {
            case ACTION_PUT:
                broadcastIntent.setAction("com.soldavex.android.SHOPPING_LIST_ITEMS_PUT_FINISHED");
                break;
            case ACTION_RETRIEVE:
                broadcastIntent.setAction("com.soldavex.android.SHOPPING_LIST_ITEMS_PULL_FINISHED");
                break;
            case ACTION_SYNC:
                broadcastIntent.setAction("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
                break;
            default:
                Log.e(TAG, "Unsupported action:" + forAction);
                break;
        }
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

}
