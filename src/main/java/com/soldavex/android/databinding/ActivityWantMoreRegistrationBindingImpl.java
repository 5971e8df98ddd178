/*
 * Concrete binding for activity_want_more_registration that fills ten slots from the inflated
 * tree, keeps a bitmask of pending work and drives two nested bindings. The static tables tell
 * mapBindings which view or include goes into which slot. The private constructor then casts the
 * slots into the base class fields. Rebinding clears the mask and runs both children. A
 * whole-object change reported by the notifications child sets bit 0 again.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.BR;
import com.soldavex.android.R;

@SuppressWarnings("deprecation")
public class ActivityWantMoreRegistrationBindingImpl extends ActivityWantMoreRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds a progress_dialog include whose binding goes to slot 3. Slot 1
        // holds a my_notifications_inner_layout include whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"progress_dialog"},
            new int[] {3},
            new int[] {R.layout.progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"my_notifications_inner_layout"},
            new int[] {2},
            new int[] {R.layout.my_notifications_inner_layout});
        // Views found by id fill slots 4 to 9. Slots 0 and 1 are found by their layout tags, so
        // mapBindings needs ten entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.ivHero, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.soldavex.android.databinding.ProgressDialogBinding mboundView0;

    public ActivityWantMoreRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWantMoreRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable source is watched: the notifications
        // child, at local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags once the views are found. setRootTag then stores this binding on
        // the root.
        this.mainContent.setTag(null);
        this.mboundView0 = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1. The children are invalidated separately just below. Example:
                // right after construction the mask is 0x2, so hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings, so they observe with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding Included, int fieldId) {
        // Only a whole-object change (BR._all) of the child is recorded. A change to a single
        // field returns false and leaves the mask as it was. Example: a mask of 0 becomes 0x1, and
        // the method returns true.
        if (fieldId == BR._all) {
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
            // The mask is cleared before the children run. A change reported while they run sets
            // its bit again and is handled by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
