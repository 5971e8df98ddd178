/*
 * Holds references to the views of a product list screen and to an included progress dialog
 * binding. There are no variables: setVariable rejects every id and executeBindings writes no
 * views. The binding's own work is to pass invalidation, pending checks and execution on to the
 * nested progress dialog binding. Every view except the root and the include is found through the
 * id table.
 */
package com.soldavex.android.databinding;

import android.view.View;

import com.soldavex.android.R;

public class ProductListNoTabsBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Sized for 13 slots. The include registered on root index 0 puts the progress_dialog layout
     * in slot 1, and mapBindings creates a nested binding in that slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {1}, new int[] {com.soldavex.android.R.layout.progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are found by resource id, in slots 2–12.
        sViewsWithIds.put(R.id.tabLayoutWrapper, 2);
        sViewsWithIds.put(R.id.rlContentWrapper, 3);
        sViewsWithIds.put(R.id.tvEmptyList, 4);
        sViewsWithIds.put(R.id.rlProductList, 5);
        sViewsWithIds.put(R.id.rlProductColdUserBar, 6);
        sViewsWithIds.put(R.id.rlProductListSelectAStore, 7);
        sViewsWithIds.put(R.id.btnSelectAStore, 8);
        sViewsWithIds.put(R.id.rlProductListSelectedAStore, 9);
        sViewsWithIds.put(R.id.tvSelectedStoreName, 10);
        sViewsWithIds.put(R.id.tvSelectAnotherStore, 11);
        sViewsWithIds.put(R.id.rvProductList, 12);
    }
    // views
    public final android.widget.Button btnSelectAStore;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    /**
     * A nested binding whose invalidation, pending state and execution are driven entirely by this
     * class.
     */
    private final com.soldavex.android.databinding.ProgressDialogBinding progressDialogBinding;
    public final android.widget.RelativeLayout rlContentWrapper;
    public final android.widget.RelativeLayout rlProductColdUserBar;
    public final android.widget.RelativeLayout rlProductList;
    public final android.widget.RelativeLayout rlProductListSelectAStore;
    public final android.widget.RelativeLayout rlProductListSelectedAStore;
    public final androidx.recyclerview.widget.RecyclerView rvProductList;
    public final android.widget.LinearLayout tabLayoutWrapper;
    public final android.widget.TextView tvEmptyList;
    public final android.widget.TextView tvSelectAnotherStore;
    public final android.widget.TextView tvSelectedStoreName;
    /**
     * Uses a single bit, 0x1, and starts at -1, so the binding counts as pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ProductListNoTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSelectAStore = (android.widget.Button) bindings[8];
        this.mainContent = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared. The other views were found by id.
        this.mainContent.setTag(null);
        // The cast depends on the include registered in the static block, which places the
        // progress dialog binding in slot 1.
        this.progressDialogBinding = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[1];
        this.rlContentWrapper = (android.widget.RelativeLayout) bindings[3];
        this.rlProductColdUserBar = (android.widget.RelativeLayout) bindings[6];
        this.rlProductList = (android.widget.RelativeLayout) bindings[5];
        this.rlProductListSelectAStore = (android.widget.RelativeLayout) bindings[7];
        this.rlProductListSelectedAStore = (android.widget.RelativeLayout) bindings[9];
        this.rvProductList = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.tabLayoutWrapper = (android.widget.LinearLayout) bindings[2];
        this.tvEmptyList = (android.widget.TextView) bindings[4];
        this.tvSelectAnotherStore = (android.widget.TextView) bindings[11];
        this.tvSelectedStoreName = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so the nested layout is rebound along with this one.
        progressDialogBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the nested binding has work left, even though this
        // binding's own mask is 0.
        if (progressDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After the clear, hasPendingBindings returns false unless the child still has work.
            mDirtyFlags = 0;
        }
        // The nested binding's pending values are applied at this point, within this pass.
        progressDialogBinding.executePendingBindings();
    }
    public static ProductListNoTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductListNoTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns its binding, cast
        // to this class.
        return (ProductListNoTabsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.product_list_no_tabs, root, attachToRoot, bindingComponent);
    }
    public static ProductListNoTabsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductListNoTabsBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, which checks the root's tag.
        return bind(inflater.inflate(com.soldavex.android.R.layout.product_list_no_tabs, null, false), bindingComponent);
    }
    public static ProductListNoTabsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductListNoTabsBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout. Any other tag, including null,
        // causes a RuntimeException.
        if (!"layout/product_list_no_tabs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductListNoTabsBinding(bindingComponent, view);
    }
}
