/*
 * Shows the signed-in user's recipe-box folders in a list placed inside the drawer layout, and
 * reloads them from the recipe-box service on every resume. Loaded folders are sorted, the ALL
 * folder is moved to the top, and the result goes into one adapter that also drives
 * swipe-to-delete, rename and opening a folder. An actionMode flag set from the options menu
 * decides what a row tap does and which menu items and helper text are shown; 0 is normal mode and
 * 1 is edit mode. Rename goes to the server and changes the row only after a successful response,
 * while delete is handed to RecipeBoxService as soon as a row is swiped.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.RecipeBoxFolderRecyclerAdapter;
import com.soldavex.android.databinding.RecipesMyRecipeBoxLandingBinding;
import com.soldavex.android.dialog.AddRecipeFolderDialog;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxResponse;
import com.soldavex.android.services.RecipeBoxService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.recipes.RecipesMenuList;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRecipeBoxLanding extends DrawerBaseActivity {

    RecipesMyRecipeBoxLandingBinding rootBinding;

    public static final String TAG = MyRecipeBoxLanding.class.getSimpleName();
    /**
     * Swipe blocking and the rename guard match this value ignoring case, but
     * sortFoldersAlphabetically looks for the exact text "ALL".
     */
    private final String ALL = "All";
    private static final String RENAME_FOLDER = "Rename Folder";
    private static final String RENAME_ALL_FOLDER_ERROR_MESSAGE = "The %s folder cannot be renamed.";


    private RecyclerView folderList;
    private RecipeBoxFolderRecyclerAdapter recipeBoxFolderRecyclerAdapter;
    /**
     * This list is the adapter's starting list and the list passed on to MyRecipeBoxRecipeList. It
     * is created as an ArrayList, which the cast in the folder click listener relies on.
     */
    private List<RecipeFolder> recipeFoldersList = new ArrayList<>();
    /**
     * Holds the folder list from the latest server response. sortFoldersAlphabetically removes the
     * ALL entry from this same list, and the rename duplicate check reads it.
     */
    private List<RecipeFolder> recipeFolderList;
    private RecipeBoxService recipeBoxService = new RecipeBoxService();
    /**
     * Set by sortFoldersAlphabetically each time a folder named "ALL" is found; it is always
     * placed first in the list given to the adapter.
     */
    private RecipeFolder allRecipeFolder;
    /**
     * Set in onSwiped and read again by showDeleteSnackbar to build the message, so it must be
     * assigned before that call.
     */
    private RecipeFolder recipeFolderToDelete;
    /**
     * Set when Rename is confirmed and read later in the asynchronous update callback to apply the
     * new name.
     */
    RecipeFolder folderToUpdate;
    /**
     * 0 means normal mode, where taps open a folder; 1 means edit mode, where taps rename and the
     * edit menu item is hidden.
     */
    private int actionMode = 0;
    private ItemTouchHelper itemTouchHelper;
    DialogBuilder renameFolderBuilder;
    RecipeBoxServiceInterface recipeBoxServiceInterface = HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class);
    private ItemTouchHelper.SimpleCallback swipeHelper;
    FloatingActionButton floatingActionButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and added to the drawer before loadBindings reads its
        // views. setupListenersAndAdapters in turn needs folderList, which loadBindings sets.
        rootBinding = RecipesMyRecipeBoxLandingBinding.inflate(getLayoutInflater());
        Drawer.addView(rootBinding.clRootView, 0);
        loadBindings();
        setupListenersAndAdapters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has built the adapter, so the response callback can use it.
        // Reloading on each resume brings back any folder changes made on other screens.
        if (SessionManager.isLoggedIn) {
            loadMyRecipeBox();
        }
        HebApplication.getHebAnalytics().collectLifecycleData(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit item is shown only in normal mode, matching what RecipesMenuList set.
        menu.findItem(R.id.menu_edit_folder).setVisible(actionMode == 0);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.recipe_box_folders_menu, menu);
        // Receives the current actionMode, so the menu that invalidateOptionsMenu rebuilds matches
        // normal or edit mode.
        RecipesMenuList recipesMenuList = new RecipesMenuList(menu, actionMode);
        recipesMenuList.setVisibility();
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TextView tvEditRowHelperLists = rootBinding.tvEditRowHelperLists;
        switch (item.getItemId()) {
            case R.id.menu_edit_folder:
                // The add-folder button is hidden in edit mode and shown again when Done is
                // pressed.
                floatingActionButton.setVisibility(View.INVISIBLE);
                onEditActionItem(tvEditRowHelperLists);
                break;
            case R.id.done_button:
                floatingActionButton.setVisibility(View.VISIBLE);
                onDoneActionItem(tvEditRowHelperLists);
                break;
            default:
                Log.e(TAG, "Unhandled item id:" + item.getItemId());
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadBindings() {
        folderList = rootBinding.lvMyRecipeBoxFolders;
        floatingActionButton = rootBinding.abPlusActionButtonRecipe;
    }

    public void clickedFloatingActionButtonRecipe(View view) {
        AddRecipeFolderDialog.show(this, recipeBoxFolderRecyclerAdapter, rootBinding.clRootView);
    }

    private void loadMyRecipeBox() {
        showProgressBar();
        if (SessionManager.isLoggedIn) {
            Activity currentActivity = this;
            Callback<RecipeBoxResponse> response = new Callback<RecipeBoxResponse>() {
                @Override
                public void onResponse(@NonNull Call<RecipeBoxResponse> call, @NonNull Response<RecipeBoxResponse> response) {
                   dismissProgressBar();
                    if (response.isSuccessful()) {
                        // A successful response that has a null or empty folder list gets the same
                        // error dialog as a network failure, and no rows change.
                        if (response.body().getRecipes().getFolders() == null || response.body().getRecipes().getFolders().isEmpty()) {
                            ErrorMessageDialog alert = ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to load Recipe Box at this time. Please try again.", MyRecipeBoxLanding.this);
                            alert.show(currentActivity.getFragmentManager(), TAG);
                        }
                        else {
                            // Old rows are cleared first; without this, every reload on resume
                            // would add the folders again.
                            if (!recipeBoxFolderRecyclerAdapter.isEmpty()) {
                                recipeBoxFolderRecyclerAdapter.clear();
                            }
                            recipeFolderList = response.body().getRecipes().getFolders();
                            // Uses RecipeFolder's natural ordering first;
                            // sortFoldersAlphabetically then only moves the ALL folder to the
                            // front.
                            Collections.sort(recipeFolderList);
                            recipeBoxFolderRecyclerAdapter.addAll(sortFoldersAlphabetically(recipeFolderList));
                        }
                    } else {
                        ApiErrorLogger.showErrors(MyRecipeBoxLanding.this, response);
                    }

                }
                @Override
                public void onFailure(@NonNull Call<RecipeBoxResponse> call, @NonNull Throwable t) {
                    dismissProgressBar();
                    ErrorMessageDialog alert = ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to load Recipe Box at this time. Please try again.", MyRecipeBoxLanding.this);
                    alert.show(currentActivity.getFragmentManager(), TAG);
                }
            };

            // Retrofit runs the request off the main thread, and on Android it delivers onResponse
            // or onFailure on the main thread, so the callbacks can touch views.
            recipeBoxServiceInterface.getRecipeCategories().enqueue(response);
        }

    }

    /**
     * Removes each folder named exactly "ALL" from the given list, which changes the caller's
     * list, remembers it in allRecipeFolder, and returns ALL followed by the remaining folders in
     * their current order. Example: [Breakfast, ALL, Soups] returns [ALL, Breakfast, Soups] and
     * leaves the input as [Breakfast, Soups].
     */
    private List<RecipeFolder> sortFoldersAlphabetically(List<RecipeFolder> recipeFolders){
        List<RecipeFolder> sortedFolders = new LinkedList<>();

        for (Iterator<RecipeFolder> i = recipeFolders.iterator(); i.hasNext(); ) {
            RecipeFolder recipeFolder = i.next();
            if (recipeFolder.getName().equals("ALL")) {
                // Removing through the iterator keeps the loop valid; calling remove on the list
                // inside the loop would throw ConcurrentModificationException.
                i.remove();
                allRecipeFolder = recipeFolder;
            }
        }

        sortedFolders.add(allRecipeFolder);
        sortedFolders.addAll(recipeFolders);

        return sortedFolders;
    }


    private void setupListenersAndAdapters() {
        recipeBoxFolderRecyclerAdapter = new RecipeBoxFolderRecyclerAdapter(this, R.layout.lv_row_my_recipe_box_folders, recipeFoldersList);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.addItemDecoration(new DividerDecorator(this));
        folderList.setAdapter(recipeBoxFolderRecyclerAdapter);
        recipeBoxFolderRecyclerAdapter.setOnClickListener(createRecipeFolderClickListener());

        // Drag directions are 0, so rows cannot be reordered; only left and right swipes are
        // handled.
        swipeHelper = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The ALL row reports no swipe directions, so it can never be swiped away and
                // deleted.
                if (recipeBoxFolderRecyclerAdapter.getItem(viewHolder.getAdapterPosition()).getName().equalsIgnoreCase(ALL)) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // The row leaves the adapter before the delete request is sent, so the list shrinks
            // immediately whatever the server answers.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //figure out which item was slided and get the position
                int position = viewHolder.getAdapterPosition();

                // get the recipe folder that was swiped off the list
                recipeFolderToDelete = recipeBoxFolderRecyclerAdapter.getItem(position);

                // remove that recipe folder from our list
                recipeBoxFolderRecyclerAdapter.remove(recipeFolderToDelete);

                // after removing recipe folder from adapter list display snackbar
                showDeleteSnackbar(recipeFolderToDelete.getId());
            }
        };

        itemTouchHelper = new ItemTouchHelper(swipeHelper);
        itemTouchHelper.attachToRecyclerView(folderList);
    }

    private void showDeleteSnackbar(final String id) {

        // The folder name comes from recipeFolderToDelete, not from the id parameter; the string
        // resource's format placeholder receives it.
        String message = String.format(getString(R.string.snackbar_delete_recipe_folder_confirm), recipeFolderToDelete.getName());

        Snackbar snackbar = Snackbar.make(rootBinding.clRootView, message, Snackbar.LENGTH_LONG);
        // The delete request is issued before the snackbar appears, and the snackbar has no action
        // attached, so it only reports the deletion.
        deleteFolder(id);

        SnackbarUtils.displaySnackBar(snackbar);
    }

    private void onEditActionItem(TextView tvEditRowHelperLists) {
        actionMode = 1;
        invalidateOptionsMenu();
        tvEditRowHelperLists.setText(getResources().getString(R.string.shopping_list_edit_helper));
        tvEditRowHelperLists.setVisibility(View.VISIBLE);
        // Clears any raw touch listener on the RecyclerView; row taps still reach the adapter's
        // click listener, which now checks actionMode.
        folderList.setOnTouchListener(null);
    }

    private void onDoneActionItem(TextView tvEditRowHelperLists) {
        tvEditRowHelperLists.setVisibility(View.GONE);
        actionMode = 0;
        // Rebuilds the menu so onPrepareOptionsMenu shows the edit item again.
        invalidateOptionsMenu();
        folderList.setOnClickListener(null);
    }



    /**
     * The same listener serves both modes and reads actionMode at tap time, so switching modes
     * needs no new listener.
     */
    private RecipeBoxFolderRecyclerAdapter.RecipeFolderClickListener createRecipeFolderClickListener() {
        return new RecipeBoxFolderRecyclerAdapter.RecipeFolderClickListener() {
            @Override
            public void onClick( View v, RecipeFolder recipeFolder, int position) {
                if (actionMode == 1) {
                    String recipeFolderName = recipeFolder.getName();
                    // The ALL folder cannot be renamed; the toast fills the folder's own name into
                    // RENAME_ALL_FOLDER_ERROR_MESSAGE.
                    if (!recipeFolderName.equalsIgnoreCase(ALL)) {
                        showRenameFolderDialog(recipeFolderName, position);
                    } else {
                        String renameErrorRootFolderMessage = String.format(RENAME_ALL_FOLDER_ERROR_MESSAGE, recipeFolderName);
                        Toast.makeText(getBaseContext(), renameErrorRootFolderMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This local list is the adapter's starting list from getRecipeFoldersList,
                    // not the server list held in the field of the same name.
                    List<RecipeFolder> recipeFolderList = getRecipeFoldersList();
                    String recipeFolderId = recipeFolder.getId();
                    Intent intent = new Intent(MyRecipeBoxLanding.this, MyRecipeBoxRecipeList.class);
                    intent.putExtra("folder", recipeFolder);
                    intent.putExtra("recipeLists", (ArrayList<RecipeFolder>) recipeFolderList);
                    startActivity(intent);
                }
            }
        };

    }

    private void showRenameFolderDialog(String name, final int position) {
        renameFolderBuilder = DialogBuilder.getNewInstance(RENAME_FOLDER);
        // Inflated without a parent, because the dialog builder hosts the view.
        final TextView tvRenameFolder = (TextView) getLayoutInflater().inflate(R.layout.recipe_box_rename_folder_dialog, null, false);
        tvRenameFolder.setText(name);
        renameFolderBuilder.setView(tvRenameFolder);
        tvRenameFolder.requestFocus();

        renameFolderBuilder.setCustomNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                renameFolderBuilder.dismiss();

            }
        });

        renameFolderBuilder.setCustomPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get selected recipe folder
                folderToUpdate = recipeBoxFolderRecyclerAdapter.getItem(position);
                // Get updated folder name that will be set to selected folder
                String updatedName = tvRenameFolder.getText().toString();
                // Compares against recipeFolderList, which no longer holds the ALL folder after
                // sorting.
                if (!Utils.isDuplicateFolder(updatedName, recipeFolderList)) {
                    renameFolderBuilder.dismiss();
                    Utils.alwaysHideSoftKeyboard(MyRecipeBoxLanding.this);
                    showProgressBar();
                    updateFolder(updatedName, folderToUpdate.getId());
                } else {
                    String duplicateError = String.format("Can't rename folder to %s. There is already a folder with that name.", updatedName);
                    Toast.makeText(getBaseContext(), duplicateError, Toast.LENGTH_SHORT).show();
                }
                // Runs in both branches, so a duplicate name closes the dialog after showing the
                // toast.
                renameFolderBuilder.dismiss();
                }
            });
            renameFolderBuilder.show(getFragmentManager(), "");
    }

    /**
     * Sends the rename with the new name, the folder id and the logged-in profile id. Only a
     * successful response renames folderToUpdate locally; an error response goes to
     * ApiErrorLogger.
     */
    private void updateFolder(final String newFolderName, String id) {

        if (SessionManager.isLoggedIn) {
            Activity currentActivity = this;
            RecipeBoxServiceInterface recipeBoxServiceInterface =  HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class);
            recipeBoxServiceInterface.updateRecipeFolder(new RecipeFolderRequest(newFolderName, id, SessionManager.profileDetailObj.getProfileId())).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        // Renames the folder object in place, and notifyDataSetChanged redraws
                        // every row instead of tracking which position changed.
                        folderToUpdate.setName(newFolderName);
                        recipeBoxFolderRecyclerAdapter.notifyDataSetChanged();
                        dismissProgressBar();
                        SnackbarUtils.displayShortSimpleSnackbar(rootBinding.clRootView, getString(R.string.recipe_folder_updated));
                    } else {
                        ApiErrorLogger.showErrors(MyRecipeBoxLanding.this, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    // If the activity is finishing, the error dialog is skipped because it would
                    // have no screen to show on.
                    if (!currentActivity.isFinishing()) {
                        ErrorMessageDialog alert = ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to rename Recipe Box Folder at this time. Please try again.");
                        alert.show(currentActivity.getFragmentManager(), TAG);
                        dismissProgressBar();
                }
            }
        });
    }

}

    /**
     * Returns the adapter created in setupListenersAndAdapters; it is null before onCreate has
     * run.
     */
    public RecipeBoxFolderRecyclerAdapter getRecipeBoxFolderRecyclerAdapter() {
        return recipeBoxFolderRecyclerAdapter;
    }

    /**
     * Returns the list passed to the adapter at creation, not the latest server response list.
     */
    public List<RecipeFolder> getRecipeFoldersList() {
        return recipeFoldersList;
    }

    @Override
    protected void onPause() {
        // Analytics lifecycle collection is paused before the base class pauses, matching
        // collectLifecycleData in onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    private void deleteFolder(String id) {
        // Delegates the delete call to RecipeBoxService, passing this activity as context; the row
        // has already left the adapter by this point.
        recipeBoxService.callDeleteFolder(this, id);
    }
}
