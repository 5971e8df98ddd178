/*
 * Declares typed fields for the twelve views of the shopping-list item detail layout, and the
 * static factories that create or look up its binding. The library builds the generated subclass,
 * which resolves the views from the inflated hierarchy and hands them to the protected constructor
 * in parameter order. The layout declares no data variables, so the binding itself fills no view
 * with data; any content must be set on these fields by the caller.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.soldavex.android.R;

/**
 * Binding for shopping_list_item_detailview_ui: one shopping-list item with its image, quantity,
 * notes and recipe ingredients.
 */
public abstract class ShoppingListItemDetailviewUiBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etItemNotes;

    @NonNull
    public final TextInputEditText etQuantity;

    @NonNull
    public final ImageView ivMarketingBug;

    @NonNull
    public final LinearLayout llRecipeIngredients;

    @NonNull
    public final ProgressBar pbShoppingListDetail;

    @NonNull
    public final ImageView shoppingListDetailImage;

    /**
     * The root of the layout; the subclass takes it from slot 0 of the mapped views.
     */
    @NonNull
    public final ScrollView svRootView;

    @NonNull
    public final TextView tvMoreDetails;

    @NonNull
    public final TextView tvProductEndDate;

    @NonNull
    public final TextView tvProductLocation;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvRecipeIngredientsLabel;

    /**
     * Only stores references. The final fields are set once here and never reassigned. The
     * subclass passes 0 as the local field count because no observable fields are used.
     */
    protected ShoppingListItemDetailviewUiBinding(Object _bindingComponent, View _root, int
            _localFieldCount, TextInputEditText etItemNotes, TextInputEditText etQuantity,
            ImageView ivMarketingBug, LinearLayout llRecipeIngredients,
            ProgressBar pbShoppingListDetail, ImageView shoppingListDetailImage,
            ScrollView svRootView, TextView tvMoreDetails, TextView tvProductEndDate,
            TextView tvProductLocation, TextView tvProductName, TextView tvRecipeIngredientsLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etItemNotes = etItemNotes;
        this.etQuantity = etQuantity;
        this.ivMarketingBug = ivMarketingBug;
        this.llRecipeIngredients = llRecipeIngredients;
        this.pbShoppingListDetail = pbShoppingListDetail;
        this.shoppingListDetailImage = shoppingListDetailImage;
        this.svRootView = svRootView;
        this.tvMoreDetails = tvMoreDetails;
        this.tvProductEndDate = tvProductEndDate;
        this.tvProductLocation = tvProductLocation;
        this.tvProductName = tvProductName;
        this.tvRecipeIngredientsLabel = tvRecipeIngredientsLabel;
    }

    @NonNull
    public static ShoppingListItemDetailviewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the deprecated four-argument overload but with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemDetailviewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the view is not added to it.
        return ViewDataBinding.<ShoppingListItemDetailviewUiBinding>inflateInternal(inflater, R.layout.shopping_list_item_detailview_ui, root, attachToRoot, component);
    }

    @NonNull
    public static ShoppingListItemDetailviewUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemDetailviewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both parent and attach are fixed to null and false, so the component is the only choice
        // left to the caller.
        return ViewDataBinding.<ShoppingListItemDetailviewUiBinding>inflateInternal(inflater, R.layout.shopping_list_item_detailview_ui, null, false, component);
    }

    public static ShoppingListItemDetailviewUiBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListItemDetailviewUiBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id; the cast assumes the view came from
        // shopping_list_item_detailview_ui.
        return (ShoppingListItemDetailviewUiBinding)bind(component, view, R.layout.shopping_list_item_detailview_ui);
    }
}
