/*
 * Exposes the views of the activity_order_lookup layout as typed fields: a heading, two input
 * layouts, two text input fields and a submit button. Both inflate and bind end in the
 * constructor, and bind first rejects any root whose tag does not belong to this layout. The
 * constructor resolves all six id'd views in one mapBindings pass. No variables or observed fields
 * exist, so the dirty-flag methods only record whether a rebind pass is still pending.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavex.android.R;

public class ActivityOrderLookupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 6, and the constructor reads each field back from the same slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnOrderLookupSubmit;
    public final TextInputEditText etOrderLookupEmail;
    public final TextInputEditText etOrderNumber;
    /**
     * The root LinearLayout sits at slot 0 and is reached without an id.
     */
    private final LinearLayout mboundView0;
    public final TextInputLayout tipEmail;
    public final TextInputLayout tipOrderId;
    public final TextView tvOrderLookup;

    static {
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.tvOrderLookup, 1);
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.tipEmail, 2);
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.etOrderLookupEmail, 3);
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.tipOrderId, 4);
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.etOrderNumber, 5);
        ActivityOrderLookupBinding.sViewsWithIds.put(R.id.btnOrderLookupSubmit, 6);
    }

    /**
     * Non-zero while a rebind is pending, and it is only touched while holding the lock on this
     * instance.
     */
    private long mDirtyFlags;

    public ActivityOrderLookupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 7 slots, for the root plus six ids; for example, etOrderNumber comes from
        // views[5] because its id maps to 5 in sViewsWithIds.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityOrderLookupBinding.sIncludes, ActivityOrderLookupBinding.sViewsWithIds);
        this.btnOrderLookupSubmit = (Button) views[6];
        this.etOrderLookupEmail = (TextInputEditText) views[3];
        this.etOrderNumber = (TextInputEditText) views[5];
        this.mboundView0 = (LinearLayout) views[0];
        // Removes the layout tag checked in bind, so the root can carry this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.tipEmail = (TextInputLayout) views[2];
        this.tipOrderId = (TextInputLayout) views[4];
        this.tvOrderLookup = (TextView) views[1];
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a new instance always starts with a pending
        // pass.
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // The flag is read and zeroed in one locked block, so a flag set by a concurrent
            // invalidateAll is not lost between the read and the write.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has cleared the flag.
            return this.mDirtyFlags != 0;
        }
    }

    public static ActivityOrderLookupBinding inflate(LayoutInflater inflater) {
        return ActivityOrderLookupBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderLookupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent; the tag check in bind still applies, so a root carrying a
        // different tag throws here.
        return ActivityOrderLookupBinding.bind(inflater.inflate(R.layout.activity_order_lookup, null, false), bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Only the value 1 is ever set, because no variable needs its own bit.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused whatever its value, and false reports that nothing was set.
        return false;
    }

    public static ActivityOrderLookupBinding bind(View view) {
        return ActivityOrderLookupBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderLookupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal copes with a null tag, which simply fails the check and
        // throws.
        if(!"layout/activity_order_lookup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityOrderLookupBinding(bindingComponent, view);
    }

    public static ActivityOrderLookupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityOrderLookupBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderLookupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the two-argument inflate, this hands the parent to DataBindingUtil, which
        // attaches the root when attachToRoot is true; the cast assumes the lookup by layout id
        // yields this class.
        return (ActivityOrderLookupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_lookup, root, attachToRoot, bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
