/*
 * Gives typed access to the views of the recipes_my_recipe_box_landing layout and the static ways
 * to create it. Inflate overloads build a new tree from the layout, while bind overloads wrap an
 * existing one. Both routes end in the ViewDataBinding base, which returns the concrete subclass
 * for the layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.soldavex.android.R;

/**
 * Binding for recipes_my_recipe_box_landing: the recipe-box folders list, its edit helper text and
 * the add-folder button.
 */
public abstract class RecipesMyRecipeBoxLandingBinding extends ViewDataBinding {
    /**
     * Taken from slot 3 of the mapped views.
     */
    @NonNull
    public final FloatingActionButton abPlusActionButtonRecipe;

    /**
     * The layout root itself (slot 0), exposed as a public field.
     */
    @NonNull
    public final CoordinatorLayout clRootView;

    /**
     * Taken from slot 2.
     */
    @NonNull
    public final RecyclerView lvMyRecipeBoxFolders;

    /**
     * Taken from slot 1.
     */
    @NonNull
    public final TextView tvEditRowHelperLists;

    /**
     * The argument order (button, root, list, text) differs from the slot order, so a subclass
     * must reorder its mapped views.
     */
    protected RecipesMyRecipeBoxLandingBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FloatingActionButton abPlusActionButtonRecipe,
            CoordinatorLayout clRootView, RecyclerView lvMyRecipeBoxFolders,
            TextView tvEditRowHelperLists) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abPlusActionButtonRecipe = abPlusActionButtonRecipe;
        this.clRootView = clRootView;
        this.lvMyRecipeBoxFolders = lvMyRecipeBoxFolders;
        this.tvEditRowHelperLists = tvEditRowHelperLists;
    }

    @NonNull
    public static RecipesMyRecipeBoxLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipesMyRecipeBoxLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return ViewDataBinding.<RecipesMyRecipeBoxLandingBinding>inflateInternal(inflater, R.layout.recipes_my_recipe_box_landing, root, attachToRoot, component);
    }

    @NonNull
    public static RecipesMyRecipeBoxLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipesMyRecipeBoxLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so a detached tree is returned.
        return ViewDataBinding.<RecipesMyRecipeBoxLandingBinding>inflateInternal(inflater, R.layout.recipes_my_recipe_box_landing, null, false, component);
    }

    public static RecipesMyRecipeBoxLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecipesMyRecipeBoxLandingBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast from the base binding type.
        return (RecipesMyRecipeBoxLandingBinding)bind(component, view, R.layout.recipes_my_recipe_box_landing);
    }
}
