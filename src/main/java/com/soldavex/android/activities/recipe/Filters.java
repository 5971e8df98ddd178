package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.SeparatedCategoryListAdapter;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.requestmodels.recipe.RecipeQuickSearchRequest;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeQuickSearchResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick recipe filters and then runs a recipe search with them. The categories shown
 * are Landing's static lists themselves, so selections persist there. Pressing Done requires at
 * least one selection. It then splits Landing.masterFilterList into quick and advanced categories
 * and counts the selections. Finally it runs a keyword search when the screen was opened with a
 * search term, or otherwise the shared quick search request held in RecipeSearchWithOptions. A
 * non-empty result opens RecipeList; an empty one shows a no-results dialog.
 */
public class Filters extends DrawerBaseActivity {
    View contentView;

    /**
     * Filled by seperateMasterList on each Done press and passed to
     * RecipeSearchWithOptions.getSelectedFilters.
     */
    public ArrayList<Category> advancedFinderCategories;
    public ArrayList<Category> quickFinderCategories;

    /* TAG for Filters Activity */
    private static final String TAG = Filters.class.getSimpleName();

    /* Recipe search endpoints */
    RecipeSearchServiceInterface recipeService = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);


    /**
     * Set in onCreate from the list type; it decides which search Done runs.
     */
    private Boolean hasRecipeSearchTerm;

    private String recipeListType;

    String recipeSearchTerm = null;

    /**
     * Points at one of Landing's static lists rather than a copy, so the adapter edits that shared
     * list.
     */
    private List<Category> filterList;

    private SeparatedCategoryListAdapter categoryListAdapter;

    /**
     * The selection count from the last Done press, later sent to RecipeList as "numberOfFilters".
     */
    int filterCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.recipes_search_advanced, null, false);
        Drawer.addView(contentView, 0);

        // The starting intent must carry this extra, because equals is called on it just below.
        recipeListType = getIntent().getStringExtra("recipeListType");

        // This empty list is replaced in both known branches. For any other list type the adapter
        // shows it empty.
        filterList = new ArrayList<>();
        advancedFinderCategories = new ArrayList<>();
        quickFinderCategories = new ArrayList<>();

        if (recipeListType.equals("recipeSearch") || recipeListType.equals("recipeScan")) {
            hasRecipeSearchTerm = true;
            // filterList refers to the static list in Landing itself, so selections
            // made here change that list.
            filterList = Landing.keywordFilterList;
            recipeSearchTerm = getIntent().getStringExtra("searchTerm");
        } else if (recipeListType.equals("recipeCategorySearch")) {
            hasRecipeSearchTerm = false;
            // Category searches use the master list, which is shared with Landing in the same way
            // as the keyword list.
            filterList = Landing.masterFilterList;

        }

        RecyclerView recyclerView = findViewById(R.id.lvAdvancedSpinners);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerDecorator dividerItemDecoration = new DividerDecorator(this);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter receives the shared list itself, so choices made in the rows are what
        // Utils.hasOneSelected checks later.
        categoryListAdapter = new SeparatedCategoryListAdapter(this, filterList);
        recyclerView.setAdapter(categoryListAdapter);
    }

    @Override
    protected void onResume() {
        // Lifecycle analytics start on resume and pause on pause, bracketing the time the screen
        // is visible.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The store locator refine menu is reused; its done button triggers the search in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.store_locator_refine_menu, menu);
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.done_button_store_locator) {
            // At least one filter must be selected, otherwise a toast is shown and no request is
            // sent.
            if (Utils.hasOneSelected(filterList)) {
                // The split always reads masterFilterList, even in keyword mode, where the list
                // shown is keywordFilterList.
                seperateMasterList();
                filterCount = RecipeSearchWithOptions.getSelectedFilters(advancedFinderCategories, quickFinderCategories);

                if (hasRecipeSearchTerm) {
                    getRecipesForSearch(recipeSearchTerm);
                } else {
                    // The quick search does not build a request here; it reuses the static one
                    // kept in RecipeSearchWithOptions.
                    getRecipesForSearch(RecipeSearchWithOptions.recipeQuickSearchRequest);
                }
            } else {
                Toast.makeText(this, "Incomplete Request", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs a quick search. On a non-empty result it opens RecipeList with the recipes, paging
     * counts and filters. It also writes the totals back into the request and stores that request
     * again in RecipeSearchWithOptions for later pages.
     */
    public void getRecipesForSearch(final RecipeQuickSearchRequest recipeQuickSearchRequest) {
        showProgressBar();
        // The activity is captured for its fragment manager, which the dialogs inside the callback
        // need.
        final Activity activity = this;

        recipeService.getRecipeQuickSearch(recipeQuickSearchRequest).enqueue(new Callback<RecipeQuickSearchResponse>() {
            @Override
            public void onResponse(Call<RecipeQuickSearchResponse> call, Response<RecipeQuickSearchResponse> response) {
                // The progress bar is hidden before any branch, so every response path clears it.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Request succeeded from server.
                    if (response.body().getRecipes() != null && !response.body().getRecipes().isEmpty()) {
                        Intent i = new Intent(Filters.this, RecipeList.class);

                        i.putExtra("recipeList", response.body().getRecipes());
                        i.putExtra("numberOfFilters", filterCount);
                        i.putExtra("filters", Boolean.TRUE);
                        i.putExtra("recipeListType", recipeListType);
                        i.putExtra("totalNumberOfRecords", String.valueOf(response.body().getTotalNumberOfRecords()));
                        i.putExtra("maxNumberOfRecipePages", response.body().getMaxNumberOfRecipePages());

                        // For example, 42 total records with 10 recipes returned gives
                        // totalNumberOfRecords "42" and noOfRecordsPerPage "10".
                        recipeQuickSearchRequest.setTotalNumberOfRecords(String.valueOf(response.body().getTotalNumberOfRecords()));
                        recipeQuickSearchRequest.setNoOfRecordsPerPage(String.valueOf(response.body().getRecipes().size()));

                        RecipeSearchWithOptions.recipeQuickSearchRequest = recipeQuickSearchRequest;

                        i.putExtra("recipeFilterList", (ArrayList<Category>) filterList);
                        i.putExtra("quickFinderRequest", recipeQuickSearchRequest);

                        // With CLEAR_TOP, an existing RecipeList in the back stack is brought
                        // forward and the activities above it are removed, instead of stacking a
                        // second list.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        ErrorMessageDialog.getNewInstance(Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE,
                                Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_MSG).show(activity.getFragmentManager(), TAG);
                    }

                } else {
                    // Request failed with errors.
                    Log.e("RetrofitErrors", "Filters.getRecipesForSearch onResponse");
                    // For a non-2xx response the error response is passed to ApiErrorLogger to
                    // show the errors.
                    ApiErrorLogger.showErrors(Filters.this, response);
                }
            }

            @Override
            public void onFailure(Call<RecipeQuickSearchResponse> call, Throwable t) {
                Log.e(TAG, "QuickFinderSearch: " + t.getMessage());
                dismissProgressBar();
                ErrorMessageDialog.getNewInstance("Search Error",
                        "Unable to load search results at this time. Please try again.").show(activity.getFragmentManager(), TAG);
            }
        });
    }

    /**
     * Runs a keyword search. The selected filter ids from RecipeSearchWithOptions.listOfSelected
     * are joined into one string. The store id is the profile's preferred store when logged in, or
     * a fixed default id otherwise.
     */
    public void getRecipesForSearch(final String search) {
        showProgressBar();
        String filters = Utils.listToString(getFilterIdsForKeywordSearch());
        String storeLocationId;
        if (SessionManager.isLoggedIn) {
            storeLocationId = SessionManager.profileDetailObj.getPreferredStoreId();
        } else {
            storeLocationId = "691";
        }

        // The literal "RECIPESEARCH" is passed along with the term, the joined filters and the
        // store id.
        RecipeSearchRequest recipeSearchRequest = new RecipeSearchRequest(search, "RECIPESEARCH", filters, storeLocationId);

        final Activity activity = this;
        recipeService.getRecipeSearch(recipeSearchRequest).enqueue(new Callback<RecipeSearchResponse>() {
            @Override
            public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Request succeeded from server.
                    AdvancedSearchContent content = (AdvancedSearchContent) response.body().getContents().get(0);

                    if (content.recipes == null || content.recipes.isEmpty()) {
                        ErrorMessageDialog.getNewInstance(Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE,
                                Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_MSG).show(activity.getFragmentManager(), TAG);

                    } else {
                        Intent i = new Intent(getBaseContext(), RecipeList.class);
                        // Unlike the quick search, "recipeFilterList" carries the joined id string
                        // here, not a Category list, and no CLEAR_TOP flag is set.
                        i.putExtra("recipeFilterList", filters);
                        i.putExtra("recipeListType", "recipeSearch");
                        i.putExtra("AdvancedContent", content);
                        startActivity(i);
                    }

                } else {
                    // Request failed with errors.
                    Log.e("RetrofitErrors", "Filters.getRecipesForSearch onResponse");
                    ApiErrorLogger.showErrors(Filters.this, response);
                }
            }

            @Override
            public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
                dismissProgressBar();
                ErrorMessageDialog.getNewInstance("Search Error",
                        "Unable to load search results at this time. Please try again.").show(activity.getFragmentManager(), TAG);
            }
        });
    }

    /**
     * Rebuilds both lists from scratch by category name. For example, "BY MEAL TYPE" goes to the
     * quick list and "BY CUISINE" to the advanced list. Only the three names checked here count as
     * quick categories.
     */
    public void seperateMasterList() {
        quickFinderCategories.clear();
        advancedFinderCategories.clear();
        for (Category category : Landing.masterFilterList) {
            if (category.getCategoryName().equals("BY MEAL TYPE") || category.getCategoryName().equals("BY MAIN INGREDIENT") || category.getCategoryName().equals("BY MEAL TIME")) {
                quickFinderCategories.add(category);
            } else {
                advancedFinderCategories.add(category);
            }
        }
    }

    /**
     * Keeps the order of listOfSelected; with nothing selected it returns an empty list.
     */
    public List<String> getFilterIdsForKeywordSearch() {
        List<String> idList = new ArrayList<>();

        for (SpinnerSelection spinnerSelection : RecipeSearchWithOptions.listOfSelected) {
            idList.add(spinnerSelection.getId());
        }

        return idList;
    }
}
