/*
 * Shows recipe filters in two modes and runs a quick-finder search on the chosen filters. The
 * quick mode shows three horizontal galleries, and the advanced mode shows a categorized list.
 * onCreate takes the master category list from Landing and splits it by category name into quick
 * and advanced groups. It builds one gallery adapter for each of the first three categories and a
 * list adapter over the whole master list. Selection flags live on the shared SpinnerSelection
 * objects, which gallery taps toggle. The find menu item then calls getSelectedFilters to build
 * the static request, and getRecipesForSearch sends that request and opens RecipeList when recipes
 * come back.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.RecipeDinnerSpinnerArrayAdapter;
import com.soldavex.android.adapter.SeparatedCategoryListAdapter;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.requestmodels.recipe.RecipeQuickSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeQuickSearchResponse;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeSearchWithOptions extends DrawerBaseActivity {

    private static final String TAG = RecipeSearchWithOptions.class.getSimpleName();

    /**
     * Child indexes in the ViewFlipper: child 0 holds the quick finder galleries and child 1 holds
     * the advanced category list.
     */
    private static final int QUICK_FINDER_INDEX = 0;
    private static final int ADVANCED_INDEX = 1;

    Button quickSearch;
    Button advancedSearch;

    /**
     * Static, and reset to null at the start of every getSelectedFilters call; it keeps the value
     * of a selected quick-finder entry whose keyword is "recipe.totalTime:".
     */
    private static String timeValue = null;
    /**
     * Number of selected advanced entries, set when find is tapped and later sent to RecipeList as
     * "numberOfFilters".
     */
    int selectedFilterCount;

    protected Gallery gIngredient;
    protected Gallery gTime;

    private SeparatedCategoryListAdapter categoryListAdapter;
    private RecipeDinnerSpinnerArrayAdapter mealTypeArrayAdapter;
    private RecipeDinnerSpinnerArrayAdapter ingredientArrayAdapter;
    private RecipeDinnerSpinnerArrayAdapter timeArrayAdapter;

    protected Gallery gMealType;
    private ViewFlipper vfRecipeSearched;

    /**
     * Static lists that are replaced with fresh ArrayLists on every onCreate and then filled by
     * advancedFilter; they hold the same Category objects as the master list.
     */
    public static ArrayList<Category> quickFinderCategories;
    public static ArrayList<Category> advancedFinderCategories;

    /**
     * listOfSelected collects every selected entry except a quick-finder time entry, while
     * listOfAdvancedSelected collects only entries from advanced categories.
     */
    public static Collection<SpinnerSelection> listOfAdvancedSelected;
    public static Collection<SpinnerSelection> listOfSelected;

    RelativeLayout rootSearch;
    ImageView transparentBackgroundLayer;

    View contentView;

    /**
     * Type codes passed to each gallery adapter; their order matches master list indexes 0, 1 and
     * 2 used in onCreate.
     */
    public static final int SELECTION_TYPE_MEAL = 0;
    public static final int SELECTION_TYPE_INGREDIENT = 1;
    public static final int SELECTION_TYPE_TIME = 2;

    /*
     *Set this list which contains all item options
     *for each spinner. This list comes from the recipe landing page
     */
    public List<Category> masterFilterList;

    /**
     * Retrofit service created at field initialisation, so each activity instance has its own.
     */
    RecipeSearchServiceInterface recipeService = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);

    /**
     * Static request that getSelectedFilters rebuilds; onOptionsItemSelected reads it for
     * analytics, and a successful search writes the paged copy back into it.
     */
    public static RecipeQuickSearchRequest recipeQuickSearchRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added to Drawer at index 0, so the search UI is the first
        // child of that container.
        contentView = inflater.inflate(R.layout.recipes_search_spinner_list_ui, null, false);
        Drawer.addView(contentView, 0);
        //lock the drawer closed
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        quickSearch = findViewById(R.id.btnQuickFinderSearch);
        advancedSearch = findViewById(R.id.btnAdvanceRecipeSearch);

        rootSearch = findViewById(R.id.rlRootRecipeSearch);

        vfRecipeSearched = findViewById(R.id.vfRecipeSearches);
        transparentBackgroundLayer = findViewById(R.id.transparentLayer);

        // init lists of quick finder and advanced finder categories
        RecyclerView recyclerView = findViewById(R.id.lvAdvancedSpinners);
        quickFinderCategories = new ArrayList<Category>();
        advancedFinderCategories = new ArrayList<Category>();
        // The master list is shared with Landing, so selection flags set here are
        // the ones Utils.hasOneSelected checks there.
        this.masterFilterList = Landing.masterFilterList;
        // With a null or empty master list the user gets a toast and finish() is requested;
        // otherwise the split and the adapters are built.
        if (masterFilterList != null && masterFilterList.size() > 0) {
            advancedFilter();
            // The galleries read fixed indexes 0, 1 and 2, so the master list is assumed to hold
            // at least three categories, in the order meal type, main ingredient and time.
            mealTypeArrayAdapter = new RecipeDinnerSpinnerArrayAdapter(this, R.layout.lv_row_recipe_selection, masterFilterList.get(0).getSpinnerSelections(), SELECTION_TYPE_MEAL);
            ingredientArrayAdapter = new RecipeDinnerSpinnerArrayAdapter(this, R.layout.lv_row_recipe_selection, masterFilterList.get(1).getSpinnerSelections(), SELECTION_TYPE_INGREDIENT);
            timeArrayAdapter = new RecipeDinnerSpinnerArrayAdapter(this, R.layout.lv_row_recipe_selection, masterFilterList.get(2).getSpinnerSelections(), SELECTION_TYPE_TIME);
            // The category list adapter gets the whole master list, not only
            // advancedFinderCategories.
            categoryListAdapter = new SeparatedCategoryListAdapter(this, Landing.masterFilterList);
        }else{
            Toast.makeText(this,"Recipes cannot be loaded at this time. Please try again later.",Toast.LENGTH_LONG).show();
            this.finish();
        }

        setTitle("Find Recipes");

        // Must run before the gallery fields are used below, because bindViews is what assigns
        // them.
        bindViews(contentView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecorator(this));
        recyclerView.setAdapter(categoryListAdapter);

        gMealType.setAdapter(mealTypeArrayAdapter);
        gIngredient.setAdapter(ingredientArrayAdapter);
        gTime.setAdapter(timeArrayAdapter);

        // Each gallery gets its own lambda, but they all behave the same because the lambda finds
        // its adapter through the parent view.
        gMealType.setOnItemClickListener(getItemOnClickListener());
        gIngredient.setOnItemClickListener(getItemOnClickListener());
        gTime.setOnItemClickListener(getItemOnClickListener());
    }

    /**
     * Looks up the three galleries inside the inflated content view rather than through the
     * activity.
     */
    private void bindViews(View rootView) {
        gMealType = (Gallery) rootView
                .findViewById(R.id.gMealType);

        gIngredient = (Gallery) rootView
                .findViewById(R.id.gIngredient);

        gTime = (Gallery) rootView
                .findViewById(R.id.gTime);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.find_menu, menu);

        Utils.colorMenu(this, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.find_button:
                // hasOneSelected checks the master list; the quick and advanced groups share its
                // Category objects, so flags set in either mode count here.
                if (Utils.hasOneSelected(Landing.masterFilterList)) {
                    // getSelectedFilters must run first, because it rebuilds
                    // recipeQuickSearchRequest, which the analytics call and the search use next.
                    selectedFilterCount = getSelectedFilters(advancedFinderCategories, quickFinderCategories);
                    Log.d(TAG, String.valueOf(selectedFilterCount));

                    HebApplication.getHebAnalytics().logEvent("Recipe_Quick_Finder","SearchParams",recipeQuickSearchRequest.getSearchParams().toString());
                    getRecipesForSearch(recipeQuickSearchRequest);

                } else {
                    Toast.makeText(this, "Please select a category", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks the advanced categories and then the quick categories, collecting selected entries and
     * their titles. For example, advanced "Vegan" plus quick meal entry "Dinner" plus a quick time
     * entry with value V gives listOfSelected [Vegan, Dinner], listOfAdvancedSelected [Vegan],
     * timeValue V and prop70 "Vegan,Dinner,Time,", and the method returns 1.
     */
    public static int getSelectedFilters(List<Category> advancedFinderCategories, List<Category> quickFinderCategories) {
        listOfSelected = new ArrayList<SpinnerSelection>();
        listOfAdvancedSelected = new ArrayList<SpinnerSelection>();
        timeValue = null;

        HashMap<String, Object> actionData = new HashMap<>();
        StringBuilder prop70 = new StringBuilder();

        //Advanced Find categories
        for (Category category : advancedFinderCategories) {
            for (SpinnerSelection selection : category.getSpinnerSelections()) {
                // getSelected returns a Boolean, compared by value through equals.
                if (selection.getSelected().equals(true)) {
                    listOfSelected.add(selection);
                    listOfAdvancedSelected.add(selection);
                    Log.d(TAG, selection.getTitle());
                    prop70.append(selection.getTitle()+",");

                }
            }
        }

        //Quick Find categories
        for (Category category : quickFinderCategories) {
            for (SpinnerSelection selection : category.getSpinnerSelections()) {
                if (selection.getSelected().equals(true)) {
                    // Only quick-finder entries are checked for the total-time keyword; such an
                    // entry goes into timeValue instead of the keyword list, and a later selected
                    // time entry overwrites an earlier one.
                    if (selection.getKeywordSearch().equals("recipe.totalTime:")) {
                        timeValue = selection.getValue();
                    } else {
                        listOfSelected.add(selection);
                    }
                    Log.d(TAG, selection.getTitle());
                    prop70.append(selection.getTitle()+",");
                }
            }
        }

        // The joined titles keep their trailing comma; an empty string is sent when nothing is
        // selected.
        actionData.put("prop70",prop70.toString());
        HebApplication.getHebAnalytics().trackAction("Recipe Quick Finder Search",actionData);
        // The static request is replaced on every call, so it always reflects the selections at
        // the moment find was tapped.
        recipeQuickSearchRequest = getRecipeQuickSearchRequest(listOfSelected, timeValue);

        return listOfAdvancedSelected.size();
    }

    /**
     * Turns each selection into its keyword string. For example, two selections with keywords A
     * and B give searchParams [A, B]. With no selections, setSearchParams is skipped and the
     * request keeps whatever its constructor gave it.
     */
    public static RecipeQuickSearchRequest getRecipeQuickSearchRequest(Collection<SpinnerSelection> listOfSelected, String value) {
        RecipeQuickSearchRequest recipeQuickSearchRequest = new RecipeQuickSearchRequest();
        List<String> selectByList = new ArrayList<>();

        for (SpinnerSelection selection : listOfSelected) {
            String str = selection.getKeywordSearch();
            selectByList.add(str);
        }
        if (!selectByList.isEmpty()) {
            recipeQuickSearchRequest.setSearchParams(selectByList);
        }

        // totalTime is set even when value is null, which happens when no time entry was selected.
        recipeQuickSearchRequest.setTotalTime(value);

        return recipeQuickSearchRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        // Redraws every adapter from the current selection flags each time the activity comes back
        // into view.
        categoryListAdapter.notifyDataSetChanged();
        mealTypeArrayAdapter.notifyDataSetChanged();
        ingredientArrayAdapter.notifyDataSetChanged();
        timeArrayAdapter.notifyDataSetChanged();

        /*update selected position*/
        for (SpinnerSelection selection : mealTypeArrayAdapter.getSpinnerList()) {
            if (selection.getSelected()) {
                int pos = mealTypeArrayAdapter.getPosition(selection);
                gMealType.setSelection(pos);
            }
        }

        for (SpinnerSelection selection : ingredientArrayAdapter.getSpinnerList()) {
            if (selection.getSelected()) {
                int pos = ingredientArrayAdapter.getPosition(selection);
                gIngredient.setSelection(pos);
            }
        }

        for (SpinnerSelection selection : timeArrayAdapter.getSpinnerList()) {
            if (selection.getSelected()) {
                int pos = timeArrayAdapter.getPosition(selection);
                gTime.setSelection(pos);
            }
        }

    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Its public View-parameter signature fits an android:onClick layout binding. It shows flipper
     * child 0, swaps the button styles and grays the background.
     */
    public void onQuickSearchClicked(View view) {
        vfRecipeSearched.setDisplayedChild(QUICK_FINDER_INDEX);

        // un-select the advanced search button
        advancedSearch.setBackgroundResource(R.drawable.red_border_white_button);
        advancedSearch.setTextColor(getResources().getColor(R.color.HEBred));

        // select the quick search button
        quickSearch.setBackgroundColor(getResources().getColor(R.color.HEBred));
        quickSearch.setTextColor(getResources().getColor(R.color.White));
        rootSearch.setBackgroundColor(getResources().getColor(R.color.recipe_gray));
        transparentBackgroundLayer.setBackgroundColor(getResources().getColor(R.color.Transparent_gray));

        // Redraws the galleries so they show any flags that changed while the advanced list was
        // visible.
        mealTypeArrayAdapter.notifyDataSetChanged();
        ingredientArrayAdapter.notifyDataSetChanged();
        timeArrayAdapter.notifyDataSetChanged();

    }

    /**
     * Shows flipper child 1 with a white background and the advanced button highlighted, then
     * redraws the category list.
     */
    public void onAdvancedSearchClicked(View view) {
        vfRecipeSearched.setDisplayedChild(ADVANCED_INDEX);

        // un-select the quick search button
        quickSearch.setBackgroundResource(R.drawable.red_border_transparent_button);
        quickSearch.setTextColor(getResources().getColor(R.color.HEBred));

        // select the advanced search button
        advancedSearch.setBackgroundColor(getResources().getColor(R.color.HEBred));
        advancedSearch.setTextColor(getResources().getColor(R.color.White));
        rootSearch.setBackgroundColor(getResources().getColor(android.R.color.white));
        transparentBackgroundLayer.setBackgroundColor(getResources().getColor(R.color.White));

        categoryListAdapter.notifyDataSetChanged();

    }

    // Override onItemClick for spinners, Click listener will select/unselect the item
    private AdapterView.OnItemClickListener getItemOnClickListener() {
        // Tapping an entry that is already selected passes null to setSelectedItem, and tapping
        // any other entry passes that entry, so a second tap undoes the first. The adapter is then
        // redrawn.
        return (parent, view, position, id) -> {
            RecipeDinnerSpinnerArrayAdapter recipedSelctedPosition = (RecipeDinnerSpinnerArrayAdapter) parent.getAdapter();
            SpinnerSelection mealItem = recipedSelctedPosition.getItem(position);
            if (mealItem.getSelected().equals(true)) {
                recipedSelctedPosition.setSelectedItem(null);
            } else {
                recipedSelctedPosition.setSelectedItem(mealItem);
            }
            recipedSelctedPosition.notifyDataSetChanged();
        };
    }

    /**
     * Shows the progress bar and sends the request asynchronously; Retrofit on Android runs these
     * callbacks on the main thread, and each branch dismisses the progress bar.
     */
    public void getRecipesForSearch(RecipeQuickSearchRequest recipeQuickSearchRequest) {

        showProgressBar();

        final Activity context =RecipeSearchWithOptions.this;
        recipeService.getRecipeQuickSearch(recipeQuickSearchRequest).enqueue(new Callback<RecipeQuickSearchResponse>() {
            @Override
            public void onResponse(Call<RecipeQuickSearchResponse> call, Response<RecipeQuickSearchResponse> response) {
                if (response.isSuccessful()) {
                    RecipeSearchWithOptions.this.dismissProgressBar();

                    // A successful response is expected to have a body; only a non-null, non-empty
                    // recipe list leads to RecipeList.
                    if (response.body().getRecipes() != null && !response.body().getRecipes().isEmpty()) {

                        Intent intent = new Intent(RecipeSearchWithOptions.this.getBaseContext(), RecipeList.class);
                        intent.putExtra("numberOfFilters", selectedFilterCount);
                        intent.putExtra("recipeListType", "recipeCategorySearch");
                        intent.putExtra("recipeList", response.body().getRecipes());
                        intent.putExtra("totalNumberOfRecords", response.body().getTotalNumberOfRecords());
                        // The request is given the total record count and a page size equal to the
                        // number of recipes returned, then stored back into the static field and
                        // passed along, so RecipeList can page with it.
                        recipeQuickSearchRequest.setTotalNumberOfRecords(response.body().getTotalNumberOfRecords());
                        recipeQuickSearchRequest.setNoOfRecordsPerPage(String.valueOf(response.body().getRecipes().size()));
                        intent.putExtra("quickFinderRequest", RecipeSearchWithOptions.recipeQuickSearchRequest = recipeQuickSearchRequest);
                        intent.putExtra("maxNumberOfRecipePages", response.body().getMaxNumberOfRecipePages());
                        intent.putExtra("recipeListSize",response.body().getRecipes().size());
                        RecipeSearchWithOptions.this.startActivity(intent);

                    } else {
                        // A successful response with no recipes logs an analytics action and shows
                        // the no-results dialog instead of moving on.
                        HebApplication.getHebAnalytics().trackAction("Recipe No Results Quick Finder");
                        ErrorMessageDialog.getNewInstance(Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE,
                                Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_MSG).show(context.getFragmentManager(), TAG);
                    }
                } else {
                    // A non-2xx response is logged and handed to ApiErrorLogger to show to the
                    // user.
                    Log.e("RetrofitErrors", "RecipeSearchWithOptions.getRecipesForSearch onResponse");
                    RecipeSearchWithOptions.this.dismissProgressBar();
                    ApiErrorLogger.showErrors(RecipeSearchWithOptions.this, response);
                }
            }

            @Override
            public void onFailure(Call<RecipeQuickSearchResponse> call, Throwable t) {
                Log.e(TAG, "QuickFinderSearch: " + t.getMessage());
                RecipeSearchWithOptions.this.dismissProgressBar();
                ErrorMessageDialog.getNewInstance("Search Error",
                        "Unable to load search results at this time. Please try again.").show(context.getFragmentManager(), TAG);
            }
        });

    }

    /**
     * Sorts categories by exact name: "BY MEAL TYPE", "BY MAIN INGREDIENT" and "BY MEAL TIME" go
     * to the quick group and every other name goes to advanced. It appends without clearing, so it
     * relies on onCreate having just made fresh lists.
     */
    public void advancedFilter() {
        for (Category item : masterFilterList) {
            if (!item.getCategoryName().equals("BY MEAL TYPE") &&
                    !item.getCategoryName().equals("BY MAIN INGREDIENT") &&
                    !item.getCategoryName().equals("BY MEAL TIME")) {
                advancedFinderCategories.add(item);
            } else {
                quickFinderCategories.add(item);
            }
        }
    }
}
