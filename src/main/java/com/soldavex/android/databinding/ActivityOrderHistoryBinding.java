/*
 * Holds typed references to the views of the activity_order_history layout so callers can reach
 * them without looking each one up by id. The static factories either inflate the layout or take
 * an existing root, and bind checks the root's layout tag before the constructor maps each id'd
 * view to a field. The binding declares no variables or observed fields, so invalidateAll,
 * executeBindings and hasPendingBindings only track whether a rebind pass is pending and never
 * write to a view.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;

public class ActivityOrderHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 is left
     * for the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnEmptyOrderHistory;
    public final RelativeLayout rlEmptyOrderHistory;
    public final RecyclerView rvOrderHistory;
    public final TextView tvEmptyCartText;
    private final RelativeLayout mboundView0;

    static {
        ActivityOrderHistoryBinding.sViewsWithIds.put(R.id.rlEmptyOrderHistory, 1);
        ActivityOrderHistoryBinding.sViewsWithIds.put(R.id.tvEmptyCartText, 2);
        ActivityOrderHistoryBinding.sViewsWithIds.put(R.id.btnEmptyOrderHistory, 3);
        ActivityOrderHistoryBinding.sViewsWithIds.put(R.id.rvOrderHistory, 4);
    }

    /**
     * 0 means no rebind is pending, and any other value means one was requested; every read and
     * write holds the lock on this instance.
     */
    private long mDirtyFlags;

    public ActivityOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 5 is the root plus the four ids above, and a view lands at its value in
        // sViewsWithIds, so rvOrderHistory is views[4]; a cast below throws ClassCastException if
        // the element type in the layout differs.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityOrderHistoryBinding.sIncludes, ActivityOrderHistoryBinding.sViewsWithIds);
        this.btnEmptyOrderHistory = (Button) views[3];
        this.mboundView0 = (RelativeLayout) views[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.rlEmptyOrderHistory = (RelativeLayout) views[1];
        this.rvOrderHistory = (RecyclerView) views[4];
        this.tvEmptyCartText = (TextView) views[2];
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and requests a rebind, so hasPendingBindings returns
        // true until the first executeBindings.
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here depends on a variable, so the pass only resets the pending flag to 0
            // under the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static ActivityOrderHistoryBinding inflate(LayoutInflater inflater) {
        return ActivityOrderHistoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned detached, and the result still goes
        // through the tag check in bind.
        return ActivityOrderHistoryBinding.bind(inflater.inflate(R.layout.activity_order_history, null, false), bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, and false tells the caller the id was not set.
        return false;
    }

    public static ActivityOrderHistoryBinding bind(View view) {
        return ActivityOrderHistoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this equals check and throws; the message
        // shows the tag that was found, for example "null".
        if(!"layout/activity_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityOrderHistoryBinding(bindingComponent, view);
    }

    public static ActivityOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityOrderHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by layout id, and the cast relies on it
        // returning this type.
        return (ActivityOrderHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_history, root, attachToRoot, bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never triggers a rebind through this
        // path.
        return false;
    }
}
