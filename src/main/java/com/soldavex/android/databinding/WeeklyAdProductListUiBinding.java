/*
 * Exposes the views of the weekly_ad_product_list_ui layout as final fields and holds one bindable
 * StoreDetail value. The static inflate overloads build a binding by inflating that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already holds the layout.
 * Overloads without a component pass DataBindingUtil's default component. A concrete subclass
 * supplies setStoreDetail, which stores the value in mStoreDetail and schedules the views to be
 * refreshed; getStoreDetail returns that field.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

public abstract class WeeklyAdProductListUiBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton abPlusActionButtonWeeklyAd;

    @NonNull
    public final Button btnSelectAll;

    @NonNull
    public final LinearLayout llNoItemsWeeklyAdSearch;

    @NonNull
    public final RelativeLayout rlWeeklyAdCurrentStore;

    @NonNull
    public final RelativeLayout rlWeeklyAdSearch;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView tvSelectStore;

    @NonNull
    public final TextView tvStoreAddress;

    @NonNull
    public final RecyclerView weeklyAdList;

    /**
     * Returned by getStoreDetail and written by the subclass's setStoreDetail; null until a store
     * is set.
     */
    @Bindable
    protected StoreDetail mStoreDetail;

    /**
     * Receives each view already located in the inflated layout and keeps it in a final field;
     * _localFieldCount is passed up to ViewDataBinding unchanged.
     */
    protected WeeklyAdProductListUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton abPlusActionButtonWeeklyAd, Button btnSelectAll,
            LinearLayout llNoItemsWeeklyAdSearch, RelativeLayout rlWeeklyAdCurrentStore,
            RelativeLayout rlWeeklyAdSearch, CoordinatorLayout rootView, TextView tvSelectStore,
            TextView tvStoreAddress, RecyclerView weeklyAdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abPlusActionButtonWeeklyAd = abPlusActionButtonWeeklyAd;
        this.btnSelectAll = btnSelectAll;
        this.llNoItemsWeeklyAdSearch = llNoItemsWeeklyAdSearch;
        this.rlWeeklyAdCurrentStore = rlWeeklyAdCurrentStore;
        this.rlWeeklyAdSearch = rlWeeklyAdSearch;
        this.rootView = rootView;
        this.tvSelectStore = tvSelectStore;
        this.tvStoreAddress = tvStoreAddress;
        this.weeklyAdList = weeklyAdList;
    }

    /**
     * Implementations must put the value into mStoreDetail so getStoreDetail returns it, and must
     * request a rebind so the views pick it up.
     */
    public abstract void setStoreDetail(@Nullable StoreDetail storeDetail);

    @Nullable
    public StoreDetail getStoreDetail() {
        return mStoreDetail;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated root view is
     * not added to it.
     */
    public static WeeklyAdProductListUiBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeeklyAdProductListUiBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<WeeklyAdProductListUiBinding>inflateInternal(inflater, R.layout.weekly_ad_product_list_ui, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static WeeklyAdProductListUiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeeklyAdProductListUiBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WeeklyAdProductListUiBinding>inflateInternal(inflater, R.layout.weekly_ad_product_list_ui, null, false, component);
    }

    /**
     * The view must be the root of a weekly_ad_product_list_ui layout; the layout id passed along
     * tells the binding machinery which layout to expect.
     */
    public static WeeklyAdProductListUiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeeklyAdProductListUiBinding bind(View view, Object component) {
        return (WeeklyAdProductListUiBinding)bind(component, view, R.layout.weekly_ad_product_list_ui);
    }
}
