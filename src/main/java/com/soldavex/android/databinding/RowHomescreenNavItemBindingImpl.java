/*
 * Binds one home-screen navigation row: a HomeScreenNavigationItem set through setNavItem or
 * setVariable puts its icon and title on the row's image and text views. Two dirty bits track the
 * work, 0x1 for a new item and 0x2 for a full invalidation. Each setter sets its bit and requests
 * a rebind, and executeBindings copies and clears the bits under the lock before it updates the
 * views.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.HomeScreenNavigationItem;

public class RowHomescreenNavItemBindingImpl extends RowHomescreenNavItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the three views only through their binding tags; the
        // count of 3 includes the root at slot 0.
        sViewsWithIds = null;
    }

    public RowHomescreenNavItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowHomescreenNavItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // All three views are found through tags, so each tag is cleared once mapping is done.
        this.rlWrapper.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so this replaces any pending item bit; either bit still
            // passes the 0x3 test in executeBindings.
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
        // Any other id returns false, which tells the caller this layout has no such variable; the
        // same id is sent in notifyPropertyChanged.
        if (4 == variableId) {
            setNavItem((HomeScreenNavigationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavItem(@Nullable HomeScreenNavigationItem navItem) {
        this.mNavItem = navItem;
        synchronized(this) {
            // ORed in, so a pending full-invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeScreenNavigationItem navItem = mNavItem;
        String navItemTitle = null;
        int navItemButtonIcon = 0;

        // 0x3 covers both bits. After construction the flags are 0x2, so the views are written
        // even before any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the title stays null and the icon stays 0, and both values are
            // still written to the views below.
            if (navItem != null) {
                navItemTitle = navItem.getTitle();
                navItemButtonIcon = navItem.getButtonIcon();
            }
            this.ivIcon.setImageResource(navItemButtonIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, navItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
