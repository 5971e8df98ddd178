/*
 * Builds the concrete binding for product_nutrition_facts. One walk of the ScrollView root fills a
 * twenty-slot array, and each slot is cast into the parent's typed fields. The layout has no
 * includes, variables or observable fields. After construction the only state is a dirty flag, set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ProductNutritionFactsBindingImpl extends ProductNutritionFactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the mapping relies only on view ids.
        sIncludes = null;
        // Ids map to slots 1 through 19, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNutritionInfoProductName, 1);
        sViewsWithIds.put(R.id.tvNutritionFactsServings, 2);
        sViewsWithIds.put(R.id.tvNutritionFactsServingSizeTitle, 3);
        sViewsWithIds.put(R.id.tvNutritionFactsServingSize, 4);
        sViewsWithIds.put(R.id.servingSizeDivider, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.textViewCaloriesTitle, 7);
        sViewsWithIds.put(R.id.tvNumOfCalories, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.textView6, 10);
        sViewsWithIds.put(R.id.llOtherMinerals, 11);
        sViewsWithIds.put(R.id.mineralsBottomLine, 12);
        sViewsWithIds.put(R.id.llVitamins, 13);
        sViewsWithIds.put(R.id.llDisclaimers, 14);
        sViewsWithIds.put(R.id.rlProductNFDailyValues, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.divider1, 18);
        sViewsWithIds.put(R.id.tvNutritionContainsLabel, 19);
    }

    public ProductNutritionFactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at 0 plus the nineteen id'd views, so the largest index, 19,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProductNutritionFactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order. For example, divider is first and
        // comes from bindings[16], while scrollView, the root, comes from bindings[0].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag after mapping has used it; setRootTag then records this
        // binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a rebind as due until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag counts, since there is no included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observed data, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, because no expressions are bound to these
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
