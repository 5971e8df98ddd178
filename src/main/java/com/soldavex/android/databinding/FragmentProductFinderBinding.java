/*
 * Gives typed access to the LinearLayout root and the campaigns RecyclerView of
 * fragment_product_finder, with no bindable variables. Each inflate and bind overload reaches
 * ViewDataBinding's inflateInternal or bind for this layout. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public abstract class FragmentProductFinderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCampaigns;

  /**
   * Stores the two views the subclass resolved, with the root first and the RecyclerView second.
   */
  protected FragmentProductFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, RecyclerView rvCampaigns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rvCampaigns = rvCampaigns;
  }

  @NonNull
  public static FragmentProductFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_product_finder under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentProductFinderBinding>inflateInternal(inflater, R.layout.fragment_product_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentProductFinderBinding>inflateInternal(inflater, R.layout.fragment_product_finder, null, false, component);
  }

  @NonNull
  public static FragmentProductFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the base bind returns this
    // layout's binding type.
    return (FragmentProductFinderBinding)bind(component, view, R.layout.fragment_product_finder);
  }
}
