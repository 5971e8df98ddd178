/*
 * Shows one recipe, fetched by the id in the launching intent, with its ingredients as check
 * boxes, its instructions, nutrition facts and reviews, and offers to add checked ingredients to a
 * shopping list or save the recipe to a recipe folder. onCreate sets the login-dependent buttons,
 * requests the folder list for logged-in users, then requests the recipe details. The details
 * callback stores the recipe, stamps each ingredient with the recipe id and asks for reviews.
 * Either reviews callback then calls loadUI, which builds the check boxes and splits the nutrition
 * facts. Check-box listeners keep checkedIngredients and checkedBoxes in step for the add-to-list
 * flow, and recipe stays null until the details arrive.
 */
package com.soldavex.android.activities.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.products.ProductDetailNutritionalTags;
import com.soldavex.android.databinding.RlHeaderRecipeDetailsBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.dialog.RecipeBoxFolderDialog;
import com.soldavex.android.model.Reviews;
import com.soldavex.android.model.productcatalog.nutritoninfo.Disclaimers;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionElement;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.recipe.Ingredients;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeDetailsResponse;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.NutritionUtils;
import com.soldavex.android.util.gigya.ReviewsUtil;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.ShareUtils;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity displays the detailed view of a recipe, and can add the recipe to a shopping list
 */

public class RecipeDetailView extends DrawerBaseActivity implements ReviewsUtil.ReviewsListener {

    /**
     * Used as the log tag and as the fragment tag for the error dialogs.
     */
    private static final String TAG = RecipeDetailView.class.getSimpleName();

    /**
     * Compared by exact equality with each nutrition element's name in loadOtherMinerals to pick
     * the view that element fills.
     */
    private static final String SERVING_SIZE = "Serving Size";

    private static final String SERVINGS = "Servings";

    private static final String CALORIES = "Calories";

    private static final String VITAMIN = "Vitamin";

    private static final String PLEASE_SELECT_INGREDIENTS_TO_ADD = "Please select ingredients to add to shopping list.";

    private static final String DIALOG_TITLE = "Add Ingredients To List";

    /**
     * The select-all button's label is compared with this text to choose between checking and
     * unchecking, so the label must match it exactly for a click to check the boxes.
     */
    private static final String SELECT_ALL = "Select All";

    private static final String UNSELECT_ALL = "Unselect All";

    /**
     * Appended after a space to a numeric serving size, so "120" is shown as "120 g".
     */
    private static final String GRAMS_UNIT = "g";

    private static final String RECIPE_DETAILS_ERR = "Error getting recipe details: ";

    /**
     * Shown in tvAddedToRecipeBox after a successful add to a folder.
     */
    public static final String ADDED_TO_RECIPE_BOX = "Added to Recipe Box";

    private static final String ERR_MSG = "Cannot load Reviews at this time";

    /**
     * Inflated into the drawer's content container in onCreate; every other view access goes
     * through it or through the fields set in loadBindings.
     */
    private RlHeaderRecipeDetailsBinding binding;

    /**
     * Read from the "recipeId" intent extra and reused for the details request, the review thread
     * name, the page-view name and each ingredient's recipeId.
     */
    private String recipeId;

    /**
     * Empty until the details call succeeds, when it is replaced by the recipe's own ingredient
     * collection.
     */
    private Collection<Ingredients> ingredientsList = new ArrayList<>();

    /**
     * Filled by separateNutritionFacts with elements at position 14 or lower, which
     * loadOtherMinerals then sorts by name.
     */
    private List<NutritionElement> caloriesList = new ArrayList<>();

    /**
     * Filled by separateNutritionFacts with elements whose position is above 14.
     */
    private List<NutritionElement> vitaminsList = new ArrayList<>();

    /**
     * These nutrition views are looked up with findViewById in loadBindings rather than read from
     * the binding.
     */
    protected LinearLayout llVitamins;

    protected LinearLayout llOtherMinerals;

    /**
     * Null until the details call succeeds; share and add-to-box handlers return early while it is
     * null.
     */
    private Recipe recipe;

    protected TextView tvNumOfCalories;

    protected ViewGroup llDisclaimers;

    protected TextView tvNumOfServings;

    protected TextView tvServingSize;

    private List<Reviews> reviews = new ArrayList<>();

    /**
     * Null until the folder request succeeds, and never requested for logged-out users, in which
     * case onClickAddToRecipeBox does nothing.
     */
    List<RecipeFolder> recipeFolderList;

    /**
     * Both service proxies are created when the activity is constructed, from the application's
     * shared Retrofit instance.
     */
    RecipeBoxServiceInterface recipeBoxServiceInterface = HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class);

    RecipeSearchServiceInterface recipeSearchServiceInterface = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class);

    /**
     * Created empty in loadUI and null before it, which is why onAddToListClicked tests for null.
     */
    private Set<Ingredients> checkedIngredients;

    /**
     * Holds the check-box views themselves so the add-to-list confirm step can uncheck exactly the
     * boxes that were added.
     */
    private Set<CompoundButton> checkedBoxes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating with attach set to true places the layout inside the drawer container; this
        // must come before loadBindings, whose findViewById calls search that layout.
        binding = RlHeaderRecipeDetailsBinding.inflate(getLayoutInflater(), Drawer, true);
        loadBindings();
        setTitle("");
        Intent intent = getIntent();
        // No default is given, so a missing extra leaves recipeId null and that null is passed on
        // to the details request.
        recipeId = intent.getStringExtra("recipeId");

        // The static login flag is read only here, so the recipe-box buttons reflect the login
        // state at creation time.
        if (SessionManager.isLoggedIn) {
            binding.rlHotUserRecipeBoxButton.setVisibility(View.VISIBLE);
            binding.btnLogInRecipeBox.setVisibility(View.INVISIBLE);
            binding.tvWantToSaveRecipeText.setVisibility(View.INVISIBLE);
            binding.btnAddToRecipeBox.setVisibility(View.VISIBLE);
            // Folders are fetched up front so a tap on add-to-box can choose between the folder
            // dialog and a direct add without waiting.
            getRecipeFolders();
        } else {
            binding.rlHotUserRecipeBoxButton.setVisibility(View.GONE);
            binding.btnAddToRecipeBox.setVisibility(View.INVISIBLE);
            binding.btnLogInRecipeBox.setVisibility(View.VISIBLE);
            binding.tvWantToSaveRecipeText.setVisibility(View.VISIBLE);
        }

        // The catch covers exceptions raised while the call is built and enqueued on this thread.
        try {
            callRecipeDetails(recipeId);
        } catch (JsonParseException e) {
            Log.e(TAG, RECIPE_DETAILS_ERR + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.recipe_detail_page, menu);
        // Tints the inflated menu items through the shared utility.
        Utils.colorMenu(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The folder button opens the recipe box landing page when logged in and the cold
            // landing page otherwise.
            case R.id.recipe_folder_button:
                if (SessionManager.isLoggedIn) {
                    Intent myRecipesBoxIntent = new Intent(RecipeDetailView.this, MyRecipeBoxLanding.class);
                    startActivity(myRecipesBoxIntent);
                } else {
                    Intent myRecipeBoxColdLandingWithDeep = new Intent(RecipeDetailView.this, MyRecipeBoxColdLandingActivity.class);
                    startActivity(myRecipeBoxColdLandingWithDeep);
                }
                break;
            case R.id.share_button_recipe:
                // Sharing is ignored until the recipe has loaded, since its name and id are
                // needed.
                if (recipe == null) {
                    break;
                }
                HebApplication.getHebAnalytics().trackAction("Recipe Shared");
                // The shared text is the social-media string resource followed by a page URL built
                // from the recipe's name and id.
                ShareUtils.getInstance().shareIntent(this, recipe.name, getString(R.string.social_media_recipe) + Utils.setRecipesPageUrlPageUrl(recipe.name,
                        recipe.recipeId));
                break;

            default:
                break;
        }
        // Every item, handled or not, is still passed to the superclass, which may handle drawer
        // or home items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Lifecycle collection starts before super.onResume and is paired with pauseLifecycleData
        // in onPause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);

        // The page-view name embeds the recipe id through the format constant.
        String viewName = String.format(HEBPageViewConstants.RECIPE_DETAIL_VIEW_RECIPE_ID, recipeId);
        HebApplication.getHebAnalytics().trackPageView(this, viewName, this.getClass());
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Must run after the layout is inflated; the fields stay null if a view id is absent from it.
     */
    private void loadBindings() {
        llOtherMinerals = (LinearLayout) findViewById(R.id.llOtherMinerals);
        tvServingSize = (TextView) findViewById(R.id.tvNutritionFactsServingSize);
        tvNumOfServings = (TextView) findViewById(R.id.tvNutritionFactsServings);
        tvNumOfCalories = (TextView) findViewById(R.id.tvNumOfCalories);
        llVitamins = (LinearLayout) findViewById(R.id.llVitamins);
        llDisclaimers = (ViewGroup) findViewById(R.id.llDisclaimers);
    }

    public void callRecipeDetails(final String recipeId) {

        Call<RecipeDetailsResponse> call = recipeSearchServiceInterface.getRecipeDetails(recipeId);
        call.enqueue(new Callback<RecipeDetailsResponse>() {
            @Override
            public void onResponse(Call<RecipeDetailsResponse> call, Response<RecipeDetailsResponse> response) {
                // Only a 2xx response shows the recipe; the image progress bar is hidden only on
                // this path.
                if (response.isSuccessful()) {

                    binding.pbRecipeDetailImage.setVisibility(View.GONE);
                    // Only the first recipe in the response body is shown.
                    recipe = response.body().getRecipes().get(0);
                    // The image URL is set before binding so the layout sees it on the first bind.
                    setRecipeImageUrl(recipe);
                    binding.setRecipe(recipe);
                    ingredientsList = recipe.ingredients;
                    // Stamping the id on each ingredient lets every ingredient passed to the
                    // add-to-list dialog carry the recipe it came from.
                    for (Ingredients ingredient : ingredientsList) {
                        ingredient.recipeId = recipeId;
                    }
                    // Reviews are requested only after details arrive, and their callbacks build
                    // the rest of the page.
                    getReviews();
                } else {
                    // A non-2xx response and a network failure both show the same not-found
                    // dialog.
                    ErrorMessageDialog.getNewInstance(Constants.RECIPE_DETAILS_NOT_FOUND_TITLE, Constants.RECIPE_DETAILS_NOT_FOUND_MSG,
                            RecipeDetailView.this).show(getFragmentManager(), TAG);
                }

            }

            @Override
            public void onFailure(Call<RecipeDetailsResponse> call, Throwable t) {
                ErrorMessageDialog.getNewInstance(Constants.RECIPE_DETAILS_NOT_FOUND_TITLE, Constants.RECIPE_DETAILS_NOT_FOUND_MSG,
                        RecipeDetailView.this).show(getFragmentManager(), TAG);
            }
        });

    }

    /**
     * Calls gigya api to get all the reviews given to this recipe
     */
    private void getReviews() {
        // The review thread is keyed by the recipe id, so id "123" reads thread "recipe_123".
        String threadName = "recipe_" + recipeId;
        ReviewsUtil.getReviews(threadName, "100", this);
    }

    /**
     * Called when the api responds successfully with data
     *
     * @param reviews
     */
    @Override
    public void onReviewsSuccess(com.soldavex.android.model.gigya.Reviews reviews) {
        // The reviews are added first, then the rest of the page is built and the progress bar
        // dismissed.
        loadReviews(reviews);

        loadUI();

        dismissProgressBar();
    }

    /**
     * Called then the api fails when calling the reviews
     */
    @Override
    public void onReviewsFailure() {
        // A failed reviews call still builds the page, so ingredients and nutrition appear without
        // reviews.
        Toast.makeText(getApplicationContext(), ERR_MSG, Toast.LENGTH_SHORT).show();

        loadUI();

        dismissProgressBar();
    }

    /**
     * Inflates the reviews into the ui
     *
     * @param response The model containing all the reviews for this recipe
     */
    public void loadReviews(com.soldavex.android.model.gigya.Reviews response) {
        // A null response or null comment list leaves the reviews section and count unchanged.
        if (response != null && response.getComments() != null) {
            Utils.inflateReviews(response, binding.llReviews, getApplicationContext(), false);

            // The count is wrapped in parentheses, so a thread count of 7 shows as "(7)".
            String reviewCount = "(" + response.getThreadCount() + ")";

            binding.tvRecipeReviewCount.setText(reviewCount);
        }
    }

    public void loadUI() {
        binding.setRecipe(recipe);

        // loadUI runs once the reviews call answers, whether it succeeds or fails, so the
        // ingredient boxes, nutrition facts and these two sets appear only after that answer. Each
        // run starts the sets empty and appends new boxes to llIngredients.
        checkedIngredients = new HashSet<>();
        checkedBoxes = new HashSet<>();

        for (final Ingredients ingredients : ingredientsList) {
            // Each box fills the row width and wraps its height, with 15-pixel top and right
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 15, 15, 0);
            final CheckBox ingredientCheckBox = new CheckBox(this);
            // The description is passed through returnValidString before it becomes the box label.
            ingredientCheckBox.setText(Utils.returnValidString(ingredients.description));
            ingredientCheckBox.setTextColor(getResources().getColor(R.color.black));
            // The listener captures its own ingredient, so checking adds that ingredient and its
            // box to the two sets and unchecking removes both; being sets, a repeated check adds
            // no duplicate.
            ingredientCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    checkedIngredients.add(ingredients);
                    checkedBoxes.add(compoundButton);
                } else {
                    checkedIngredients.remove(ingredients);
                    checkedBoxes.remove(compoundButton);
                }
            });

            // Boxes are appended in the order the ingredient collection iterates.
            binding.llIngredients.addView(ingredientCheckBox, params);
        }

        // Runs after the boxes are built, on the recipe set by the details callback.
        separateNutritionFacts();
        binding.tvTitle.requestFocus();
    }

    /**
     * Checks or unchecks every check box in the ingredients list
     *
     * @param view The button that calls this method
     */
    public void onSelectAllIngredientsClicked(View view) {
        // Only CheckBox children are touched, so any other views in the ingredients layout are
        // skipped.
        for (int i = 0; i < binding.llIngredients.getChildCount(); ++i) {
            View child = binding.llIngredients.getChildAt(i);
            if (child instanceof CheckBox) {
                CheckBox ingredientCheckBox = (CheckBox) child;
                // The label is read again for every child but only changed after the loop, so all
                // boxes move the same way; with "Select All" each unchecked box is checked and its
                // listener adds it to both sets.
                if (binding.btnSelectAllIngredients.getText().equals(SELECT_ALL)) {
                    // setChecked is called only when the state differs, so listeners fire only for
                    // boxes that actually change.
                    if (!ingredientCheckBox.isChecked()) {
                        ingredientCheckBox.setChecked(true);
                    }
                } else {
                    if (ingredientCheckBox.isChecked()) {
                        ingredientCheckBox.setChecked(false);
                    }
                }
            }
        }
        // Flipping the label after the loop makes the next click reverse this one.
        if (binding.btnSelectAllIngredients.getText().equals(SELECT_ALL)) {
            binding.btnSelectAllIngredients.setText(UNSELECT_ALL);
        } else {
            binding.btnSelectAllIngredients.setText(SELECT_ALL);
        }
    }

    /**
     * Show login dialog
     *
     * @param view The button that calls this method
     */
    public void onRecipeDetailLoginClick(View view) {
        LoginDialogService.showLoginDialog(this, TAG);
    }

    /**
     * Takes the user to the nutritional tags at the product level
     *
     * @param view The button that calls this method
     */
    public void onRecipeNutritionTagsClick(View view) {
        Intent intent = new Intent(this, ProductDetailNutritionalTags.class);
        // The snipes list is cast to ArrayList so it is sent through the Serializable overload of
        // putExtra.
        intent.putExtra("com.soldavex.android.util.SNIPES", (ArrayList) recipe.snipes);
        startActivity(intent);
    }

    /**
     * Displays the ingredients for the recipe
     *
     * @param view The button that calls this method
     */
    public void onIngredientsClicked(View view) {
        // The chosen tab button is filled red with white text; the other two get the red-border
        // background and red text.
        binding.btnIngredients.setBackgroundColor(getResources().getColor(R.color.HEBred));
        binding.btnIngredients.setTextColor(getResources().getColor(R.color.White));
        binding.btnInstructions.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnInstructions.setTextColor(getResources().getColor(R.color.HEBred));
        binding.btnNutritionInfo.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnNutritionInfo.setTextColor(getResources().getColor(R.color.HEBred));

        // Exactly one of the three sections is visible after each tab handler.
        binding.rlIngredientsLayout.setVisibility(View.VISIBLE);
        binding.rlInstructions.setVisibility(View.GONE);
        binding.rlNutritionFacts.setVisibility(View.GONE);
    }

    /**
     * Displays the instructions of the recipe in the ui
     *
     * @param view The button that calls this method
     */
    public void onInstructionsClicked(View view) {
        binding.btnIngredients.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnIngredients.setTextColor(getResources().getColor(R.color.HEBred));
        binding.btnNutritionInfo.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnNutritionInfo.setTextColor(getResources().getColor(R.color.HEBred));
        binding.btnInstructions.setBackgroundColor(getResources().getColor(R.color.HEBred));
        binding.btnInstructions.setTextColor(getResources().getColor(R.color.White));

        binding.rlIngredientsLayout.setVisibility(View.GONE);
        binding.rlInstructions.setVisibility(View.VISIBLE);
        binding.rlNutritionFacts.setVisibility(View.GONE);
    }

    /**
     * Displays the nutrition facts of the recipes in the ui
     *
     * @param view The button that calls this method
     */
    public void onNutritionFactsClicked(View view) {
        binding.btnIngredients.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnIngredients.setTextColor(getResources().getColor(R.color.HEBred));
        binding.btnInstructions.setBackgroundResource(R.drawable.red_border_transparent_button);
        binding.btnInstructions.setTextColor(getResources().getColor(R.color.HEBred));
        binding.btnNutritionInfo.setBackgroundColor(getResources().getColor(R.color.HEBred));
        binding.btnNutritionInfo.setTextColor(getResources().getColor(R.color.White));

        binding.rlIngredientsLayout.setVisibility(View.GONE);
        binding.rlInstructions.setVisibility(View.GONE);
        binding.rlNutritionFacts.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dialog that adds the selected ingredients to a shopping list.
     *
     * @param view The button that calls this method
     */
    public void onAddToListClicked(View view) {
        // Null means loadUI has not run yet and empty means nothing is checked; both cases show
        // the prompt toast instead.
        if (checkedIngredients != null && !checkedIngredients.isEmpty()) {

            // The analytics payload records the source screen and the recipe name.
            HashMap<String, Object> data = new HashMap<>();
            data.put("source", "RecipeDetail");
            data.put("evar104", recipe.name);
            HebApplication.getHebAnalytics().trackAction("shoppingListAdd", data);

            // Logged-in users whose shopping lists are not yet loaded get them fetched first, with
            // showAddToListDialog as the completion callback.
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                showProgressBar();
                RetrofitShoppingListService shoppingListService = new RetrofitShoppingListService();
                // Fetch the shopping lists and then show the dialog
                shoppingListService.fetchShoppingLists(this, RecipeDetailView.this::showAddToListDialog);
            } else {
                showAddToListDialog();
            }
        } else {
            Toast.makeText(this, PLEASE_SELECT_INGREDIENTS_TO_ADD, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Display the dialog to add items to the shopping list
     */
    private void showAddToListDialog() {
        // Unchecking a box in the confirm step fires its listener, which removes it from
        // checkedBoxes; iterating this copy instead of the live set keeps that removal from
        // breaking the loop.
        CopyOnWriteArraySet<CompoundButton> copiedCheckBoxes = new CopyOnWriteArraySet<>(checkedBoxes);

        AddItemsToListDialog.OnPositiveButtonClicked listener = new AddItemsToListDialog.OnPositiveButtonClicked() {
            @Override
            public void onConfirmClick() {
                // After confirming, every added box is unchecked, so the button is reset to check
                // all on the next click.
                binding.btnSelectAllIngredients.setText(SELECT_ALL);
                //uncheck the ingredients added to the shopping list
                for (CompoundButton checkBox : copiedCheckBoxes) {
                    checkBox.setChecked(false);
                }
            }
        };
        // The dialog receives the current checkedIngredients set, the confirm listener and the
        // root view.
        AddItemsToListDialog.getNewInstance(checkedIngredients, listener, binding.clRootView, this).show(getSupportFragmentManager(), DIALOG_TITLE);
    }

    /**
     * Correctly sets the image of the recipe
     *
     * @param recipe The recipe to use for the image url
     */
    public void setRecipeImageUrl(Recipe recipe) {
        // The image URL is derived from the recipe name only and overwrites any URL the response
        // carried.
        recipe.recipeImageUrl = Utils.setRecipeImageUrl(recipe.name);
    }

    /**
     * calls the method to add the recipe to the recipe folder
     *
     * @param view The button that calls this method
     */
    public void onClickAddToRecipeBox(View view) {
        if (recipe == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("evar104", recipe.name);
        HebApplication.getHebAnalytics().trackAction("Recipe Add To Box", data);
        // While the folder list is null, the tap records analytics but does nothing else.
        if (recipeFolderList!=null) {
            // Three folders open the chooser dialog, exactly one is added to directly, and none
            // shows a toast asking for a folder first.
            if (!recipeFolderList.isEmpty() && recipeFolderList.size() > 1) {
                RecipeBoxFolderDialog.getNewInstance(this, recipeFolderList, recipe, binding.btnAddToRecipeBox,
                        binding.clRootView).show(getFragmentManager(), "");

                //if there is only one folder, add recipe to that folder
            } else if (recipeFolderList.size() == 1) {
                addRecipeToRecipeBox(recipeFolderList.get(0));
            } else {
                Toast.makeText(this, "Please add a recipe folder and try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Calls the api that adds a recipe to a recipe folder.
     *
     * @param selectedFolder
     */
    public void addRecipeToRecipeBox(RecipeFolder selectedFolder) {
        // The request combines the recipe id, the chosen folder's id and the logged-in profile's
        // id from the session.
        RecipeFolderRequest request = new RecipeFolderRequest();
        request.setRecipeId(recipe.recipeId);
        request.setFolderId(selectedFolder.getId());
        request.setProfileId(SessionManager.profileDetailObj.getProfileId());

        recipeBoxServiceInterface.addRecipeToRecipeFolder(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // On success the snackbar reads the recipe name, " to ", and the folder name,
                    // so "Chili" and "Dinners" give "Chili to Dinners".
                    HebApplication.getHebAnalytics().logEvent("Recipe_Added_To_Box", "RecipeId", recipe.recipeId);

                    SnackbarUtils.displayShortSimpleSnackbar(binding.clRootView, recipe.name + " to " + selectedFolder.getName());
                    binding.tvAddedToRecipeBox.setText(ADDED_TO_RECIPE_BOX);

                    // The confirmation label also becomes a link to the recipe box landing page.
                    binding.tvAddedToRecipeBox.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), MyRecipeBoxLanding.class);
                        startActivity(intent);
                    });
                } else {
                    // Non-2xx responses are handed to the shared API error logger.
                    ApiErrorLogger.showErrors(getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The error dialog is shown only while the activity is not finishing.
                if (!getActivity().isFinishing()) {
                    ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to add recipe to " + selectedFolder.getName() + " at this time." +
                            " Please try again.").show(getFragmentManager(), TAG);
                }
            }
        });
    }

    /**
     * Calls the api that returns a list of recipe folders
     */
    private void getRecipeFolders() {
        // if user is logged in display the list of folder
        if (SessionManager.isLoggedIn) {
            recipeBoxServiceInterface.getRecipeCategories().enqueue(new Callback<RecipeBoxResponse>() {

                @Override
                public void onResponse(Call<RecipeBoxResponse> call, Response<RecipeBoxResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response with no recipes object shows a toast and leaves
                        // recipeFolderList unchanged.
                        if (response.body().getRecipes() != null) {
                            recipeFolderList = response.body().getRecipes().getFolders();
                        } else {
                            Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.e("RetrofitErrors", "RecipeDetailView.getRecipeFolders onResponse");
                        ApiErrorLogger.showErrors(getActivity(), response);
                    }
                }

                @Override
                public void onFailure(Call<RecipeBoxResponse> call, Throwable t) {
                    // On failure recipeFolderList keeps its previous value, null on first load.
                    Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Separates nutrition facts to load minerals, vitamin and disclaimers
     */
    public void separateNutritionFacts() {
        // Elements split by position: position 15 goes to vitaminsList, position 14 or lower to
        // caloriesList; a missing or empty list adds nothing.
        if (recipe.nutritionFacts != null && recipe.nutritionFacts.calories != null && !recipe.nutritionFacts.calories.isEmpty()) {
            for (NutritionElement element : recipe.nutritionFacts.calories) {
                if (element.position > 14) {
                    vitaminsList.add(element);
                } else {
                    caloriesList.add(element);
                }
            }
        }
        // Minerals, vitamins and disclaimers are drawn in that order, each from the lists filled
        // above.
        loadOtherMinerals();
        loadVitamins();
        loadDisclaimers();
    }

    /**
     * Load other minerals on the recipe details page
     */

    public void loadOtherMinerals() {
        // Each element fills the serving-size, servings or calories view when its name matches
        // exactly, and becomes a mineral row otherwise.
        for (NutritionElement element : caloriesList) {
            String name = Utils.returnValidString(element.name);
            String value = Utils.returnValidString(element.value);

            // set the value of serving size
            if (name.equals(SERVING_SIZE)) {
                try {
                    // make sure the serving size is numeric
                    if (!TextUtils.isEmpty(value)
                            && Double.parseDouble(value) >= 0) {
                        tvServingSize.setText(value + " " + GRAMS_UNIT);
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Unable to parse serving size as a double: " + value, e);
                }
                // set the number of servings
            } else if (name.equals(SERVINGS)) {

                // The servings value is inserted into the servings-per-container string resource.
                tvNumOfServings.setText(String.format(getString(R.string.servings_per_container_legacy), value));
                // set the number of calories
            } else if (name.equals(CALORIES)) {
                tvNumOfCalories.setText(String.valueOf(value));
            } else {
                // if its not a vitamin or serving size, calorie, or number of servings
                // then its a mineral
                NutritionUtils.loadMineralUI(element, llOtherMinerals);
            }
        }
    }

    /**
     * load vitamins on the recipe details page
     */
    public void loadVitamins() {
        for (NutritionElement element : vitaminsList) {
            // Each vitamin element is drawn as a row in llVitamins, in list order.
            NutritionUtils.loadVitaminUI(element, llVitamins);
        }
    }

    /**
     * loads disclaimers
     */
    public void loadDisclaimers() {
        // Only a non-empty disclaimer list hides the daily-values section and adds one padded text
        // row per disclaimer.
        if (recipe.nutritionFacts != null && recipe.nutritionFacts.disclaimers != null && !recipe.nutritionFacts.disclaimers.isEmpty()) {
            //hide the daily values section
            findViewById(R.id.rlProductNFDailyValues).setVisibility(View.GONE);
            for (Disclaimers disclaimer : recipe.nutritionFacts.disclaimers) {
                RelativeLayout disclaimersRow = new RelativeLayout(this);
                // Each row gets 15 pixels of padding above and below.
                disclaimersRow.setPadding(0, (int) 15, 0, (int) 15);
                TextView descriptionTextView = new TextView(this);
                descriptionTextView.setText(Utils.returnValidString(disclaimer.value));
                disclaimersRow.addView(descriptionTextView);
                llDisclaimers.addView(disclaimersRow);
            }
        }
    }

    /**
     * Returns this activity so the anonymous callbacks can reach it for error display, intents and
     * the finishing check.
     */
    public Activity getActivity() {
        return this;
    }
}
