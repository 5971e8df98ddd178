/*
 * Declares the view fields and the category variable of the customization-row layout, plus static
 * factories that either inflate that layout or attach to an existing view. Each factory ends in
 * the data-binding library, which builds the generated subclass and passes the looked-up views to
 * the protected constructor. Callers set data through setCategory, which the subclass implements,
 * and read it back with getCategory.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.responsemodels.productcatalog.CategoryValues;

/**
 * Binding for rv_customization_row: one choice of a product customization picker, shown as an
 * image or as a card.
 */
public abstract class RvCustomizationRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategoryImage;

    @NonNull
    public final LinearLayout llLinkedCardContainer;

    @NonNull
    public final ProgressBar pbCustomPickerImage;

    @NonNull
    public final RelativeLayout rlCustomChoiceContainer;

    @Bindable
    protected CategoryValues mCategory;

    protected RvCustomizationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCategoryImage, LinearLayout llLinkedCardContainer,
            ProgressBar pbCustomPickerImage, RelativeLayout rlCustomChoiceContainer) {
        // The subclass passes 0 as the local field count because nothing in this layout is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategoryImage = ivCategoryImage;
        this.llLinkedCardContainer = llLinkedCardContainer;
        this.pbCustomPickerImage = pbCustomPickerImage;
        this.rlCustomChoiceContainer = rlCustomChoiceContainer;
    }

    public abstract void setCategory(@Nullable CategoryValues category);

    @Nullable
    public CategoryValues getCategory() {
        return mCategory;
    }

    @NonNull
    public static RvCustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the library's default component; the overload that takes an explicit component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root. When it is not attached, a
        // non-null root only supplies layout parameters.
        return ViewDataBinding.<RvCustomizationRowBinding>inflateInternal(inflater, R.layout.rv_customization_row, root, attachToRoot, component);
    }

    @NonNull
    public static RvCustomizationRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<RvCustomizationRowBinding>inflateInternal(inflater, R.layout.rv_customization_row, null, false, component);
    }

    public static RvCustomizationRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvCustomizationRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view by this layout id and casts it to
        // this type.
        return (RvCustomizationRowBinding)bind(component, view, R.layout.rv_customization_row);
    }
}
