/*
 * Shows a Product's displayName in the name holder's single TextView. setData stores the product,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under a lock. If either bit is set, it copies displayName into the
 * view, writing null when there is no product.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldavex.android.model.productcatalog.Product;

public class HolderProductFinderNameBindingImpl extends HolderProductFinderNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public HolderProductFinderNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: slot 0 is the root, which is the TextView held as tvProductName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HolderProductFinderNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.tvProductName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops a pending 0x1 bit, but the 0x3 tests in executeBindings cover both, so
      // no update is lost.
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
    // Unknown ids return false, so a caller can tell the variable was not applied.
    boolean variableSet = true;
    // 6 is the id of the "data" variable
    if (6 == variableId) {
      setData((Product) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable Product Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps any pending invalidate bit.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 6 are told before the rebind is scheduled.
    notifyPropertyChanged(6);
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
      // Taking and clearing the flags in one locked step means a setData that runs during binding
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String dataDisplayName = null;
        Product data = mData;

        // 0x3 is data bit 0x1 plus all bit 0x2; after invalidateAll alone the flags are 0x2 and
        // the text is still refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves dataDisplayName null, which clears the text.
                if (data != null) {
                    // read data.displayName
                    dataDisplayName = data.displayName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written whenever the mask matches, even if displayName did not change.
            TextViewBindingAdapter.setText(this.tvProductName, dataDisplayName);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
