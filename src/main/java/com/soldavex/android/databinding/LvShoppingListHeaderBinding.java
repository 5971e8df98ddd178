/*
 * Provides inflate and bind entry points for the lv_shopping_list_header layout. It exposes no
 * view fields and no variables. The overloads without a component argument pass DataBindingUtil's
 * default component to the matching overload that takes one, and that overload calls
 * ViewDataBinding with this layout's resource id.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class LvShoppingListHeaderBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding. There are no view references to store.
   */
  protected LvShoppingListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LvShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LvShoppingListHeaderBinding>inflateInternal(inflater, R.layout.lv_shopping_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static LvShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null root, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LvShoppingListHeaderBinding>inflateInternal(inflater, R.layout.lv_shopping_list_header, null, false, component);
  }

  public static LvShoppingListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvShoppingListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for lv_shopping_list_header being this type.
    return (LvShoppingListHeaderBinding)bind(component, view, R.layout.lv_shopping_list_header);
  }
}
