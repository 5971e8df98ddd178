/*
 * Declares the product list row binding, with final references to fifteen views of
 * lv_row_rv_product_list and one nullable Product slot. The Product slot is written only by a
 * subclass through the abstract setProduct and read back by getProduct. The static inflate and
 * bind factories hand the layout id to ViewDataBinding. Overloads without a component use
 * DataBindingUtil's default component, and those that take one are deprecated.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;

public abstract class LvRowRvProductListBinding extends ViewDataBinding {
  /**
   * Holds the product last passed to setProduct; it is null until then, and the subclass binds
   * from it on each pass.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Not bound from data; the subclass finds it through its id table, as it does the four nested
   * layouts and the price container.
   */
  @NonNull
  public final ImageButton btnAddToList;

  @NonNull
  public final AppCompatImageView ivProductSmallListImage;

  @NonNull
  public final LinearLayout llPriceInfoContainer;

  @NonNull
  public final RatingBar rbReviewsProductList;

  @NonNull
  public final RelativeLayout rlBodyWrapper;

  @NonNull
  public final RelativeLayout rlCardView;

  @NonNull
  public final RelativeLayout rlImageAndProgress;

  @NonNull
  public final RelativeLayout rlRatings;

  /**
   * Filled from binding slot 0, the row's root view.
   */
  @NonNull
  public final RelativeLayout rlWrapper;

  @NonNull
  public final TextView tvNumberOfReviewsProductRow;

  @NonNull
  public final TextView tvProductListPriceProductList;

  @NonNull
  public final TextView tvProductLocationProductList;

  @NonNull
  public final TextView tvProductNameProductLists;

  @NonNull
  public final TextView tvProductSalePriceProductRow;

  @NonNull
  public final TextView tvProductUom;

  /**
   * The subclass passes the views by position, so adding or reordering a view means changing both
   * constructors together.
   */
  protected LvRowRvProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAddToList, AppCompatImageView ivProductSmallListImage,
      LinearLayout llPriceInfoContainer, RatingBar rbReviewsProductList,
      RelativeLayout rlBodyWrapper, RelativeLayout rlCardView, RelativeLayout rlImageAndProgress,
      RelativeLayout rlRatings, RelativeLayout rlWrapper, TextView tvNumberOfReviewsProductRow,
      TextView tvProductListPriceProductList, TextView tvProductLocationProductList,
      TextView tvProductNameProductLists, TextView tvProductSalePriceProductRow,
      TextView tvProductUom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToList = btnAddToList;
    this.ivProductSmallListImage = ivProductSmallListImage;
    this.llPriceInfoContainer = llPriceInfoContainer;
    this.rbReviewsProductList = rbReviewsProductList;
    this.rlBodyWrapper = rlBodyWrapper;
    this.rlCardView = rlCardView;
    this.rlImageAndProgress = rlImageAndProgress;
    this.rlRatings = rlRatings;
    this.rlWrapper = rlWrapper;
    this.tvNumberOfReviewsProductRow = tvNumberOfReviewsProductRow;
    this.tvProductListPriceProductList = tvProductListPriceProductList;
    this.tvProductLocationProductList = tvProductLocationProductList;
    this.tvProductNameProductLists = tvProductNameProductLists;
    this.tvProductSalePriceProductRow = tvProductSalePriceProductRow;
    this.tvProductUom = tvProductUom;
  }

  /**
   * Implementations set a dirty bit and request a rebind; a null product is accepted.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static LvRowRvProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowRvProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvRowRvProductListBinding>inflateInternal(inflater, R.layout.lv_row_rv_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static LvRowRvProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowRvProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvRowRvProductListBinding>inflateInternal(inflater, R.layout.lv_row_rv_product_list, null, false, component);
  }

  /**
   * Binds an existing view, expected to be the root of lv_row_rv_product_list, the layout id
   * passed on.
   */
  public static LvRowRvProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvRowRvProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvRowRvProductListBinding)bind(component, view, R.layout.lv_row_rv_product_list);
  }
}
