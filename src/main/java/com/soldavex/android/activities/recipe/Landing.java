/*
 * Builds the recipe landing screen. On create it inflates its layout into the drawer, shows either
 * a featured image pager or a default background, and then fetches recipe categories over the
 * network. The category response gets a locally built meal time category appended, is reordered
 * and renamed, has every selection cleared, and is stored in static lists: a master list and a
 * keyword copy without meal time. Keyword searches call the recipe search service and open a
 * recipe list when there are hits. The options menu swaps the recipe box and barcode items as the
 * search widget expands and collapses.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.scanner.RecipeScannerActivity;
import com.soldavex.android.databinding.RecipeLandingUiBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.dialog.NoInternetConnectionDialog;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.util.serviceinterfaces.Content;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;
import com.soldavex.android.services.FeaturedContentService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.HebCirclePageIndicator;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The recipe landing screen.
 * Displays a featured content image or a default background image, a quick recipe finder,
 * and a link to my recipe box if signed in, or recipe box non-sign in if not signed in.
 * Title set here
 */
public class Landing extends SearchBaseActivity {


    /**
     * Used as the log tag and as the fragment tag for every error dialog shown here.
     */
    private static final String TAG = Landing.class.getSimpleName();
    public static final String callRecipeCategoriesServiceTag = TAG + "callRecipeCategoriesService";
    private static final String HINT = "Search or scan products";

    /**
     * Category names after orderMasterList has renamed them; the keyword list removal matches on
     * BY_MEAL_TIME.
     */
    public static final String BY_MEAL_TYPE = "BY MEAL TYPE";
    public static final String BY_MAIN_INGREDIENT = "BY MAIN INGREDIENT";
    public static final String BY_MEAL_TIME = "BY MEAL TIME";
    /**
     * Category names as they arrive from the service, or as getTimeCategories creates them;
     * prefetchAndSetupSpinnerImages and orderMasterList match on these.
     */
    public static final String MAIN_INGREDIENT = "Main Ingredient";
    public static final String MEAL_TYPE = "Meal Type";
    public static final String MEAL_TIME = "Meal Time";
    /**
     * Mode strings passed to Utils.quickFinderImage to choose which image variant is looked up.
     */
    public static final String FILTER = "filter";
    public static final String SELECTED = "selected";
    public static final String UNSELECTED = "unselected";
    /**
     * Featured content picked by isRecipeFeaturedContentList, and null means the default
     * background. It is static and only assigned when a service field is non-null, so a value set
     * by an earlier instance stays if both fields are later null.
     */
    public static Content image;

    /**
     * Reset to empty in onCreate and filled only after a successful, non-empty category response.
     * An empty list is how the quick finder and search detect that categories did not load.
     */
    public static List<Category> masterFilterList;
    /**
     * Shallow copy of masterFilterList minus the meal time category, so both lists share the same
     * Category objects and selections.
     */
    public static List<Category> keywordFilterList;
    /**
     * Page count returned by ImagePagerAdapter.getCount; set in setUpFeaturedContent.
     */
    private int imageSize;
    private ProgressBar progressBar;
    private ImageView backgroundImage;
    private ViewPager viewPager;
    private HebCirclePageIndicator circlePageIndicator;
    RecipeLandingUiBinding rootBinding;
    /**
     * True when the featured content is a recipe list, so a tap runs a keyword search. False when
     * it is a single recipe, so a tap opens its detail view.
     */
    private boolean isRecipeList =false;


    /**
     * Each instance creates its own service proxy from the application's shared Retrofit instance.
     */
    RecipeSearchServiceInterface recipeSearchService = HebApplication.retrofit.create(RecipeSearchServiceInterface.class);

    /**
     * Clears the selected flag on every selection of every category in place. It is called before
     * opening the quick finder so the finder starts with nothing chosen.
     */
    public static void deselectAllSelections(List<Category> categories) {
        for (Category category : categories) {
            for (SpinnerSelection selection : category.getSpinnerSelections()) {
                selection.setSelected(false);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be inflated and loadBinding run before the featured content setup below,
        // which uses viewPager, backgroundImage and progressBar. The inflated root is added as the
        // drawer container's first child.
        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.recipe_landing_ui, null, false);
        Drawer.addView(rootBinding.getRoot(), 0);

        // Locked closed, so the drawer cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        loadBinding();

        setTitle("Recipes");
        setSearchActivityTitle("Recipes");

        // The return value is ignored; the call is made for its effect on image and isRecipeList.
        isRecipeFeaturedContentList();
        if (image != null) {
            setUpFeaturedContent(new ImagePagerAdapter());
        } else {
            backgroundImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Picasso.with(Landing.this).load(R.drawable.default_recipe_bg).into(backgroundImage);
        }

        // Both lists are reset before the request is made. Until a response fills them, the quick
        // finder shows its error dialog and search reports that recipes cannot load.
        masterFilterList = new ArrayList<>();
        keywordFilterList = new ArrayList<>();

        // When offline, categories are never requested and the lists stay empty for this instance.
        if (!Utils.isNetworkOnline(this)) {
            NoInternetConnectionDialog.show(this);
        } else {
            showProgressBar();
            callRecipeCategories();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.recipe_box_icon_menu, menu);

        handleSearchWidgetDisplay(menu);
        final MenuItem recipeFolder = menu.findItem(R.id.recipe_filter_button);
        final MenuItem barcodeItem = menu.findItem(R.id.productScanMenuItem);

        // After a tap opens the search view (no longer iconified), the recipe box item is hidden
        // and the barcode item is shown. findItem can return null, hence the checks.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!((SearchView) view).isIconified()) {
                    if (recipeFolder != null) {
                        recipeFolder.setVisible(false);
                    }

                    if(barcodeItem != null) {
                        barcodeItem.setVisible(true);
                    }
                }
            }
        });

        final Landing thisContext = this;
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing undoes the swap from the search click listener and hides the
                // keyboard. Unlike that listener, these calls do not check for null items.
                Utils.hideKeyboard(thisContext);
                recipeFolder.setVisible(true);
                barcodeItem.setVisible(false);
                return true;
            }
        };

        MenuItem searchItem = menu.findItem(R.id.productSearchMenuItem);

        MenuItemCompat.setOnActionExpandListener(searchItem, expandListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the recipe box button is handled here; every item is still passed on to the
        // superclass. Signed-in users go to their recipe box, others to the cold landing page.
        switch (item.getItemId()) {
            case R.id.recipe_filter_button:
                if (SessionManager.isLoggedIn) {
                    startActivity(new Intent(this, MyRecipeBoxLanding.class));
                } else {
                    startActivity(new Intent(this, MyRecipeBoxColdLanding.class));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches the views from the binding into fields that the featured content setup and the pager
     * adapter use.
     */
    private void loadBinding() {
        viewPager = rootBinding.recipePager;
        backgroundImage = rootBinding.backgroundImage;
        circlePageIndicator = rootBinding.recipeImagesIndicator;
        progressBar = rootBinding.progressBar;
    }

    public void onRecipeBarcodeClicked(View view){
        startActivity(RecipeScannerActivity.newInstance(this));
    }

    /**
     * The finder opens only once categories have loaded. Its selections are cleared first; with an
     * empty list, an error dialog is shown instead.
     */
    public void onQuickRecipeFinderClicked(View view) {
        Intent quickRecipeFinder = new Intent(this, RecipeSearchWithOptions.class);

        if (masterFilterList.size() > 0) {
            deselectAllSelections(masterFilterList);
            startActivity(quickRecipeFinder);
        } else {
            DialogFragment AFragment = ErrorMessageDialog.getNewInstance(
                    "Quick Recipe Finder Error",
                    "Unable to load advanced recipe finder at this time. Please try again.");
            AFragment.show(getFragmentManager(), TAG);
        }
    }

    /**
     * Requests categories asynchronously. A successful, non-empty response builds both filter
     * lists. An empty body, an HTTP error or a network failure each show a toast and finish the
     * activity, so the screen is never left without categories.
     */
    public void callRecipeCategories() {
        recipeSearchService.getRecipeCategories().enqueue(new retrofit2.Callback<ArrayList<Category>>() {
            @Override
            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                if (response.isSuccessful()) {
                    dismissProgressBar();
                    if (!response.body().isEmpty()) {
                        List<Category> categories = response.body();
                        // Appended before ordering so the raw "Meal Time" name is renamed to BY
                        // MEAL TIME and placed third.
                        categories.add(getTimeCategories());
                        // Must run before orderMasterList, because it matches the raw names such
                        // as "Meal Type". Once renamed to "BY MEAL TYPE", no category would match
                        // and no images would be set.
                        prefetchAndSetupSpinnerImages(categories);
                        ArrayList<Category> orderedList = orderMasterList(categories);
                        masterFilterList = setAllFiltersToFalse(orderedList);
                        keywordFilterList = new ArrayList<>(masterFilterList);
                        // The meal time category is removed by its ordered title, wherever it sits.
                        for (int i = 0; i < keywordFilterList.size(); i++) {
                            if (keywordFilterList.get(i).getCategoryName().equals(BY_MEAL_TIME)) {
                                // The break stops the loop right after the removal, so the index
                                // shift from remove does not matter; only the first match is
                                // dropped.
                                keywordFilterList.remove(i);
                                break;
                            }
                        }
                        Log.d(TAG, String.valueOf(masterFilterList.size()));
                    } else {
                        Log.d(TAG, "Error loading Category List");
                        Toast.makeText(Landing.this,
                                "Recipes cannot be loaded at this time. Please try again later.",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    // Constructed only for its side effects with the failed response; the object
                    // is not kept.
                    new RetrofitErrors<>(response, getBaseContext());
                    dismissProgressBar();
                    Toast.makeText(Landing.this,
                            "Recipes cannot be loaded at this time. Please try again later.",
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                dismissProgressBar();
                Toast.makeText(Landing.this,
                        "Recipes cannot be loaded at this time. Please try again later.",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * For the three raw quick finder categories, each selection gets an unselected image id and a
     * small filter image from Utils.quickFinderImage. Unselected images are prefetched into
     * Picasso's cache inside the loop, and filter images after it, so they are ready when the
     * finder shows them.
     */
    private void prefetchAndSetupSpinnerImages(List<Category> categories) {
        List<String> selectedImages = new ArrayList<>();
        List<String> filterImages = new ArrayList<>();

        for (Category category : categories) {
            if (category.getCategoryName().equals(MEAL_TYPE) || category.getCategoryName().equals(MAIN_INGREDIENT) || category.getCategoryName().equals(MEAL_TIME)) {
                for (SpinnerSelection selection : category.getSpinnerSelections()) {
                    selection.setUnselectedImageResourceId(Utils.quickFinderImage(category.getCategoryName(), selection.getTitle(), this, UNSELECTED));
                    selection.setFilterSmallImage(Utils.quickFinderImage(category.getCategoryName(), selection.getTitle(), this, FILTER));

                    Utils.picassoLoad(Picasso.with(this), selection.getUnselectedImageResourceId()).fetch();
                    selectedImages.add(selection.getSelectedImageResourceId());
                    filterImages.add(selection.getFilterSmallImage());
                 }
             }
         }
        for (String filterImage : filterImages) {
            Utils.picassoLoad(Picasso.with(this), filterImage).fetch();
        }
    }

    /**
     * When offline, it shows the dialog and sends no request. Otherwise it logs the term and posts
     * a search of type "RECIPESEARCH". For example, 3 recipes with 5 loaded categories open
     * RecipeList; 3 recipes with 0 categories show the unable-to-load toast; 0 recipes show the
     * no-results toast.
     */
    public void getRecipesForSearch(final String recipeKeyword){
        if (!Utils.isNetworkOnline(this)) {
            NoInternetConnectionDialog.show(this);
        } else {
            showProgressBar();
            HebApplication.hebAnalytics.logEvent("Recipe Search", "searchTerm", recipeKeyword);
            final Activity activity = this;
            recipeSearchService.getRecipeSearch(new RecipeSearchRequest(recipeKeyword,"RECIPESEARCH"))
                    .enqueue(new retrofit2.Callback<RecipeSearchResponse>() {
                        @Override
                        public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {
                            if (response.isSuccessful()) {
                                // The first content item is treated as an AdvancedSearchContent; a
                                // hit also needs categories loaded in masterFilterList.
                                if (!response.body().getContents().isEmpty() && response.body().getContents().get(0) != null && masterFilterList.size() > 0
                                        && ((AdvancedSearchContent) response.body().getContents().get(0)).recipes.size() > 0) {
                                    AdvancedSearchContent advancedSearchContent = (AdvancedSearchContent) response.body().getContents().get(0);
                                    dismissProgressBar();
                                    // The list type and the first content item are passed as
                                    // extras.
                                    Intent intent = new Intent(getBaseContext(), RecipeList.class);
                                    intent.putExtra("recipeListType", "recipeSearch");
                                    intent.putExtra("AdvancedContent", advancedSearchContent);
                                    startActivity(intent);
                                } else if (!response.body().getContents().isEmpty() && response.body().getContents().get(0) != null
                                        && !((AdvancedSearchContent) response.body().getContents().get(0)).recipes.isEmpty()
                                        && masterFilterList.size() < 1) {
                                    dismissProgressBar();
                                    Toast.makeText(activity, "Unable to load recipes at this time. Please try again later", Toast.LENGTH_SHORT).show();
                                } else {
                                    dismissProgressBar();
                                    Toast.makeText(activity, "No results found for " + recipeKeyword, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new RetrofitErrors<>(response, getBaseContext());
                                dismissProgressBar();
                                DialogFragment AFragment = ErrorMessageDialog.getNewInstance(
                                        "Search Error",
                                        "Unable to load search results at this time. Please try again.");
                                AFragment.show(activity.getFragmentManager(),TAG);
                            }
                        }

                        @Override
                        public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
                            Log.d(TAG, "Request failed", t);
                            dismissProgressBar();
                            DialogFragment AFragment = ErrorMessageDialog.getNewInstance(
                                    "Search Error",
                                    "Unable to load search results at this time. Please try again.");
                            AFragment.show(activity.getFragmentManager(), TAG);
                        }
                    });
           }
    }

    /**
     * Clears every selection flag in place and returns the same list, so the call can feed the
     * assignment to masterFilterList directly.
     */
    public ArrayList<Category> setAllFiltersToFalse(ArrayList<Category> categories) {

        for (int i = 0; i < categories.size(); i++) {
            List<SpinnerSelection> spinnerSelections = categories.get(i).getSpinnerSelections();
            for (SpinnerSelection spinnerSelection: spinnerSelections) {
                spinnerSelection.setSelected(false);
            }
        }
        return categories;
    }

    /**
     * The list field is checked first and the single recipe second, so when both are set the
     * single recipe wins and isRecipeList ends up false. When neither is set, image and
     * isRecipeList keep their earlier values.
     */
    private Boolean isRecipeFeaturedContentList() {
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

    private void setUpFeaturedContent(ImagePagerAdapter imagePagerAdapter) {

        // The page count is fixed at one, so the page indicator is hidden and the pager shows a
        // single image.
        imageSize = 1;
        if (imageSize == 1) {
            circlePageIndicator.setVisibility(View.INVISIBLE);
            viewPager.setAdapter(imagePagerAdapter);
        } else {
            viewPager.setAdapter(imagePagerAdapter);
            circlePageIndicator.setViewPager(viewPager);
        }
    }

    /**
     * Supplies pages to the featured content pager. Each page is a new ImageView loaded from
     * image.image, with a tap action chosen by isRecipeList.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ImageView imageView;

        @Override
        public int getCount() {
            return imageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by identity because instantiateItem returns the ImageView
            // itself as the page key.
            return view == (ImageView) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            Context context = Landing.this;
            Display mDisp = getWindowManager().getDefaultDisplay();
            Point mPt = new Point();
            mDisp.getSize(mPt);

            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The progress bar is set to halfway before the load; it is handed to PicassoCallback
            // together with the target view.
            progressBar.setProgress(50);
            if (image != null) {
                Utils.picassoLoad(Picasso.with(getApplicationContext()), Utils.returnValidString(image.image)).into(imageView, new PicassoCallback(progressBar, imageView));
                // htmlcontent is used two ways: as the search keyword for a recipe list, or as the
                // recipeId extra for a single recipe's detail view. Both paths log it first.
                if(isRecipeList == true) {
                    imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            HebApplication.hebAnalytics.logEvent("Content", "featuredRecipe", image.htmlcontent);
                            getRecipesForSearch(Utils.returnValidString(image.htmlcontent));
                        }
                    });
                } else {
                    imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            HebApplication.hebAnalytics.logEvent("Content", "featuredRecipe", image.htmlcontent);
                            Intent intent = new Intent(getApplicationContext(), RecipeDetailView.class);
                            intent.putExtra( "recipeId", Utils.returnValidString(image.htmlcontent));
                            startActivity(intent);
                        }
                    });
                }
            }
            else{
                // Reached only when image became null after onCreate chose the pager.
                Picasso.with(getApplicationContext()).load(R.drawable.default_recipe_bg).into(imageView);
            }

            ((ViewPager) container).addView(imageView, 0);
            return imageView;
        }

        /**
         * Removes exactly the view that instantiateItem returned for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }
    }

    /**
     * Builds the meal time category locally, since it is not in the service response. Each of the
     * five selections shares the "recipe.totalTime:" key, with a pipe-separated range whose upper
     * end matches the title. For example, "30 min or less" uses "0|30" and "Anytime" uses "0|900".
     */
    public Category getTimeCategories()
    {
        ArrayList<SpinnerSelection> timeArray = new ArrayList<>();
        timeArray.add(new SpinnerSelection("20 min or less", "18", "recipe.totalTime:", "0|20"));
        timeArray.add(new SpinnerSelection("30 min or less", "19", "recipe.totalTime:", "0|30"));
        timeArray.add(new SpinnerSelection("45 min or less", "20", "recipe.totalTime:", "0|45"));
        timeArray.add(new SpinnerSelection("60 min or less", "21", "recipe.totalTime:", "0|60"));
        timeArray.add(new SpinnerSelection("Anytime", "22", "recipe.totalTime:", "0|900"));

        return new Category("Meal Time",timeArray);
    }

    /**
     * Returns a new list with Meal Type, Main Ingredient and Meal Time first, in that order, and
     * all other categories after them in their original order. Matched categories are renamed in
     * place. For example, [Cuisine, Main Ingredient, Meal Type, Meal Time] becomes [BY MEAL TYPE,
     * BY MAIN INGREDIENT, BY MEAL TIME, Cuisine].
     */
    public ArrayList<Category> orderMasterList(List<Category> categories)
    {
        ArrayList<Category> arrayList = new ArrayList<>();

        for (Category category: categories ) {
            if(category.getCategoryName().equals("Meal Type")){
                arrayList.add(category);
                category.setCategoryName("BY MEAL TYPE");
            }
        }
        for (Category category: categories ) {
            if(category.getCategoryName().equals("Main Ingredient")){
                arrayList.add(category);
                category.setCategoryName("BY MAIN INGREDIENT");
            }
        }
        for (Category category: categories)
        {
            if(category.getCategoryName().equals("Meal Time")){
                arrayList.add(category);
                category.setCategoryName("BY MEAL TIME");
            }
        }
        for (Category category: categories)
        {
            // The renames made above are what let this final pass tell the first three categories
            // apart from the rest.
            if(!category.getCategoryName().equals("BY MEAL TYPE") && !category.getCategoryName().equals("BY MAIN INGREDIENT") && !category.getCategoryName().equals("BY MEAL TIME")){
                arrayList.add(category);
            }
        }

        return arrayList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drawables under the root view are unbound after the superclass teardown, and a garbage
        // collection is then requested.
        super.unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any search text each time the screen returns to the foreground, then resumes
        // analytics lifecycle collection.
        clearSearchView();
        HebApplication.hebAnalytics.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        // Analytics collection is paused before the superclass pause runs.
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }
}
