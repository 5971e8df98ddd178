/*
 * Finds every home_screen view once, keeps a word of dirty flags, and pushes the Content's image
 * and description into the hero image when a rebind runs. setContent stores the value, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the flags under the instance lock and applies them. Locking on this keeps flag updates
 * from interleaving with that read-and-clear.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.soldavex.android.R;
import com.soldavex.android.util.serviceinterfaces.Content;

public class HomeScreenBindingImpl extends HomeScreenBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0, 1 and 2 (the root, the
        // hero image and mboundView2) have no entry because those views are found through the tags
        // the layout gives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rlWrapper, 7);
        sViewsWithIds.put(R.id.llFeaturedItems, 8);
        sViewsWithIds.put(R.id.rlNavIcon0, 9);
        sViewsWithIds.put(R.id.ivNavIcon0, 10);
        sViewsWithIds.put(R.id.tvNavIcon0, 11);
        sViewsWithIds.put(R.id.rlNavIcon1, 12);
        sViewsWithIds.put(R.id.ivNavIcon1, 13);
        sViewsWithIds.put(R.id.tvNavIcon1, 14);
        sViewsWithIds.put(R.id.rlNavIcon2, 15);
        sViewsWithIds.put(R.id.ivNavIcon2, 16);
        sViewsWithIds.put(R.id.tvNavIcon2, 17);
        sViewsWithIds.put(R.id.llNavItems, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;

    public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 19 slots, indices 0 to 18, where 18 is
        // the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Resets the locating tags on the three tagged views to null once mapping is done.
        this.ivHero.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets 0x2 so the first rebind writes the hero image even if setContent is never called.
        // This replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // 13 is the property id for content; any other id leaves state untouched and returns
        // false.
        if (13 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable Content Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll while recording that content changed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first; the views themselves change only when executeBindings runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setContent that arrives during a
            // rebind sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxContenti = null;
        com.soldavex.android.util.serviceinterfaces.Content Content = mContent;
        java.lang.String textConvert = null;

        // The mask 0x3 catches either bit. For example, after setContent alone the flags are 0x1
        // and 0x1 & 0x3 = 0x1, while after invalidateAll they are 0x2 and the result is 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Content both strings stay null, and null is still passed to both
                // ContentBinding calls below.
                if (Content != null) {
                    // read Content.description
                    androidxDatabindingViewDataBindingSafeUnboxContenti = Content.description;
                    // read Content.image
                    textConvert = Content.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content.image is passed to setImage and Content.description to
            // setContentDescription; the local variable names don't match these roles.
            com.soldavex.android.util.bindingutils.ContentBinding.setImage(this.ivHero, textConvert);
            com.soldavex.android.util.bindingutils.ContentBinding.setContentDescription(ivHero, androidxDatabindingViewDataBindingSafeUnboxContenti);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
