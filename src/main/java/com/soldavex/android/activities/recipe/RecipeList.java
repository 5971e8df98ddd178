/*
 * Shows a scrolling list of recipes inside the navigation drawer, starts with the recipes passed
 * in the launching Intent, and fetches further pages from the recipe service as the user scrolls.
 * onCreate picks a setup from the "recipeListType" extra. Search and scan results come from an
 * AdvancedSearchContent parcel; category and filter searches also read Landing's shared filter
 * categories and show the selected filters as icons in a bar. loadUiAfterRecipeSearch binds the
 * adapter and header text, or shows a zero-results dialog for an empty list. The scroll listener
 * and the Retrofit callbacks share pageNumber and isLoading. Each page request goes to full search
 * when advancedSearchContent is set, and to quick-finder search otherwise.
 */
package com.soldavex.android.activities.recipe;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.recycleradapter.RecipeListRecyclerAdapter;
import com.soldavex.android.databinding.RecipeListItemsBinding;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;
import com.soldavex.android.model.requestmodels.recipe.RecipeQuickSearchRequest;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeQuickSearchResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeList extends DrawerBaseActivity {

    /**
     * Key for the recipe list extra, read both as a parcelable array list (category search) and as
     * a single parcelable (filter search).
     */
    public static final String RECIPE_LIST_EXTRA_NAME = "recipeList";

    public static final String TAG = RecipeList.class.getSimpleName();
    /**
     * Padded with spaces so the header reads like "24 recipes for chicken soup" once the count and
     * term are joined around it.
     */
    public static final String RESULTS = " recipes ";

    /**
     * Kept as text because it is only shown in the header; the quick-finder paging branch also
     * requires it to be non-null. Search paths overwrite it with the count from
     * AdvancedSearchContent.
     */
    private String totalNumberOfRecords = null;
    /**
     * Upper bound for quick-finder paging. pageNumber is already 2 on the first check, so the
     * default of 0, or a value of 1, means no extra pages are ever requested.
     */
    private int maxNumberOfRecipePages = 0;
    private int numberOfFilters;
    private String recipeListType;
    private String recipeSearchedFor;
    /**
     * Static, so its value is shared by every RecipeList instance and outlives this screen.
     */
    public static boolean isAdvancedSearch = false;
    private AdvancedSearchContent advancedSearchContent;
    private RecipeQuickSearchRequest quickFinderRequest = null;
    private RecipeListItemsBinding rootBinding;
    /**
     * Starts at 1 because the first page arrives through the Intent; the scroll listener
     * increments before requesting, so the first fetch asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * Guards against overlapping page requests. It is reset to false only when a page comes back
     * with recipes, so an empty, failed or skipped page leaves it true and ends paging for this
     * screen.
     */
    private Boolean isLoading = false;
    List<Category> masterListOfSelections;
    List<Recipes> recipesList;
    private Category mealTypeList;
    private Category ingredientTypeList;
    private Category timeTypeList;
    private RecipeListRecyclerAdapter mRecipeListRecyclerAdapter;
    private String filtersToApply;


    /**
     * Created once per activity from the application's shared Retrofit instance; it serves both
     * the full-search and quick-finder page requests.
     */
    RecipeSearchServiceInterface recipeService = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with attach=true into the drawer's content container, so this list layout sits
        // inside the drawer screen.
        rootBinding = RecipeListItemsBinding.inflate(getLayoutInflater(), Drawer,true);

        masterListOfSelections = Landing.masterFilterList;
        recipeListType = Utils.returnValidString(getIntent().getStringExtra("recipeListType"));
        totalNumberOfRecords = Utils.returnValidString(getIntent().getStringExtra("totalNumberOfRecords"));
        maxNumberOfRecipePages = getIntent().getIntExtra("maxNumberOfRecipePages", 0);
        getIntent().getIntExtra("recipeListSize", 0);
        filtersToApply = getIntent().getStringExtra("recipeFilterList");

        // A list type that matches no case leaves the list unbound and the header empty.
        switch (recipeListType)
        {
            case "recipeSearch":
            case "recipeScan":

                // The instanceof test is also false when the extra is absent, so a missing parcel
                // only logs and shows nothing.
                if (getIntent().getParcelableExtra("AdvancedContent") instanceof AdvancedSearchContent) {

                    advancedSearchContent = getIntent().getParcelableExtra("AdvancedContent");
                    isAdvancedSearch = true;
                    // The count in the parcel replaces any "totalNumberOfRecords" read from the
                    // Intent.
                    totalNumberOfRecords = String.valueOf(advancedSearchContent.numberOfRecipes);
                    recipeSearchedFor = advancedSearchContent.searchTerm;
                    recipesList = advancedSearchContent.recipes;

                    // recipeSearchedFor is set just above so the header can include "for <term>".
                    loadUiAfterRecipeSearch(recipesList);

                } else {
                    Log.d(TAG, "Error getting extra: AdvancedContent");
                }
                break;

            case "recipeCategorySearch":

                // Having this request set is what enables the quick-finder paging branch in
                // setAdapters.
                quickFinderRequest = (RecipeQuickSearchRequest) getIntent().getSerializableExtra("quickFinderRequest");
                numberOfFilters = getIntent().getIntExtra("numberOfFilters", 0);

                if(Landing.masterFilterList != null && Landing.masterFilterList.size() > 0) {
                    // The three categories are read by position: meal type, ingredient, then time.
                    // The list must therefore hold at least three entries.
                    mealTypeList = Landing.masterFilterList.get(0);
                    ingredientTypeList = Landing.masterFilterList.get(1);
                    timeTypeList = Landing.masterFilterList.get(2);

                    // Must run after the three categories above are assigned, because it iterates
                    // all of them.
                    setupObjects();

                    advancedSearchContent = getIntent().getParcelableExtra("AdvancedContent");
                    // With a parcel, both the recipes and the total come from it, and later pages
                    // use the full-search request. Without one, paging relies on
                    // quickFinderRequest.
                    if(advancedSearchContent != null) {
                        isAdvancedSearch = true;
                        recipesList = advancedSearchContent.recipes;
                        totalNumberOfRecords = String.valueOf(advancedSearchContent.numberOfRecipes);
                    }
                    else{
                        isAdvancedSearch = false;
                        recipesList = getIntent().getParcelableArrayListExtra(RECIPE_LIST_EXTRA_NAME);
                        if(recipesList == null){
                            // Replacing null with an empty list sends loadUiAfterRecipeSearch to
                            // the "0 results" dialog instead of calling size() on null.
                            recipesList = Collections.emptyList();
                        }
                    }
                    loadUiAfterRecipeSearch(recipesList);

                }
                else{
                    Toast.makeText(this, "Recipes cannot be loaded at this time. Please try again later.", Toast.LENGTH_LONG).show();
                }
                break;

            case "recipeFilterSearch":

                if(Landing.masterFilterList != null && Landing.masterFilterList.size() > 0) {

                    // A null result is replaced with an empty list below, so a missing extra leads
                    // to the unavailable dialog.
                    recipesList = getIntent().getParcelableExtra(RECIPE_LIST_EXTRA_NAME);
                    if(recipesList == null){
                        recipesList = Collections.emptyList();
                    }

                    //do we want to pass these around?  its a lot of data to be passing through views.
                    mealTypeList = Landing.masterFilterList.get(0);
                    ingredientTypeList = Landing.masterFilterList.get(1);
                    timeTypeList = Landing.masterFilterList.get(2);

                    // numberOfFilters is never read in this path, so it stays 0 and no "N filters"
                    // label is added to the bar.
                    setupObjects();

                    loadUiAfterRecipeSearch(recipesList);

                }
                else{
                    Toast.makeText(this, "Recipes cannot be loaded at this time. Please try again later.", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with pauseLifecycleData in onPause, so analytics lifecycle collection follows the
        // screen's resume/pause cycle.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.recipe_box_icon_menu, menu);
        Utils.colorMenu(this,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The recipe box button goes to the signed-in landing or the cold-start landing, depending
        // on the session's login flag.
        if (item.getItemId() == R.id.recipe_filter_button) {

            if (SessionManager.isLoggedIn) {
                startActivity(new Intent(this, MyRecipeBoxLanding.class));
            } else {
                startActivity(new Intent(this, MyRecipeBoxColdLandingActivity.class));
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens Filters with the current list type, plus the search term when the list came from a
     * text search, so the refined search can keep both.
     */
    public void onRefineRecipeList(View view) {

        Intent filtersIntent = new Intent(this, Filters.class);

        if(this.recipeSearchedFor != null) {

            filtersIntent.putExtra("searchTerm", this.recipeSearchedFor);
        }

        filtersIntent.putExtra("recipeListType", recipeListType);

        startActivity(filtersIntent);
    }

    /**
     * Makes the filter bar visible, then adds an icon for each selected choice: meal type first,
     * then ingredient, then time. A count label comes last. Example: two meals and one time
     * selected with numberOfFilters 3 give icon + icon + icon + "3 filters".
     */
    public void setupObjects(){

        rootBinding.llFilterBarIcons.setVisibility(View.VISIBLE);

        //for each selection add an image to the filter bar
        for (SpinnerSelection selection : mealTypeList.getSpinnerSelections()) {

            if (selection.getSelected()) {

                addImageToFilterBar(selection, rootBinding.llFilterBarIcons);

            }

        }

        for (SpinnerSelection selection : ingredientTypeList.getSpinnerSelections()) {

            if (selection.getSelected()) {

                addImageToFilterBar(selection, rootBinding.llFilterBarIcons);
            }

        }

        for (SpinnerSelection selection : timeTypeList.getSpinnerSelections()) {

            if (selection.getSelected()) {

                addImageToFilterBar(selection, rootBinding.llFilterBarIcons);
            }

        }

        if(numberOfFilters > 0) {
            addTextViewToFilterBar(numberOfFilters + " filters", rootBinding.llFilterBarIcons);
        }

    }

    /**
     * The separator is added before the icon, so separators only ever fall between items.
     */
    public void addImageToFilterBar(SpinnerSelection selection, LinearLayout parent) {

        addPlusButtonToLayout(parent);

        ImageView image = new ImageView(this);

        // Picasso loads the small filter image asynchronously, so the icon can appear after the
        // view is already in the bar.
        Utils.picassoLoad(Picasso.with(this), selection.getFilterSmallImage()).into(image);

        parent.addView(image);
    }


    public void addTextViewToFilterBar(String text, LinearLayout parent) {

        addPlusButtonToLayout(parent);

        TextView tv = new TextView(this);
        tv.setText(text);
        // Padding values are raw pixels, giving the label a little space from the separators
        // beside it.
        tv.setPadding(5, 0, 5, 0);
        Resources res = getResources();
        tv.setTextColor(res.getColor(R.color.White));

        parent.addView(tv);
    }

    public void addPlusButtonToLayout(LinearLayout parent){

        // A separator is added only when the bar already has children. Example: for an empty bar
        // the first icon is added alone (1 child); the next call adds " + " and its icon (3
        // children).
        if(parent.getChildCount() > 0) {

            TextView plus = new TextView(this);
            plus.setText(" + ");
            Resources res = getResources();
            plus.setTextColor(res.getColor(R.color.White));

            parent.addView(plus);

        }

    }

    /**
     * Binds the recipes and sets the header, or shows the zero-results dialog when the list is
     * empty.
     */
    public void loadUiAfterRecipeSearch(List<Recipes> recipes){

        if (recipes.size() > 0) {

            mRecipeListRecyclerAdapter = new RecipeListRecyclerAdapter(recipes, this);

            // The scroll listener is attached before the adapter is set; it reads the adapter from
            // the RecyclerView on each scroll, so the order does not matter to it.
            setAdapters();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rootBinding.rvRecipeList.setLayoutManager(layoutManager);
            rootBinding.rvRecipeList.setAdapter(mRecipeListRecyclerAdapter);

            if (recipeSearchedFor != null) {

                // Fixed pixel margins keep the single-line results text away from the right side
                // of the header row.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 200;
                rootBinding.tvResults.setLayoutParams(layoutParams);

                // Search terms may carry "+" in place of spaces; for example "chicken+soup" is
                // shown as "chicken soup".
                String search = recipeSearchedFor.replace("+", " ");
                rootBinding.tvResults.setSingleLine(true);
                String results = totalNumberOfRecords + RESULTS + "for " + search;
                rootBinding.tvResults.setText(results);

            } else {

                String results = totalNumberOfRecords + RESULTS;
                rootBinding.tvResults.setText(results);

            }
        } else {

            // An empty first page sends the user to the dialog, which only offers a return to
            // Landing.
            showUnAvailableDialog();
        }

    }

    private void setAdapters() {

        rootBinding.rvRecipeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips the paging check when nothing is bound yet, which also avoids the
                // threshold firing at zero items.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastVisibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Loads the next page once the user passes the middle of the loaded items.
                    // Example: 20 items, 5 visible and the first visible at index 5 give 5 + 5 =
                    // 10 >= 20 / 2 = 10, which triggers. Integer division makes 21 items give the
                    // same threshold of 10.
                    if ((lastVisibleItemCount + firstVisibleItemPosition) >= (totalItemCount / 2)) {

                        if(!isLoading) {
                            // The page is bumped and isLoading set before the branch checks. If
                            // neither branch sends a request, isLoading stays true and later
                            // scrolls do nothing.
                            pageNumber += 1;
                            isLoading = true;

                            // Full-search paging is used whenever search content exists;
                            // quick-finder paging is only reached when it is null.
                            if(advancedSearchContent != null) {

                                if(pageNumber <= advancedSearchContent.maxNumberOfRecipePages && advancedSearchContent != null){

                                    // A logged-in user's preferred store is sent; otherwise the
                                    // fixed store id shown here is used.
                                    String userStoreId =
                                            SessionManager.isLoggedIn ? SessionManager.profileDetailObj.getPreferredStoreId() : "691";

                                    // Reuses the original search term, the filter string from the
                                    // Intent and the total recipe count, changing only the page
                                    // number.
                                    RecipeSearchRequest request = new RecipeSearchRequest(advancedSearchContent.searchTerm,
                                            "RECIPESEARCH", filtersToApply, userStoreId,
                                            advancedSearchContent.numberOfRecipes, String.valueOf(pageNumber));

                                    recipeService.getRecipeSearch(request).enqueue(new Callback<RecipeSearchResponse>() {
                                        @Override
                                        public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {

                                            if (response.isSuccessful()){
                                                // Only the first content entry's recipes are used; a
                                                // page with none counts as the end of the results.
                                                if (response.body().getContents().get(0).recipes != null && response.body().getContents().get(0).recipes.size() > 0) {

                                                    Log.d(TAG, response.body().getContents().get(0).recipes.get(0).displayName);
                                                    // New recipes go to the adapter's addAllData, and
                                                    // isLoading is cleared so the next halfway point can
                                                    // request another page.
                                                    mRecipeListRecyclerAdapter.addAllData(response.body().getContents().get(0).recipes);
                                                    isLoading = false;

                                                } else {

                                                    // On an empty page only the progress bar is
                                                    // dismissed; isLoading stays true, so paging stops.
                                                    RecipeList.this.dismissProgressBar();
                                                }
                                            }
                                            else {

                                                RecipeList.this.dismissProgressBar();
                                                Log.e("RetrofitErrors", "RecipeList.setAdapters onScrolled onResponse");
                                                // Non-2xx replies are reported through
                                                // ApiErrorLogger. isLoading is left set here as
                                                // well.
                                                ApiErrorLogger.showErrors(RecipeList.this, response);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
                                            // A network or parse failure dismisses the progress
                                            // bar and logs the message; paging is not retried.
                                            RecipeList.this.dismissProgressBar();
                                            Log.d(TAG, String.valueOf(t.getMessage()));
                                        }
                                    });

                                    return;
                                }
                            } //only for quick finder search

                            else if(totalNumberOfRecords != null && quickFinderRequest != null && pageNumber <= maxNumberOfRecipePages){

                                // Reached only when no search content exists, a quick-finder
                                // request was passed in, and the page is within
                                // maxNumberOfRecipePages.
                                Log.d(TAG, "Page Number: " + pageNumber);

                                // Updates the stored request in place, so every page reuses the
                                // same filters and only the page number changes.
                                quickFinderRequest.setPageNumber(String.valueOf(pageNumber));

                                recipeService.getRecipeQuickSearch(quickFinderRequest).enqueue(new Callback<RecipeQuickSearchResponse>() {
                                    @Override
                                    public void onResponse(Call<RecipeQuickSearchResponse> call, Response<RecipeQuickSearchResponse> response) {
                                        if (response.isSuccessful()){
                                            if (response.body().getRecipes() != null && !response.body().getRecipes().isEmpty()) {

                                                // Cleared before the data is added, so the next
                                                // halfway point can fetch another page.
                                                isLoading = false;

                                                Log.d(TAG, response.body().getRecipes().get(0).displayName);

                                                mRecipeListRecyclerAdapter.addAllData(response.body().getRecipes());
                                                // Refreshes the whole list after new items are
                                                // handed to the adapter.
                                                mRecipeListRecyclerAdapter.notifyDataSetChanged();

                                            } else {

                                                RecipeList.this.dismissProgressBar();
                                            }
                                        }
                                        else {

                                            RecipeList.this.dismissProgressBar();

                                            Log.e("RetrofitErrors", "RecipeList.setAdapters onScrolled");
                                            ApiErrorLogger.showErrors(RecipeList.this, response);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RecipeQuickSearchResponse> call, Throwable t) {
                                        // Failures end quick-finder paging too, because isLoading
                                        // remains true.
                                        Log.e(TAG, "QuickFinderSearch with pagination: " + t.getMessage());
                                        RecipeList.this.dismissProgressBar();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Tells the user nothing matched, quoting the search term or showing empty quotes when there
     * was none.
     */
    public void showUnAvailableDialog() {

        DialogBuilder dialogBuilder = DialogBuilder.getNewInstance("Error");
        dialogBuilder.setMessage("0 results for \"" + (recipeSearchedFor != null ? recipeSearchedFor : "") + "\"");
        // OK starts Landing rather than just closing the dialog.
        dialogBuilder.setCustomPositiveButton("OK", (dialog, which) -> startActivity(new Intent(getBaseContext(), Landing.class)));
        dialogBuilder.show(getFragmentManager(), "Recipes");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the analytics lifecycle collection started in onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
    }

}
