/*
 * Holds typed references to fourteen views of the lv_row_dc_all_ui coupon row and one bindable
 * Coupon value. Instances come from the inflate overloads, which inflate
 * R.layout.lv_row_dc_all_ui, or from bind on a view already inflated from that layout. In either
 * case ViewDataBinding maps the views into the constructor's arguments. setCoupon is left to a
 * subclass, and getCoupon only reads back mCoupon.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.Coupon;

public abstract class LvRowDcAllUiBinding extends ViewDataBinding {
  /**
   * Declared as an AppCompatImageView, not as a Button.
   */
  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final FrameLayout clRootView;

  @NonNull
  public final RelativeLayout couponsSelected;

  @NonNull
  public final AppCompatImageView ivCouponImage;

  /**
   * Typed as a RelativeLayout, not a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llCoupExpiration;

  @NonNull
  public final RelativeLayout rlAllCouponWrapper;

  @NonNull
  public final RelativeLayout rlCoupInfo;

  @NonNull
  public final TextView tvBubbleCallOut;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvCouponExpirationLabel;

  @NonNull
  public final TextView tvCouponExpirationValue;

  @NonNull
  public final TextView tvCouponRewardLimit;

  @NonNull
  public final TextView tvSponsorFeature;

  /**
   * A plain View, so only generic View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewCouponsDivider;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Stores only the views it is handed; callers must keep this parameter order.
   */
  protected LvRowDcAllUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSelect, FrameLayout clRootView, RelativeLayout couponsSelected,
      AppCompatImageView ivCouponImage, RelativeLayout llCoupExpiration,
      RelativeLayout rlAllCouponWrapper, RelativeLayout rlCoupInfo, TextView tvBubbleCallOut,
      TextView tvCouponDescription, TextView tvCouponExpirationLabel,
      TextView tvCouponExpirationValue, TextView tvCouponRewardLimit, TextView tvSponsorFeature,
      View viewCouponsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.clRootView = clRootView;
    this.couponsSelected = couponsSelected;
    this.ivCouponImage = ivCouponImage;
    this.llCoupExpiration = llCoupExpiration;
    this.rlAllCouponWrapper = rlAllCouponWrapper;
    this.rlCoupInfo = rlCoupInfo;
    this.tvBubbleCallOut = tvBubbleCallOut;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponExpirationLabel = tvCouponExpirationLabel;
    this.tvCouponExpirationValue = tvCouponExpirationValue;
    this.tvCouponRewardLimit = tvCouponRewardLimit;
    this.tvSponsorFeature = tvSponsorFeature;
    this.viewCouponsDivider = viewCouponsDivider;
  }

  /**
   * Accepts null; what is stored and when the row refreshes is decided by the subclass.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  /**
   * As with LayoutInflater, root gives layout parameters and attachToRoot decides whether the row
   * is added to it.
   */
  @NonNull
  public static LvRowDcAllUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowDcAllUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvRowDcAllUiBinding>inflateInternal(inflater, R.layout.lv_row_dc_all_ui, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the row gets no parent layout parameters.
   */
  @NonNull
  public static LvRowDcAllUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowDcAllUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvRowDcAllUiBinding>inflateInternal(inflater, R.layout.lv_row_dc_all_ui, null, false, component);
  }

  /**
   * The view must come from lv_row_dc_all_ui, since the lookup uses that layout id and the result
   * is cast to this type.
   */
  @NonNull
  public static LvRowDcAllUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static LvRowDcAllUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvRowDcAllUiBinding)bind(component, view, R.layout.lv_row_dc_all_ui);
  }
}
