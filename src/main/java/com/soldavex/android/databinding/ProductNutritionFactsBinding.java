/*
 * Gives typed, non-null access to the views of the product_nutrition_facts layout: title and value
 * text views, dividers, image views and the linear containers for minerals, vitamins and
 * disclaimers, all held by a ScrollView root. Callers obtain an instance by inflating the layout
 * or by binding an existing root view. Each overload without a component fetches the default
 * component from DataBindingUtil and forwards to a deprecated twin. That twin calls
 * ViewDataBinding with this layout's resource id. The Impl subclass supplies the views once
 * through the protected constructor.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class ProductNutritionFactsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only base View operations are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final LinearLayout llDisclaimers;

  @NonNull
  public final LinearLayout llOtherMinerals;

  @NonNull
  public final LinearLayout llVitamins;

  @NonNull
  public final AppCompatImageView mineralsBottomLine;

  /**
   * Its type is LinearLayout, so code that reaches it through this field gets LinearLayout
   * methods.
   */
  @NonNull
  public final LinearLayout rlProductNFDailyValues;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View servingSizeDivider;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewCaloriesTitle;

  @NonNull
  public final TextView tvNumOfCalories;

  @NonNull
  public final TextView tvNutritionContainsLabel;

  @NonNull
  public final TextView tvNutritionFactsServingSize;

  @NonNull
  public final TextView tvNutritionFactsServingSizeTitle;

  @NonNull
  public final TextView tvNutritionFactsServings;

  @NonNull
  public final TextView tvNutritionInfoProductName;

  /**
   * Parameters appear in alphabetical order of field name. For example,
   * tvNutritionFactsServingSize precedes tvNutritionFactsServingSizeTitle, which precedes
   * tvNutritionFactsServings, because uppercase S sorts before lowercase s. A subclass must match
   * this order exactly.
   */
  protected ProductNutritionFactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, AppCompatImageView imageView2,
      LinearLayout llDisclaimers, LinearLayout llOtherMinerals, LinearLayout llVitamins,
      AppCompatImageView mineralsBottomLine, LinearLayout rlProductNFDailyValues,
      ScrollView scrollView, View servingSizeDivider, TextView textView, TextView textView4,
      TextView textView6, TextView textViewCaloriesTitle, TextView tvNumOfCalories,
      TextView tvNutritionContainsLabel, TextView tvNutritionFactsServingSize,
      TextView tvNutritionFactsServingSizeTitle, TextView tvNutritionFactsServings,
      TextView tvNutritionInfoProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.imageView2 = imageView2;
    this.llDisclaimers = llDisclaimers;
    this.llOtherMinerals = llOtherMinerals;
    this.llVitamins = llVitamins;
    this.mineralsBottomLine = mineralsBottomLine;
    this.rlProductNFDailyValues = rlProductNFDailyValues;
    this.scrollView = scrollView;
    this.servingSizeDivider = servingSizeDivider;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textViewCaloriesTitle = textViewCaloriesTitle;
    this.tvNumOfCalories = tvNumOfCalories;
    this.tvNutritionContainsLabel = tvNutritionContainsLabel;
    this.tvNutritionFactsServingSize = tvNutritionFactsServingSize;
    this.tvNutritionFactsServingSizeTitle = tvNutritionFactsServingSizeTitle;
    this.tvNutritionFactsServings = tvNutritionFactsServings;
    this.tvNutritionInfoProductName = tvNutritionInfoProductName;
  }

  @NonNull
  public static ProductNutritionFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params. attachToRoot true adds the tree to root,
    // while false returns it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNutritionFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id product_nutrition_facts fixes which layout ViewDataBinding inflates and
    // which binding it returns.
    return ViewDataBinding.<ProductNutritionFactsBinding>inflateInternal(inflater, R.layout.product_nutrition_facts, root, attachToRoot, component);
  }

  @NonNull
  public static ProductNutritionFactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNutritionFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the tree comes back without a parent or parent
    // layout params.
    return ViewDataBinding.<ProductNutritionFactsBinding>inflateInternal(inflater, R.layout.product_nutrition_facts, null, false, component);
  }

  public static ProductNutritionFactsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductNutritionFactsBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a product_nutrition_facts tree. The library's
    // ViewDataBinding result is narrowed to this type.
    return (ProductNutritionFactsBinding)bind(component, view, R.layout.product_nutrition_facts);
  }
}
