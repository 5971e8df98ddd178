/*
 * Shows the recipe landing screen: a one-page featured-content pager or a default background, a
 * search widget that runs recipe keyword searches, and entry points to the barcode scanner, the
 * quick recipe finder and the recipe box. onCreate reads the featured content from
 * FeaturedContentService's static fields into the static image and the isRecipeList flag, then
 * requests recipe categories. The category callback appends a locally built meal-time category,
 * prefetches spinner images, reorders and renames the categories, and stores them in the static
 * masterFilterList and keywordFilterList. The finder button and getRecipesForSearch both treat an
 * empty masterFilterList as categories not yet loaded and refuse to continue.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.scanner.RecipeScannerActivity;
import com.soldavex.android.databinding.RecipeLandingUiBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;
import com.soldavex.android.services.FeaturedContentService;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.serviceinterfaces.Content;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeLandingActivity extends SearchBaseActivity {
    private static final String HINT = "Search or scan products";
    RecipeLandingUiBinding rootBinding;
    /**
     * True when the featured content is a recipe list, so a tap runs a keyword search with its
     * htmlcontent; false when it is a single recipe, so a tap opens the detail screen with
     * htmlcontent as the recipe id.
     */
    private boolean isRecipeList = false;
    private ImageView backgroundImage;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Page count reported by ImagePagerAdapter; stays 0, so the pager shows nothing, until
     * setUpFeaturedContent sets it to 1.
     */
    private int imageSize;
    /**
     * Static, so it outlives this instance; every onCreate replaces it with an empty list and only
     * a successful, non-empty category response fills it again.
     */
    public static List<Category> masterFilterList;
    /**
     * Holds the same Category objects as masterFilterList, minus the first category named BY MEAL
     * TIME.
     */
    public static List<Category> keywordFilterList;
    private static final String TAG = RecipeLandingActivity.class.getSimpleName();
    /**
     * Display names that orderMasterList gives the three known categories after placing them.
     */
    public static final String BY_MEAL_TIME = "BY MEAL TIME";
    public static final String BY_MAIN_INGREDIENT = "BY MAIN INGREDIENT";
    public static final String BY_MEAL_TYPE = "BY MEAL TYPE";
    /**
     * Category names as they arrive in the category response and, for MEAL_TIME, as
     * getTimeCategories builds it; matching on these must happen before orderMasterList renames
     * them.
     */
    public static final String MEAL_TYPE = "Meal Type";
    public static final String MAIN_INGREDIENT = "Main Ingredient";
    public static final String MEAL_TIME = "Meal Time";
    public static final String SELECTED = "selected";
    /**
     * Image variants passed to Utils.quickFinderImage to pick the spinner image name.
     */
    public static final String UNSELECTED = "unselected";
    public static final String FILTER = "filter";
    /**
     * Static and overwritten only when a FeaturedContentService field is non-null, so a value set
     * by an earlier instance stays in use when both fields are null.
     */
    public static Content image;
    /**
     * Built once per instance from the application's shared Retrofit; both network calls in this
     * class go through it.
     */
    RecipeSearchServiceInterface recipeSearchService = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);

    /**
     * Clears the selected flag in place on every selection of every category; lists that share
     * these Category objects, such as keywordFilterList, see the same change.
     */
    public static void deselectAllSelections (List<Category> masterList){
        for (Category category : masterList ){
            for (SpinnerSelection selection : category.getSpinnerSelections()){
                selection.setSelected(false);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        rootBinding = RecipeLandingUiBinding.inflate(getLayoutInflater());
        // Inserts the inflated layout as the first child of the inherited Drawer container rather
        // than calling setContentView.
        Drawer.addView(rootBinding.getRoot(), 0);
        // The drawer stays closed and cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Must run before the featured-content check below, which uses backgroundImage,
        // progressBar and viewPager.
        loadBinding();

        setTitle("Recipes");

        setSearchActivityTitle("Recipes");

        // Called only for its side effect of setting image and isRecipeList; the returned flag is
        // ignored.
        isRecipeFeaturedContentList();

        if (image != null) {
            setUpFeaturedContent(new ImagePagerAdapter());
        } else {
            // Without featured content the pager is left with no adapter and the default
            // background is loaded instead, so the spinner is hidden at once.
            backgroundImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Picasso.with(this)
                    .load(R.drawable.default_recipe_bg)
                    .into(backgroundImage);
        }

        /**The main Call in Charge of setting up all modules for the Recipe Quick Finder **/
        masterFilterList = new ArrayList<>();

        // Reset before the request so the finder and search see an empty list until the response
        // arrives.
        keywordFilterList = new ArrayList<>();

        // Each branch of the category callback, success, error response and failure, dismisses
        // this progress bar.
        showProgressBar();

        callRecipeCategories();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.recipe_box_icon_menu, menu);
        handleSearchWidgetDisplay(menu);
        final MenuItem recipeFolder = menu.findItem(R.id.recipe_filter_button);
        final MenuItem barcodeItem = menu.findItem(R.id.productScanMenuItem);
        // When the search widget opens expanded, the recipe box item is swapped for the barcode
        // item; the null checks cover a menu that lacks either item.
        searchView.setOnSearchClickListener(v -> {
            if (!((SearchView) v).isIconified()) {
                if (recipeFolder != null) {
                    recipeFolder.setVisible(false);
                }
                if (barcodeItem != null) {
                    barcodeItem.setVisible(true);
                }
            }
        });

        final RecipeLandingActivity thisContext = this;
        // get the MenuItem by id
        MenuItem productSearchMenuItem = menu.findItem(R.id.productSearchMenuItem);
        MenuItemCompat.OnActionExpandListener mOnActionExpandListener =
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;  // true to expand the action view, false to prevent
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Collapsing reverses the swap made on opening and hides the soft
                        // keyboard; unlike the click listener, this path does not check the items
                        // for null.
                        Utils.hideKeyboard(thisContext);
                        recipeFolder.setVisible(true);
                        barcodeItem.setVisible(false);
                        return true;  // true to collapse the action view, false to prevent
                    }
                };
        MenuItemCompat.setOnActionExpandListener(productSearchMenuItem, mOnActionExpandListener);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        if (item.getItemId() == R.id.recipe_filter_button) {
            // The static login flag chooses between the recipe box and its logged-out landing
            // screen.
            if (SessionManager.isLoggedIn) {
                startActivity(new Intent(this, MyRecipeBoxLanding.class));
            } else {
                startActivity(new Intent(this, MyRecipeBoxColdLandingActivity.class));
            }
        }
        // The base class still receives every item, including the recipe box button handled above.
        return super.onOptionsItemSelected(item);
    }

    private void loadBinding() {
        viewPager = rootBinding.recipePager;
        backgroundImage = rootBinding.backgroundImage;
        progressBar = rootBinding.progressBar;
    }


    /**
     * Public with a single View parameter, the form Android uses for a layout's onClick handler.
     */
    public void onRecipeBarcodeClicked(View v) {

        startActivity(RecipeScannerActivity.newInstance(this));

    }

    public void onQuickRecipeFinderClicked(View view) {
        Intent i = new Intent(this, RecipeSearchWithOptions.class);
        // An empty list means the category request has not returned, failed or came back empty, so
        // an error dialog is shown instead of opening the finder.
        if (!(masterFilterList.size() > 0)) {
            ErrorMessageDialog.getNewInstance("Quick Recipe Finder Error", "Unable to load advanced recipe finder at this time. Please try again.").show(getFragmentManager(), TAG);
        } else {
            // Selections left over from an earlier finder visit are cleared before opening it
            // again.
            deselectAllSelections(masterFilterList);
            startActivity(i);
        }
    }

    public void callRecipeCategories() {
        recipeSearchService.getRecipeCategories().enqueue(new Callback<ArrayList<Category>>() {
            @Override
            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                if (response.isSuccessful()) {
                    dismissProgressBar();
                    // An empty category array counts as a load failure and leaves both filter
                    // lists empty.
                    if (!response.body().isEmpty()) {
                        List<Category> categoryList = response.body();
                        // The meal-time category is appended before the next two steps so it
                        // receives spinner images and a place in the ordering like the fetched
                        // ones.
                        categoryList.add(getTimeCategories());
                        // Must run before orderMasterList, because it matches the raw names such
                        // as Meal Type, which ordering renames to the BY labels.
                        prefetchAndSetupSpinnerImages(categoryList);
                        categoryList = orderMasterList(categoryList);
                        // The cast holds because orderMasterList always returns an ArrayList.
                        masterFilterList = setAllFiltersToFalse((ArrayList<Category>) categoryList);
                        // A shallow copy: removing an entry from it leaves masterFilterList
                        // intact, but both lists share the Category objects.
                        keywordFilterList = new ArrayList<>(masterFilterList);
                        // The first meal-time category is found by its name, wherever
                        // orderMasterList placed it.
                        // The keyword list keeps every other category.
                        for (int i = 0; i < keywordFilterList.size(); i++) {
                            if (keywordFilterList.get(i).getCategoryName().equals(BY_MEAL_TIME)) {
                                keywordFilterList.remove(i);
                                break;
                            }
                        }
                        Log.d(TAG, String.valueOf(masterFilterList.size()));

                    } else {
                        Log.d(TAG, "Error loading Category List");
                        Toast.makeText(RecipeLandingActivity.this, "Recipes cannot be loaded at this time. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.e("RetrofitErrors", "RecipeLandingActivity.callRecipeCategories onResponse");
                    // An unsuccessful HTTP response is reported through ApiErrorLogger instead of
                    // the toast used for an empty list.
                    ApiErrorLogger.showErrors(RecipeLandingActivity.this, response);
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                dismissProgressBar();
                Toast.makeText(RecipeLandingActivity.this, "Recipes cannot be loaded at this time. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * For categories named Meal Type, Main Ingredient or Meal Time only, stores each selection's
     * unselected and filter image names from Utils.quickFinderImage, prefetches the unselected
     * image inside the loop and the filter images after it, so later spinners find them in
     * Picasso's cache.
     */
    private void prefetchAndSetupSpinnerImages(List<Category> masterList) {
        List<String> filterSmallImageNames = new ArrayList<>();
        List<String> selectedImageNames = new ArrayList<>();
        for (Category category : masterList) {
            if ((category.getCategoryName().equals(MEAL_TYPE) || category.getCategoryName().equals(MAIN_INGREDIENT) || (category.getCategoryName().equals(MEAL_TIME)))) {
                for (SpinnerSelection spinnerSelection : category.getSpinnerSelections()) {
                    spinnerSelection.setUnselectedImageResourceId(Utils.quickFinderImage(category.getCategoryName(), spinnerSelection.getTitle(), this, UNSELECTED));
                    spinnerSelection.setFilterSmallImage(Utils.quickFinderImage(category.getCategoryName(), spinnerSelection.getTitle(), this, FILTER));
                    Picasso picasso = Picasso.with(this);
                    Utils.picassoLoad(picasso, spinnerSelection.getUnselectedImageResourceId()).fetch();
                    selectedImageNames.add(spinnerSelection.getSelectedImageResourceId());
                    filterSmallImageNames.add(spinnerSelection.getFilterSmallImage());
                }
            }
        }
        for (String image : filterSmallImageNames) {
            Picasso picasso = Picasso.with(this);
            Utils.picassoLoad(picasso, image).fetch();
        }
    }

    /**
     * RETROFIT 2 REQUEST RECIPE SEARCH
     **/
    public void getRecipesForSearch(final String recipeSearchedFor) {
        // The progress bar shown here is dismissed on every response and failure path below.
        showProgressBar();
        final HashMap<String, Object> searchMetaData = new HashMap<>();
        // Sent with the no-results analytics action further down, keyed by the term searched.
        searchMetaData.put("evar106", recipeSearchedFor);
        HebApplication.getHebAnalytics().logEvent("Recipe_Product_Search", "searchTerm", recipeSearchedFor);
        final RecipeLandingActivity activity = this;
        recipeSearchService.getRecipeSearch(new RecipeSearchRequest(recipeSearchedFor, "RECIPESEARCH")).enqueue(new Callback<RecipeSearchResponse>() {
            @Override
            public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {
                if (response.isSuccessful()) {
                    // Opens the result list only when the first content entry exists, has recipes
                    // and categories have loaded; only that first entry is passed on, as the
                    // AdvancedContent extra.
                    if (!response.body().getContents().isEmpty() && (!(response.body().getContents().get(0) == null)) && (masterFilterList.size() > 0) && (response.body().getContents().get(0).recipes.size() > 0)) {
                        AdvancedSearchContent recipeContent =
                                response.body().getContents().get(0);
                        dismissProgressBar();
                        Intent i = new Intent(getBaseContext(), RecipeList.class);
                        i.putExtra("recipeListType", "recipeSearch");
                        i.putExtra("AdvancedContent", recipeContent);
                        startActivity(i);
                    } else if (!response.body().getContents().isEmpty() && ((!(response.body().getContents().get(0) == null)) && (!(response.body().getContents().get(0).recipes.isEmpty()))) && (!(masterFilterList.size() > 0))) {
                        dismissProgressBar();
                        Toast.makeText((Activity) activity, "Unable to load recipes at this time. Please try again later", Toast.LENGTH_SHORT).show();
                    } else {
                        HebApplication.getHebAnalytics().trackAction("Recipe No Results Keyword", searchMetaData);
                        dismissProgressBar();
                        Toast.makeText((Activity) activity, "No results found for " + recipeSearchedFor, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("RetrofitErrors", "RecipeLandingActivity.getRecipesForSearch onResponse");
                    ApiErrorLogger.showErrors(RecipeLandingActivity.this, response);
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
                Log.d(TAG, String.valueOf(t.getMessage()));
                dismissProgressBar();
                // A network failure shows a dialog, while an HTTP error goes through
                // ApiErrorLogger above.
                ErrorMessageDialog.getNewInstance("Search Error", "Unable to load search results at this time. Please try again.").show(((Activity) activity).getFragmentManager(), TAG);
            }
        });

    }

    /**
     * Mutates the given list's selections in place and returns the same list, so callers may
     * ignore the result.
     */
    public ArrayList<Category> setAllFiltersToFalse(ArrayList<Category> list) {

        for (int i = 0; i < list.size(); i++) {
            for (SpinnerSelection selection : list.get(i).getSpinnerSelections()) {
                selection.setSelected(false);
            }
        }
        return list;
    }

    private Boolean isRecipeFeaturedContentList() {

        // The single-recipe field is checked last, so when both fields are set it wins and
        // isRecipeList ends false.
        if (FeaturedContentService.featureContentRecipeList != null) {
            image = FeaturedContentService.featureContentRecipeList;
            isRecipeList = true;
        }
        if (FeaturedContentService.featureContentRecipe != null) {
            image = FeaturedContentService.featureContentRecipe;
            isRecipeList = false;
        }
        return isRecipeList;
    }

    private void setUpFeaturedContent(ImagePagerAdapter featuredContentImagesViewPagerAdapter) {
        // The pager always shows exactly one page, the static image.
        imageSize = 1;
        viewPager.setAdapter(featuredContentImagesViewPagerAdapter);
    }

    /**
     * Builds the meal-time filter locally with five choices that each query recipe.totalTime with
     * a range string, e.g. 30 min or less sends 0|30 and Anytime sends 0|900.
     */
    public Category getTimeCategories() {
        ArrayList<SpinnerSelection> spinnerSelectionArrayList = new ArrayList<>();
        spinnerSelectionArrayList.add(new SpinnerSelection("20 min or less", "18", "recipe.totalTime:", "0|20"));
        spinnerSelectionArrayList.add(new SpinnerSelection("30 min or less", "19", "recipe.totalTime:", "0|30"));
        spinnerSelectionArrayList.add(new SpinnerSelection("45 min or less", "20", "recipe.totalTime:", "0|45"));
        spinnerSelectionArrayList.add(new SpinnerSelection("60 min or less", "21", "recipe.totalTime:", "0|60"));
        spinnerSelectionArrayList.add(new SpinnerSelection("Anytime", "22", "recipe.totalTime:", "0|900"));
        return new Category(MEAL_TIME, spinnerSelectionArrayList);
    }

    /**
     * Returns a new list with Meal Type, Main Ingredient and Meal Time first, in that order, then
     * the other categories in their original order; the three are renamed in place to their BY
     * labels.
     */
    public ArrayList<Category> orderMasterList(List<Category> masterlist) {
        ArrayList<Category> fixedList = new ArrayList<>();
        //rearrange the list in order
        for (Category category : masterlist) {
            if (category.getCategoryName().equals(MEAL_TYPE)) {
                fixedList.add(category);
                // Renaming after adding is what lets the final loop recognise and skip the
                // categories already placed.
                category.setCategoryName(BY_MEAL_TYPE);
            }
        }
        for (Category category : masterlist) {
            if (category.getCategoryName().equals(MAIN_INGREDIENT)) {
                fixedList.add(category);
                category.setCategoryName(BY_MAIN_INGREDIENT);
            }
        }
        for (Category category : masterlist) {
            if (category.getCategoryName().equals(MEAL_TIME)) {
                fixedList.add(category);
                category.setCategoryName(BY_MEAL_TIME);
            }
        }
        // Those rest of the values that don't match on the conditions above
        for (Category category : masterlist) {
            // Matches on the new BY labels, so a category moved by an earlier loop is not added
            // twice.
            if (!(category.getCategoryName().equals(BY_MEAL_TYPE) || category.getCategoryName().equals(BY_MAIN_INGREDIENT) || category.getCategoryName().equals(BY_MEAL_TIME))) {
                fixedList.add(category);
            }
        }
        return fixedList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the inherited drawable unbinding on the root view after the base teardown.
        super.unbindDrawables(findViewById(R.id.rlRootView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen clears the search widget before analytics lifecycle collection
        // resumes.
        clearSearchView();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        // Analytics lifecycle collection pauses before the base class pauses.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Backs the single featured page; each instantiateItem builds a new ImageView and keeps the
     * latest in the imageView field.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ImageView imageView;

        @Override
        public int getCount() {
            return imageSize;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their ImageView, which instantiateItem returns as the page
            // object.
            return view == object;

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            getWindowManager().getDefaultDisplay().getSize(new Point());

            imageView = new ImageView(RecipeLandingActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The shared progress bar is handed to PicassoCallback along with the view while the
            // featured image loads.
            progressBar.setProgress(50);
            Picasso picasso;
            if (image != null) {
                picasso = Picasso.with(getApplicationContext());
                Utils.picassoLoad(picasso, Utils.returnValidString(image.image)).into(imageView, new PicassoCallback(progressBar, imageView));
                // Tap behaviour follows isRecipeList: a list runs getRecipesForSearch with
                // htmlcontent as the term, a single recipe opens RecipeDetailView with htmlcontent
                // as the recipeId extra.
                if (isRecipeList) {
                    imageView.setOnClickListener(view -> {
                        HebApplication.getHebAnalytics().logEvent("Content", "featuredRecipe", image.htmlcontent);
                        getRecipesForSearch(Utils.returnValidString(image.htmlcontent));
                    });
                } else {
                    imageView.setOnClickListener(view -> {
                        HebApplication.getHebAnalytics().logEvent("Content", "featuredRecipe", image.htmlcontent);
                        Intent i = new Intent(getApplicationContext(), RecipeDetailView.class);
                        String id = Utils.returnValidString(image.htmlcontent);
                        i.putExtra("recipeId", id);
                        startActivity(i);
                    });
                }
            } else {
                // Falls back to the default background when image is null at the time the page is
                // built.
                picasso = Picasso.with(getApplicationContext());
                picasso.load(R.drawable.default_recipe_bg).into(imageView);
            }
            // The view is added to the container before being returned, as destroyItem later
            // removes it from the same container.
            container.addView(imageView, 0);

            return imageView;
        }
    }

}
