/*
 * Exposes the views of the product_list_collapsing_tabs layout as public final fields: sort and
 * filter controls, a store-selection bar, a tab strip and a ViewPager. Static inflate and bind
 * methods create the binding from a LayoutInflater or from an existing root view. The overloads
 * without a component fetch DataBindingUtil's default component and forward to their deprecated
 * counterparts, which pass this layout's resource id to ViewDataBinding. The Impl subclass
 * resolves each view and passes it to the protected constructor once, so the fields never change
 * after construction.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.soldavex.android.R;

public abstract class ProductListCollapsingTabsBinding extends ViewDataBinding {
  /**
   * Held as a RelativeLayout rather than a Button, so clicks must be wired through the general
   * View API.
   */
  @NonNull
  public final RelativeLayout btnFilterProducts;

  @NonNull
  public final Button btnSelectAStore;

  @NonNull
  public final RelativeLayout btnSortMethod;

  @NonNull
  public final AppCompatImageView filterCarat1;

  @NonNull
  public final AppCompatImageView filterCarat2;

  /**
   * A FrameLayout that wraps filterCountInPLT; the two are separate fields, so the container and
   * its text can be shown or changed apart.
   */
  @NonNull
  public final FrameLayout filterCountContainerInPLT;

  @NonNull
  public final TextView filterCountInPLT;

  @NonNull
  public final LinearLayout llProductListCollapsingTabs;

  @NonNull
  public final LinearLayout llSortAndFilterButtons;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlColdUserBar;

  @NonNull
  public final RelativeLayout rlStoreSelectedContainer;

  @NonNull
  public final TabLayout tlProductsTabs;

  @NonNull
  public final TextView tvFilterMethod;

  @NonNull
  public final TextView tvProductsSortMethod;

  @NonNull
  public final TextView tvSelectAnotherStore;

  @NonNull
  public final TextView tvSelectedStoreName;

  @NonNull
  public final ViewPager vpProducts;

  /**
   * Parameters follow alphabetical order of field name. For example, btnFilterProducts comes first
   * and vpProducts last, whatever their places in the layout. A subclass must pass its casts in
   * exactly this order.
   */
  protected ProductListCollapsingTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnFilterProducts, Button btnSelectAStore,
      RelativeLayout btnSortMethod, AppCompatImageView filterCarat1,
      AppCompatImageView filterCarat2, FrameLayout filterCountContainerInPLT,
      TextView filterCountInPLT, LinearLayout llProductListCollapsingTabs,
      LinearLayout llSortAndFilterButtons, CoordinatorLayout mainContent,
      RelativeLayout rlColdUserBar, RelativeLayout rlStoreSelectedContainer,
      TabLayout tlProductsTabs, TextView tvFilterMethod, TextView tvProductsSortMethod,
      TextView tvSelectAnotherStore, TextView tvSelectedStoreName, ViewPager vpProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilterProducts = btnFilterProducts;
    this.btnSelectAStore = btnSelectAStore;
    this.btnSortMethod = btnSortMethod;
    this.filterCarat1 = filterCarat1;
    this.filterCarat2 = filterCarat2;
    this.filterCountContainerInPLT = filterCountContainerInPLT;
    this.filterCountInPLT = filterCountInPLT;
    this.llProductListCollapsingTabs = llProductListCollapsingTabs;
    this.llSortAndFilterButtons = llSortAndFilterButtons;
    this.mainContent = mainContent;
    this.rlColdUserBar = rlColdUserBar;
    this.rlStoreSelectedContainer = rlStoreSelectedContainer;
    this.tlProductsTabs = tlProductsTabs;
    this.tvFilterMethod = tvFilterMethod;
    this.tvProductsSortMethod = tvProductsSortMethod;
    this.tvSelectAnotherStore = tvSelectAnotherStore;
    this.tvSelectedStoreName = tvSelectedStoreName;
    this.vpProducts = vpProducts;
  }

  @NonNull
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout params for the inflated tree. attachToRoot decides
    // whether the tree is also added to root or returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id product_list_collapsing_tabs selects which layout ViewDataBinding inflates
    // and which binding it returns.
    return ViewDataBinding.<ProductListCollapsingTabsBinding>inflateInternal(inflater, R.layout.product_list_collapsing_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned tree has no parent and no parent
    // layout params.
    return ViewDataBinding.<ProductListCollapsingTabsBinding>inflateInternal(inflater, R.layout.product_list_collapsing_tabs, null, false, component);
  }

  public static ProductListCollapsingTabsBinding bind(@NonNull View view) {
    // Forwards with the default component so that callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListCollapsingTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a product_list_collapsing_tabs tree. The library result
    // is a ViewDataBinding and is narrowed to this type here.
    return (ProductListCollapsingTabsBinding)bind(component, view, R.layout.product_list_collapsing_tabs);
  }
}
