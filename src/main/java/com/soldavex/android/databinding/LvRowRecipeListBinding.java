/*
 * Declares the recipe list row binding, with final references to the row's twelve views and two
 * nullable data slots, a search Recipes item and a Recipe, which a subclass fills through the
 * abstract setters. The static inflate and bind factories all pass the lv_row_recipe_list layout
 * to ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * component, and those that take one are deprecated. The getters return whatever was last set,
 * possibly null.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;

public abstract class LvRowRecipeListBinding extends ViewDataBinding {
  /**
   * Filled by setRecipes; when non-null, the subclass takes the row's name, review count and
   * rating from it instead of from mRecipe.
   */
  @Bindable
  protected Recipes mRecipes;

  @Bindable
  protected Recipe mRecipe;

  @NonNull
  public final TextView btnRecipeBoxAddToList;

  @NonNull
  public final TextView btnRecipeBoxDeleteRecipe;

  @NonNull
  public final TextView btnRecipeBoxMoveRecipe;

  @NonNull
  public final AppCompatImageView ivRecipeImage;

  @NonNull
  public final ProgressBar pbRecipeImage;

  @NonNull
  public final RatingBar rbReviewsRecipeList;

  @NonNull
  public final RelativeLayout rlRecipeBoxListOptions;

  @NonNull
  public final RelativeLayout rlRecipeImage;

  @NonNull
  public final RelativeLayout rlRecipeRow;

  /**
   * The subclass fills this from binding slot 0, the layout's root FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipeNumberOfReviews;

  /**
   * Only stores the views and passes _localFieldCount to the superclass; the subclass passes 0
   * because it observes no fields.
   */
  protected LvRowRecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRecipeBoxAddToList, TextView btnRecipeBoxDeleteRecipe,
      TextView btnRecipeBoxMoveRecipe, AppCompatImageView ivRecipeImage, ProgressBar pbRecipeImage,
      RatingBar rbReviewsRecipeList, RelativeLayout rlRecipeBoxListOptions,
      RelativeLayout rlRecipeImage, RelativeLayout rlRecipeRow, FrameLayout rootView,
      TextView tvRecipeName, TextView tvRecipeNumberOfReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecipeBoxAddToList = btnRecipeBoxAddToList;
    this.btnRecipeBoxDeleteRecipe = btnRecipeBoxDeleteRecipe;
    this.btnRecipeBoxMoveRecipe = btnRecipeBoxMoveRecipe;
    this.ivRecipeImage = ivRecipeImage;
    this.pbRecipeImage = pbRecipeImage;
    this.rbReviewsRecipeList = rbReviewsRecipeList;
    this.rlRecipeBoxListOptions = rlRecipeBoxListOptions;
    this.rlRecipeImage = rlRecipeImage;
    this.rlRecipeRow = rlRecipeRow;
    this.rootView = rootView;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeNumberOfReviews = tvRecipeNumberOfReviews;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setRecipes(@Nullable Recipes recipes);

  @Nullable
  public Recipes getRecipes() {
    return mRecipes;
  }

  public abstract void setRecipe(@Nullable Recipe recipe);

  @Nullable
  public Recipe getRecipe() {
    return mRecipe;
  }

  @NonNull
  public static LvRowRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvRowRecipeListBinding>inflateInternal(inflater, R.layout.lv_row_recipe_list, root, attachToRoot, component);
  }

  @NonNull
  public static LvRowRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvRowRecipeListBinding>inflateInternal(inflater, R.layout.lv_row_recipe_list, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of lv_row_recipe_list, the layout id
   * passed on.
   */
  public static LvRowRecipeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvRowRecipeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvRowRecipeListBinding)bind(component, view, R.layout.lv_row_recipe_list);
  }
}
