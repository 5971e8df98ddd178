/*
 * Declares the binding for the recipe_landing_ui layout as thirteen public final view references,
 * with static factories that inflate or bind that layout. The concrete subclass supplies the views
 * through the protected constructor. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call ViewDataBinding
 * with R.layout.recipe_landing_ui and return the concrete binding typed as this class. No
 * variables are declared, so the binding exposes views only.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;

public abstract class RecipeLandingUiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final Button button2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivSearchbarIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed with the app's own indicator class from its util package, so the subclass must cast slot
   * 7 to exactly that type.
   */
  @NonNull
  public final com.soldavex.android.util.HebCirclePageIndicator recipeImagesIndicator;

  @NonNull
  public final ViewPager recipePager;

  @NonNull
  public final RelativeLayout rlRecipeLanding;

  @NonNull
  public final RelativeLayout rlRecipeLandingImages;

  @NonNull
  public final RelativeLayout rlRecipeProductSearch;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlSidebarSearchBarScanOptions;

  @NonNull
  public final TextView textView;

  /**
   * The parameter order matches the field order, and the subclass passes views by position, so
   * reordering here needs the same change in its super call.
   */
  protected RecipeLandingUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, Button button2, View divider3,
      AppCompatImageView ivSearchbarIcon, ProgressBar progressBar, com.soldavex.android.util.HebCirclePageIndicator recipeImagesIndicator,
      ViewPager recipePager, RelativeLayout rlRecipeLanding, RelativeLayout rlRecipeLandingImages,
      RelativeLayout rlRecipeProductSearch, RelativeLayout rlRootView,
      RelativeLayout rlSidebarSearchBarScanOptions, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.button2 = button2;
    this.divider3 = divider3;
    this.ivSearchbarIcon = ivSearchbarIcon;
    this.progressBar = progressBar;
    this.recipeImagesIndicator = recipeImagesIndicator;
    this.recipePager = recipePager;
    this.rlRecipeLanding = rlRecipeLanding;
    this.rlRecipeLandingImages = rlRecipeLandingImages;
    this.rlRecipeProductSearch = rlRecipeProductSearch;
    this.rlRootView = rlRootView;
    this.rlSidebarSearchBarScanOptions = rlSidebarSearchBarScanOptions;
    this.textView = textView;
  }

  /**
   * Passing attachToRoot true adds the inflated view to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static RecipeLandingUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipeLandingUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeLandingUiBinding>inflateInternal(inflater, R.layout.recipe_landing_ui, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeLandingUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root itself.
   */
  @Deprecated
  @NonNull
  public static RecipeLandingUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeLandingUiBinding>inflateInternal(inflater, R.layout.recipe_landing_ui, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from recipe_landing_ui; the cast in the deprecated
   * overload assumes that layout.
   */
  public static RecipeLandingUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeLandingUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeLandingUiBinding)bind(component, view, R.layout.recipe_landing_ui);
  }
}
