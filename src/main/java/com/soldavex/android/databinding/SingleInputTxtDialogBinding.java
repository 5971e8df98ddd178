/*
 * Gives typed access to the single_input_txt_dialog layout's EditText, ProgressBar and root
 * RelativeLayout through final fields. Its static factories inflate that layout, or wrap an
 * existing instance of it, through the data-binding library. The factories without a component
 * argument fill in DataBindingUtil's default component and delegate to the Object-typed overloads,
 * where the layout id is fixed.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class SingleInputTxtDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddToList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fields are set once from views the subclass has resolved, so callers reach the text field and
   * progress bar directly instead of looking them up by id.
   */
  protected SingleInputTxtDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddToList, ProgressBar progressBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddToList = etAddToList;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated views are
   * added to it.
   */
  @NonNull
  public static SingleInputTxtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleInputTxtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleInputTxtDialogBinding>inflateInternal(inflater, R.layout.single_input_txt_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SingleInputTxtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleInputTxtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root is detached, so the caller must place getRoot()
    // into a window or view hierarchy itself.
    return ViewDataBinding.<SingleInputTxtDialogBinding>inflateInternal(inflater, R.layout.single_input_txt_dialog, null, false, component);
  }

  public static SingleInputTxtDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SingleInputTxtDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a single_input_txt_dialog layout.
    return (SingleInputTxtDialogBinding)bind(component, view, R.layout.single_input_txt_dialog);
  }
}
