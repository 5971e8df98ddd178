/*
 * Implements the register screen binding, which only maps the layout's views and never writes data
 * into them. All sixteen non-root views are found by id, and the root is found by its binding tag.
 * Because there are no variables or expressions, executeBindings just clears the single dirty flag
 * set by invalidateAll. As a result hasPendingBindings reports false once the first pass has run.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class DigitalCouponsRegisterUiBindingImpl extends DigitalCouponsRegisterUiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each non-root view is looked up by id into slots 1 to 16. None of them has a binding
    // expression.
    sViewsWithIds.put(R.id.svDcSignUp, 1);
    sViewsWithIds.put(R.id.rlSignUpDc, 2);
    sViewsWithIds.put(R.id.tvSignUpHdr, 3);
    sViewsWithIds.put(R.id.tipPhoneNumber, 4);
    sViewsWithIds.put(R.id.etPhone, 5);
    sViewsWithIds.put(R.id.tipPin, 6);
    sViewsWithIds.put(R.id.etPin, 7);
    sViewsWithIds.put(R.id.tvSignUpText, 8);
    sViewsWithIds.put(R.id.tvSignUpText2, 9);
    sViewsWithIds.put(R.id.tvSignUpText3, 10);
    sViewsWithIds.put(R.id.cbTermsConditions, 11);
    sViewsWithIds.put(R.id.tvTermsConditions1, 12);
    sViewsWithIds.put(R.id.tvTermsConditions2, 13);
    sViewsWithIds.put(R.id.tvSmsSignUpText, 14);
    sViewsWithIds.put(R.id.cbSmsSignUpText, 15);
    sViewsWithIds.put(R.id.btnSubmitDcRegistration, 16);
  }

  public DigitalCouponsRegisterUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the root at 0 plus the sixteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DigitalCouponsRegisterUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the base constructor's parameter order. For example, the submit button
    // comes from slot 16 and rootView from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (com.soldavex.android.util.utils.HebCheckbox) bindings[15]
        , (com.soldavex.android.util.utils.HebCheckbox) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ScrollView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Only the root carried a binding tag, so only the root has its tag cleared.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag 0x1, which exists only to mark that a pass is pending.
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
    // No variable ids are checked here. The method stores nothing and returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is never a change to react to.
    return false;
  }





  @Override
  protected void executeBindings() {
    // Clearing the flag is the only work, since no view has an expression to evaluate.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
