/*
 * Exposes the single product-name TextView of the header row, plus static factories that inflate
 * the row layout or bind an existing view to it. Each overload without a component argument passes
 * DataBindingUtil's default component to its matching overload. That overload asks ViewDataBinding
 * for the binding of lv_row_product_name_header and casts it to this type. No variable is
 * declared, so the name text is set through tvProductName directly.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
* Databinding for lv_row_product_name_header
*/
public abstract class LvRowProductNameHeaderBinding extends ViewDataBinding {

    /**
     * Final and assigned once by the constructor, from the view the subclass maps.
     */
    @NonNull
    public final TextView tvProductName;


    protected LvRowProductNameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvProductName
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding should track for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProductName = tvProductName;
    }


    @NonNull
    public static LvRowProductNameHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the header is added to parent. If it is false, parent is used
        // only to build layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowProductNameHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        return (LvRowProductNameHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_product_name_header, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static LvRowProductNameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowProductNameHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Without a parent, the returned root stays detached and has no container layout
        // parameters yet.
        return (LvRowProductNameHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_product_name_header, null, false, bindingComponent);
    }
    public static LvRowProductNameHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LvRowProductNameHeaderBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
        // Casts the binding that ViewDataBinding returns for an already inflated header view.
        return (LvRowProductNameHeaderBinding)bind(bindingComponent, view, R.layout.lv_row_product_name_header);
    }
}
