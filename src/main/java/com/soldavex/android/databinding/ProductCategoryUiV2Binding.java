/*
 * Gives typed, non-null handles to the views of the product_category_ui_v2 layout, along with
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each overload without a component argument fetches the default component from
 * DataBindingUtil and forwards to its deprecated twin. That twin calls into ViewDataBinding with
 * this layout's resource id. The Impl subclass resolves the views and hands them to the protected
 * constructor, so callers only read the fields and never look views up themselves.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.R;

public abstract class ProductCategoryUiV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final HorizontalScrollView hsvParentCategory;

  @NonNull
  public final LinearLayout llChildCategories;

  @NonNull
  public final LinearLayout llParentCategories;

  @NonNull
  public final LinearLayout llRootCategories;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nsvChildCategories;

  @NonNull
  public final RelativeLayout rlRootCategoryWrapper;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearchResultsFor;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * its casts in exactly this sequence. _localFieldCount tells the base class how many observable
   * slots to track.
   */
  protected ProductCategoryUiV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, FloatingActionButton fab,
      HorizontalScrollView hsvParentCategory, LinearLayout llChildCategories,
      LinearLayout llParentCategories, LinearLayout llRootCategories, LinearLayout llWrapper,
      CoordinatorLayout mainContent, NestedScrollView nsvChildCategories,
      RelativeLayout rlRootCategoryWrapper, RecyclerView rvProductList, Toolbar toolbar,
      TextView tvSearchResultsFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.hsvParentCategory = hsvParentCategory;
    this.llChildCategories = llChildCategories;
    this.llParentCategories = llParentCategories;
    this.llRootCategories = llRootCategories;
    this.llWrapper = llWrapper;
    this.mainContent = mainContent;
    this.nsvChildCategories = nsvChildCategories;
    this.rlRootCategoryWrapper = rlRootCategoryWrapper;
    this.rvProductList = rvProductList;
    this.toolbar = toolbar;
    this.tvSearchResultsFor = tvSearchResultsFor;
  }

  @NonNull
  public static ProductCategoryUiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build proper layout params for the new tree. With
    // attachToRoot true the inflated view is also added to root; with false it stays detached for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCategoryUiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this overload to product_category_ui_v2; ViewDataBinding inflates it and
    // returns the binding built for that tree.
    return ViewDataBinding.<ProductCategoryUiV2Binding>inflateInternal(inflater, R.layout.product_category_ui_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCategoryUiV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCategoryUiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree is left detached and gets no parent layout
    // params until the caller places it.
    return ViewDataBinding.<ProductCategoryUiV2Binding>inflateInternal(inflater, R.layout.product_category_ui_v2, null, false, component);
  }

  public static ProductCategoryUiV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCategoryUiV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, which is expected to be the
    // root of a product_category_ui_v2 tree. The result comes back as ViewDataBinding and is
    // narrowed here.
    return (ProductCategoryUiV2Binding)bind(component, view, R.layout.product_category_ui_v2);
  }
}
