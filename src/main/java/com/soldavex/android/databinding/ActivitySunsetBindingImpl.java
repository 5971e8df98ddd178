/*
 * Concrete binding for activity_sunset that fills the screen from a FirebaseRemoteConfig.
 * setRemoteConfig and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads six keys from the config, and writes
 * four texts and two visibilities to the views. The dirty word is shared between the threads that
 * set variables and the thread that binds, which is why every access to it is synchronized. With
 * no config set, the texts receive null and both buttons are hidden.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldavex.android.R;

public class ActivitySunsetBindingImpl extends ActivitySunsetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only imageView6 has no expression, so it is reached by id in slot 5. The root in slot 0 and
    // the bound views in slots 1 to 4 are found through their layout tags, which the constructor
    // clears.
    sViewsWithIds.put(R.id.imageView6, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks that remoteConfig changed and bit 0x2 marks a full invalidation. The starting
   * value -1L has every bit set, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public ActivitySunsetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySunsetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.defaultAction.setTag(null);
    this.defaultDismissText.setTag(null);
    this.defaultMessage.setTag(null);
    // The root is kept in its own field because the parent declares no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough: executeBindings tests the mask 0x3, so either bit rebinds every
        // view.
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
    // 2 is the binding id of remoteConfig
    if (2 == variableId) {
      setRemoteConfig((com.google.firebase.remoteconfig.FirebaseRemoteConfig) variable);
    }
    else {
      // Any other id returns false, so the caller learns this binding has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRemoteConfig(@Nullable FirebaseRemoteConfig RemoteConfig) {
    this.mRemoteConfig = RemoteConfig;
    // Done under the lock so the bit is not lost if executeBindings reads and resets the flags at
    // the same moment.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that binding id 2 changed, then schedules executeBindings instead
    // of binding at once.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and resetting under one lock means a variable set during this pass marks
    // the binding dirty again instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = mRemoteConfig;
    java.lang.String remoteConfigGetStringActionButtonLabel = null;
    boolean remoteConfigGetBooleanActionButtonPresent = false;
    java.lang.String remoteConfigGetStringDismissButtonLabel = null;
    boolean remoteConfigGetBooleanDismissButtonPresent = false;
    java.lang.String remoteConfigGetStringSunsetTitle = null;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanActionButtonPresentViewVISIBLEViewGONE = 0;
    java.lang.String remoteConfigGetStringSunsetBody = null;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanDismissButtonPresentViewVISIBLEViewGONE = 0;

    // Either a new config (0x1) or a full invalidation (0x2) triggers the reads. For example,
    // after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



                // If the config is null, the strings stay null and both booleans stay false.
                if (remoteConfig != null) {
                    // read remoteConfig.getString("action_button_label")
                    remoteConfigGetStringActionButtonLabel = remoteConfig.getString("action_button_label");
                    // read remoteConfig.getBoolean("action_button_present")
                    remoteConfigGetBooleanActionButtonPresent = remoteConfig.getBoolean("action_button_present");
                    // read remoteConfig.getString("dismiss_button_label")
                    remoteConfigGetStringDismissButtonLabel = remoteConfig.getString("dismiss_button_label");
                    // read remoteConfig.getBoolean("dismiss_button_present")
                    remoteConfigGetBooleanDismissButtonPresent = remoteConfig.getBoolean("dismiss_button_present");
                    // read remoteConfig.getString("sunset_title")
                    remoteConfigGetStringSunsetTitle = remoteConfig.getString("sunset_title");
                    // read remoteConfig.getString("sunset_body")
                    remoteConfigGetStringSunsetBody = remoteConfig.getString("sunset_body");
                }
            // These bits go only into the local copy, so they are gone once the method returns.
            if((dirtyFlags & 0x3L) != 0) {
                if(remoteConfigGetBooleanActionButtonPresent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(remoteConfigGetBooleanDismissButtonPresent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(remoteConfig.getBoolean("action_button_present"))
                androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanActionButtonPresentViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(remoteConfigGetBooleanActionButtonPresent))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(remoteConfig.getBoolean("dismiss_button_present"))
                androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanDismissButtonPresentViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(remoteConfigGetBooleanDismissButtonPresent))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // Example: with action_button_present true and dismiss_button_present false, defaultAction
    // becomes VISIBLE with its label and defaultDismissText becomes GONE. GONE also removes the
    // view from layout, unlike INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultAction, remoteConfigGetStringActionButtonLabel);
      this.defaultAction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanActionButtonPresentViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultDismissText, remoteConfigGetStringDismissButtonLabel);
      this.defaultDismissText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteConfigGetBooleanDismissButtonPresentViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultMessage, remoteConfigGetStringSunsetBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, remoteConfigGetStringSunsetTitle);
    }
  }
}
