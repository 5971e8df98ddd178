/*
 * Exposes typed view references for the exact_target_email_ui layout, including a nested
 * ProgressDialogBinding for an included progress layout, plus a bindable ExactTargetEmail value.
 * Every inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with this
 * layout resource. The shorter overloads fill in DataBindingUtil's default component. The concrete
 * subclass implements setEmail, and getEmail returns the stored mEmail.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.R;
import com.soldavex.android.util.ExactTargetEmail;

public abstract class ExactTargetEmailUiBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSendMeCopy;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etRecipientEmail;

  @NonNull
  public final TextInputEditText etSenderEmail;

  @NonNull
  public final TextInputEditText etSenderName;

  /**
   * This is the binding of an included layout, not a plain view. The concrete subclass forwards
   * invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ProgressDialogBinding progressContainer;

  @NonNull
  public final RatingBar rbReviews;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tipMessage;

  @NonNull
  public final TextInputLayout tipRecipientEmail;

  @NonNull
  public final TextInputLayout tipSenderEmail;

  @NonNull
  public final TextInputLayout tipSenderName;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setEmail runs; getEmail returns it as stored.
   */
  @Bindable
  protected ExactTargetEmail mEmail;

  /**
   * The subclass passes views already resolved from the layout, in this parameter order, so
   * swapping two arguments of the same type would silently cross the fields.
   */
  protected ExactTargetEmailUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSendMeCopy, TextInputEditText etMessage, TextInputEditText etRecipientEmail,
      TextInputEditText etSenderEmail, TextInputEditText etSenderName,
      ProgressDialogBinding progressContainer, RatingBar rbReviews, ScrollView scrollView,
      TextInputLayout tipMessage, TextInputLayout tipRecipientEmail, TextInputLayout tipSenderEmail,
      TextInputLayout tipSenderName, TextView tvReviewCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSendMeCopy = cbSendMeCopy;
    this.etMessage = etMessage;
    this.etRecipientEmail = etRecipientEmail;
    this.etSenderEmail = etSenderEmail;
    this.etSenderName = etSenderName;
    this.progressContainer = progressContainer;
    // Registers the included binding as a child of this one. It must come after the assignment
    // above because it reads the field.
    setContainedBinding(this.progressContainer);
    this.rbReviews = rbReviews;
    this.scrollView = scrollView;
    this.tipMessage = tipMessage;
    this.tipRecipientEmail = tipRecipientEmail;
    this.tipSenderEmail = tipSenderEmail;
    this.tipSenderName = tipSenderName;
    this.tvReviewCount = tvReviewCount;
    this.tvTitle = tvTitle;
  }

  /**
   * In the concrete subclass, setVariable routes variable id 22 here.
   */
  public abstract void setEmail(@Nullable ExactTargetEmail email);

  @Nullable
  public ExactTargetEmail getEmail() {
    return mEmail;
  }

  @NonNull
  public static ExactTargetEmailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExactTargetEmailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates exact_target_email_ui under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ExactTargetEmailUiBinding>inflateInternal(inflater, R.layout.exact_target_email_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ExactTargetEmailUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExactTargetEmailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ExactTargetEmailUiBinding>inflateInternal(inflater, R.layout.exact_target_email_ui, null, false, component);
  }

  @NonNull
  public static ExactTargetEmailUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExactTargetEmailUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast assumes the base bind returns this
    // layout's binding type.
    return (ExactTargetEmailUiBinding)bind(component, view, R.layout.exact_target_email_ui);
  }
}
