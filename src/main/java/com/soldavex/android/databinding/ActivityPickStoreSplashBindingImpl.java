/*
 * Concrete binding for activity_pick_store_splash, with no variables or expressions. Its
 * constructor maps five slots, passes the views to the parent, records itself on the root and
 * marks itself dirty. executeBindings only clears that mark, so hasPendingBindings turns false
 * after the first pass.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ActivityPickStoreSplashBindingImpl extends ActivityPickStoreSplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, and the four ids fill slots 1 to 4, giving the five slots requested from
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvPickStore, 1);
    sViewsWithIds.put(R.id.tvPickStoreDetails, 2);
    sViewsWithIds.put(R.id.btnPickStore, 3);
    sViewsWithIds.put(R.id.tvSkipPickStore, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityPickStoreSplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPickStoreSplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. The button is slot 3 but the first argument, and
    // the root LinearLayout in slot 0 is the second.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every id reports success and the value is dropped, since no variables exist here.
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
