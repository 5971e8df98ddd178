/*
 * Holds typed references to a nearby-store module: a ConstraintLayout root, an image and four
 * TextViews. It also holds a bindable StoreDetail named store. Instances come from inflating
 * module_nearby_store or from binding to an existing view. The overloads without a component
 * argument pass DataBindingUtil's default component to the matching overload that takes one. How a
 * store reaches the views is left to a subclass through the abstract setStore, and getStore
 * returns whatever that setter last stored.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

public abstract class ModuleNearbyStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView location;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final AppCompatImageView storeImage;

  @NonNull
  public final TextView storeName;

  @Bindable
  protected StoreDetail mStore;

  /**
   * The parameter order is alphabetical: distance, location, rootView, storeAddress, storeImage,
   * storeName. A subclass must pass its views in exactly this order.
   */
  protected ModuleNearbyStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, TextView location, ConstraintLayout rootView, TextView storeAddress,
      AppCompatImageView storeImage, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.location = location;
    this.rootView = rootView;
    this.storeAddress = storeAddress;
    this.storeImage = storeImage;
    this.storeName = storeName;
  }

  /**
   * Implementations store the detail, which may be null, and should schedule a rebind so the
   * module shows it.
   */
  public abstract void setStore(@Nullable StoreDetail store);

  @Nullable
  public StoreDetail getStore() {
    // Returns null until setStore has been called, or after it was called with null.
    return mStore;
  }

  @NonNull
  public static ModuleNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the module is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ModuleNearbyStoreBinding>inflateInternal(inflater, R.layout.module_nearby_store, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned root view has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<ModuleNearbyStoreBinding>inflateInternal(inflater, R.layout.module_nearby_store, null, false, component);
  }

  public static ModuleNearbyStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleNearbyStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for module_nearby_store being this type, so the
    // view should come from that layout.
    return (ModuleNearbyStoreBinding)bind(component, view, R.layout.module_nearby_store);
  }
}
