/*
 * Exposes the product_nutrition_facts_ui layout as a binding with one view, a ViewPager, held in a
 * final field. Callers get an instance in one of two ways: they inflate the layout with the static
 * inflate overloads, or they attach to a view already inflated from it with bind. The shorter
 * overloads pass the library's default binding component on to their deprecated counterparts,
 * which do the work through ViewDataBinding.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;

public abstract class ProductNutritionFactsUiBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpNutritionFacts;

  /**
   * Subclasses pass in the ViewPager they have already located in the inflated tree.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it should track.
   */
  protected ProductNutritionFactsUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager vpNutritionFacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpNutritionFacts = vpNutritionFacts;
  }

  @NonNull
  public static ProductNutritionFactsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNutritionFactsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and the new view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ProductNutritionFactsUiBinding>inflateInternal(inflater, R.layout.product_nutrition_facts_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ProductNutritionFactsUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNutritionFactsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductNutritionFactsUiBinding>inflateInternal(inflater, R.layout.product_nutrition_facts_ui, null, false, component);
  }

  public static ProductNutritionFactsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductNutritionFactsUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductNutritionFactsUiBinding)bind(component, view, R.layout.product_nutrition_facts_ui);
  }
}
