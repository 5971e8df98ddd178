/*
 * Binds the email form layout, but writes nothing to its own views. executeBindings only clears
 * the dirty flags and then runs the bindings of the included progress layout. The constructor maps
 * 15 slots, with the included progress_dialog binding in slot 2 under the RelativeLayout in slot
 * 1, and then invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to progressContainer, so the child keeps pace with this binding. A
 * change the child reports as field 0 sets bit 0x1 through onFieldChange.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ExactTargetEmailUiBindingImpl extends ExactTargetEmailUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include: under the view in slot 1, the progress_dialog layout is bound into
        // slot 2. The 15 passed here is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"progress_dialog"},
            new int[] {2},
            new int[] {R.layout.progress_dialog});
        // Slots 3 to 14 are views found by id. Slot 0 is the ScrollView root and slot 1 is the
        // RelativeLayout that holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tipSenderName, 4);
        sViewsWithIds.put(R.id.etSenderName, 5);
        sViewsWithIds.put(R.id.tipSenderEmail, 6);
        sViewsWithIds.put(R.id.etSenderEmail, 7);
        sViewsWithIds.put(R.id.tipRecipientEmail, 8);
        sViewsWithIds.put(R.id.etRecipientEmail, 9);
        sViewsWithIds.put(R.id.rbReviews, 10);
        sViewsWithIds.put(R.id.tvReviewCount, 11);
        sViewsWithIds.put(R.id.tipMessage, 12);
        sViewsWithIds.put(R.id.etMessage, 13);
        sViewsWithIds.put(R.id.cbSendMeCopy, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ExactTargetEmailUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExactTargetEmailUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding, which
        // onFieldChange then dispatches.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.soldavex.android.databinding.ProgressDialogBinding) bindings[2]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 has no public field in the base class, so it is kept here privately, and its tag
        // is cleared like the root's.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x4, and also invalidates the child so both layouts
                // rebind.
                mDirtyFlags = 0x4L;
        }
        progressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are zero.
        if (progressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is taken; any other id returns false.
        if (22 == variableId) {
            setEmail((com.soldavex.android.util.ExactTargetEmail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable com.soldavex.android.util.ExactTargetEmail Email) {
        // Stores the value that getEmail returns.
        this.mEmail = Email;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so parent and child share one
        // owner.
        progressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered through setContainedBinding.
            case 0 :
                return onChangeProgressContainer((com.soldavex.android.databinding.ProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressContainer(com.soldavex.android.databinding.ProgressDialogBinding ProgressContainer, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report a change. Any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the flags, so they are simply cleared.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(progressContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressContainer
        flag 1 (0x2L): email
        flag 2 (0x4L): null
    flag mapping end*/
}
