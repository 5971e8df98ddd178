/*
 * Holds typed references to the views of the activity_want_more_registration layout, so callers
 * reach them without looking them up by id. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.activity_want_more_registration. The library builds the concrete subclass and passes
 * views already found in the tree to the constructor. One member is a nested binding rather than a
 * view, and it is linked to this binding as its child.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public abstract class ActivityWantMoreRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Binding of the layout nested inside this one, not a plain view. Its own views are reached
   * through it.
   */
  @NonNull
  public final MyNotificationsInnerLayoutBinding included;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  protected ActivityWantMoreRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout frame, MyNotificationsInnerLayoutBinding included, AppCompatImageView ivHero,
      CoordinatorLayout mainContent, Toolbar toolbar, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.included = included;
    // Makes this binding the parent of the nested one. A rebind requested by the child is then
    // routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.included);
    this.ivHero = ivHero;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static ActivityWantMoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the app-wide default component at call time, so a default set later still applies.
    // The component is null when no default was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWantMoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWantMoreRegistrationBinding>inflateInternal(inflater, R.layout.activity_want_more_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWantMoreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWantMoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false. The returned root is detached, and it gets no
    // parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityWantMoreRegistrationBinding>inflateInternal(inflater, R.layout.activity_want_more_registration, null, false, component);
  }

  public static ActivityWantMoreRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWantMoreRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds the binding class for this layout id. The cast then narrows that result to
    // this type.
    return (ActivityWantMoreRegistrationBinding)bind(component, view, R.layout.activity_want_more_registration);
  }
}
