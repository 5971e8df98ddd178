/*
 * Wraps the checkout dialog items layout and gives callers typed references to seven of its views,
 * each found by its id when the object is built. An instance comes from one of the inflate
 * overloads or from bind on a view already inflated from this layout. Each of these paths ends in
 * the constructor, which maps the views, tags the root and queues a first pass. The layout has no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package com.soldavex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.soldavex.android.R;

@SuppressWarnings("unchecked")
public class CheckoutDialogViewItemsBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.svNewCart, 3);
        sViewsWithIds.put(R.id.llShippingGroups, 4);
        sViewsWithIds.put(R.id.rlShipToHome, 5);
        sViewsWithIds.put(R.id.tvDeliveryLabel, 6);
        sViewsWithIds.put(R.id.llCartShipToHomeCardContainer, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llCartShipToHomeCardContainer;
    @NonNull
    public final android.widget.LinearLayout llShippingGroups;
    /**
     * Root of the inflated layout (slot 0); it is private and used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlShipToHome;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final android.widget.ScrollView svNewCart;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbToolbar;
    @NonNull
    public final android.widget.TextView tvDeliveryLabel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckoutDialogViewItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must be one more than the largest slot in sViewsWithIds (7 + 1 = 8) so that
        // every mapped view has a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llCartShipToHomeCardContainer = (android.widget.LinearLayout) bindings[7];
        this.llShippingGroups = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once the root has been mapped.
        this.mboundView0.setTag(null);
        this.rlShipToHome = (android.widget.RelativeLayout) bindings[5];
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.svNewCart = (android.widget.ScrollView) bindings[3];
        this.tbToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.tvDeliveryLabel = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than running it now.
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
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock so that a concurrent invalidateAll is
            // not lost. There is nothing to write, so the copy goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (CheckoutDialogViewItemsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.checkout_dialog_view_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.checkout_dialog_view_items, null, false), bindingComponent);
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutDialogViewItemsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root carries this tag only when it was inflated from checkout_dialog_view_items. Any
        // other view, or a view whose tag is null, ends in the exception.
        if (!"layout/checkout_dialog_view_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutDialogViewItemsBinding(bindingComponent, view);
    }
}
