/*
 * Holds typed references to a store-hours row: its root LinearLayout and two TextViews. It creates
 * that binding either by inflating the lv_row_store_details_hours layout or by attaching to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to the matching overload that takes one. That overload hands the layout's
 * resource id to ViewDataBinding's inflateInternal or bind. The view fields are final, so a
 * subclass must supply every view when it calls the constructor.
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

public abstract class LvRowStoreDetailsHoursBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWorkingDay;

  @NonNull
  public final TextView tvWorkingDayHours;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view
   * exactly as the subclass located it.
   */
  protected LvRowStoreDetailsHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView tvWorkingDay, TextView tvWorkingDayHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvWorkingDay = tvWorkingDay;
    this.tvWorkingDayHours = tvWorkingDayHours;
  }

  @NonNull
  public static LvRowStoreDetailsHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowStoreDetailsHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: with attachToRoot true the new row is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<LvRowStoreDetailsHoursBinding>inflateInternal(inflater, R.layout.lv_row_store_details_hours, root, attachToRoot, component);
  }

  @NonNull
  public static LvRowStoreDetailsHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowStoreDetailsHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the row comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<LvRowStoreDetailsHoursBinding>inflateInternal(inflater, R.layout.lv_row_store_details_hours, null, false, component);
  }

  public static LvRowStoreDetailsHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvRowStoreDetailsHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for lv_row_store_details_hours is this type, so the
    // view should come from that layout.
    return (LvRowStoreDetailsHoursBinding)bind(component, view, R.layout.lv_row_store_details_hours);
  }
}
