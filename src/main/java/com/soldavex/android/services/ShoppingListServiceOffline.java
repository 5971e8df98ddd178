/*
 * Runs shopping-list create, retrieve, update and delete requests on an IntentService worker,
 * choosing between the remote Retrofit API and the local database by whether SessionManager says
 * the user is logged in. Callers start it with startRetrieveService, passing an action code and a
 * shopping list. onHandleIntent clears the shared result fields and dispatches to one handler.
 * Logged-in handlers enqueue network calls and mirror successful results into the local tables
 * from the callbacks, while offline handlers change the local tables directly. Handlers finish by
 * calling sendBroadcastBack, which reads the intentServiceError and createdShoppingList fields and
 * sends a local broadcast.
 */
package com.soldavex.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.model.IntentServiceError;
import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.ShoppingLists;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.elvivan.gandalf.ApiErrorLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingListServiceOffline extends IntentService {

    // Shoppinglist Error
    public static final String SHOPPING_LIST_ERROR = "There are no shopping lists or service is down.";
    /**
     * Intent extra key for a single ShoppingList parcelable.
     */
    public static final String SHOPPING_LIST = "shoppinglist";
    /**
     * Intent extra key for an ArrayList of ShoppingList parcelables, read only by the delete
     * action.
     */
    public static final String SHOPPING_LIST_LISTS = "shoppinglistlists";

    /**
     * Intent extra key for the action code; the four codes below are the values onHandleIntent
     * recognises.
     */
    public static final String ACTION = "action";
    public static final int ACTION_CREATE = 0;
    public static final int ACTION_RETRIEVE = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Set from each intent, but the network callbacks pass their own constant codes to
     * sendBroadcastBack rather than reading this field.
     */
    private int action;
    /**
     * Set only by a successful create; sendBroadcastBack adds its id to the result broadcast when
     * it is non-null.
     */
    private ShoppingList createdShoppingList;
    /**
     * Shared by onHandleIntent and every callback; it is null when no error has been recorded, and
     * the broadcast carries it as it is.
     */
    private IntentServiceError intentServiceError;
    private static final String TAG = ShoppingListServiceOffline.class.getSimpleName();

    RetrofitShoppingListService shoppingListService;

    public ShoppingListServiceOffline() {
        super(TAG);
    }

    /**
     * Starts the service for any of the four action codes, not only retrieve. It never sets
     * SHOPPING_LIST_LISTS, so intents started here delete at most one list.
     */
    public static void startRetrieveService(Context context, int action, ShoppingList shoppingList) {
        Intent intent = new Intent(context, ShoppingListServiceOffline.class);
        intent.putExtra(ACTION, action);
        intent.putExtra(SHOPPING_LIST, shoppingList);
        // On Android O and later this starts a foreground service, which pairs with the version
        // check in onCreate.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs once per service instance, before any intent is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceHelper.start(this);
        }

        shoppingListService = new RetrofitShoppingListService();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1, which falls to the default case.
        action = intent.getIntExtra(ACTION, -1);
        // Each intent reports its own outcome, not one left by an earlier intent.
        intentServiceError = null;
        createdShoppingList = null;
        ShoppingList shoppingList = intent.getParcelableExtra(SHOPPING_LIST);
        ArrayList<ShoppingList> shoppingLists = intent.getParcelableArrayListExtra(SHOPPING_LIST_LISTS);

        switch (action) {
            case ACTION_CREATE:
                addShoppingList(shoppingList);
                break;
            case ACTION_RETRIEVE:
                // When logged out, retrieve reads nothing locally and only broadcasts, with a null
                // error and no id.
                if (SessionManager.isLoggedIn) {
                    getRemoteShoppingLists();
                } else {
                    sendBroadcastBack(action);
                }
                break;
            case ACTION_UPDATE:
                updateShoppingList(shoppingList);
                break;
            case ACTION_DELETE:
                // Both extras may be present, and then each deletion runs and broadcasts on its
                // own. If neither is present, no broadcast is sent.
                if (shoppingList != null) {
                    deleteShoppingList(shoppingList);
                }
                if (shoppingLists != null) {
                    deleteShoppingLists(shoppingLists);
                }
                break;
            default:
                Log.e(TAG, "Default case hit!");
                // Unknown codes still get a reply, sent under the creation-finished action because
                // they are not ACTION_RETRIEVE.
                sendBroadcastBack(action);
                break;
        }
    }

    /**
     * Static, so it works without a service instance. It returns null on success and an error
     * object otherwise.
     */
    public static IntentServiceError writeListsToLocal(ShoppingLists shoppingLists) {
        IntentServiceError intentServiceError = null;
        try {
            if (shoppingLists.getShoppingList() != null) {
                List<ShoppingList> remoteShoppingLists = shoppingLists.getShoppingList();

                // The table is emptied before the insert, so the local copy becomes exactly the
                // server's lists, and lists missing from the response disappear locally.
                ShoppingListHelper.clearTable();
                ShoppingListHelper.addShoppingLists(remoteShoppingLists);

                // The flag is set only when the response contained a list.
                SessionManager.hasRetrievedShoppingList = true;
            } else {
                // A response whose list is null is reported with the same message as a thrown
                // failure.
                Log.e(TAG, SHOPPING_LIST_ERROR);
                intentServiceError = new IntentServiceError(new Exception(SHOPPING_LIST_ERROR), SHOPPING_LIST_ERROR);
            }
        } catch (Exception ex) {
            // A null argument makes getShoppingList throw inside the try, so it lands here like a
            // database failure.
            Log.e(TAG, SHOPPING_LIST_ERROR);
            intentServiceError = new IntentServiceError(new Exception(SHOPPING_LIST_ERROR), SHOPPING_LIST_ERROR);
        }
        return intentServiceError;
    }

    public void getRemoteShoppingLists() {
        // enqueue returns at once, so onHandleIntent finishes before either callback runs, and
        // results reach the caller only through the broadcasts sent from the callbacks.
        shoppingListService.getShoppingLists()
                .enqueue(new Callback<ShoppingLists>() {
                    @Override
                    public void onResponse(Call<ShoppingLists> call, Response<ShoppingLists> response) {
                        if (response.isSuccessful()) {
                            IntentServiceError error = writeListsToLocal(response.body());
                            if (error != null) {
                                // A successful write leaves the field unchanged rather than
                                // clearing it.
                                intentServiceError = error;
                            }
                        } else {
                            // A non-success HTTP status records no intentServiceError, so the
                            // broadcast after it carries whatever the field holds, null for a
                            // fresh intent.
                            Log.e("RetrofitErrors", "ShoppingListServiceOffline.getRemoteShoppingLists onResponse");
                            ApiErrorLogger.showErrors(getApplicationContext(), response);
                        }

                        sendBroadcastBack(ACTION_RETRIEVE);
                    }

                    @Override
                    public void onFailure(Call<ShoppingLists> call, Throwable t) {
                        // The throwable's message is wrapped in a new Exception, while the fixed
                        // SHOPPING_LIST_ERROR text is the user-facing message.
                        intentServiceError = new IntentServiceError(new Exception(t.getMessage()), SHOPPING_LIST_ERROR);
                        sendBroadcastBack(ACTION_RETRIEVE);
                    }
                });
    }

    private void addShoppingList(final ShoppingList shoppingList) {
        if (SessionManager.isLoggedIn) {
            // The request carries only the profile id and the name; the list id comes from the
            // server's response.
            ShoppingListRequest shoppingListRequest = new ShoppingListRequest(SessionManager.profileDetailObj.getProfileId()
                                                                                    , shoppingList.getName());
            shoppingListService.postCreateShoppingList(shoppingListRequest)
                    .enqueue(new Callback<ShoppingList>() {
                        @Override
                        public void onResponse(Call<ShoppingList> call, Response<ShoppingList> response) {
                            if (response.isSuccessful()) {
                                createdShoppingList = response.body();
                                // The name is copied from the requested list onto the server's
                                // result before it is saved locally.
                                createdShoppingList.setName(shoppingList.getName());

                                try {
                                    ShoppingListHelper.addShoppingList(createdShoppingList);
                                } catch (SQLException sqlException) {
                                    // A local save failure is only logged, so the broadcast still
                                    // reports the created id with no error.
                                    Log.e(TAG, sqlException.getMessage(), sqlException);
                                }
                            } else {
                                Log.e("RetrofitErrors", "ShoppingListServiceOffline.addShoppingList onResponse");
                                ApiErrorLogger.showErrors(getApplicationContext(), response);
                            }
                            sendBroadcastBack(ACTION_CREATE);
                        }

                        @Override
                        public void onFailure(Call<ShoppingList> call, Throwable t) {
                            intentServiceError = new IntentServiceError(new Exception(t.getMessage()), SHOPPING_LIST_ERROR);
                            sendBroadcastBack(ACTION_CREATE);
                        }
                    });
        } else {
            try {
                // Offline, the passed list itself becomes the created list, so the broadcast
                // carries whatever id it already had.
                ShoppingListHelper.addShoppingList(shoppingList);
                createdShoppingList = shoppingList;
            } catch (SQLException sqlException) {
                intentServiceError = new IntentServiceError(sqlException, SHOPPING_LIST_ERROR);
                Log.e(TAG, sqlException.getMessage(), sqlException);
            }

            sendBroadcastBack(ACTION_CREATE);
        }
    }

    private void deleteShoppingList(ShoppingList shoppingList) {
        // Wrapping the single list lets single and batch deletion share one path.
        List<ShoppingList> shoppingLists = new ArrayList<>();
        shoppingLists.add(shoppingList);
        deleteShoppingLists(shoppingLists);
    }

    private void deleteShoppingLists(List<ShoppingList> shoppingLists) {
        if (SessionManager.isLoggedIn) {
            // Holds one name per pending request, so the last callback to finish can be detected.
            // For lists named A, B and A, three entries are stored and each callback removes one
            // occurrence, so the broadcast is sent after the third. An empty input sends no
            // requests and no broadcast.
            final List<String> activeRequests = new ArrayList<>();
            for (ShoppingList shoppingList : shoppingLists) {
                activeRequests.add(shoppingList.getName());
            }

            // Each list gets its own request and callback.
            for (final ShoppingList shoppingList : shoppingLists) {
                ShoppingListRequest shoppingListRequest = new ShoppingListRequest();
                shoppingListRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());
                shoppingListRequest.setListId(shoppingList.getId());

                shoppingListService.postDeleteList(shoppingListRequest)
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        ShoppingListHelper.deleteShoppingList(shoppingList);
                                    } catch (SQLException sqlException) {
                                        Log.e(TAG, sqlException.getMessage(), sqlException);
                                    }
                                } else {
                                    Log.e("RetrofitErrors", "ShoppingListServiceOffline.deleteShoppingLists onResponse");
                                    ApiErrorLogger.showErrors(getApplicationContext(), response);
                                }

                                // Removal by name and the isEmpty check run on every response,
                                // successful or not, so a failed server delete still counts as
                                // finished.
                                activeRequests.remove(shoppingList.getName());
                                if (activeRequests.isEmpty()) {
                                    sendBroadcastBack(ACTION_DELETE);
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                // A fixed message is used and the throwable is ignored. The list
                                // is still deleted locally below, so it disappears from the device
                                // even though the server call failed.
                                intentServiceError = new IntentServiceError(new Exception("Error deleting shopping list(s)"), "Error deleting shopping list(s)");

                                try {
                                    ShoppingListHelper.deleteShoppingList(shoppingList);
                                    HebApplication.getHebAnalytics().logEvent("Shopping List Delete Fail", "", "");
                                } catch (SQLException sqlException) {
                                    Log.e(TAG, sqlException.getMessage(), sqlException);
                                }

                                activeRequests.remove(shoppingList.getName());
                                if (activeRequests.isEmpty()) {
                                    sendBroadcastBack(ACTION_DELETE);
                                }
                            }
                        });
            }
        } else {
            try {
                // Offline, the whole batch goes to the helper in one call and a single broadcast
                // follows, even when the call fails.
                ShoppingListHelper.deleteShoppingList(shoppingLists);
            } catch (SQLException ex) {
                Log.e(TAG, ex.getMessage());
            }
            sendBroadcastBack(ACTION_DELETE);
        }
    }

    private void updateShoppingList(final ShoppingList shoppingList) {
        if (SessionManager.isLoggedIn) {
            // Unlike create, the request includes the list id, so the server renames an existing
            // list.
            ShoppingListRequest shoppingListRequest = new ShoppingListRequest(SessionManager.profileDetailObj.getProfileId()
                                                                                    , shoppingList.getName(), shoppingList.getId());

            shoppingListService.postUpdateList(shoppingListRequest)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                try {
                                    // The list already carries its new name, and the helper
                                    // receives that name as the target.
                                    ShoppingListHelper.renameShoppingList(shoppingList, shoppingList.getName());
                                } catch (SQLException sqlException) {
                                    Log.e(TAG, sqlException.getMessage(), sqlException);
                                }
                            } else {
                                Log.e("RetrofitErrors", "ShoppingListServiceOffline.updateShoppingList onResponse");
                                ApiErrorLogger.showErrors(getApplicationContext(), response);
                            }

                            sendBroadcastBack(ACTION_UPDATE);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            intentServiceError = new IntentServiceError(new Exception(t.getMessage()), "Error updating shopping list");
                            // An analytics event records the failed update alongside the error
                            // kept for the broadcast.
                            HebApplication.getHebAnalytics().logEvent("Shopping List Update Fail", "", "");

                            sendBroadcastBack(ACTION_UPDATE);
                        }
                    });
        } else {
            try {
                // Offline rename failures are only logged, and the broadcast carries no error for
                // them.
                ShoppingListHelper.renameShoppingList(shoppingList, shoppingList.getName());
            } catch (SQLException ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            sendBroadcastBack(ACTION_UPDATE);
        }
    }

    /**
     * Reports the error and created id held in this instance's fields at the time of the call,
     * under the action of the intent that the result belongs to (a later intent may have changed
     * the field before a network callback calls this).
     */
    private void sendBroadcastBack(int action) {
        // The intent has no component; LocalBroadcastManager delivers it to matching receivers
        // registered in this process.
        Intent response = new Intent();
        response.putExtra("intentServiceError", intentServiceError);
        // The id is included only when a create in this instance set the field.
        if (createdShoppingList != null) {
            response.putExtra("shoppingListId", createdShoppingList.getId());
        }

        // Only retrieve gets the pull-finished action. Create, update, delete and unknown codes
        // all share the creation-finished action, so receivers cannot tell them apart by the
        // action string.
        if (action == ACTION_RETRIEVE) {
            response.setAction("com.soldavex.android.SHOPPING_LISTS_PULL_FINISHED");
        } else {
            response.setAction("com.soldavex.android.SHOPPING_LIST_CREATION_FINISHED");
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(response);
    }
}
