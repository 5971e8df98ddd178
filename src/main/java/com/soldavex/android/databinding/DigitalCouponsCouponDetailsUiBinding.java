/*
 * Defines the data-binding type for the digital_coupons_coupon_details_ui layout. It exposes
 * seventeen views that callers reach directly, and keeps the Coupon that the concrete subclass
 * writes into the image and text views. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * layout id to the library's inflateInternal or bind. Buttons and containers are only referenced
 * here; any listeners or visibility changes for them are set by whoever holds the binding.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.Coupon;

public abstract class DigitalCouponsCouponDetailsUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final Button btnClip;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnResendConfirmation;

  /**
   * The root view of the layout, which the subclass takes from slot 0 of its mapped views array.
   */
  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final AppCompatImageView ivCouponImage;

  @NonNull
  public final LinearLayout llColdUserContainer;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llEnrolledContainer;

  @NonNull
  public final RelativeLayout rlButtonContainer;

  @NonNull
  public final RelativeLayout rlImageContainer;

  /**
   * Declared and cast as a LinearLayout, so the view at this id in the layout must be a
   * LinearLayout for the subclass's cast to succeed.
   */
  @NonNull
  public final LinearLayout rlScrollViewContainer;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvCouponExpirationLabel;

  @NonNull
  public final TextView tvCouponLimitValue;

  @NonNull
  public final TextView tvCouponTerms;

  /**
   * Holds the Coupon last passed to setCoupon, or null before any call. getCoupon returns it
   * directly.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * The subclass passes the views in exactly this parameter order, each cast from a fixed slot of
   * its bindings array. Adding a view means changing both the parameter list and that argument
   * list.
   */
  protected DigitalCouponsCouponDetailsUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToList, Button btnClip, Button btnLogin, Button btnRegister,
      Button btnResendConfirmation, CoordinatorLayout clRootView, AppCompatImageView ivCouponImage,
      LinearLayout llColdUserContainer, LinearLayout llDescriptionContainer,
      LinearLayout llEnrolledContainer, RelativeLayout rlButtonContainer,
      RelativeLayout rlImageContainer, LinearLayout rlScrollViewContainer,
      TextView tvCouponDescription, TextView tvCouponExpirationLabel, TextView tvCouponLimitValue,
      TextView tvCouponTerms) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToList = btnAddToList;
    this.btnClip = btnClip;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnResendConfirmation = btnResendConfirmation;
    this.clRootView = clRootView;
    this.ivCouponImage = ivCouponImage;
    this.llColdUserContainer = llColdUserContainer;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llEnrolledContainer = llEnrolledContainer;
    this.rlButtonContainer = rlButtonContainer;
    this.rlImageContainer = rlImageContainer;
    this.rlScrollViewContainer = rlScrollViewContainer;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponExpirationLabel = tvCouponExpirationLabel;
    this.tvCouponLimitValue = tvCouponLimitValue;
    this.tvCouponTerms = tvCouponTerms;
  }

  /**
   * The subclass stores the coupon, sets a dirty bit and requests a rebind, so the views change on
   * the next binding pass.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static DigitalCouponsCouponDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. When attachToRoot is true the inflated view is added to root and
    // root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.digital_coupons_coupon_details_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DigitalCouponsCouponDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates digital_coupons_coupon_details_ui and returns its binding as this type.
    return ViewDataBinding.<DigitalCouponsCouponDetailsUiBinding>inflateInternal(inflater, R.layout.digital_coupons_coupon_details_ui, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalCouponsCouponDetailsUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.digital_coupons_coupon_details_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DigitalCouponsCouponDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<DigitalCouponsCouponDetailsUiBinding>inflateInternal(inflater, R.layout.digital_coupons_coupon_details_ui, null, false, component);
  }

  public static DigitalCouponsCouponDetailsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DigitalCouponsCouponDetailsUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view against this layout id. The cast assumes view came
    // from that layout.
    return (DigitalCouponsCouponDetailsUiBinding)bind(component, view, R.layout.digital_coupons_coupon_details_ui);
  }
}
