/*
 * Declares the typed view holder for the store_locator_info_window layout: a LinearLayout root
 * holding two TextViews named for a store's name and address. Static factories either inflate that
 * layout or attach to a view that is already inflated. It declares no bindable variables.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class StoreLocatorInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoWindowStoreAddress;

  @NonNull
  public final TextView tvInfoWindowStoreName;

  /**
   * Receives views already resolved by the concrete subclass, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected StoreLocatorInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView tvInfoWindowStoreAddress, TextView tvInfoWindowStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvInfoWindowStoreAddress = tvInfoWindowStoreAddress;
    this.tvInfoWindowStoreName = tvInfoWindowStoreName;
  }

  @NonNull
  public static StoreLocatorInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocatorInfoWindowBinding>inflateInternal(inflater, R.layout.store_locator_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<StoreLocatorInfoWindowBinding>inflateInternal(inflater, R.layout.store_locator_info_window, null, false, component);
  }

  public static StoreLocatorInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from store_locator_info_window, because
    // ViewDataBinding.bind is keyed by that layout id.
    return (StoreLocatorInfoWindowBinding)bind(component, view, R.layout.store_locator_info_window);
  }
}
