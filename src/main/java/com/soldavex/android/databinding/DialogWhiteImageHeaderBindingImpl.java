/*
 * Implements the dialog header binding by copying the title, message, drawable and both button
 * labels from a DialogData into the layout's views. setDialog and invalidateAll set bits in
 * mDirtyFlags under a lock and then request a rebind. executeBindings later takes the flags, reads
 * the DialogData once and writes every view when either bit is set. A null DialogData gives null
 * texts and a drawable id of 0. No observable fields are tracked, so a change inside DialogData
 * shows only after setDialog or invalidateAll is called again.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class DialogWhiteImageHeaderBindingImpl extends DialogWhiteImageHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The close button has an id but no binding expression, so it is looked up by id and stored at
    // slot 6. Slots 0 to 5 hold the root and the five views that carry binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCloseButton, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public DialogWhiteImageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root, the image, two texts, two buttons and the close button.
    // mapBindings fills the array before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogWhiteImageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are watched, which is why
    // onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
    // Clears the binding tag that mapBindings used to find each bound view, so these views carry
    // no leftover tag.
    this.btnActionButton.setTag(null);
    this.btnActionButtonSecondary.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces the first pass to write all views even before setDialog is called. With no dialog
    // set, that pass writes null texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with bit 1 alone, the "null" flag for a full refresh. executeBindings
        // tests the mask 0x3, so this bit is enough to refresh every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is pending. There are no included bindings whose state would
        // also need checking.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of the dialog binding
    if (14 == variableId) {
      setDialog((com.soldavex.android.activities.registration.HebImageDialog.DialogData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.soldavex.android.activities.registration.HebImageDialog.DialogData Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // The bit is ORed in under the lock so it is not lost if executeBindings is swapping the
      // flags at that moment. The value itself is assigned outside the lock.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 14 so that observers of getDialog see the new value.
    notifyPropertyChanged(14);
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
        // The flags are read and zeroed in one locked step. A setDialog call that arrives during
        // the pass then sets a fresh bit and schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String btnActionButtonSecondaryDataButtonTextSecondary = null;
    java.lang.String btnActionButtonDataButtonText = null;
    java.lang.String mboundView2DataTitle = null;
    java.lang.String mboundView3DataMessage = null;
    java.lang.String mDataTitle = null;
    int videoMboundView1Decision = 0;
    java.lang.String btnActionButtonSecondaryDataButtonTextSecondary1 = null;
    java.lang.String mDataMessage = null;
    com.soldavex.android.activities.registration.HebImageDialog.DialogData Dialog = mDialog;
    java.lang.String btnActionButtonDataButtonText1 = null;

    // Example: after setDialog alone the flags are 0x1, and 0x1 & 0x3 = 1, so the dialog is read.
    // After invalidateAll they are 0x2, which also passes the mask.
    if ((dirtyFlags & 0x3L) != 0) {



            if (Dialog != null) {
                // read Dialog.buttonTextSecondary
                btnActionButtonSecondaryDataButtonTextSecondary1 = Dialog.getButtonTextSecondary();
                // read Dialog.title
                mDataTitle = Dialog.getTitle();
                // read Dialog.message
                mDataMessage = Dialog.getMessage();
                // read Dialog.drawableRes
                videoMboundView1Decision = Dialog.getDrawableRes();
                // read Dialog.buttonText
                btnActionButtonDataButtonText1 = Dialog.getButtonText();
            }


            // read Dialog.buttonTextSecondary ? Dialog.buttonTextSecondary
            btnActionButtonSecondaryDataButtonTextSecondary = ((Dialog) != null) ? btnActionButtonSecondaryDataButtonTextSecondary1 : null;
            // read Dialog.title ? Dialog.title
            mboundView2DataTitle = ((Dialog) != null) ? mDataTitle : null;
            // read Dialog.message ? Dialog.message
            mboundView3DataMessage = ((Dialog) != null) ? mDataMessage : null;
            // read Dialog.buttonText ? Dialog.buttonText
            btnActionButtonDataButtonText = ((Dialog) != null) ? btnActionButtonDataButtonText1 : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All five views are written together, so a change to any one DialogData property redraws
        // all of them. When Dialog is null the image gets 0.
        com.soldavex.android.util.bindingutils.GenericBindings.setImageResource(this.mboundView1, videoMboundView1Decision);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActionButton, btnActionButtonDataButtonText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActionButtonSecondary, btnActionButtonSecondaryDataButtonTextSecondary);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2DataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3DataMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Dialog
      flag 1 (0x2L): null
    flag mapping end*/
}
