/*
 * Holds typed references to the six bound views of the products_rv_item_list layout and offers
 * static factories that inflate that layout or attach to an existing view. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.products_rv_item_list, which returns the
 * concrete binding typed as this class. The deprecated overloads take an explicit binding
 * component, and the others pass DataBindingUtil.getDefaultComponent() to them.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public abstract class ProductsRvItemListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnRefineProducts;

  @NonNull
  public final Button btnSwitchRv;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvNumberOfProducts;

  /**
   * The fields are final and set only here, so the subclass must supply every view in this order
   * when it calls super.
   */
  protected ProductsRvItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnRefineProducts, Button btnSwitchRv, AppCompatImageView imageView,
      CoordinatorLayout rootView, RecyclerView rvProductList, TextView tvNumberOfProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefineProducts = btnRefineProducts;
    this.btnSwitchRv = btnSwitchRv;
    this.imageView = imageView;
    this.rootView = rootView;
    this.rvProductList = rvProductList;
    this.tvNumberOfProducts = tvNumberOfProducts;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with it false root only supplies
   * layout parameters.
   */
  @NonNull
  public static ProductsRvItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRvItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsRvItemListBinding>inflateInternal(inflater, R.layout.products_rv_item_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ProductsRvItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRvItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductsRvItemListBinding>inflateInternal(inflater, R.layout.products_rv_item_list, null, false, component);
  }

  /**
   * The cast inside the deprecated overload assumes the view was inflated from
   * products_rv_item_list.
   */
  public static ProductsRvItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsRvItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductsRvItemListBinding)bind(component, view, R.layout.products_rv_item_list);
  }
}
