/*
 * Copies a ProfileDetail's email, first name and last name into the three text fields of the
 * edit-profile layout. The constructor maps the view tree into an 11-slot array, assigns the
 * fields, and calls invalidateAll, which sets a dirty bit and requests a rebind. setProfile stores
 * the profile and sets its own bit. executeBindings later takes a snapshot of the bits and clears
 * them under the lock. When either bit was set, it reads the profile and writes its values into
 * the fields. After construction, mDirtyFlags is read and written only inside synchronized(this)
 * blocks.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.profile.ProfileDetail;

public class EditProfileUiBindingImpl extends EditProfileUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10. Slots 0 to 3 are the root and the three edit texts,
        // which are reached through the tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMyProfile, 4);
        sViewsWithIds.put(R.id.placeHolder, 5);
        sViewsWithIds.put(R.id.tipFirstName, 6);
        sViewsWithIds.put(R.id.tipLastName, 7);
        sViewsWithIds.put(R.id.tipEmail, 8);
        sViewsWithIds.put(R.id.tvChangePassword, 9);
        sViewsWithIds.put(R.id.btnSaveProfile, 10);
    }

    public EditProfileUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots, indices 0 through 10, matching the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditProfileUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the tags that mapBindings used to find these views. setRootTag then records this
        // binding on the root view.
        this.clRootView.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings pass writes the initial profile values, even when
        // no profile has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them. Bit 0x2 alone is enough, because
                // executeBindings refreshes everything when either 0x1 or 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false, so the caller can tell the
        // value was not taken.
        if (7 == variableId) {
            setProfile((ProfileDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable ProfileDetail Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 7 to listeners first. requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting under the lock means a setProfile that arrives
            // during this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileEmail = null;
        com.soldavex.android.model.profile.ProfileDetail profile = mProfile;
        java.lang.String profileFirstName = null;
        java.lang.String profileLastName = null;

        // Mask 0x3 covers the profile bit and the full-refresh bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile, all three strings stay null and are passed on as null text.
                if (profile != null) {
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.firstName
                    profileFirstName = profile.getFirstName();
                    // read profile.lastName
                    profileLastName = profile.getLastName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each time this branch runs, these fields are overwritten with the profile's values,
            // replacing anything the user has typed that differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, profileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, profileLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
