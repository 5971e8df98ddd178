/*
 * Gives typed access to the views of one credit card row in a list: a payment method icon and
 * label, a chosen card container and a masked card number text. An instance comes from the inflate
 * overloads, which go through DataBindingUtil or through bind, or from bind on an existing view.
 * The constructor maps the four id views and the root into fields, stores the binding on the root
 * and requests a rebind. Nothing is data-bound, so the values shown must be set through the public
 * fields.
 */
package com.soldavex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.soldavex.android.R;

@SuppressWarnings("unchecked")
public class LvRowCreditCardBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPaymentMethodSelected, 1);
        sViewsWithIds.put(R.id.tvPaymentMethodSelected, 2);
        sViewsWithIds.put(R.id.rlCreditCardChosen, 3);
        sViewsWithIds.put(R.id.tvRedactedCreditCard, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPaymentMethodSelected;
    /**
     * The row's root layout; it is private because it is used only to clear its tag.
     */
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlCreditCardChosen;
    @NonNull
    public final android.widget.TextView tvPaymentMethodSelected;
    @NonNull
    public final android.widget.TextView tvRedactedCreditCard;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LvRowCreditCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, because the highest mapped slot is 4 and the root takes slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPaymentMethodSelected = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCreditCardChosen = (android.widget.RelativeLayout) bindings[3];
        this.tvPaymentMethodSelected = (android.widget.TextView) bindings[2];
        this.tvRedactedCreditCard = (android.widget.TextView) bindings[4];
        // Stores the binding on the root so that a later lookup from the view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A rebind only clears the flags here, since no view depends on a variable.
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
            // With no variables in the layout, every variable id is reported as unknown.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps them consistent with
            // invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LvRowCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (LvRowCreditCardBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lv_row_credit_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LvRowCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // This path inflates without a parent, so bind's tag check is what confirms the layout.
        return bind(inflater.inflate(R.layout.lv_row_credit_card, null, false), bindingComponent);
    }
    @NonNull
    public static LvRowCreditCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowCreditCardBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from lv_row_credit_card carries this tag. Any other view, including
        // one with a null tag, throws.
        if (!"layout/lv_row_credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LvRowCreditCardBinding(bindingComponent, view);
    }
}
