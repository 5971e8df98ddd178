/*
 * Exposes the icon, wrapper and title views of one home-screen navigation row and holds the
 * HomeScreenNavigationItem bound to it. The static inflate and bind factories create or attach the
 * binding for R.layout.row_homescreen_nav_item, and the overloads without a component argument
 * pass the default binding component. A concrete subclass supplies setNavItem and decides how the
 * views are refreshed.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.HomeScreenNavigationItem;

public abstract class RowHomescreenNavItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rlWrapper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last item passed to setNavItem, null until then; getNavItem returns it unchanged.
   */
  @Bindable
  protected HomeScreenNavigationItem mNavItem;

  protected RowHomescreenNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, RelativeLayout rlWrapper, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlWrapper = rlWrapper;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the item; whether and when the row's views update is decided there.
   */
  public abstract void setNavItem(@Nullable HomeScreenNavigationItem navItem);

  @Nullable
  public HomeScreenNavigationItem getNavItem() {
    return mNavItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the row is not added to
   * it.
   */
  @NonNull
  public static RowHomescreenNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_homescreen_nav_item,root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowHomescreenNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomescreenNavItemBinding>inflateInternal(inflater, R.layout.row_homescreen_nav_item, root, attachToRoot, component);
  }

  /**
   * Inflates the row without a parent, so it is returned detached.
   */
  @NonNull
  public static RowHomescreenNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_homescreen_nav_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowHomescreenNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHomescreenNavItemBinding>inflateInternal(inflater, R.layout.row_homescreen_nav_item, null, false, component);
  }

  /**
   * Attaches to an already inflated row view instead of inflating a new one.
   */
  public static RowHomescreenNavItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowHomescreenNavItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a ViewDataBinding.
    return (RowHomescreenNavItemBinding)bind(component, view, R.layout.row_homescreen_nav_item);
  }
}
