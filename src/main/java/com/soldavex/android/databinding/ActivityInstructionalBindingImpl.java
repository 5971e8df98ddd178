/*
 * Concrete binding for activity_instructional, which declares no variables or expressions. The
 * constructor collects the layout's views into an array, passes them up to the parent's fields and
 * marks the binding dirty. executeBindings only clears that mark, since no view values are ever
 * written.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;

public class ActivityInstructionalBindingImpl extends ActivityInstructionalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
   * four ids here need five slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_help_view_pager, 1);
    sViewsWithIds.put(R.id.activity_help_view_page_indicator, 2);
    sViewsWithIds.put(R.id.activity_help_skip_textview, 3);
    sViewsWithIds.put(R.id.tvDoneText, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityInstructionalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityInstructionalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are watched, hence 0. Slots follow sViewsWithIds; for example, the skip
    // text is slot 3 and the done text is slot 4.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (ViewPager) bindings[2]
        , (ViewPager) bindings[1]
        , (TextView) bindings[4]
        );
    // The root's plain tag is cleared once mapping is done, and setRootTag then records this
    // binding on the root view.
    this.activityHelpRoot.setTag(null);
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
