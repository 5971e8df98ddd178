/*
 * Holds typed references to a weekly-ad product row: a checkbox, a progress bar, an image, four
 * TextViews, a FrameLayout image holder and a RelativeLayout root. It also holds a bindable
 * Product. Instances come from inflating lv_row_weekly_ad_product_list or from binding to an
 * existing view. The overloads without a component argument pass DataBindingUtil's default
 * component to those that take one. Pushing product data into the views is left to the subclass
 * through the abstract setProduct.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.weeklyad.Product;

public abstract class LvRowWeeklyAdProductListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView productDate;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final FrameLayout rlImageHolder;

  @NonNull
  public final RelativeLayout rootView;

  @Bindable
  protected Product mProduct;

  /**
   * The parameter order is alphabetical (checkBox, pbImage, productDate and so on), which differs
   * from field declaration order. A subclass must pass views in this sequence.
   */
  protected LvRowWeeklyAdProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ProgressBar pbImage, TextView productDate,
      TextView productDescription, AppCompatImageView productImage, TextView productPrice,
      TextView productTitle, FrameLayout rlImageHolder, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.pbImage = pbImage;
    this.productDate = productDate;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.rlImageHolder = rlImageHolder;
    this.rootView = rootView;
  }

  /**
   * Implementations store the product, which may be null, and request a rebind so the row's views
   * follow it.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns null until a product has been set, or after setProduct(null).
    return mProduct;
  }

  @NonNull
  public static LvRowWeeklyAdProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowWeeklyAdProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. Otherwise, root only supplies layout
    // parameters.
    return ViewDataBinding.<LvRowWeeklyAdProductListBinding>inflateInternal(inflater, R.layout.lv_row_weekly_ad_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static LvRowWeeklyAdProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowWeeklyAdProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null root, so the caller attaches the returned root view.
    return ViewDataBinding.<LvRowWeeklyAdProductListBinding>inflateInternal(inflater, R.layout.lv_row_weekly_ad_product_list, null, false, component);
  }

  public static LvRowWeeklyAdProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvRowWeeklyAdProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for lv_row_weekly_ad_product_list being this type.
    return (LvRowWeeklyAdProductListBinding)bind(component, view, R.layout.lv_row_weekly_ad_product_list);
  }
}
