/*
 * Declares the notifications screen as a ScrollView root that includes the inner settings layout,
 * and exposes that inner binding as included. The constructor registers the inner binding as
 * contained. The static inflate and bind overloads create or attach the concrete binding,
 * forwarding to the component-taking versions with the default component.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class MyNotificationsUiBinding extends ViewDataBinding {
  /**
   * The inner binding, through which callers reach the panel's switches and texts, for example
   * included.weeklyAdSwitch.
   */
  @NonNull
  public final MyNotificationsInnerLayoutBinding included;
  
  @NonNull
  public final ScrollView rootView;
  
  protected MyNotificationsUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyNotificationsInnerLayoutBinding included, ScrollView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    // Registers the inner binding as a child of this one, so rebind requests from it are routed
    // through this binding.
    setContainedBinding(this.included);
    this.rootView = rootView;
  }
  
  @NonNull
  public static MyNotificationsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete class. With attachToRoot true the view is added to root.
    return (MyNotificationsUiBinding)ViewDataBinding.<MyNotificationsUiBinding>inflateInternal(inflater, R.layout.my_notifications_ui, root, attachToRoot, component);
  }
  
  @NonNull
  public static MyNotificationsUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view stays detached and gets no parent layout parameters.
    return (MyNotificationsUiBinding)ViewDataBinding.<MyNotificationsUiBinding>inflateInternal(inflater, R.layout.my_notifications_ui, null, false, component);
  }
  
  @NonNull
  public static MyNotificationsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyNotificationsUiBinding)bind(component, view, R.layout.my_notifications_ui);
  }
}
