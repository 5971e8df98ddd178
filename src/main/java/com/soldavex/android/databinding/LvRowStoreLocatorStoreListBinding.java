/*
 * Holds typed references to a store-locator list row: three LinearLayouts, a RelativeLayout root
 * and four TextViews. It also holds a bindable StoreDetail. Instances come from inflating
 * lv_row_store_locator_store_list or from binding to an existing view. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * The StoreDetail setter is abstract, so a subclass decides how a new detail reaches the views.
 * The getter returns whatever that setter last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

public abstract class LvRowStoreLocatorStoreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreAttributes;

  @NonNull
  public final LinearLayout llStoreAttributes2;

  @NonNull
  public final LinearLayout llStoreDetailsContainer;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLvStoreAddress;

  @NonNull
  public final TextView tvLvStoreCityStateZip;

  @NonNull
  public final TextView tvLvStoreMilesAway;

  @NonNull
  public final TextView tvLvStoreName;

  @Bindable
  protected StoreDetail mStoreDetail;

  /**
   * The parameters follow alphabetical name order, not layout order, and a subclass must pass its
   * views in exactly this sequence.
   */
  protected LvRowStoreLocatorStoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStoreAttributes, LinearLayout llStoreAttributes2,
      LinearLayout llStoreDetailsContainer, RelativeLayout rootView, TextView tvLvStoreAddress,
      TextView tvLvStoreCityStateZip, TextView tvLvStoreMilesAway, TextView tvLvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreAttributes = llStoreAttributes;
    this.llStoreAttributes2 = llStoreAttributes2;
    this.llStoreDetailsContainer = llStoreDetailsContainer;
    this.rootView = rootView;
    this.tvLvStoreAddress = tvLvStoreAddress;
    this.tvLvStoreCityStateZip = tvLvStoreCityStateZip;
    this.tvLvStoreMilesAway = tvLvStoreMilesAway;
    this.tvLvStoreName = tvLvStoreName;
  }

  /**
   * Implementations store the detail, which may be null, and schedule a rebind so the row reflects
   * it.
   */
  public abstract void setStoreDetail(@Nullable StoreDetail storeDetail);

  @Nullable
  public StoreDetail getStoreDetail() {
    // Returns null until setStoreDetail has been called, or after it was called with null.
    return mStoreDetail;
  }

  @NonNull
  public static LvRowStoreLocatorStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowStoreLocatorStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LvRowStoreLocatorStoreListBinding>inflateInternal(inflater, R.layout.lv_row_store_locator_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static LvRowStoreLocatorStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowStoreLocatorStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the caller must add the returned row's root view to a
    // parent itself.
    return ViewDataBinding.<LvRowStoreLocatorStoreListBinding>inflateInternal(inflater, R.layout.lv_row_store_locator_store_list, null, false, component);
  }

  public static LvRowStoreLocatorStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvRowStoreLocatorStoreListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for lv_row_store_locator_store_list being this
    // type.
    return (LvRowStoreLocatorStoreListBinding)bind(component, view, R.layout.lv_row_store_locator_store_list);
  }
}
