/*
 * Declares the typed view holder for the weekly_ad_product_detail_view_ui layout: a
 * CoordinatorLayout root with an image, several TextViews and btnAddToList, plus one bindable
 * Product. setProduct is left abstract so the concrete binding can set its dirty bit and schedule
 * a rebind. getProduct returns the last value stored. The static inflate and bind methods give
 * callers a typed instance.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.weeklyad.Product;

public abstract class WeeklyAdProductDetailViewUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final CoordinatorLayout rlRootView;

  @NonNull
  public final TextView tvWeeklyAdProductExp;

  @NonNull
  public final TextView txtProdDesc;

  @NonNull
  public final TextView txtProdDescLabel;

  @NonNull
  public final TextView txtWeeklyAdProductPrice;

  /**
   * Set by the subclass's setProduct and read back by getProduct; it may be null.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Assigns the views in parameter order, which the subclass fills from its bindings array.
   */
  protected WeeklyAdProductDetailViewUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToList, AppCompatImageView productImage,
      TextView productTitle, CoordinatorLayout rlRootView, TextView tvWeeklyAdProductExp,
      TextView txtProdDesc, TextView txtProdDescLabel, TextView txtWeeklyAdProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToList = btnAddToList;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.rlRootView = rlRootView;
    this.tvWeeklyAdProductExp = tvWeeklyAdProductExp;
    this.txtProdDesc = txtProdDesc;
    this.txtProdDescLabel = txtProdDescLabel;
    this.txtWeeklyAdProductPrice = txtWeeklyAdProductPrice;
  }

  /**
   * The implementation records the product and requests a rebind that passes it to the views.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static WeeklyAdProductDetailViewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdProductDetailViewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<WeeklyAdProductDetailViewUiBinding>inflateInternal(inflater, R.layout.weekly_ad_product_detail_view_ui, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdProductDetailViewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdProductDetailViewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the result's root has no parent until the caller adds it.
    return ViewDataBinding.<WeeklyAdProductDetailViewUiBinding>inflateInternal(inflater, R.layout.weekly_ad_product_detail_view_ui, null, false, component);
  }

  public static WeeklyAdProductDetailViewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyAdProductDetailViewUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from weekly_ad_product_detail_view_ui.
    return (WeeklyAdProductDetailViewUiBinding)bind(component, view, R.layout.weekly_ad_product_detail_view_ui);
  }
}
