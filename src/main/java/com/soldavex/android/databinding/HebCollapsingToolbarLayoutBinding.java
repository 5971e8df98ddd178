/*
 * Gives typed, non-null access to seven views of the heb_collapsing_toolbar_layout layout. These
 * are an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a hero AppCompatImageView, a
 * CoordinatorLayout and two FrameLayouts. Static inflate and bind overloads pass that layout id to
 * ViewDataBinding, and the overloads without a component fill in DataBindingUtil's default. The
 * protected constructor only stores the views it is handed, so the caller decides which view lands
 * in which field.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldavex.android.R;

public abstract class HebCollapsingToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout rlWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional: frame and rlWrapper share the FrameLayout type, so swapping them at
   * a call site still compiles but wires the wrong views.
   */
  protected HebCollapsingToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout frame, AppCompatImageView ivHero, CoordinatorLayout mainContent,
      FrameLayout rlWrapper, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.ivHero = ivHero;
    this.mainContent = mainContent;
    this.rlWrapper = rlWrapper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HebCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated hierarchy to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HebCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to ViewDataBinding unchanged.
    return ViewDataBinding.<HebCollapsingToolbarLayoutBinding>inflateInternal(inflater, R.layout.heb_collapsing_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HebCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HebCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HebCollapsingToolbarLayoutBinding>inflateInternal(inflater, R.layout.heb_collapsing_toolbar_layout, null, false, component);
  }

  public static HebCollapsingToolbarLayoutBinding bind(@NonNull View view) {
    // Meant for a view already inflated from heb_collapsing_toolbar_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HebCollapsingToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns to this layout's type.
    return (HebCollapsingToolbarLayoutBinding)bind(component, view, R.layout.heb_collapsing_toolbar_layout);
  }
}
