/*
 * Declares the views of a store-row loading placeholder, all five of them image views, together
 * with a store value that subclasses must accept through setStore. The static inflate and bind
 * methods turn the layout resource, or an already inflated view, into the concrete binding. Each
 * overload without a component argument forwards to the one that takes it, passing the default
 * component.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

public abstract class ModuleNearbyStoreLoadingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView distance;
  
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView location;
  
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView storeAddress;
  
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView storeImage;
  
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView storeName;
  
  /**
   * Marked Bindable so the field takes part in property notification. Subclasses set it in
   * setStore, and getStore returns whatever was set last, or null.
   */
  @Bindable
  protected StoreDetail mStore;
  
  /**
   * The views arrive already located and cast by the subclass. The superclass only records the
   * component, the root and the count of observed fields.
   */
  protected ModuleNearbyStoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView distance,
      androidx.appcompat.widget.AppCompatImageView location,
      androidx.appcompat.widget.AppCompatImageView storeAddress,
      androidx.appcompat.widget.AppCompatImageView storeImage,
      androidx.appcompat.widget.AppCompatImageView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.location = location;
    this.storeAddress = storeAddress;
    this.storeImage = storeImage;
    this.storeName = storeName;
  }
  
  /**
   * Each subclass decides what assigning a store does to the views.
   */
  public abstract void setStore(@Nullable StoreDetail Store);
  
  @Nullable
  public StoreDetail getStore() {
    return mStore;
  }
  
  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ModuleNearbyStoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ModuleNearbyStoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (ModuleNearbyStoreLoadingBinding)ViewDataBinding.<ModuleNearbyStoreLoadingBinding>inflateInternal(inflater, R.layout.module_nearby_store_loading, root, attachToRoot, component);
  }
  
  @NonNull
  public static ModuleNearbyStoreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ModuleNearbyStoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return (ModuleNearbyStoreLoadingBinding)ViewDataBinding.<ModuleNearbyStoreLoadingBinding>inflateInternal(inflater, R.layout.module_nearby_store_loading, null, false, component);
  }
  
  @NonNull
  public static ModuleNearbyStoreLoadingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as the root of a list item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ModuleNearbyStoreLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view.
    return (ModuleNearbyStoreLoadingBinding)bind(component, view, R.layout.module_nearby_store_loading);
  }
}
