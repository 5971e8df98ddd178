/*
 * Exposes typed handles to the views of the physical_gift_card_pdp layout. It also offers static
 * factories that either inflate that layout or bind to a tree already inflated from it. The short
 * inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * longer ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.physical_gift_card_pdp. Instances come from PhysicalGiftCardPdpBindingImpl, whose
 * constructor passes each located view to the protected constructor here.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class PhysicalGiftCardPdpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToCart;

  /**
   * Root of the layout, filled from slot 0 of the Impl's bindings array.
   */
  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final HorizontalScrollView hsvPicker;

  /**
   * Filled from slot 1, the view holding the included progress dialog; the root is clRootView, not
   * this view.
   */
  @NonNull
  public final RelativeLayout rlGiftCardRootView;

  @NonNull
  public final RelativeLayout rlSpinnerWrapper;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * No adapter is set on spAmounts here; whoever shows amounts in it must supply one.
   */
  @NonNull
  public final Spinner spAmounts;

  @NonNull
  public final TextView tv800Number;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandLabel;

  @NonNull
  public final TextView tvGiftCardPack;

  @NonNull
  public final TextView tvGiftCardTitle;

  @NonNull
  public final TextView tvLegalText;

  @NonNull
  public final TextView tvSafetyText;

  @NonNull
  public final TextView tvShippingLimitations;

  /**
   * Assigns every handle in parameter order with no null check; PhysicalGiftCardPdpBindingImpl
   * passes 0 for _localFieldCount, so ViewDataBinding tracks no observable fields for it.
   */
  protected PhysicalGiftCardPdpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToCart, CoordinatorLayout clRootView, HorizontalScrollView hsvPicker,
      RelativeLayout rlGiftCardRootView, RelativeLayout rlSpinnerWrapper, ScrollView scrollView2,
      Spinner spAmounts, TextView tv800Number, TextView tvAmountLabel, TextView tvBrand,
      TextView tvBrandLabel, TextView tvGiftCardPack, TextView tvGiftCardTitle, TextView tvLegalText,
      TextView tvSafetyText, TextView tvShippingLimitations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.clRootView = clRootView;
    this.hsvPicker = hsvPicker;
    this.rlGiftCardRootView = rlGiftCardRootView;
    this.rlSpinnerWrapper = rlSpinnerWrapper;
    this.scrollView2 = scrollView2;
    this.spAmounts = spAmounts;
    this.tv800Number = tv800Number;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBrand = tvBrand;
    this.tvBrandLabel = tvBrandLabel;
    this.tvGiftCardPack = tvGiftCardPack;
    this.tvGiftCardTitle = tvGiftCardTitle;
    this.tvLegalText = tvLegalText;
    this.tvSafetyText = tvSafetyText;
    this.tvShippingLimitations = tvShippingLimitations;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * params.
   */
  @NonNull
  public static PhysicalGiftCardPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.physical_gift_card_pdp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhysicalGiftCardPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.physical_gift_card_pdp via inflateInternal; the @Nullable component is
    // forwarded unchanged.
    return ViewDataBinding.<PhysicalGiftCardPdpBinding>inflateInternal(inflater, R.layout.physical_gift_card_pdp, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned binding's root view itself.
   */
  @NonNull
  public static PhysicalGiftCardPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.physical_gift_card_pdp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhysicalGiftCardPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhysicalGiftCardPdpBinding>inflateInternal(inflater, R.layout.physical_gift_card_pdp, null, false, component);
  }

  /**
   * Binds to a tree already inflated from physical_gift_card_pdp; nothing new is inflated.
   */
  public static PhysicalGiftCardPdpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PhysicalGiftCardPdpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from this layout, since ViewDataBinding.bind looks up
    // the binding by the layout id.
    return (PhysicalGiftCardPdpBinding)bind(component, view, R.layout.physical_gift_card_pdp);
  }
}
