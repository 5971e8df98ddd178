/*
 * Concrete binding for activity_my_account with no variables or expressions. Its constructor maps
 * the layout into a twelve-slot array, passes the views to the parent, records itself on the root
 * and marks itself dirty. The dirty flag only answers hasPendingBindings, and executeBindings
 * clears it without touching any view.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The eleven ids take slots 1 to 11 and slot 0 is the root, which is why mapBindings is asked
   * for 12 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.myProfile, 1);
    sViewsWithIds.put(R.id.view_digital_coupons_divider, 2);
    sViewsWithIds.put(R.id.tvDigitalCoupon, 3);
    sViewsWithIds.put(R.id.ivMyNotifications, 4);
    sViewsWithIds.put(R.id.rlMyStore, 5);
    sViewsWithIds.put(R.id.tvMyStore, 6);
    sViewsWithIds.put(R.id.tvMyStoreAddress, 7);
    sViewsWithIds.put(R.id.llFingerprintLogin, 8);
    sViewsWithIds.put(R.id.tvFingerprintLogin, 9);
    sViewsWithIds.put(R.id.swFingerprintLogin, 10);
    sViewsWithIds.put(R.id.fragment_container, 11);
  }

  private long mDirtyFlags = -1L;

  public ActivityMyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMyAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's alphabetical parameters. For example,
    // fragment_container in slot 11 comes first, and the root in slot 0 goes to rootView.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[0]
        , (Switch) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[2]
        );
    // The root's plain tag is cleared once mapping is done, and setRootTag then records this
    // binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending. The initial -1L counts too, so the binding
        // is already pending before this runs.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
