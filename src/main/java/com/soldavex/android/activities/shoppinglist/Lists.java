/*
 * Shows the user's shopping lists in a RecyclerView and lets them add, rename, email, swipe-delete
 * or batch-delete lists, keeping the screen in step with a local database and a remote service. On
 * each resume, finishSetup rebuilds the adapter from the local database, and, for logged-in users,
 * startMagSync fetches the remote lists, writes them locally, reloads the adapter and then starts
 * an item sync. The actionMode field is shared by the menu, the adapter, the swipe callback, the
 * FAB and back handling; each mode switch updates the adapter and calls
 * supportInvalidateOptionsMenu so the menu is rebuilt. Work done by background services is
 * observed through local broadcast receivers, each registered before its service is started and
 * unregistered in its own onReceive.
 */
package com.soldavex.android.activities.shoppinglist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.adapter.recycleradapter.ShoppingListTitleRecyclerAdapter;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.databinding.ShoppingListsUiBinding;
import com.soldavex.android.databinding.SingleInputTxtDialogBinding;
import com.soldavex.android.dialog.AddListDialog;
import com.soldavex.android.model.IntentServiceError;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.ShoppingLists;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.services.ShoppingItemService;
import com.soldavex.android.services.ShoppingListServiceOffline;
import com.soldavex.android.services.ShoppingListServiceOnline;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.ExactTargetEmail;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.shoppinglist.ShoppingListsMenuItems;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lists extends DrawerBaseActivity {

    private static final String TAG = Lists.class.getSimpleName();

    /**
     * Fragment tags used when showing the delete-confirmation and rename dialogs.
     */
    private static final String DELETE_LISTS_TAG = "DeleteLists";
    private static final String RENAME_LIST_TAG = "RenameList";

    private static final int HEAD_OF_LIST = 0;
    /**
     * List name that sorts to the top and cannot be swiped away or renamed.
     */
    private static final String WISH_LIST = "Wish List";
    private ShoppingListsUiBinding binding;
    // 0 = default, 1 = edit, 2 = delete, 4 = email
    private int actionMode = 0;
    /**
     * True while the FAB is configured as the delete button; onBackPressed reads it to restore the
     * add button.
     */
    boolean deleteFabShowing;
    /**
     * Guards finishSetup so the swipe helper and divider are attached only once, even though
     * finishSetup runs on every resume.
     */
    private boolean listDecorated;

    /**
     * Hands the action and list to the service's own start helper; the rename dialog uses this
     * with action 2.
     */
    public static void startShoppingListServiceOffline(Context context, int action, ShoppingList shoppingList) {
        Intent shoppingListIntent = new Intent(context, ShoppingListServiceOffline.class);
        shoppingListIntent.putExtra("action",action);
        shoppingListIntent.putExtra("shoppinglist", shoppingList);
        ShoppingListServiceOffline.startRetrieveService(context, action, shoppingList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout into the drawer container supplied by the base activity, so the
        // binding must exist before any other method touches views.
        binding = ShoppingListsUiBinding.inflate(getLayoutInflater(), Drawer, true);

        this.setTitle(R.string.title_shopping_lists); //Set page title of this activity

        // Logged-out users get no add button and see the panel with register and login actions
        // instead.
        if (!SessionManager.isLoggedIn) {
            binding.abPlusActionButton.setVisibility(View.GONE);
            binding.rlColdUserShoppingList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        // The adapter is rebuilt from local data before any sync so the list shows immediately,
        // even offline.
        finishSetup();
        if (SessionManager.isLoggedIn) {
            startMagSync();
        }
    }

    /**
     * Shows the progress bar, fetches lists remotely, and on both success and failure reloads from
     * the local database and then starts the item sync. Errors from each step are gathered in one
     * shared IntentServiceError, which the item-sync receiver finally shows in a toast while
     * dismissing the progress bar.
     */
    public void startMagSync() {
        showProgressBar();
        final IntentServiceError intentServiceError = new IntentServiceError();
        RetrofitShoppingListService shoppingListService = new RetrofitShoppingListService();

        shoppingListService.getShoppingLists().enqueue(new Callback<ShoppingLists>() {
            @Override
            public void onResponse(Call<ShoppingLists> call, Response<ShoppingLists> response) {
                if (response.isSuccessful()) {
                    // Only a successful response is written to the local database; a write error
                    // is copied into the shared error object.
                    IntentServiceError resultError = ShoppingListServiceOffline.writeListsToLocal(response.body());
                    if(resultError != null) {
                        intentServiceError.setException(resultError.getException());
                        intentServiceError.setMessage(resultError.getMessage());
                    }
                } else {
                    Log.e("RetrofitErrors", "Lists.startMagSync onResponse");
                    ApiErrorLogger.showErrors(Lists.this, response);
                }
                // Local lists load before the item sync starts, so the screen shows whatever the
                // database holds even when the request failed.
                loadListsFromLocal(intentServiceError);
                startItemSync(intentServiceError);
            }

            @Override
            public void onFailure(Call<ShoppingLists> call, Throwable t) {
                // The fixed message set here can still be replaced by loadListsFromLocal if the
                // local read also fails.
                intentServiceError.setException(new Exception(t.getMessage()));
                intentServiceError.setMessage("There are no shopping lists or service is down.");
                loadListsFromLocal(intentServiceError);
                startItemSync(intentServiceError);
            }
        });
    }

    /**
     * Static fetch-and-store with no UI: a successful response is written locally, while errors
     * and failures are ignored, so callers get no signal of the outcome.
     */
    public static void preloadShoppingLists() {
        RetrofitShoppingListService shoppingListService = new RetrofitShoppingListService();

        shoppingListService.getShoppingLists().enqueue(new Callback<ShoppingLists>() {
            @Override
            public final void onResponse(Call<ShoppingLists> call, Response<ShoppingLists> response) {
                if (response.isSuccessful()) {
                    ShoppingListServiceOffline.writeListsToLocal(response.body());
                }
            }

            @Override
            public final void onFailure(Call<ShoppingLists> call, Throwable t) {
            }
        });
    }

    /**
     * Waits for the item service to report back, then ends the sync started by startMagSync. The
     * receiver unregisters itself on the first matching broadcast, so only one of the three
     * actions is ever handled per sync.
     */
    private void startItemSync(final IntentServiceError intentServiceError) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentServiceError itemError = (IntentServiceError) intent.getSerializableExtra("intentServiceError");

                // An item error overwrites any list error already in the shared object, so only
                // the last error reaches the toast.
                if (itemError != null) {
                    intentServiceError.setException(itemError.getException());
                    intentServiceError.setMessage(itemError.getMessage());
                }

                tryDismissDialog(intentServiceError);

                Utils.unregisterReceiverSafe(Lists.this, this);
            }
        };

        IntentFilter intentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
        intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT");
        intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH");

        // The receiver is registered before the service starts so a fast finish broadcast is not
        // missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        ShoppingItemService.startShoppingItemService(this, 1, null, null);
    }

    /**
     * Reads every list from the database and orders it with the Wish List first and the rest by
     * name; for example, Party, Wish List, Groceries becomes Wish List, Groceries, Party. On a
     * database error the adapter is left as it was and the error is recorded for the sync's final
     * toast.
     */
    private void loadListsFromLocal(IntentServiceError intentServiceError) {
        try {
            List<ShoppingList> newList = ShoppingListHelper.getAllShoppingLists();
            Collections.sort(newList, (ShoppingList lhs, ShoppingList rhs) -> {
                if (lhs.getName().equals(WISH_LIST)) {
                    return -1;
                } else if (rhs.getName().equals(WISH_LIST)) {
                    return 1;
                } else {
                    // Plain String.compareTo, so ordering is case-sensitive and uppercase names
                    // sort before lowercase ones.
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
            ShoppingListTitleRecyclerAdapter rvAdapter = getRvAdapter();
            rvAdapter.clearAndSortNewData(newList);
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
            intentServiceError.setException(e);
            intentServiceError.setMessage(getString(R.string.error_could_not_retrieve_lists));
        }
    }

    /**
     * Builds a fresh adapter from the local database on every call and resets the screen to
     * default mode. A database error is only logged, which leaves the RecyclerView with whatever
     * adapter it had before.
     */
    private void finishSetup() {
        // Fetch relevant lists
        try {
            List<ShoppingList> shoppingList = ShoppingListHelper.getAllShoppingLists();
            binding.shoppingList.setHasFixedSize(true);

            //Lay it out
            LinearLayoutManager llm = new LinearLayoutManager(this);
            binding.shoppingList.setLayoutManager(llm);

            //Putting the lists on the screen.
            ShoppingListTitleRecyclerAdapter adapter = new ShoppingListTitleRecyclerAdapter(shoppingList, this);
            binding.shoppingList.setAdapter(adapter);

            // Starts in the default mode each time the adapter is replaced, resetting the menu and
            // FAB.
            onDoneActionItem();

            DividerDecorator itemDecoration = new DividerDecorator(this);

            // Swipe in either direction deletes a list; drag is disabled by the zero drag flags
            // and by onMove returning false.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                    new ItemTouchHelper.SimpleCallback(0,
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                        @Override
                        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            int swipeFlags = super.getSwipeDirs(recyclerView, viewHolder);

                            ShoppingListTitleRecyclerAdapter.BindingHolder bindingHolder = (ShoppingListTitleRecyclerAdapter.BindingHolder)viewHolder;
                            // The Wish List row is matched by its displayed name text and given no
                            // swipe directions.
                            if(Utils.returnValidString(bindingHolder.getBinding().tvShoppingListName.getText().toString()).equals(WISH_LIST)) {
                                swipeFlags = 0;
                            }

                            return swipeFlags;
                        }

                        @Override
                        public boolean isItemViewSwipeEnabled() {
                            return shouldSwipeBeEnabled();
                        }

                        private boolean shouldSwipeBeEnabled(){
                            // Swiping is off for logged-out users and while delete mode (2) is
                            // active, where taps select rows instead.
                            return SessionManager.isLoggedIn && actionMode != 2;
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder,
                                             int swipeDir) {
                            // Looks up the list through the adapter currently installed, so it
                            // follows the adapter replaced on later resumes.
                            final ShoppingList listToDelete = ((ShoppingListTitleRecyclerAdapter) binding.shoppingList.getAdapter()).getItem(viewHolder.getAdapterPosition());
                            // getActivity is used because this here refers to the callback, not
                            // the activity.
                            ShoppingListServiceOnline.deleteListFromRemote(listToDelete, getActivity(), binding.abPlusActionButton);
                        }

                        @Override
                        public boolean onMove(RecyclerView recyclerView,
                                              RecyclerView.ViewHolder viewHolder,
                                              RecyclerView.ViewHolder target) {
                            return false;
                        }
                    });
            // Only the first helper is attached; later ones are built but discarded, and the
            // attached one keeps working because it reads actionMode and the binding live.
            if (!listDecorated) {
                itemTouchHelper.attachToRecyclerView(binding.shoppingList);
                binding.shoppingList.addItemDecoration(itemDecoration);
                listDecorated = true;
            }

        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lists_menu, menu);

        // Menu item visibility depends on actionMode, so every mode change calls
        // supportInvalidateOptionsMenu to rebuild it here.
        ShoppingListsMenuItems items = new ShoppingListsMenuItems(menu, actionMode);
        items.updateVisibility();
        // Email is only offered to logged-in users, and delete is hidden for logged-out users
        // after the mode-based visibility is applied.
        if (SessionManager.isLoggedIn) {
            MenuItem emailButton = menu.findItem(R.id.email_button);
            emailButton.setVisible(true);
        } else {
            MenuItem deleteButton = menu.findItem(R.id.delete_button);
            deleteButton.setVisible(false);
        }
        Utils.colorMenu(this, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            //Changes the list to delete list mode.
            case R.id.delete_button:
                onDeleteActionItem();
                break;

            //Changes to list to the non delete list mode and the default menu.
            case R.id.done_button:
                onDoneActionItem();
                break;

            //Change the menu to have the done button and switch to edit mode.
            case R.id.edit_button:
                onEditActionItem();
                break;
            case R.id.email_button:
                onEmailActionItem();
                break;
            default:
                Log.e(TAG, "Unsupported option item selected:" + item.getItemId());
                break;
        }

        // Every handled item still falls through to the base class, which may act on items such as
        // the drawer toggle.
        return super.onOptionsItemSelected(item);
    }

    public void onRegisterClickedShoppingList(View sender) {
        Intent registerActivity = new Intent(this, LetsGetStartedActivity.class);
        // Carries the intent that launched this screen under comingFrom for the registration flow.
        registerActivity.putExtra("comingFrom", getIntent());
        startActivity(registerActivity);
    }

    public void onLoginClickedShoppingList(View sender) {
        LoginDialogService.showLoginDialog(this, TAG);
    }

    public void onClickPlusActionButton(View v) {
        // Clears any touch listener left on the list before the add dialog opens.
        binding.shoppingList.setOnTouchListener(null);
        // Logged-out users may create a list only while they have none: with an item count of 0
        // the dialog opens, with 1 or more a toast is shown instead.
        if (isNotLoggedInAndAlreadyHasAList()) {
            Toast.makeText(this, R.string.error_log_in_to_create_list,
                    Toast.LENGTH_SHORT).show();
            return;
        }else{
            // The dialog receives the adapter directly so it can add the new list to it.
            AddListDialog newListDialog = AddListDialog.getNewInstance(this,
                    (ShoppingListTitleRecyclerAdapter)binding.shoppingList.getAdapter());

            newListDialog.show(getFragmentManager(), "Name this list");

            Utils.showKeyboard(this, binding.shoppingList);
        }
    }

    /**
     * Edit mode (1) is only entered when logged in; any delete selection is cleared first so the
     * adapter is not left in two modes.
     */
    private void onEditActionItem() {
        if (SessionManager.isLoggedIn) {
            actionMode = 1;
            supportInvalidateOptionsMenu();
            getRvAdapter().onResetFromDeletionMode();
            getRvAdapter().setActionMode(actionMode);
            binding.tvEditRowHelperLists.setText(getResources().getString(R.string.shopping_list_edit_helper));
            binding.tvEditRowHelperLists.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, R.string.error_log_in_to_rename_list, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Email mode (4) has no login check here; the menu shows the email button only to logged-in
     * users.
     */
    private void onEmailActionItem() {
        actionMode = 4;
        supportInvalidateOptionsMenu();
        getRvAdapter().onResetFromDeletionMode();
        binding.tvEditRowHelperLists.setText(getResources().getString(R.string.shopping_list_email_helper));
        binding.tvEditRowHelperLists.setVisibility(View.VISIBLE);
        getRvAdapter().setActionMode(actionMode);
    }

    /**
     * Clears previous selections before entering delete mode (2), then turns the FAB into a delete
     * button and removes any touch listener from the list.
     */
    private void onDeleteActionItem() {
        getRvAdapter().onResetFromDeletionMode();
        actionMode = 2;
        supportInvalidateOptionsMenu();
        getRvAdapter().setDeletionMode(true);
        configureFab(ListItems.DELETE);
        binding.tvEditRowHelperLists.setText(getResources().getString(R.string.shopping_list_delete_helper));
        binding.tvEditRowHelperLists.setVisibility(View.VISIBLE);
        binding.shoppingList.setOnTouchListener(null);
    }

    /**
     * Leaving delete mode with lists selected opens the confirmation dialog and returns early, so
     * actionMode stays 2 until the delete receiver resets it. With no selection, or in any other
     * mode, everything goes back to the default mode and add FAB.
     */
    private void onDoneActionItem() {
        binding.tvEditRowHelperLists.setVisibility(View.GONE);
        if (actionMode == 2) {
            if (!Utils.isEmpty(getRvAdapter().getSelectedLists())) {
                showConfirmationDeleteListDialog();
                return;
            }
        }

        actionMode = 0;
        getRvAdapter().setDeletionMode(false);
        configureFab(ListItems.ADD);
        getRvAdapter().onResetActionMode();
        supportInvalidateOptionsMenu();
    }

    /**
     * Starts a foreground service that deletes the selected lists, passed with action 3, and
     * resets the screen once it broadcasts completion. The progress bar shown by the confirmation
     * dialog is dismissed only in that receiver.
     */
    private void deleteShoppingListsToDelete() {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The service finished deleting the lists, so remove them and reset the screen.

                getRvAdapter().rvRemoveSelectedItems();
                actionMode = 0;
                getRvAdapter().setDeletionMode(false);
                configureFab(ListItems.ADD);
                binding.tvEditRowHelperLists.setVisibility(View.GONE);
                dismissProgressBar();
                Utils.unregisterReceiverSafe(Lists.this, this);
                getRvAdapter().onResetFromDeletionMode();
                getRvAdapter().onResetActionMode();
                supportInvalidateOptionsMenu();
                getRvAdapter().notifyDataSetChanged();
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_CREATION_FINISHED");
        // Registered before the service is started so the completion broadcast cannot arrive
        // unheard.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        Intent shoppingListIntent = new Intent(this, ShoppingListServiceOffline.class);
        shoppingListIntent.putExtra("action", 3);
        shoppingListIntent.putExtra("shoppinglistlists",
                getRvAdapter().getSelectedLists());
        ContextCompat.startForegroundService(this, shoppingListIntent);
    }

    /**
     * Both callers check that the selection is non-empty, so the single-list case always has an
     * element 0. One selected list puts its name in the message; any other count, such as 3, fills
     * the count into the plural message.
     */
    private void showConfirmationDeleteListDialog() {
        List<ShoppingList> selectedLists = getRvAdapter().getSelectedLists();
        int listCount = selectedLists.size();
        String message;

        if (listCount == 1) {
            message = String.format(getString(R.string.dialog_message_delete_list_single),
                    selectedLists.get(0).getName());

        } else {
            message = String.format(getString(R.string.dialog_message_delete_list_multiple),
                    listCount);

        }

        final DialogBuilder newInstance = DialogBuilder.getNewInstance(getString(R.string.dialog_title_delete_lists));
        newInstance.setMessage(message);

        newInstance.setCustomPositiveButton("Delete",
                (dialog, which) -> {
                    // Progress is shown before the service starts and is dismissed by the deletion
                    // receiver.
                    showProgressBar();
                    deleteShoppingListsToDelete();
                    newInstance.dismiss();
                });

        newInstance.show(getFragmentManager(), DELETE_LISTS_TAG);
    }

    /**
     * Opens a dialog prefilled with the list's name, checks the new name and asks the service to
     * save it. Here the local binding shadows the activity's field and refers to the dialog
     * layout, while getRvAdapter still uses the activity's list.
     */
    private void showRenameListNameDialog(final ShoppingList list) {

        DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.dialog_title_rename_list));
        SingleInputTxtDialogBinding binding = SingleInputTxtDialogBinding.inflate(getLayoutInflater());
        final EditText etRenameList = binding.etAddToList;

        if (etRenameList != null) {
            etRenameList.setText(Utils.returnValidString(list.getName()));
            renameListBuilder.setView(binding.rootView);
            etRenameList.requestFocus();
            final Activity thisActivity = this;
            renameListBuilder.setCustomPositiveButton("Rename", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String renameListName = etRenameList.getText().toString();
                    // Blank or whitespace-only names are refused with a toast and never reach the
                    // database.
                    if (renameListName != null && !renameListName.trim().isEmpty()) {
                        try {
                            // A name already held by a stored list is refused; a database error
                            // here is only logged and nothing is renamed.
                            if (ShoppingListHelper.hasShoppingListWithName(renameListName)) {
                                String errorMessage = String.format(getString(R.string.error_duplicate_list_name), renameListName);
                                Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            } else {
                                showProgressBar();
                                // The name is changed on the shared list object first, so the
                                // adapter shows it on refresh once the service confirms.
                                list.setName(renameListName);

                                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        // The service renamed the list, so refresh the lists and dismiss the dialog.
                                        getRvAdapter().notifyDataSetChanged();
                                        dismissProgressBar();
                                        displaySuccessSnackbar(getString(R.string.notification_rename_list_success));

                                        Utils.hideKeyboard(Lists.this);
                                        Utils.hideSoftKeyboard(Lists.this, etRenameList);
                                        Utils.unregisterReceiverSafe(Lists.this, this);
                                        // onBackPressed here leaves edit mode (1) and resets the
                                        // adapter rather than closing the activity.
                                        onBackPressed();
                                        renameListBuilder.dismiss();
                                    }
                                };
                                IntentFilter intentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_CREATION_FINISHED");
                                LocalBroadcastManager.getInstance(Lists.this).registerReceiver(broadcastReceiver, intentFilter);

                                // The receiver above is registered first so the finish broadcast
                                // is not lost.
                                Lists.startShoppingListServiceOffline(Lists.this, 2, list);
                            }
                        } catch (SQLException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    } else {
                        Toast.makeText(getBaseContext(), R.string.error_empty_shopping_list_name, Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every click, whether the rename was started or refused.
                    Utils.hideKeyboards(thisActivity);
                }
            });
            renameListBuilder.show(getFragmentManager(), RENAME_LIST_TAG);
        }
    }

    /**
     * Always dismisses the progress bar; an error toast is shown only when the shared error object
     * holds something.
     */
    private void tryDismissDialog(IntentServiceError intentServiceError) {
        dismissProgressBar();
        if (intentServiceError != null && !intentServiceError.isEmpty()) {
            Toast.makeText(getBaseContext(),
                    intentServiceError.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    private boolean isNotLoggedInAndAlreadyHasAList() {
        // Reads the item count from the adapter, so it depends on finishSetup having installed
        // one.
        return !SessionManager.isLoggedIn && binding.shoppingList.getAdapter().getItemCount() > 0;
    }

    public void handleRenameTask(ShoppingList list) {
        // returnValidString guards against a missing name before comparing with the Wish List
        // name.
        if(Utils.returnValidString(list.getName()).equals(WISH_LIST)) {
            Toast.makeText(this, R.string.error_cant_edit_wishlist, Toast.LENGTH_SHORT).show();
        } else {
            showRenameListNameDialog(list);
        }
    }

    /**
     * Opens the email screen for the tapped list, identified by its id, then returns this screen
     * to default mode and hides the helper text.
     */
    public void handleEmailTask(ShoppingList list) {
        Intent i = new Intent(getApplicationContext(), ExactTargetEmail.class);
        i.putExtra("shoppingListId", list.getId());
        i.putExtra("Activity", "shoppingList");
        i.putExtra("messageValue", "Check out this shopping list I made at H-E-B...");
        i.putExtra("title", list.getName());
        startActivity(i);

        actionMode = 0;
        supportInvalidateOptionsMenu();

        binding.tvEditRowHelperLists.setVisibility(View.GONE);
    }

    public void displaySuccessSnackbar(String message) {
        SnackbarUtils.displayShortSimpleSnackbar(binding.abPlusActionButton, message);
    }

    /**
     * Casts the RecyclerView's adapter, which finishSetup replaces on every resume, so callers
     * always get the current one.
     */
    public ShoppingListTitleRecyclerAdapter getRvAdapter() {
        return ((ShoppingListTitleRecyclerAdapter) binding.shoppingList.getAdapter());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves any edit, delete or email mode, or restores the add FAB, and closes
        // the screen only from default mode.
        if (actionMode == 2 ||
                actionMode == 1 ||
                actionMode == 4 ||
                deleteFabShowing) {
            if (deleteFabShowing) {
                configureFab(ListItems.ADD);
            }
            actionMode = 0;
            getRvAdapter().onResetFromDeletionMode();
            getRvAdapter().onResetActionMode();
            supportInvalidateOptionsMenu();
            binding.tvEditRowHelperLists.setVisibility(View.GONE);
            getRvAdapter().notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HebApplication.getHebAnalytics().pauseLifecycleData();

        // When logged in and the staging table holds items for the user, a toast is shown and a
        // full sync is started; an empty table or a database error starts nothing.
        if(SessionManager.isLoggedIn) {
            try {
                List<?> stageItems = StageShoppingListHelper.getAllStageShoppingItemsForUser();
                if(!stageItems.isEmpty())//if the stage db is not empty then updates retrieved lists
                {
                    Toast.makeText(this, R.string.notification_network_returned,
                            Toast.LENGTH_SHORT).show();
                    startMagSync();
                }

            } catch (SQLException e) {
                Log.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * Transform the fab into two similar components.
     *
     * @param listItem state of fab configuration: 0 shows delete, 1 shows add.
     */
    public void configureFab(Integer listItem) {
        // The Integer is unboxed here, so a null argument throws rather than reaching the default
        // branch.
        switch (listItem) {
            case 0:
                binding.abPlusActionButton.setImageResource(R.drawable.ic_delete_white_24dp);
                binding.abPlusActionButton.setOnClickListener((view) -> {
                    // The delete FAB only asks for confirmation when something is selected;
                    // otherwise a snackbar says there is nothing to delete.
                    if (!Utils.isEmpty(getRvAdapter().getSelectedLists())) {
                        showConfirmationDeleteListDialog();
                    } else {
                        SnackbarUtils.displayShortSimpleSnackbar(binding.abPlusActionButton, getString(R.string.error_no_lists_to_delete));
                    }
                });
                deleteFabShowing = true;
                break;
            case 1:
                binding.abPlusActionButton.setImageResource(R.drawable.ic_action_add);
                // Restores the add behavior by routing clicks back to onClickPlusActionButton.
                binding.abPlusActionButton.setOnClickListener((view) -> onClickPlusActionButton(binding.getRoot()));
                deleteFabShowing = false;
                break;
            default:
                Log.e(TAG, "Unsupported fab config state");
                break;
        }
    }

    /**
     * Lets anonymous callbacks, where this is the callback, reach the activity.
     */
    public Activity getActivity() {
        return this;
    }
}
