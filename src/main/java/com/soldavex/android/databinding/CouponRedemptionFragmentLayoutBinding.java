/*
 * Gives typed access to the views of the coupon_redemption_fragment_layout layout. These are two
 * AppCompatImageViews, a ProgressBar, four RelativeLayouts and six TextViews. Every static inflate
 * and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.coupon_redemption_fragment_layout. The library builds the concrete subclass, which
 * passes views already found in the tree to this constructor. The fields are final and set once,
 * so the binding holds the same view objects for its whole life.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class CouponRedemptionFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBarcodePhoto;

  @NonNull
  public final AppCompatImageView ivCouponBarcode;

  /**
   * Typed as RelativeLayout despite its ll prefix. Code that uses it must go by this type.
   */
  @NonNull
  public final RelativeLayout llBarcodeContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlImageHolder;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlNameWrapper;

  @NonNull
  public final TextView tvBarcodePhotoText;

  @NonNull
  public final TextView tvCouponBarcodeNumber;

  @NonNull
  public final TextView tvCouponModalTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvVppNameLabel;

  /**
   * Takes the views in alphabetical order of field name. A caller must pass each view in the
   * matching position, because the types alone do not tell the four RelativeLayouts or the six
   * TextViews apart.
   */
  protected CouponRedemptionFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBarcodePhoto, AppCompatImageView ivCouponBarcode,
      RelativeLayout llBarcodeContainer, ProgressBar progress, RelativeLayout rlImageHolder,
      RelativeLayout rlLogo, RelativeLayout rlNameWrapper, TextView tvBarcodePhotoText,
      TextView tvCouponBarcodeNumber, TextView tvCouponModalTitle, TextView tvName,
      TextView tvNameLabel, TextView tvVppNameLabel) {
    // The base class records the component, the root and the count of observed fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarcodePhoto = ivBarcodePhoto;
    this.ivCouponBarcode = ivCouponBarcode;
    this.llBarcodeContainer = llBarcodeContainer;
    this.progress = progress;
    this.rlImageHolder = rlImageHolder;
    this.rlLogo = rlLogo;
    this.rlNameWrapper = rlNameWrapper;
    this.tvBarcodePhotoText = tvBarcodePhotoText;
    this.tvCouponBarcodeNumber = tvCouponBarcodeNumber;
    this.tvCouponModalTitle = tvCouponModalTitle;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvVppNameLabel = tvVppNameLabel;
  }

  @NonNull
  public static CouponRedemptionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved on each call and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponRedemptionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. The binding is still built for the
    // layout's own root view.
    return ViewDataBinding.<CouponRedemptionFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_redemption_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponRedemptionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponRedemptionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is returned unattached, and the caller must add it.
    return ViewDataBinding.<CouponRedemptionFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_redemption_fragment_layout, null, false, component);
  }

  public static CouponRedemptionFragmentLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CouponRedemptionFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the library builds the matching binding for a view from this
    // layout.
    return (CouponRedemptionFragmentLayoutBinding)bind(component, view, R.layout.coupon_redemption_fragment_layout);
  }
}
