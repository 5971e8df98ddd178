/*
 * Declares typed handles to the views of the new_store_locator_ui layout, built on androidx data
 * binding. The protected constructor stores each view that a concrete subclass hands it in a
 * public final field. The static inflate methods create a new tree from
 * R.layout.new_store_locator_ui, and the bind methods wrap a tree that already exists. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * longer ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

/**
 * NewStoreLocatorUiBindingImpl is the concrete subclass: it locates each view in the inflated tree
 * and passes it to the protected constructor, so these fields are set once and never reassigned.
 */
public abstract class NewStoreLocatorUiBinding extends ViewDataBinding {
  /**
   * Top-level view of the layout; the Impl fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final PercentRelativeLayout clRootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  /**
   * indList and indMap are typed only as View, so callers get no widget-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View indList;

  @NonNull
  public final View indMap;

  @NonNull
  public final AppCompatImageView iv24HourPharmacy;

  @NonNull
  public final AppCompatImageView ivCarwash;

  @NonNull
  public final AppCompatImageView ivFuel;

  @NonNull
  public final AppCompatImageView ivHebPlus;

  @NonNull
  public final AppCompatImageView ivOpen24hours;

  @NonNull
  public final AppCompatImageView ivRxIcon;

  @NonNull
  public final RecyclerView mapListView;

  @NonNull
  public final PercentRelativeLayout prlTabs;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlMapFragment;

  @NonNull
  public final RelativeLayout rlRefineStore;

  @NonNull
  public final RelativeLayout rlStoreRefineSwitches;

  @NonNull
  public final RelativeLayout rlStoresListView;

  /**
   * Not the layout root, which is clRootView: the Impl fills this from slot 1, the RelativeLayout
   * that holds the included progress dialog.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch s24HourPharmacy;

  @NonNull
  public final Switch sCarwash;

  @NonNull
  public final Switch sFuel;

  @NonNull
  public final Switch sHebPlus;

  @NonNull
  public final Switch sPharmacy;

  @NonNull
  public final Switch sTwentyFourHours;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvPharmacyFilter;

  @NonNull
  public final TextView tvStaticTextShowStores;

  protected NewStoreLocatorUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout clRootView, RelativeLayout fragmentContainer, View indList, View indMap,
      AppCompatImageView iv24HourPharmacy, AppCompatImageView ivCarwash, AppCompatImageView ivFuel,
      AppCompatImageView ivHebPlus, AppCompatImageView ivOpen24hours, AppCompatImageView ivRxIcon,
      RecyclerView mapListView, PercentRelativeLayout prlTabs, RelativeLayout rlList,
      RelativeLayout rlMap, RelativeLayout rlMapFragment, RelativeLayout rlRefineStore,
      RelativeLayout rlStoreRefineSwitches, RelativeLayout rlStoresListView, RelativeLayout rootView,
      Switch s24HourPharmacy, Switch sCarwash, Switch sFuel, Switch sHebPlus, Switch sPharmacy,
      Switch sTwentyFourHours, TextView tvList, TextView tvMap, TextView tvPharmacyFilter,
      TextView tvStaticTextShowStores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.fragmentContainer = fragmentContainer;
    this.indList = indList;
    this.indMap = indMap;
    this.iv24HourPharmacy = iv24HourPharmacy;
    this.ivCarwash = ivCarwash;
    this.ivFuel = ivFuel;
    this.ivHebPlus = ivHebPlus;
    this.ivOpen24hours = ivOpen24hours;
    this.ivRxIcon = ivRxIcon;
    this.mapListView = mapListView;
    this.prlTabs = prlTabs;
    this.rlList = rlList;
    this.rlMap = rlMap;
    this.rlMapFragment = rlMapFragment;
    this.rlRefineStore = rlRefineStore;
    this.rlStoreRefineSwitches = rlStoreRefineSwitches;
    this.rlStoresListView = rlStoresListView;
    this.rootView = rootView;
    this.s24HourPharmacy = s24HourPharmacy;
    this.sCarwash = sCarwash;
    this.sFuel = sFuel;
    this.sHebPlus = sHebPlus;
    this.sPharmacy = sPharmacy;
    this.sTwentyFourHours = sTwentyFourHours;
    this.tvList = tvList;
    this.tvMap = tvMap;
    this.tvPharmacyFilter = tvPharmacyFilter;
    this.tvStaticTextShowStores = tvStaticTextShowStores;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params and the caller adds the returned binding's root view itself.
   */
  @NonNull
  public static NewStoreLocatorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_store_locator_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NewStoreLocatorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.new_store_locator_ui through DataBindingUtil and returns
    // the binding for that layout as this type; component is @Nullable and is forwarded unchanged.
    return ViewDataBinding.<NewStoreLocatorUiBinding>inflateInternal(inflater, R.layout.new_store_locator_ui, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until the
   * caller attaches it.
   */
  @NonNull
  public static NewStoreLocatorUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_store_locator_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NewStoreLocatorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewStoreLocatorUiBinding>inflateInternal(inflater, R.layout.new_store_locator_ui, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from new_store_locator_ui instead of creating a new one;
   * pass the root of that tree.
   */
  public static NewStoreLocatorUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NewStoreLocatorUiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by layout id, so view must come from this layout
    // for the cast to succeed.
    return (NewStoreLocatorUiBinding)bind(component, view, R.layout.new_store_locator_ui);
  }
}
