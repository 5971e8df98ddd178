/*
 * Exposes the views of the recipe-details header layout as public final fields and holds the one
 * bindable Recipe that drives them. Callers get an instance through the static inflate or bind
 * factories, which inflate or map R.layout.rl_header_recipe_details and return the binding typed
 * as this class. A subclass constructor fills every view field, and callers then push data through
 * setRecipe. The recipe is kept in mRecipe and read back unchanged by getRecipe, while the
 * subclass decides when the views are refreshed from it. Factories without a component argument
 * pass the default binding component to their Object-typed counterparts.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.recipe.Recipe;

/**
 * Abstract so the view fields and factories live here, while storing the recipe and writing it
 * into the views is left to RlHeaderRecipeDetailsBindingImpl.
 */
public abstract class RlHeaderRecipeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToListRecipes;

  @NonNull
  public final Button btnAddToRecipeBox;

  @NonNull
  public final Button btnIngredients;

  @NonNull
  public final Button btnInstructions;

  @NonNull
  public final Button btnLogInRecipeBox;

  @NonNull
  public final Button btnNutritionInfo;

  @NonNull
  public final Button btnSelectAllIngredients;

  /**
   * Root of the layout; RlHeaderRecipeDetailsBindingImpl passes bindings[0] here, the same view it
   * hands to the superclass as the root.
   */
  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView ivIconForAddedToRecipeBox;

  /**
   * Refreshed from the recipe: RlHeaderRecipeDetailsBindingImpl passes it to loadImage together
   * with recipe.name.
   */
  @NonNull
  public final AppCompatImageView ivRecipe;

  @NonNull
  public final LinearLayout llIngredients;

  /**
   * Receives the whole Recipe object, possibly null, through loadRecipeDetailSnipeImage, while the
   * other bound views get single fields.
   */
  @NonNull
  public final LinearLayout llRecipeSnipes;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final ProgressBar pbRecipeDetailImage;

  /**
   * Given recipe.noOfSelectedStars as a String through loadRecipeDetailRatingBar; turning that
   * text into a rating is left to that helper.
   */
  @NonNull
  public final RatingBar rbReviewsRecipeList;

  @NonNull
  public final RelativeLayout rlButtonTabs;

  @NonNull
  public final RelativeLayout rlColdUserRecipeBoxButton;

  @NonNull
  public final RelativeLayout rlCookTime;

  @NonNull
  public final RelativeLayout rlDivider1;

  @NonNull
  public final RelativeLayout rlDivider2;

  @NonNull
  public final RelativeLayout rlHotUserRecipeAlreadyInRecipeBox;

  @NonNull
  public final RelativeLayout rlHotUserRecipeBoxButton;

  @NonNull
  public final RelativeLayout rlIngredientsInstructionsNutritionInfo;

  @NonNull
  public final RelativeLayout rlIngredientsLayout;

  @NonNull
  public final RelativeLayout rlInstructions;

  /**
   * Holds the included product_nutrition_facts layout, whose own binding the subclass keeps
   * separately and refreshes together with this one.
   */
  @NonNull
  public final RelativeLayout rlNutritionFacts;

  @NonNull
  public final RelativeLayout rlNutritionTagsRecipes;

  @NonNull
  public final RelativeLayout rlPrepStats;

  @NonNull
  public final RelativeLayout rlPrepTime;

  @NonNull
  public final RelativeLayout rlRecipeBasicDetail;

  @NonNull
  public final RelativeLayout rlRecipeBoxButtonAndNutritionFacts;

  @NonNull
  public final RelativeLayout rlRecipeBoxButtonArea;

  @NonNull
  public final RelativeLayout rlRecipeReviews;

  @NonNull
  public final RelativeLayout rlRecipeTitleAndRating;

  @NonNull
  public final RelativeLayout rlReviewsHeaderRecipes;

  @NonNull
  public final RelativeLayout rlServes;

  @NonNull
  public final RelativeLayout rlTabOptionsRecipes;

  @NonNull
  public final RelativeLayout rlWrapper;

  @NonNull
  public final ScrollView scRecipeDetail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAddedToRecipeBox;

  @NonNull
  public final TextView tvCookTimeLabel;

  /**
   * Despite the cook-time naming, the subclass feeds this view recipe.totalTime;
   * recipe.preparationTime goes to tvPrepTimeValue.
   */
  @NonNull
  public final TextView tvCookTimeValue;

  /**
   * Receives the instructions list, or null when no recipe is set, through
   * loadRecipeDetailInstructionsValue.
   */
  @NonNull
  public final TextView tvInstructionsValue;

  @NonNull
  public final TextView tvPrepTimeValue;

  @NonNull
  public final TextView tvRecipeBoxLink;

  @NonNull
  public final TextView tvRecipeDetailViewReviewCount;

  @NonNull
  public final TextView tvRecipeReviewCount;

  @NonNull
  public final TextView tvRecipeReviewsTitle;

  @NonNull
  public final TextView tvServersLabel;

  /**
   * Set directly with recipe.noOfServings through the library TextViewBindingAdapter.setText, in
   * the same way tvTitle gets recipe.name.
   */
  @NonNull
  public final TextView tvServesValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantToSaveRecipeText;

  @Bindable
  protected Recipe mRecipe;

  /**
   * Called only from a subclass once the views are located; _localFieldCount is the number of
   * observable fields the subclass tracks, which RlHeaderRecipeDetailsBindingImpl passes as 0.
   */
  protected RlHeaderRecipeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToListRecipes, Button btnAddToRecipeBox, Button btnIngredients, Button btnInstructions,
      Button btnLogInRecipeBox, Button btnNutritionInfo, Button btnSelectAllIngredients,
      CoordinatorLayout clRootView, View divider1, View divider2, AppCompatImageView imageView2,
      AppCompatImageView ivIconForAddedToRecipeBox, AppCompatImageView ivRecipe,
      LinearLayout llIngredients, LinearLayout llRecipeSnipes, LinearLayout llReviews,
      ProgressBar pbRecipeDetailImage, RatingBar rbReviewsRecipeList, RelativeLayout rlButtonTabs,
      RelativeLayout rlColdUserRecipeBoxButton, RelativeLayout rlCookTime,
      RelativeLayout rlDivider1, RelativeLayout rlDivider2,
      RelativeLayout rlHotUserRecipeAlreadyInRecipeBox,
      RelativeLayout rlHotUserRecipeBoxButton,
      RelativeLayout rlIngredientsInstructionsNutritionInfo, RelativeLayout rlIngredientsLayout,
      RelativeLayout rlInstructions, RelativeLayout rlNutritionFacts,
      RelativeLayout rlNutritionTagsRecipes, RelativeLayout rlPrepStats, RelativeLayout rlPrepTime,
      RelativeLayout rlRecipeBasicDetail, RelativeLayout rlRecipeBoxButtonAndNutritionFacts,
      RelativeLayout rlRecipeBoxButtonArea, RelativeLayout rlRecipeReviews,
      RelativeLayout rlRecipeTitleAndRating, RelativeLayout rlReviewsHeaderRecipes,
      RelativeLayout rlServes, RelativeLayout rlTabOptionsRecipes, RelativeLayout rlWrapper,
      ScrollView scRecipeDetail, TextView textView2, TextView textView3, TextView textView4,
      TextView tvAddedToRecipeBox, TextView tvCookTimeLabel, TextView tvCookTimeValue,
      TextView tvInstructionsValue, TextView tvPrepTimeValue, TextView tvRecipeBoxLink,
      TextView tvRecipeDetailViewReviewCount, TextView tvRecipeReviewCount,
      TextView tvRecipeReviewsTitle, TextView tvServersLabel, TextView tvServesValue,
      TextView tvTitle, TextView tvWantToSaveRecipeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToListRecipes = btnAddToListRecipes;
    this.btnAddToRecipeBox = btnAddToRecipeBox;
    this.btnIngredients = btnIngredients;
    this.btnInstructions = btnInstructions;
    this.btnLogInRecipeBox = btnLogInRecipeBox;
    this.btnNutritionInfo = btnNutritionInfo;
    this.btnSelectAllIngredients = btnSelectAllIngredients;
    this.clRootView = clRootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView2 = imageView2;
    this.ivIconForAddedToRecipeBox = ivIconForAddedToRecipeBox;
    this.ivRecipe = ivRecipe;
    this.llIngredients = llIngredients;
    this.llRecipeSnipes = llRecipeSnipes;
    this.llReviews = llReviews;
    this.pbRecipeDetailImage = pbRecipeDetailImage;
    this.rbReviewsRecipeList = rbReviewsRecipeList;
    this.rlButtonTabs = rlButtonTabs;
    this.rlColdUserRecipeBoxButton = rlColdUserRecipeBoxButton;
    this.rlCookTime = rlCookTime;
    this.rlDivider1 = rlDivider1;
    this.rlDivider2 = rlDivider2;
    this.rlHotUserRecipeAlreadyInRecipeBox = rlHotUserRecipeAlreadyInRecipeBox;
    this.rlHotUserRecipeBoxButton = rlHotUserRecipeBoxButton;
    this.rlIngredientsInstructionsNutritionInfo = rlIngredientsInstructionsNutritionInfo;
    this.rlIngredientsLayout = rlIngredientsLayout;
    this.rlInstructions = rlInstructions;
    this.rlNutritionFacts = rlNutritionFacts;
    this.rlNutritionTagsRecipes = rlNutritionTagsRecipes;
    this.rlPrepStats = rlPrepStats;
    this.rlPrepTime = rlPrepTime;
    this.rlRecipeBasicDetail = rlRecipeBasicDetail;
    this.rlRecipeBoxButtonAndNutritionFacts = rlRecipeBoxButtonAndNutritionFacts;
    this.rlRecipeBoxButtonArea = rlRecipeBoxButtonArea;
    this.rlRecipeReviews = rlRecipeReviews;
    this.rlRecipeTitleAndRating = rlRecipeTitleAndRating;
    this.rlReviewsHeaderRecipes = rlReviewsHeaderRecipes;
    this.rlServes = rlServes;
    this.rlTabOptionsRecipes = rlTabOptionsRecipes;
    this.rlWrapper = rlWrapper;
    this.scRecipeDetail = scRecipeDetail;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAddedToRecipeBox = tvAddedToRecipeBox;
    this.tvCookTimeLabel = tvCookTimeLabel;
    this.tvCookTimeValue = tvCookTimeValue;
    this.tvInstructionsValue = tvInstructionsValue;
    this.tvPrepTimeValue = tvPrepTimeValue;
    this.tvRecipeBoxLink = tvRecipeBoxLink;
    this.tvRecipeDetailViewReviewCount = tvRecipeDetailViewReviewCount;
    this.tvRecipeReviewCount = tvRecipeReviewCount;
    this.tvRecipeReviewsTitle = tvRecipeReviewsTitle;
    this.tvServersLabel = tvServersLabel;
    this.tvServesValue = tvServesValue;
    this.tvTitle = tvTitle;
    this.tvWantToSaveRecipeText = tvWantToSaveRecipeText;
  }

  /**
   * Implementations store the recipe and schedule a refresh; passing null makes the next pass hand
   * null and 0 values to the view setters.
   */
  public abstract void setRecipe(@Nullable Recipe recipe);

  /**
   * Returns the stored recipe as is, without waiting for a pending refresh, so it can differ from
   * what the views show at that moment.
   */
  @Nullable
  public Recipe getRecipe() {
    return mRecipe;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters, and the returned
   * binding's root is not added to it.
   */
  @NonNull
  public static RlHeaderRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rl_header_recipe_details,root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RlHeaderRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rl_header_recipe_details and returns the binding created
    // for that layout, cast to this type.
    return ViewDataBinding.<RlHeaderRecipeDetailsBinding>inflateInternal(inflater, R.layout.rl_header_recipe_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout parameters from
   * a parent.
   */
  @NonNull
  public static RlHeaderRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rl_header_recipe_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RlHeaderRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same way as the one-argument overload.
    return ViewDataBinding.<RlHeaderRecipeDetailsBinding>inflateInternal(inflater, R.layout.rl_header_recipe_details, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static RlHeaderRecipeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RlHeaderRecipeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up the binding for this view and layout id and returns it as a
    // ViewDataBinding, so the cast is needed.
    return (RlHeaderRecipeDetailsBinding)bind(component, view, R.layout.rl_header_recipe_details);
  }
}
