/*
 * Holds typed references to the views of the home_screen layout and one bindable Content value,
 * and offers the entry points that create a binding for that layout or attach one to existing
 * views. Callers either inflate the layout through an inflate overload or wrap an already inflated
 * view with bind. Both paths end in ViewDataBinding, which maps the layout's views into the
 * constructor's arguments. After that, setContent, which a subclass implements, is the way to
 * change the bound Content, while getContent only reads back the stored value.
 */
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldavex.android.R;
import com.soldavex.android.util.serviceinterfaces.Content;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivNavIcon0;

  @NonNull
  public final AppCompatImageView ivNavIcon1;

  @NonNull
  public final AppCompatImageView ivNavIcon2;

  @NonNull
  public final LinearLayout llFeaturedItems;

  @NonNull
  public final LinearLayout llNavItems;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlNavIcon0;

  @NonNull
  public final RelativeLayout rlNavIcon1;

  @NonNull
  public final RelativeLayout rlNavIcon2;

  @NonNull
  public final RelativeLayout rlWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNavIcon0;

  @NonNull
  public final TextView tvNavIcon1;

  @NonNull
  public final TextView tvNavIcon2;

  @Bindable
  protected Content mContent;

  /**
   * Does no lookup itself: it passes the first three arguments up unchanged and stores each view
   * in its final field, so callers must supply the views in exactly this parameter order.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, FrameLayout frame,
      AppCompatImageView ivHero, AppCompatImageView ivNavIcon0, AppCompatImageView ivNavIcon1,
      AppCompatImageView ivNavIcon2, LinearLayout llFeaturedItems, LinearLayout llNavItems,
      CoordinatorLayout mainContent, RelativeLayout rlNavIcon0, RelativeLayout rlNavIcon1,
      RelativeLayout rlNavIcon2, RelativeLayout rlWrapper, Toolbar toolbar, TextView tvNavIcon0,
      TextView tvNavIcon1, TextView tvNavIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.ivHero = ivHero;
    this.ivNavIcon0 = ivNavIcon0;
    this.ivNavIcon1 = ivNavIcon1;
    this.ivNavIcon2 = ivNavIcon2;
    this.llFeaturedItems = llFeaturedItems;
    this.llNavItems = llNavItems;
    this.mainContent = mainContent;
    this.rlNavIcon0 = rlNavIcon0;
    this.rlNavIcon1 = rlNavIcon1;
    this.rlNavIcon2 = rlNavIcon2;
    this.rlWrapper = rlWrapper;
    this.toolbar = toolbar;
    this.tvNavIcon0 = tvNavIcon0;
    this.tvNavIcon1 = tvNavIcon1;
    this.tvNavIcon2 = tvNavIcon2;
  }

  /**
   * Abstract so that the subclass can both store the value and schedule the views to be refreshed;
   * null is accepted.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  /**
   * Uses the default DataBindingComponent; as with LayoutInflater, root supplies layout parameters
   * and attachToRoot decides whether the new views are added to it.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, R.layout.home_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, R.layout.home_screen, null, false, component);
  }

  /**
   * The view must come from home_screen, because the lookup is keyed on R.layout.home_screen and
   * the result is cast to this type.
   */
  @NonNull
  public static HomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeScreenBinding)bind(component, view, R.layout.home_screen);
  }
}
