/*
 * Holds typed references to the views of one applied gift card row: a card number text, an amount
 * text and a remove image, plus the row's root layout. An instance comes from the inflate
 * overloads or from bind on a view inflated from lv_row_applied_giftcards. Each path runs the
 * constructor, which maps views by id, tags the root and queues a rebind. No variables are bound,
 * so the rebind pass only resets the dirty flags, and any text or click handling must go through
 * the public fields.
 */
package com.soldavex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.soldavex.android.R;

@SuppressWarnings("unchecked")
public class LvRowAppliedGiftcardsBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGiftCardNumber, 1);
        sViewsWithIds.put(R.id.tvGiftCardAmount, 2);
        sViewsWithIds.put(R.id.btnRemoveGiftCard, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnRemoveGiftCard;
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGiftCardAmount;
    @NonNull
    public final android.widget.TextView tvGiftCardNumber;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LvRowAppliedGiftcardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed: the root in slot 0 plus the largest id slot, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnRemoveGiftCard = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose once the views are mapped, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.tvGiftCardAmount = (android.widget.TextView) bindings[2];
        this.tvGiftCardNumber = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the views are not touched during this call.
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
            // The reset under the lock is the whole effect of the pass, which leaves
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (LvRowAppliedGiftcardsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lv_row_applied_giftcards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, inflate returns the layout root itself, which bind then checks and
        // wraps.
        return bind(inflater.inflate(R.layout.lv_row_applied_giftcards, null, false), bindingComponent);
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowAppliedGiftcardsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and raises a RuntimeException that names
        // its tag.
        if (!"layout/lv_row_applied_giftcards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LvRowAppliedGiftcardsBinding(bindingComponent, view);
    }
}
