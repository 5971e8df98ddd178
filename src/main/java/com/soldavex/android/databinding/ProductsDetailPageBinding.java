/*
 * Declares the products_detail_page layout as a binding. Its final fields hold the page's views: a
 * CoordinatorLayout, a ScrollView, two ViewPagers, rating bars, price, size and review text, the
 * add-to-list button and several section layouts. It also holds one bindable Product variable. The
 * constructor sets each view field once from views a subclass locates, while the product sits in
 * mProduct, is written through the abstract setProduct and is read back by getProduct. The static
 * inflate and bind overloads let the shorter forms add the library's default component and
 * delegate to deprecated forms that call ViewDataBinding with R.layout.products_detail_page.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;

public abstract class ProductsDetailPageBinding extends ViewDataBinding {
  /**
   * The spacer and divider views are typed as plain View, so only their position in the layout
   * tells them apart.
   */
  @NonNull
  public final View blankSpaceBelowButtons;

  @NonNull
  public final View blankSpaceBelowDisclaimer;

  @NonNull
  public final Button btnPdpAddToList;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBelowButtonSpace;

  @NonNull
  public final View dividerBelowButtons;

  @NonNull
  public final View dividerBelowDisclaimer;

  @NonNull
  public final LinearLayout extraModules;

  @NonNull
  public final ViewPager imagesIndicator;

  @NonNull
  public final AppCompatImageView ivCharlesButtPromise;

  @NonNull
  public final AppCompatImageView ivNewProductFlag;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout llSnipes;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar pbProductsDetailImage;

  /**
   * Declared as a TextView, although it shares the rb prefix of the RatingBar fields.
   */
  @NonNull
  public final TextView rbLabel;

  @NonNull
  public final RatingBar rbReviewRating;

  @NonNull
  public final RatingBar rbReviews;

  @NonNull
  public final RelativeLayout rlCharlesButtPromise;

  @NonNull
  public final RelativeLayout rlDisclaimerIntent;

  @NonNull
  public final RelativeLayout rlProductDescriptionIntent;

  @NonNull
  public final ConstraintLayout rlProductDetailView;

  @NonNull
  public final RelativeLayout rlProductNurtitionFactsIntent;

  @NonNull
  public final RelativeLayout rlRatingsAndReviews;

  @NonNull
  public final RelativeLayout rlSupplementFactsIntent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLegalDisclaimer;

  @NonNull
  public final TextView tvNutritionFactsLabel;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductDescriptionLabel;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvProductListPrice;

  @NonNull
  public final TextView tvProductLocation;

  @NonNull
  public final TextView tvProductSalePrice;

  @NonNull
  public final TextView tvProductSize;

  @NonNull
  public final TextView tvProductUom;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewCountBottom;

  @NonNull
  public final TextView tvSupplementFactsLabel;

  @Bindable
  protected Product mProduct;

  /**
   * The parameter list follows field-name order, so a subclass must pass each view by name rather
   * than by its position in the layout. Several views share a type, such as the View spacers and
   * dividers, the two ViewPagers and the two RatingBars, and swapping them would still compile.
   */
  protected ProductsDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blankSpaceBelowButtons, View blankSpaceBelowDisclaimer, Button btnPdpAddToList,
      CoordinatorLayout clRootView, View divider, View dividerBelowButtonSpace,
      View dividerBelowButtons, View dividerBelowDisclaimer, LinearLayout extraModules,
      ViewPager imagesIndicator, AppCompatImageView ivCharlesButtPromise,
      AppCompatImageView ivNewProductFlag, Guideline leftGuideline, LinearLayout llSnipes,
      ViewPager pager, ProgressBar pbProductsDetailImage, TextView rbLabel, RatingBar rbReviewRating,
      RatingBar rbReviews, RelativeLayout rlCharlesButtPromise, RelativeLayout rlDisclaimerIntent,
      RelativeLayout rlProductDescriptionIntent, ConstraintLayout rlProductDetailView,
      RelativeLayout rlProductNurtitionFactsIntent, RelativeLayout rlRatingsAndReviews,
      RelativeLayout rlSupplementFactsIntent, ScrollView scrollView, TextView tvLegalDisclaimer,
      TextView tvNutritionFactsLabel, TextView tvProductDescription,
      TextView tvProductDescriptionLabel, TextView tvProductDetails, TextView tvProductListPrice,
      TextView tvProductLocation, TextView tvProductSalePrice, TextView tvProductSize,
      TextView tvProductUom, TextView tvReviewCount, TextView tvReviewCountBottom,
      TextView tvSupplementFactsLabel) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpaceBelowButtons = blankSpaceBelowButtons;
    this.blankSpaceBelowDisclaimer = blankSpaceBelowDisclaimer;
    this.btnPdpAddToList = btnPdpAddToList;
    this.clRootView = clRootView;
    this.divider = divider;
    this.dividerBelowButtonSpace = dividerBelowButtonSpace;
    this.dividerBelowButtons = dividerBelowButtons;
    this.dividerBelowDisclaimer = dividerBelowDisclaimer;
    this.extraModules = extraModules;
    this.imagesIndicator = imagesIndicator;
    this.ivCharlesButtPromise = ivCharlesButtPromise;
    this.ivNewProductFlag = ivNewProductFlag;
    this.leftGuideline = leftGuideline;
    this.llSnipes = llSnipes;
    this.pager = pager;
    this.pbProductsDetailImage = pbProductsDetailImage;
    this.rbLabel = rbLabel;
    this.rbReviewRating = rbReviewRating;
    this.rbReviews = rbReviews;
    this.rlCharlesButtPromise = rlCharlesButtPromise;
    this.rlDisclaimerIntent = rlDisclaimerIntent;
    this.rlProductDescriptionIntent = rlProductDescriptionIntent;
    this.rlProductDetailView = rlProductDetailView;
    this.rlProductNurtitionFactsIntent = rlProductNurtitionFactsIntent;
    this.rlRatingsAndReviews = rlRatingsAndReviews;
    this.rlSupplementFactsIntent = rlSupplementFactsIntent;
    this.scrollView = scrollView;
    this.tvLegalDisclaimer = tvLegalDisclaimer;
    this.tvNutritionFactsLabel = tvNutritionFactsLabel;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDescriptionLabel = tvProductDescriptionLabel;
    this.tvProductDetails = tvProductDetails;
    this.tvProductListPrice = tvProductListPrice;
    this.tvProductLocation = tvProductLocation;
    this.tvProductSalePrice = tvProductSalePrice;
    this.tvProductSize = tvProductSize;
    this.tvProductUom = tvProductUom;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewCountBottom = tvReviewCountBottom;
    this.tvSupplementFactsLabel = tvSupplementFactsLabel;
  }

  /**
   * Implementations take a nullable product. Since null is a legal value, anything that reads the
   * product through the binding must allow for it.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been installed,
    // and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view, which is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ProductsDetailPageBinding>inflateInternal(inflater, R.layout.products_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component again, for the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root view goes.
    return ViewDataBinding.<ProductsDetailPageBinding>inflateInternal(inflater, R.layout.products_detail_page, null, false, component);
  }

  public static ProductsDetailPageBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from products_detail_page.
    // Unlike inflate, it has no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which holds only when the view came from this layout.
    return (ProductsDetailPageBinding)bind(component, view, R.layout.products_detail_page);
  }
}
