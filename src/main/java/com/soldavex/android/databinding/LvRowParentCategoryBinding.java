/*
 * Declares the parent-category row's indicator view and name text, the Categories value the row
 * displays, and static factories that inflate or bind the row layout. Factories without a
 * component argument use DataBindingUtil's default component. setCategory is left to the subclass,
 * which stores the value and schedules a rebind.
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
import com.soldavex.android.model.productcatalog.Categories;

/**
* Databinding for lv_row_parent_category
*/
public abstract class LvRowParentCategoryBinding extends ViewDataBinding {

    /**
     * Found by id only. No bound expression targets it, so nothing in the binding changes its
     * state.
     */
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView tvParentCategory;
    /**
     * Set by the subclass's setCategory and returned by getCategory. It may be null.
     */
    @Bindable
    protected Categories mCategory;


    /**
     * The shown subclass passes 0 as the observable field count.
     */
    protected LvRowParentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View indicator
        , TextView tvParentCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.tvParentCategory = tvParentCategory;
    }

    public abstract void setCategory(@Nullable com.soldavex.android.model.productcatalog.Categories Category);
    @Nullable
    public Categories getCategory() {
        return mCategory;
    }


    @NonNull
    public static LvRowParentCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated row is added to parent or only takes layout
        // parameters from it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowParentCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        return (LvRowParentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_parent_category, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static LvRowParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowParentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflated without a parent, so the row stays detached until the caller adds it.
        return (LvRowParentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_parent_category, null, false, bindingComponent);
    }
    public static LvRowParentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LvRowParentCategoryBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
        // Wraps an already inflated lv_row_parent_category view rather than creating a new one.
        return (LvRowParentCategoryBinding)bind(bindingComponent, view, R.layout.lv_row_parent_category);
    }
}
