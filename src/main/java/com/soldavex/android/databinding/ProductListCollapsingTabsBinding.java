package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.soldavex.android.R;

/**
 * Abstract binding for R.layout.product_list_collapsing_tabs. The fields hold the views with
 * matching ids. Each is set once in the constructor and never reassigned.
 */
public abstract class ProductListCollapsingTabsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnFilterProducts;

  @NonNull
  public final RelativeLayout btnSortMethod;

  @NonNull
  public final AppCompatImageView filterCarat1;

  @NonNull
  public final AppCompatImageView filterCarat2;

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
  public final TextView tvFilterMethod;

  @NonNull
  public final TextView tvProductsSortMethod;

  /**
   * The view parameters are positional and filled by the subclass from its bindings array.
   * Changing their order here requires the same change there.
   */
  protected ProductListCollapsingTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnFilterProducts, RelativeLayout btnSortMethod,
      AppCompatImageView filterCarat1, AppCompatImageView filterCarat2,
      FrameLayout filterCountContainerInPLT, TextView filterCountInPLT,
      LinearLayout llProductListCollapsingTabs, LinearLayout llSortAndFilterButtons,
      CoordinatorLayout mainContent, TextView tvFilterMethod, TextView tvProductsSortMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilterProducts = btnFilterProducts;
    this.btnSortMethod = btnSortMethod;
    this.filterCarat1 = filterCarat1;
    this.filterCarat2 = filterCarat2;
    this.filterCountContainerInPLT = filterCountContainerInPLT;
    this.filterCountInPLT = filterCountInPLT;
    this.llProductListCollapsingTabs = llProductListCollapsingTabs;
    this.llSortAndFilterButtons = llSortAndFilterButtons;
    this.mainContent = mainContent;
    this.tvFilterMethod = tvFilterMethod;
    this.tvProductsSortMethod = tvProductsSortMethod;
  }

  /**
   * Uses the default binding component. attachToRoot true adds the inflated view to root. A null
   * root leaves the root tag's layout params unresolved.
   */
  @NonNull
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductListCollapsingTabsBinding>inflateInternal(inflater, R.layout.product_list_collapsing_tabs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches. The caller must add the returned root view.
   */
  @NonNull
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListCollapsingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListCollapsingTabsBinding>inflateInternal(inflater, R.layout.product_list_collapsing_tabs, null, false, component);
  }

  /**
   * The view must be the root of a product_list_collapsing_tabs layout. A binding already stored
   * on that view is returned instead of a new one.
   */
  public static ProductListCollapsingTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListCollapsingTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductListCollapsingTabsBinding)bind(component, view, R.layout.product_list_collapsing_tabs);
  }
}
