/*
 * Concrete binding for products_description. mapBindings collects the root and 22 identified views
 * into a 23-slot array, the constructor hands each slot to the matching field of the parent class,
 * and the binding is then marked dirty. With no variables or observed fields, rebinding only
 * resets mDirtyFlags, which hasPendingBindings checks under the object's lock.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ProductsDescriptionBindingImpl extends ProductsDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's order and start at 1 because slot 0 holds the root.
        // They index the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.rlProductDetailIntentsScrollChild, 2);
        sViewsWithIds.put(R.id.rlProductDetails, 3);
        sViewsWithIds.put(R.id.rlProductDetailIntentHeader, 4);
        sViewsWithIds.put(R.id.tvProductDescTitle, 5);
        sViewsWithIds.put(R.id.rlProductDetailDesc, 6);
        sViewsWithIds.put(R.id.rlProductDescriptionDetail, 7);
        sViewsWithIds.put(R.id.tvProductDescriptionLabel, 8);
        sViewsWithIds.put(R.id.tvProductDescription, 9);
        sViewsWithIds.put(R.id.tvDescriptionTags, 10);
        sViewsWithIds.put(R.id.rlPrepInstructionsDetail, 11);
        sViewsWithIds.put(R.id.tvPrepInstructionsLabel, 12);
        sViewsWithIds.put(R.id.tvPrepInstructions, 13);
        sViewsWithIds.put(R.id.rlIngredientsDetail, 14);
        sViewsWithIds.put(R.id.tvIngredientsLabel, 15);
        sViewsWithIds.put(R.id.tvIngredients, 16);
        sViewsWithIds.put(R.id.rlSpecificationsIntent, 17);
        sViewsWithIds.put(R.id.tvSpecificationsLabel, 18);
        sViewsWithIds.put(R.id.rlSafetyAndRegulatoryIntent, 19);
        sViewsWithIds.put(R.id.tvSafetyAndRegulatory, 20);
        sViewsWithIds.put(R.id.rlSubstitutionPolicyIntent, 21);
        sViewsWithIds.put(R.id.tvSubPolicy, 22);
    }

    public ProductsDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: one root slot plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProductsDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in field-name order, so each argument picks its slot by id. For
        // example, tvIngredients is registered at 16 and so is read from bindings[16], while
        // rootView comes from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the root's tag before setRootTag stores this binding on the view, so a later
        // lookup from that view returns this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses any earlier dirty bits to a single bit, then requestRebind queues
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind; no view content changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
