/*
 * Exposes the views of the store_locator_details_ui layout as final fields and adds two layout
 * variables, a StoreDetail and a StoreDetailsFragment.StoreDetailsHandler. Callers obtain an
 * instance through the static inflate or bind factories, which fill in DataBindingUtil's default
 * component when none is given and fix the layout id. They then supply values through
 * setStoreDetails and setHandlers, which are abstract here, so the concrete subclass decides how
 * each value is kept. The getters read the protected fields directly and return null until those
 * fields are assigned.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.soldavex.android.R;
import com.soldavex.android.activities.storelocator.StoreDetailsFragment;
import com.soldavex.android.model.storelocator.StoreDetail;

/**
 * The class is abstract because the variable setters and the view lookup belong to the subclass
 * the data-binding library pairs with this layout.
 */
public abstract class StoreLocatorDetailsUiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPharmacyHours;

  @NonNull
  public final LinearLayout llStoreDetailsPharmacyInfo;

  @NonNull
  public final LinearLayout llStoreHours;

  @NonNull
  public final RelativeLayout rlStoreDetailsHotUserOptions;

  @NonNull
  public final RelativeLayout rlStoreFeaturesRow;

  @NonNull
  public final RelativeLayout rlStoreWeeklyAd;

  /**
   * The root is a NestedScrollView, so all detail rows scroll together inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A MapView shows its map only when its host forwards lifecycle calls such as onCreate, onResume
   * and onDestroy to it.
   */
  @NonNull
  public final MapView storeDetailsMap;

  @NonNull
  public final RelativeLayout storeDetailsStoreHours;

  @NonNull
  public final TextView tvPharmacyHeader;

  @NonNull
  public final TextView tvPharmacyPhoneNumber;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreCityStateZip;

  @NonNull
  public final TextView tvStoreDetailsHotUserOptions;

  @NonNull
  public final TextView tvStoreDetailsSetAsHomeStore;

  @NonNull
  public final TextView tvStoreDetailsStorePhoneNumber;

  @NonNull
  public final TextView tvStoreDetailsViewWeeklyAd;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreGetDirections;

  @NonNull
  public final TextView tvStoreHeader;

  @NonNull
  public final TextView tvStoreProductLocation;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewDivider6;

  @NonNull
  public final View viewDivider7;

  @NonNull
  public final View viewDivider8;

  @Bindable
  protected StoreDetail mStoreDetails;

  /**
   * Held the same way as mStoreDetails and read back by getHandlers; null until assigned.
   */
  @Bindable
  protected StoreDetailsFragment.StoreDetailsHandler mHandlers;

  /**
   * Receives already-resolved views from the concrete subclass and stores each one as given, so
   * the long argument list must stay in the same order as the parameters. Neither bindable field
   * is touched here, so both start null.
   */
  protected StoreLocatorDetailsUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPharmacyHours, LinearLayout llStoreDetailsPharmacyInfo,
      LinearLayout llStoreHours, RelativeLayout rlStoreDetailsHotUserOptions,
      RelativeLayout rlStoreFeaturesRow, RelativeLayout rlStoreWeeklyAd,
      NestedScrollView rootView, MapView storeDetailsMap, RelativeLayout storeDetailsStoreHours,
      TextView tvPharmacyHeader, TextView tvPharmacyPhoneNumber, TextView tvStoreAddress,
      TextView tvStoreCityStateZip, TextView tvStoreDetailsHotUserOptions,
      TextView tvStoreDetailsSetAsHomeStore, TextView tvStoreDetailsStorePhoneNumber,
      TextView tvStoreDetailsViewWeeklyAd, TextView tvStoreDistance, TextView tvStoreGetDirections,
      TextView tvStoreHeader, TextView tvStoreProductLocation, View viewDivider1,
      View viewDivider2, View viewDivider5, View viewDivider6, View viewDivider7,
      View viewDivider8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPharmacyHours = llPharmacyHours;
    this.llStoreDetailsPharmacyInfo = llStoreDetailsPharmacyInfo;
    this.llStoreHours = llStoreHours;
    this.rlStoreDetailsHotUserOptions = rlStoreDetailsHotUserOptions;
    this.rlStoreFeaturesRow = rlStoreFeaturesRow;
    this.rlStoreWeeklyAd = rlStoreWeeklyAd;
    this.rootView = rootView;
    this.storeDetailsMap = storeDetailsMap;
    this.storeDetailsStoreHours = storeDetailsStoreHours;
    this.tvPharmacyHeader = tvPharmacyHeader;
    this.tvPharmacyPhoneNumber = tvPharmacyPhoneNumber;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreCityStateZip = tvStoreCityStateZip;
    this.tvStoreDetailsHotUserOptions = tvStoreDetailsHotUserOptions;
    this.tvStoreDetailsSetAsHomeStore = tvStoreDetailsSetAsHomeStore;
    this.tvStoreDetailsStorePhoneNumber = tvStoreDetailsStorePhoneNumber;
    this.tvStoreDetailsViewWeeklyAd = tvStoreDetailsViewWeeklyAd;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreGetDirections = tvStoreGetDirections;
    this.tvStoreHeader = tvStoreHeader;
    this.tvStoreProductLocation = tvStoreProductLocation;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider5 = viewDivider5;
    this.viewDivider6 = viewDivider6;
    this.viewDivider7 = viewDivider7;
    this.viewDivider8 = viewDivider8;
  }

  /**
   * Accepts null; how the value is stored and when views reflect it is left to the concrete
   * subclass.
   */
  public abstract void setStoreDetails(@Nullable StoreDetail storeDetails);

  @Nullable
  public StoreDetail getStoreDetails() {
    return mStoreDetails;
  }

  /**
   * Accepts null, like setStoreDetails.
   */
  public abstract void setHandlers(@Nullable StoreDetailsFragment.StoreDetailsHandler handlers);

  @Nullable
  public StoreDetailsFragment.StoreDetailsHandler getHandlers() {
    return mHandlers;
  }

  /**
   * When attachToRoot is true, the views are added to root; otherwise root only supplies layout
   * params. The default component is the one set on DataBindingUtil, or null.
   */
  @NonNull
  public static StoreLocatorDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreLocatorDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate overload to store_locator_details_ui.
    return ViewDataBinding.<StoreLocatorDetailsUiBinding>inflateInternal(inflater, R.layout.store_locator_details_ui, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorDetailsUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreLocatorDetailsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add getRoot() to a hierarchy before the view is
    // shown.
    return ViewDataBinding.<StoreLocatorDetailsUiBinding>inflateInternal(inflater, R.layout.store_locator_details_ui, null, false, component);
  }

  /**
   * Wraps views already inflated from store_locator_details_ui; view must be that layout's root.
   */
  public static StoreLocatorDetailsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StoreLocatorDetailsUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding paired with the layout id over the existing views.
    return (StoreLocatorDetailsUiBinding)bind(component, view, R.layout.store_locator_details_ui);
  }
}
