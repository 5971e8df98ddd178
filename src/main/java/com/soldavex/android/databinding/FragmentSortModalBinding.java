/*
 * Exposes the sort-options RecyclerView of the fragment_sort_modal layout as a typed field. It
 * also offers static factories that either inflate that layout or wrap a view already inflated
 * from it. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which hands the layout id to ViewDataBinding's shared inflate or bind routine.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public abstract class FragmentSortModalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sortOptionsRv;

  protected FragmentSortModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sortOptionsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the field is final and the constructor is protected, so only a subclass
    // supplies the view.
    this.sortOptionsRv = sortOptionsRv;
  }

  @NonNull
  public static FragmentSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortModalBinding>inflateInternal(inflater, R.layout.fragment_sort_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSortModalBinding>inflateInternal(inflater, R.layout.fragment_sort_modal, null, false, component);
  }

  public static FragmentSortModalBinding bind(@NonNull View view) {
    // Meant for a view whose hierarchy came from fragment_sort_modal, the layout id the deprecated
    // overload passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSortModalBinding)bind(component, view, R.layout.fragment_sort_modal);
  }
}
