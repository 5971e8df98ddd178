/*
 * Concrete binding for the collapsing-toolbar layout, which has no variables of its own but
 * includes a progress_dialog layout. The static tables tell mapBindings which slot each view
 * fills. The constructor casts those slots into the parent's fields, links the included
 * ProgressDialogBinding as a contained binding and requests a first bind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included binding,
 * so the two stay in step.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldavex.android.R;

public class HebCollapsingToolbarLayoutBindingImpl extends HebCollapsingToolbarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 the included progress_dialog, and 2 to 7 the views found by id
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits under slot 0, the root, and fills slot 1 with the binding for
    // R.layout.progress_dialog.
    sIncludes.setIncludes(0, 
        new String[] {"progress_dialog"},
        new int[] {1},
        new int[] {R.layout.progress_dialog});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the private constructor reads back, e.g. R.id.appbar to slot 2,
    // cast to AppBarLayout.
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.frame, 4);
    sViewsWithIds.put(R.id.ivHero, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.rlWrapper, 7);
  }
  // views
  @NonNull
  private final ProgressDialogBinding mboundView0;

  public HebCollapsingToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is the highest slot index, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HebCollapsingToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (CollapsingToolbarLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (FrameLayout) bindings[7]
        , (Toolbar) bindings[6]
        );
    // The root is the CoordinatorLayout in slot 0; its mapping tag is cleared now that the field
    // holds it.
    this.mainContent.setTag(null);
    this.mboundView0 = (ProgressDialogBinding) bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The include is invalidated too, so one call refreshes both.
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
    // Pending work in the include counts as pending here even when this binding's own flag is
    // clear.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, yet every id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include uses the same lifecycle owner as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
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
    // The include is bound on every pass, whatever this binding's own flags held.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
