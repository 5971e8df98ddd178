/*
 * Exposes the five views of the activity_pick_store_splash layout (a button, a LinearLayout root
 * and three text views) as public final fields, and provides static factories for a binding of
 * that layout. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the ones that take it. Those pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds the views and
 * hands them to the protected constructor.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class ActivityPickStoreSplashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPickStore;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPickStore;

  @NonNull
  public final TextView tvPickStoreDetails;

  @NonNull
  public final TextView tvSkipPickStore;

  /**
   * Three of the arguments are TextView, so their order alone decides which text view lands in
   * which field.
   */
  protected ActivityPickStoreSplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPickStore, LinearLayout rootView, TextView tvPickStore,
      TextView tvPickStoreDetails, TextView tvSkipPickStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickStore = btnPickStore;
    this.rootView = rootView;
    this.tvPickStore = tvPickStore;
    this.tvPickStoreDetails = tvPickStoreDetails;
    this.tvSkipPickStore = tvSkipPickStore;
  }

  @NonNull
  public static ActivityPickStoreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPickStoreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters; with true the inflated
    // layout also becomes its child.
    return ViewDataBinding.<ActivityPickStoreSplashBinding>inflateInternal(inflater, R.layout.activity_pick_store_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickStoreSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPickStoreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a parent and stays detached.
    return ViewDataBinding.<ActivityPickStoreSplashBinding>inflateInternal(inflater, R.layout.activity_pick_store_splash, null, false, component);
  }

  public static ActivityPickStoreSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPickStoreSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_pick_store_splash layout.
    return (ActivityPickStoreSplashBinding)bind(component, view, R.layout.activity_pick_store_splash);
  }
}
