/*
 * Builds the concrete binding for product_list_collapsing_tabs by walking the root view once into
 * an eighteen-slot array and casting each slot into the parent's typed fields. The layout has no
 * includes, variables or observable fields, so after construction the only state is a dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ProductListCollapsingTabsBindingImpl extends ProductListCollapsingTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapping is driven by view ids alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one array slot from 1 to 17; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.llProductListCollapsingTabs, 1);
        sViewsWithIds.put(R.id.llSortAndFilterButtons, 2);
        sViewsWithIds.put(R.id.btnSortMethod, 3);
        sViewsWithIds.put(R.id.filterCarat1, 4);
        sViewsWithIds.put(R.id.tvProductsSortMethod, 5);
        sViewsWithIds.put(R.id.btnFilterProducts, 6);
        sViewsWithIds.put(R.id.filterCarat2, 7);
        sViewsWithIds.put(R.id.filterCountContainerInPLT, 8);
        sViewsWithIds.put(R.id.filterCountInPLT, 9);
        sViewsWithIds.put(R.id.tvFilterMethod, 10);
        sViewsWithIds.put(R.id.rlColdUserBar, 11);
        sViewsWithIds.put(R.id.btnSelectAStore, 12);
        sViewsWithIds.put(R.id.rlStoreSelectedContainer, 13);
        sViewsWithIds.put(R.id.tvSelectedStoreName, 14);
        sViewsWithIds.put(R.id.tvSelectAnotherStore, 15);
        sViewsWithIds.put(R.id.tlProductsTabs, 16);
        sViewsWithIds.put(R.id.vpProducts, 17);
    }

    /**
     * The public entry point; mapBindings resolves every view before the private constructor casts
     * them.
     */
    public ProductListCollapsingTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus seventeen id'd views at 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProductListCollapsingTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order. For example, the
        // first argument is btnFilterProducts, taken from bindings[6] because its id maps to 6,
        // and the root CoordinatorLayout comes from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the root's plain tag once mapping has consumed it; setRootTag then stores this
        // binding on the root for later lookup.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a rebind as due until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag matters, because no included binding exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is kept and any id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions are bound to these
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
