/*
 * Wires the store details screen's views to a StoreDetailsHandler. The constructor resolves 27
 * view slots, setHandlers sets a dirty bit and schedules a rebind, and executeBindings turns the
 * current handler into click listeners on rlStoreFeaturesRow, rlStoreWeeklyAd,
 * tvPharmacyPhoneNumber, tvStoreDetailsStorePhoneNumber and tvStoreGetDirections. The setters and
 * executeBindings share mDirtyFlags, and every access to it is guarded by synchronized(this).
 * setVariable routes variable ids 11 and 19 to the two setters. The store details value is stored
 * but is never read when binding.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * The binding's own state is the dirty-bit word plus one cached listener object per click target;
 * the views are superclass fields that the constructor fills.
 */
public class StoreLocatorDetailsUiBindingImpl extends StoreLocatorDetailsUiBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 6 to 26 are found by ID,
        // while slots 0 to 5 are left for views that mapBindings locates by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeDetailsMap, 6);
        sViewsWithIds.put(R.id.tvStoreHeader, 7);
        sViewsWithIds.put(R.id.tvStoreAddress, 8);
        sViewsWithIds.put(R.id.tvStoreCityStateZip, 9);
        sViewsWithIds.put(R.id.tvStoreDistance, 10);
        sViewsWithIds.put(R.id.tvStoreProductLocation, 11);
        sViewsWithIds.put(R.id.viewDivider1, 12);
        sViewsWithIds.put(R.id.storeDetailsStoreHours, 13);
        sViewsWithIds.put(R.id.llStoreHours, 14);
        sViewsWithIds.put(R.id.llStoreDetailsPharmacyInfo, 15);
        sViewsWithIds.put(R.id.viewDivider2, 16);
        sViewsWithIds.put(R.id.tvPharmacyHeader, 17);
        sViewsWithIds.put(R.id.llPharmacyHours, 18);
        sViewsWithIds.put(R.id.rlStoreDetailsHotUserOptions, 19);
        sViewsWithIds.put(R.id.viewDivider5, 20);
        sViewsWithIds.put(R.id.tvStoreDetailsHotUserOptions, 21);
        sViewsWithIds.put(R.id.viewDivider6, 22);
        sViewsWithIds.put(R.id.tvStoreDetailsSetAsHomeStore, 23);
        sViewsWithIds.put(R.id.viewDivider7, 24);
        sViewsWithIds.put(R.id.tvStoreDetailsViewWeeklyAd, 25);
        sViewsWithIds.put(R.id.viewDivider8, 26);
    }
    /**
     * Each wrapper is created on the first bind that has a non-null handler and is then reused;
     * setValue repoints it at whichever handler is current.
     */
    private OnClickListenerImpl3 mHandlersOnGetDirectionsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnWeeklyAdClickedAndroidViewViewOnClickListener;
    /**
     * Starting with every bit set makes hasPendingBindings report true from construction on, until
     * the constructor's invalidateAll narrows the value to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public StoreLocatorDetailsUiBindingImpl( DataBindingComponent bindingComponent,  View root) {
        // Asks mapBindings for 27 slots, one for each index 0 to 26 used below; a slot whose view
        // is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private StoreLocatorDetailsUiBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Casts each slot to the widget type the superclass constructor expects. The argument
        // order must match that constructor's parameter order, so a reordered slot lands in the
        // wrong field unless its cast fails.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            );
        // The six tag-located views have their lookup tags cleared once they are mapped, and
        // setRootTag then stores this binding on the root view.
        this.rlStoreFeaturesRow.setTag(null);
        this.rlStoreWeeklyAd.setTag(null);
        this.rootView.setTag(null);
        this.tvPharmacyPhoneNumber.setTag(null);
        this.tvStoreDetailsStorePhoneNumber.setTag(null);
        this.tvStoreGetDirections.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so listeners are set even if setHandlers is never called; in
        // that case all five are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits; 0x4 alone is enough because executeBindings tests
            // the mask 0x6, which includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means executeBindings has not consumed
            // it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to the store details and id 19 to the handlers; any other id returns false
        // so the caller knows it was not accepted.
        if (11 == variableId) {
            setStoreDetails((com.soldavex.android.model.storelocator.StoreDetail) variable);
        }
        else if (19 == variableId) {
            setHandlers((com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreDetails(@Nullable com.soldavex.android.model.storelocator.StoreDetail StoreDetails) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads it, so changing it alone leaves the views as they are.
        this.mStoreDetails = StoreDetails;
    }
    public void setHandlers(@Nullable com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x2 is the handlers bit; ORing it in keeps a pending full-rebind bit from being
            // lost.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 19 before scheduling the rebind that applies the new
        // handler.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a field count of 0 was passed up), so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the same lock the setters use, so a setter that runs
        // mid-pass leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once into a local, so all five listeners are built from the same
        // instance.
        com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler mHandlers = this.mHandlers;
        android.view.View.OnClickListener handlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnWeeklyAdClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnGetDirectionsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener = null;

        // Mask 0x6 combines the handlers bit 0x2 and the full-rebind bit 0x4. After construction
        // the flags are 0x4, and 0x4 & 0x6 = 0x4, so this runs. With a null handler the five
        // locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if(mHandlers != null) {
                    // read Handlers::onStorePhoneNumberClicked
                (handlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener) = ((mHandlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener).setValue(mHandlers);
                    // read Handlers::onStorePharmacyPhoneNumberClicked
                (handlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener) = ((mHandlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener).setValue(mHandlers);
                    // read Handlers::onWeeklyAdClicked
                (handlersOnWeeklyAdClickedAndroidViewViewOnClickListener) = ((mHandlersOnWeeklyAdClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnWeeklyAdClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnWeeklyAdClickedAndroidViewViewOnClickListener).setValue(mHandlers);
                    // read Handlers::onGetDirectionsClicked
                (handlersOnGetDirectionsClickedAndroidViewViewOnClickListener) = ((mHandlersOnGetDirectionsClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnGetDirectionsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnGetDirectionsClickedAndroidViewViewOnClickListener).setValue(mHandlers);
                    // read Handlers::onSeeStoreFeaturesClicked
                (handlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener) = ((mHandlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener).setValue(mHandlers);
            }
        }
        // Applies the listeners, possibly null, so clearing the handler also removes the listeners
        // an earlier handler had set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rlStoreFeaturesRow.setOnClickListener(handlersOnSeeStoreFeaturesClickedAndroidViewViewOnClickListener);
            this.rlStoreWeeklyAd.setOnClickListener(handlersOnWeeklyAdClickedAndroidViewViewOnClickListener);
            this.tvPharmacyPhoneNumber.setOnClickListener(handlersOnStorePharmacyPhoneNumberClickedAndroidViewViewOnClickListener);
            this.tvStoreDetailsStorePhoneNumber.setOnClickListener(handlersOnStorePhoneNumberClickedAndroidViewViewOnClickListener);
            this.tvStoreGetDirections.setOnClickListener(handlersOnGetDirectionsClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that onClick forwards to; this wrapper is set on
         * tvStoreDetailsStorePhoneNumber.
         */
        private com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value;
        public OnClickListenerImpl setValue(com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than a wrapper
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStorePhoneNumberClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same shape as OnClickListenerImpl; executeBindings sets it on tvPharmacyPhoneNumber.
         */
        private com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value;
        public OnClickListenerImpl1 setValue(com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStorePharmacyPhoneNumberClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same shape as OnClickListenerImpl; executeBindings sets it on rlStoreWeeklyAd.
         */
        private com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value;
        public OnClickListenerImpl2 setValue(com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWeeklyAdClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same shape as OnClickListenerImpl; executeBindings sets it on tvStoreGetDirections.
         */
        private com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value;
        public OnClickListenerImpl3 setValue(com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetDirectionsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Same shape as OnClickListenerImpl; executeBindings sets it on rlStoreFeaturesRow.
         */
        private com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value;
        public OnClickListenerImpl4 setValue(com.soldavex.android.activities.storelocator.StoreDetailsFragment.StoreDetailsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSeeStoreFeaturesClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): storeDetails
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
