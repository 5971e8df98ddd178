/*
 * Gives typed access to the two buttons, the options RecyclerView and the LinearLayout root of
 * fragment_filter_modal, and declares no bindable variables. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind for this layout. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public abstract class FragmentFilterModalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView filterOptionsRv;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores views the subclass has already found. Nothing is bound to them, so these fields are
   * plain view references for callers.
   */
  protected FragmentFilterModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnDone, RecyclerView filterOptionsRv, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.filterOptionsRv = filterOptionsRv;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filter_modal under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentFilterModalBinding>inflateInternal(inflater, R.layout.fragment_filter_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentFilterModalBinding>inflateInternal(inflater, R.layout.fragment_filter_modal, null, false, component);
  }

  @NonNull
  public static FragmentFilterModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the base bind returns this
    // layout's binding type.
    return (FragmentFilterModalBinding)bind(component, view, R.layout.fragment_filter_modal);
  }
}
