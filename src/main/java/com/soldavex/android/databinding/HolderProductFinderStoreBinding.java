/*
 * Declares the binding for holder_product_finder_store: four TextViews for a store's name,
 * address, distance and product aisle. It also declares two bindable variables, a StoreDetail and
 * a ProductFinderContract.ActionCallback. Both setters are abstract so the concrete class can flag
 * which variable changed and schedule a rebind. The getters return the stored fields, null until
 * set. Static inflate and bind overloads pass the layout id to ViewDataBinding and fill in the
 * default component when none is given.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.activities.products.product_finder.ProductFinderContract;
import com.soldavex.android.model.storelocator.StoreDetail;

public abstract class HolderProductFinderStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProductAisle;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The store whose fields fill the four TextViews; written by the concrete setData.
   */
  @Bindable
  protected StoreDetail mData;

  /**
   * Receives the row's click; written by the concrete setCallback.
   */
  @Bindable
  protected ProductFinderContract.ActionCallback mCallback;

  /**
   * All four views are TextViews, so arguments are matched only by position and a swapped pair
   * still compiles.
   */
  protected HolderProductFinderStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProductAisle, TextView tvStoreAddress,
      TextView tvStoreDistance, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductAisle = tvProductAisle;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Implementations store the store detail and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable StoreDetail data);

  @Nullable
  public StoreDetail getData() {
    return mData;
  }

  /**
   * Implementations store the callback; null is accepted and simply stops clicks from being
   * forwarded.
   */
  public abstract void setCallback(@Nullable ProductFinderContract.ActionCallback callback);

  @Nullable
  public ProductFinderContract.ActionCallback getCallback() {
    // Returns the last callback set, or null.
    return mCallback;
  }

  @NonNull
  public static HolderProductFinderStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderProductFinderStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProductFinderStoreBinding>inflateInternal(inflater, R.layout.holder_product_finder_store, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProductFinderStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderProductFinderStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderProductFinderStoreBinding>inflateInternal(inflater, R.layout.holder_product_finder_store, null, false, component);
  }

  public static HolderProductFinderStoreBinding bind(@NonNull View view) {
    // Meant for a view already inflated from holder_product_finder_store.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProductFinderStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns to this layout's type.
    return (HolderProductFinderStoreBinding)bind(component, view, R.layout.holder_product_finder_store);
  }
}
