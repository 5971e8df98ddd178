/*
 * Defines the data-binding type for the dialog_white_image_header layout. It holds the two action
 * buttons and the close image, and keeps the DialogData that the concrete subclass writes into the
 * views. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads then hand the layout id to the
 * library's inflateInternal or bind. The subclass supplies setDialog and fills the view fields
 * from its mapped views array.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.activities.registration.HebImageDialog;

public abstract class DialogWhiteImageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActionButton;

  @NonNull
  public final Button btnActionButtonSecondary;

  @NonNull
  public final AppCompatImageView btnCloseButton;

  @Bindable
  protected HebImageDialog.DialogData mDialog;

  protected DialogWhiteImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActionButton, Button btnActionButtonSecondary, AppCompatImageView btnCloseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionButton = btnActionButton;
    this.btnActionButtonSecondary = btnActionButtonSecondary;
    this.btnCloseButton = btnCloseButton;
  }

  /**
   * The subclass implementation stores the value, sets a dirty flag and asks for a rebind, so the
   * views update on the next binding pass rather than at once.
   */
  public abstract void setDialog(@Nullable HebImageDialog.DialogData dialog);

  @Nullable
  public HebImageDialog.DialogData getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogWhiteImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. When attachToRoot is true the inflated view is added to root and
    // root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.dialog_white_image_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogWhiteImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_white_image_header and returns its binding, cast to this type through the
    // type argument.
    return ViewDataBinding.<DialogWhiteImageHeaderBinding>inflateInternal(inflater, R.layout.dialog_white_image_header, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWhiteImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.dialog_white_image_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogWhiteImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<DialogWhiteImageHeaderBinding>inflateInternal(inflater, R.layout.dialog_white_image_header, null, false, component);
  }

  public static DialogWhiteImageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogWhiteImageHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for view against this layout id, and the cast
    // assumes the view was inflated from that layout.
    return (DialogWhiteImageHeaderBinding)bind(component, view, R.layout.dialog_white_image_header);
  }
}
