/*
 * Declares the binding for holder_product_finder_name: one TextView for the product name and a
 * bindable Product variable. The setter is abstract so the concrete class can flag the change and
 * schedule a rebind. The getter returns the stored field, which is null until a product is set.
 * Static inflate and bind overloads pass the layout id to ViewDataBinding and fill in the default
 * component when none is given.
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
import com.soldavex.android.model.productcatalog.Product;

public abstract class HolderProductFinderNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProductName;

  @Bindable
  protected Product mData;

  protected HolderProductFinderNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
  }

  /**
   * Implementations store the product and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable Product data);

  @Nullable
  public Product getData() {
    // Returns the last product set, or null.
    return mData;
  }

  @NonNull
  public static HolderProductFinderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderProductFinderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProductFinderNameBinding>inflateInternal(inflater, R.layout.holder_product_finder_name, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProductFinderNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the usual form when a holder's parent is not known yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderProductFinderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderProductFinderNameBinding>inflateInternal(inflater, R.layout.holder_product_finder_name, null, false, component);
  }

  public static HolderProductFinderNameBinding bind(@NonNull View view) {
    // Meant for a view already inflated from holder_product_finder_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProductFinderNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderProductFinderNameBinding)bind(component, view, R.layout.holder_product_finder_name);
  }
}
