/*
 * Exposes the twelve views of the activity_my_account layout as public final fields and provides
 * static factories that produce a binding for it. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Those pass the activity_my_account layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass finds the views and hands them to the protected
 * constructor, which assigns each field once.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TextView ivMyNotifications;

  @NonNull
  public final LinearLayout llFingerprintLogin;

  @NonNull
  public final TextView myProfile;

  @NonNull
  public final RelativeLayout rlMyStore;

  /**
   * The layout's root view. It shares the RelativeLayout type with two other fields, so only the
   * argument order in the constructor tells them apart.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch swFingerprintLogin;

  @NonNull
  public final TextView tvDigitalCoupon;

  @NonNull
  public final TextView tvFingerprintLogin;

  @NonNull
  public final TextView tvMyStore;

  @NonNull
  public final TextView tvMyStoreAddress;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDigitalCouponsDivider;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The subclass must pair each
   * one with the matching slot of its bindings array.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentContainer, TextView ivMyNotifications,
      LinearLayout llFingerprintLogin, TextView myProfile, RelativeLayout rlMyStore,
      RelativeLayout rootView, Switch swFingerprintLogin, TextView tvDigitalCoupon,
      TextView tvFingerprintLogin, TextView tvMyStore, TextView tvMyStoreAddress,
      View viewDigitalCouponsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivMyNotifications = ivMyNotifications;
    this.llFingerprintLogin = llFingerprintLogin;
    this.myProfile = myProfile;
    this.rlMyStore = rlMyStore;
    this.rootView = rootView;
    this.swFingerprintLogin = swFingerprintLogin;
    this.tvDigitalCoupon = tvDigitalCoupon;
    this.tvFingerprintLogin = tvFingerprintLogin;
    this.tvMyStore = tvMyStore;
    this.tvMyStoreAddress = tvMyStoreAddress;
    this.viewDigitalCouponsDivider = viewDigitalCouponsDivider;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. False uses root only for layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_my_account layout.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
