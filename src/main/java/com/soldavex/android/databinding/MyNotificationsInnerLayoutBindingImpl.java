/*
 * Builds the notification panel binding. Twenty-nine views are located through a table of resource
 * ids, the root comes from slot 0, and all are passed to the superclass in field order. The layout
 * binds no variables and observes no fields, so the dirty mask has a single bit: invalidateAll
 * sets it and executeBindings only clears it. When this binding sits inside
 * MyNotificationsUiBindingImpl, that class drives it through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class MyNotificationsInnerLayoutBindingImpl extends MyNotificationsInnerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 29 each hold one view found by id; index 0 is kept for the root.
        sViewsWithIds.put(R.id.llDcOffersContainer, 1);
        sViewsWithIds.put(R.id.textMessagesTitle, 2);
        sViewsWithIds.put(R.id.tvTextSignUpMessage, 3);
        sViewsWithIds.put(R.id.llMyStoreContainer, 4);
        sViewsWithIds.put(R.id.rlMyStore, 5);
        sViewsWithIds.put(R.id.tvMyStore, 6);
        sViewsWithIds.put(R.id.tvMyStoreAddress, 7);
        sViewsWithIds.put(R.id.tvEmailSubscription, 8);
        sViewsWithIds.put(R.id.llEmailNotificationsContainer, 9);
        sViewsWithIds.put(R.id.tvWeeklyAd, 10);
        sViewsWithIds.put(R.id.tvWeeklyAdDescription, 11);
        sViewsWithIds.put(R.id.weeklyAdSwitch, 12);
        sViewsWithIds.put(R.id.tvPromotion, 13);
        sViewsWithIds.put(R.id.tvPromotionDescription, 14);
        sViewsWithIds.put(R.id.promotioanlSwitch, 15);
        sViewsWithIds.put(R.id.tvMonthlyNW, 16);
        sViewsWithIds.put(R.id.tvMonthlyNWDescription, 17);
        sViewsWithIds.put(R.id.monthlyNWSwitch, 18);
        sViewsWithIds.put(R.id.tvPushSubscription, 19);
        sViewsWithIds.put(R.id.llPushNotificationsContainer, 20);
        sViewsWithIds.put(R.id.tvPushGeneral, 21);
        // The id has an underscore that the field name tvPushGeneralDescription drops, but the
        // constructor still wires index 22 to that field.
        sViewsWithIds.put(R.id.tvPushGeneral_description, 22);
        sViewsWithIds.put(R.id.switchGeneralPush, 23);
        sViewsWithIds.put(R.id.tvPushLocation, 24);
        sViewsWithIds.put(R.id.tvPushLocation_description, 25);
        sViewsWithIds.put(R.id.switchLocationPush, 26);
        sViewsWithIds.put(R.id.llSystemSettings, 27);
        sViewsWithIds.put(R.id.SystemSettingsTitle, 28);
        sViewsWithIds.put(R.id.tvSystemSettings_Description, 29);
    }

    public MyNotificationsInnerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots hold the 29 id entries plus the root. The count must stay above the highest
        // index in the table, which is 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private MyNotificationsInnerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parameters of MyNotificationsInnerLayoutBinding's
        // constructor. For example, the first argument, index 28, is SystemSettingsTitle, and the
        // fifth, index 0, is the root llNotificationScrollContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[12]
            );
        // Only the root's tag is cleared, since every other view was located by id.
        this.llNotificationScrollContainer.setTag(null);
        setRootTag(root);
        // Leaves the single bit set, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; there is no variable bit to combine it with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so it sees a value written by invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views. Clearing the mask alone ends the pending state that
        // invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
