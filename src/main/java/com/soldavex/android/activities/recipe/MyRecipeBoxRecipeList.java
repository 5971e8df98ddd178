/*
 * Shows the recipes of one recipe-box folder passed in the launching intent, and lets a logged-in
 * user delete a recipe, move it to another folder, or add its ingredients to a shopping list.
 * onCreate reads the folder and the folder list from intent extras. When the folder's recipe count
 * is above zero, it requests that folder's recipes and binds a new adapter built from them;
 * otherwise it shows the empty-text view. Row buttons reach the onClick handlers, which read the
 * Recipe stored as the tag of the clicked view's parent layout. RecipeDeleteCallback uses the
 * adapter field, so a delete relies on a folder load having already set it.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.MyRecipeListRecyclerAdapter;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.dialog.RecipeBoxFolderDialog;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.recipe.Ingredients;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxFolderResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeDetailsResponse;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.UrlServices;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRecipeBoxRecipeList extends DrawerBaseActivity {
    public static final String TAG = MyRecipeBoxRecipeList.class.getSimpleName();
    /**
     * Per-request tags built by appending to TAG, for example TAG followed by
     * "callRecipeBoxFolderService".
     */
    public static final String callRecipeBoxFolderServiceTag = TAG + "callRecipeBoxFolderService";
    public static final String addRecipeToListServiceTag = TAG + "addRecipeToListService";
    private RecyclerView myRecipeList;
    private TextView tvEmptyView;
    /**
     * Folders offered as move targets. onCreate replaces this list with the "recipeLists" extra,
     * and getRecipeFolders replaces it with the service's folders.
     */
    private List<RecipeFolder> recipeFolderList = new ArrayList<>();
    /**
     * Folder whose recipes are listed, read from the "folder" extra. It is also handed to the
     * adapter and to the move dialog as the current folder.
     */
    private RecipeFolder getRecipeFolder;
    private RecipeBoxServiceInterface recipeBoxServiceInterface = HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class);
    private RecipeSearchServiceInterface recipeSearchServiceInterface = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);
    View contentView;
    MyRecipeListRecyclerAdapter myRecipeListRecyclerAdapter;
    private RelativeLayout filterbar;
    /**
     * True from the start of a recipe-details request until its callback runs. onClickAddToList
     * ignores taps while it is set.
     */
    private boolean isProcessing;
    /**
     * Public and static, so it outlives this activity instance. Each successful folder load
     * overwrites it with the same list handed to the adapter.
     */
    public static List<Recipe> recipesList = new ArrayList<>();
    public static final String RECIPES = "recipes";
    private static final String DELETE_RECIPE_DIALOG_TITLE = "Delete Recipe";
    private static final String DELETE_MSG = "Are you sure you want to delete ";
    private static final String DIALOG_TITLE = "Add Ingredients To List";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and inserted at index 0 of Drawer, so it sits before the
        // drawer's other children.
        contentView = inflater.inflate(R.layout.recipe_box_list_items, null, false);
        Drawer.addView(contentView, 0);
        myRecipeList = this.findViewById(R.id.lvRecipeList);
        myRecipeList.setLayoutManager(new LinearLayoutManager(this));
        myRecipeList.addItemDecoration(new DividerDecorator(this));

        // The "folder" extra must be present, because checkRecipeCount dereferences it straight
        // away.
        getRecipeFolder = (RecipeFolder) getIntent().getSerializableExtra("folder");

        if (SessionManager.isLoggedIn) {
            // Only a folder with at least one recipe triggers requests. A count of 0 shows
            // tvEmptyText and skips both the recipe and folder loads.
            if (checkRecipeCount(getRecipeFolder)) {
                callRecipeBoxFolder(getRecipeFolder, this);
                // When the "recipeLists" extra is empty, the folders are fetched from the service
                // instead.
                recipeFolderList = (ArrayList<RecipeFolder>) getIntent().getSerializableExtra("recipeLists");
                if (recipeFolderList.isEmpty()) {
                    getRecipeFolders();
                }
            } else {
                tvEmptyView = this.findViewById(R.id.tvEmptyText);
                tvEmptyView.setVisibility(View.VISIBLE);
            }
        }
        // The filter bar is hidden whether or not the user is logged in.
        filterbar = findViewById(R.id.rlFilterBar);
        filterbar.setVisibility(View.GONE);
    }

    /**
     * Shows the progress bar and requests the folder's recipes by id. A success with recipes
     * replaces recipesList and binds a new adapter tied to getFolder. A null recipe payload or a
     * transport failure shows an error dialog. A non-success HTTP status goes to ApiErrorLogger.
     */
    private void callRecipeBoxFolder(RecipeFolder getFolder, final Activity activity) {
        showProgressBar();
        // Built only for the debug log; the request itself takes the id. For example, folder id 7
        // logs GET_FOLDER_RECIPE_BOX followed by "/7".
        final String recipeBoxURL = UrlServices.GET_FOLDER_RECIPE_BOX + "/" + getFolder.getId();
        Log.d(TAG, "URL: " + recipeBoxURL);
        recipeBoxServiceInterface.getRecipeFolders(getFolder.getId()).enqueue(new Callback<RecipeBoxFolderResponse>() {
            @Override
            public void onResponse(Call<RecipeBoxFolderResponse> call, Response<RecipeBoxFolderResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressBar();
                    if (response.body().getRecipes() != null) {
                        recipesList = response.body().getRecipes();
                        Log.d(TAG, "RecipeList: " + recipesList);
                        myRecipeListRecyclerAdapter = new MyRecipeListRecyclerAdapter(activity, R.layout.lv_row_recipe_list, recipesList, getFolder);
                        myRecipeList.setAdapter(myRecipeListRecyclerAdapter);
                    } else {
                        // Skips the dialog while the activity is finishing, so no fragment is
                        // shown on an activity being torn down.
                        if (!activity.isFinishing()) {
                            ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to load Recipe Box at this time. Please try again.",
                                    MyRecipeBoxRecipeList.this).show(activity.getFragmentManager(), TAG);
                        }
                    }
                } else {
                    dismissProgressBar();
                    ApiErrorLogger.showErrors(MyRecipeBoxRecipeList.this, response);
                }
            }

            @Override
            public void onFailure(Call<RecipeBoxFolderResponse> call, Throwable t) {
                dismissProgressBar();
                if (!activity.isFinishing()) {
                    ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to load Recipe Box at this time. Please try again.",
                            activity).show(activity.getFragmentManager(), TAG);
                }
            }
        });
    }

    /**
     * Maps each element of array to a Recipe through a Gson configured with serializeNulls. An
     * element that is not a JSON object raises JSONException, which is logged and skipped, so a
     * three-element array whose second item is a string yields two recipes. Gson's
     * JsonParseException is not caught and reaches the caller.
     */
    private List<Recipe> getRecipesList(JSONArray array) throws JsonParseException {
        Gson gson = new GsonBuilder().serializeNulls().create();
        List<Recipe> recipeList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                int position = i;
                JSONObject obj = array.getJSONObject(position);
                // Use of instrumented code
                String jsonString = obj instanceof JSONObject ? JSONObjectInstrumentation.toString(obj) : obj.toString();
                // The instrumented toString produces the element's JSON text, which Gson then maps
                // onto Recipe.
                Recipe recipe = GsonInstrumentation.fromJson(gson, jsonString, Recipe.class);
                recipeList.add(recipe);
                // Logs the whole accumulated list on every iteration, not just the new recipe.
                Log.d(TAG, "ParseRecipeList: " + recipeList.toString());
            } catch (JSONException e) {
                Log.d(TAG, e.getMessage());
            }

        }
        return recipeList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        // Analytics pausing runs before super.onPause, mirroring onResume, where collection starts
        // after super.onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.recipe_box_icon_menu, menu);
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter button opens MyRecipeBoxLanding only for logged-in users. The super result is
        // returned in every case, so this method never reports the item as consumed on its own.
        if (item.getItemId() == R.id.recipe_filter_button) {
            if(SessionManager.isLoggedIn) {
                startActivity(new Intent(this, MyRecipeBoxLanding.class));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the session has not yet retrieved shopping lists, those are fetched first.
     * addRecipeToShoppingList then runs from the fetch's completion callback, so the ingredients
     * request starts only after that fetch finishes.
     */
    public void onClickAddToList(final View view) {
        if (!isProcessing) {
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                showProgressBar();
                new RetrofitShoppingListService().fetchShoppingLists(this, () -> addRecipeToShoppingList(view));
            } else {
                addRecipeToShoppingList(view);
            }
        }
    }

    /**
     * Sets isProcessing and reads the Recipe tagged on the clicked view's parent. It then requests
     * that recipe's details. Only the first recipe in the response is used, and a null ingredient
     * collection opens no dialog.
     */
    private void addRecipeToShoppingList(final View view) {
        isProcessing = true;
        // The parent must be a RelativeLayout whose tag is a Recipe, or the casts throw.
        final RelativeLayout parent = (RelativeLayout) ((RelativeLayout) view.getParent());
        final Recipe clickedRecipe = (Recipe) parent.getTag();
        recipeSearchServiceInterface.getRecipeDetails(clickedRecipe.recipeId).enqueue(new Callback<RecipeDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<RecipeDetailsResponse> call, @NonNull Response<RecipeDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getRecipes().get(0).ingredients != null) {
                        Collection<Ingredients> ingredients = response.body().getRecipes().get(0).ingredients;
                        for (Ingredients ingredient : ingredients) {
                            // Stamps every ingredient with the recipe id, so each item handed to
                            // AddItemsToListDialog records the recipe it came from.
                            ingredient.recipeId = response.body().getRecipes().get(0).recipeId;
                        }
                        AddItemsToListDialog.getNewInstance(ingredients, (CoordinatorLayout) contentView.findViewById(R.id.clRootView),
                                MyRecipeBoxRecipeList.this).show(getSupportFragmentManager(), DIALOG_TITLE);
                    }
                }
                else {
                    Log.e("RetrofitErrors", "MyRecipeBoxRecipeList.addRecipeToShoppingList onResponse");
                    ApiErrorLogger.showErrors(MyRecipeBoxRecipeList.this, response);
                }
                // Cleared after both the success and error branches, so the next tap is accepted.
                isProcessing = false;
            }

            @Override
            public void onFailure(@NonNull Call<RecipeDetailsResponse> call, Throwable t) {
                isProcessing = false;
            }
        });
    }


    /**
     * Opens the move dialog only when more than two folders are known. For example, two folders
     * show the need-new-folder toast, while three open RecipeBoxFolderDialog with the current
     * folder, the clicked recipe and the adapter.
     */
    public void onClickMoveRecipe(final View view) {
        if (recipeFolderList.size() > 2) {
            final RelativeLayout parent = (RelativeLayout) ((RelativeLayout) view.getParent());
            final Recipe clickedRecipe = (Recipe) parent.getTag();
            RecipeBoxFolderDialog.getNewInstance(this, recipeFolderList, getRecipeFolder, clickedRecipe,
                    myRecipeListRecyclerAdapter, (CoordinatorLayout) contentView.findViewById(R.id.clRootView)).show(getFragmentManager(), "");
        } else {
            Toast.makeText(this, R.string.recipe_box_need_new_folder_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation first. On Delete it builds a request from the session's profile id,
     * the recipe id and the recipe's own FolderId rather than getRecipeFolder, then enqueues
     * RecipeDeleteCallback. The dialog is dismissed at once, without waiting for the result.
     */
    public void onClickDeleteRecipe(final View view) {
        final RelativeLayout parent = (RelativeLayout) view.getParent();
        final Recipe clickedRecipe = (Recipe) parent.getTag();

        final DialogBuilder deleteRecipeFolderDialog = DialogBuilder.getNewInstance(DELETE_RECIPE_DIALOG_TITLE);
        deleteRecipeFolderDialog.setMessage("Are you sure you want to delete the recipe: " + clickedRecipe.name + "?");
        deleteRecipeFolderDialog.setCustomPositiveButton("Delete", (dialog, which) -> {
                RecipeFolderRequest recipeFolderRequest = new RecipeFolderRequest();
                recipeFolderRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());
                recipeFolderRequest.setRecipeId(clickedRecipe.recipeId);
                recipeFolderRequest.setFolderId(clickedRecipe.FolderId);
                recipeBoxServiceInterface.deleteRecipeFromRecipeFolder(recipeFolderRequest).enqueue(new RecipeDeleteCallback(this, clickedRecipe));
                deleteRecipeFolderDialog.dismiss();
            });
        deleteRecipeFolderDialog.show(getFragmentManager(), "");
    }

    /**
     * Fetches all recipe-box categories and replaces recipeFolderList with their folders. A null
     * payload, an HTTP error and a transport failure each show the same long toast. Until the
     * request returns, the list stays as it was.
     */
    private void getRecipeFolders() {
        recipeBoxServiceInterface.getRecipeCategories().enqueue(new Callback<RecipeBoxResponse>() {
            @Override
            public void onResponse(@NonNull Call<RecipeBoxResponse> call, @NonNull Response<RecipeBoxResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getRecipes() != null) {
                        recipeFolderList = response.body().getRecipes().getFolders();
                        Log.d(TAG, "Folders: " + recipeFolderList);
                    } else {
                        Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.e("RetrofitErrors", "MyRecipeBoxRecipeList.getRecipeFolders onResponse");
                    ApiErrorLogger.showErrors(MyRecipeBoxRecipeList.this, response);
                    Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RecipeBoxResponse> call, Throwable t) {
                Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True only for a count above zero; both 0 and negative counts return false.
     */
    private boolean checkRecipeCount(RecipeFolder recipeFolder) {
        return (recipeFolder.getCountOfRecipe() > 0);
    }
}
