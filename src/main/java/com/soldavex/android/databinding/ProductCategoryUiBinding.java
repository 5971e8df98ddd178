/*
 * Gives typed access to the five views of the product_category_ui layout. Its static factories
 * inflate R.layout.product_category_ui or bind to an existing tree from it, with the short
 * overloads supplying DataBindingUtil.getDefaultComponent() and forwarding to the long ones.
 * ProductCategoryUiBindingImpl fills the fields through the protected constructor.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public abstract class ProductCategoryUiBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvParentCategory;

  @NonNull
  public final LinearLayout llChildCategories;

  @NonNull
  public final LinearLayout llParentCategories;

  /**
   * Root of the layout and, per the Impl's include table, the parent of the included progress
   * dialog.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvProductList;

  /**
   * Stores the five handles without null checks; the Impl fills them from slots 2, 4, 3, 0 and 5
   * in that order.
   */
  protected ProductCategoryUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvParentCategory, LinearLayout llChildCategories,
      LinearLayout llParentCategories, CoordinatorLayout mainContent, RecyclerView rvProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvParentCategory = hsvParentCategory;
    this.llChildCategories = llChildCategories;
    this.llParentCategories = llParentCategories;
    this.mainContent = mainContent;
    this.rvProductList = rvProductList;
  }

  /**
   * root and attachToRoot have the usual LayoutInflater meaning: either attach to root, or only
   * borrow its layout params.
   */
  @NonNull
  public static ProductCategoryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_category_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProductCategoryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.product_category_ui through inflateInternal with the given component.
    return ViewDataBinding.<ProductCategoryUiBinding>inflateInternal(inflater, R.layout.product_category_ui, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; the caller attaches the returned root view.
   */
  @NonNull
  public static ProductCategoryUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_category_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProductCategoryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductCategoryUiBinding>inflateInternal(inflater, R.layout.product_category_ui, null, false, component);
  }

  /**
   * For a tree already inflated from product_category_ui.
   */
  public static ProductCategoryUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProductCategoryUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout.
    return (ProductCategoryUiBinding)bind(component, view, R.layout.product_category_ui);
  }
}
