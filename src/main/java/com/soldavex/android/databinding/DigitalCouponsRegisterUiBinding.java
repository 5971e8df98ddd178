/*
 * Defines the data-binding type for the digital_coupons_register_ui layout. It declares no
 * bindable variables and only exposes the form's views, such as the phone and pin fields, the two
 * checkboxes and the submit button. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * layout id to the library's inflateInternal or bind, and the concrete subclass fills every field
 * from its mapped views array. Reading input and handling clicks happen wherever this binding is
 * used, not here.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.R;
import com.soldavex.android.util.utils.HebCheckbox;

public abstract class DigitalCouponsRegisterUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitDcRegistration;

  /**
   * HebCheckbox is a project type, and the subclass casts slots 15 and 11 to it for the two
   * checkbox fields.
   */
  @NonNull
  public final HebCheckbox cbSmsSignUpText;

  @NonNull
  public final HebCheckbox cbTermsConditions;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final RelativeLayout rlSignUpDc;

  /**
   * The root view of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView svDcSignUp;

  @NonNull
  public final TextInputLayout tipPhoneNumber;

  @NonNull
  public final TextInputLayout tipPin;

  @NonNull
  public final TextView tvSignUpHdr;

  @NonNull
  public final TextView tvSignUpText;

  @NonNull
  public final TextView tvSignUpText2;

  @NonNull
  public final TextView tvSignUpText3;

  @NonNull
  public final TextView tvSmsSignUpText;

  @NonNull
  public final TextView tvTermsConditions1;

  @NonNull
  public final TextView tvTermsConditions2;

  /**
   * The subclass passes views in this exact parameter order, so adding or reordering a view means
   * changing both places.
   */
  protected DigitalCouponsRegisterUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitDcRegistration, HebCheckbox cbSmsSignUpText,
      HebCheckbox cbTermsConditions, TextInputEditText etPhone, TextInputEditText etPin,
      RelativeLayout rlSignUpDc, RelativeLayout rootView, ScrollView svDcSignUp,
      TextInputLayout tipPhoneNumber, TextInputLayout tipPin, TextView tvSignUpHdr,
      TextView tvSignUpText, TextView tvSignUpText2, TextView tvSignUpText3,
      TextView tvSmsSignUpText, TextView tvTermsConditions1, TextView tvTermsConditions2) {
    // _localFieldCount is 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitDcRegistration = btnSubmitDcRegistration;
    this.cbSmsSignUpText = cbSmsSignUpText;
    this.cbTermsConditions = cbTermsConditions;
    this.etPhone = etPhone;
    this.etPin = etPin;
    this.rlSignUpDc = rlSignUpDc;
    this.rootView = rootView;
    this.svDcSignUp = svDcSignUp;
    this.tipPhoneNumber = tipPhoneNumber;
    this.tipPin = tipPin;
    this.tvSignUpHdr = tvSignUpHdr;
    this.tvSignUpText = tvSignUpText;
    this.tvSignUpText2 = tvSignUpText2;
    this.tvSignUpText3 = tvSignUpText3;
    this.tvSmsSignUpText = tvSmsSignUpText;
    this.tvTermsConditions1 = tvTermsConditions1;
    this.tvTermsConditions2 = tvTermsConditions2;
  }

  @NonNull
  public static DigitalCouponsRegisterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. When attachToRoot is true the inflated view is added to root and
    // root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.digital_coupons_register_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DigitalCouponsRegisterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates digital_coupons_register_ui and returns its binding as this type.
    return ViewDataBinding.<DigitalCouponsRegisterUiBinding>inflateInternal(inflater, R.layout.digital_coupons_register_ui, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalCouponsRegisterUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the overload below, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.digital_coupons_register_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DigitalCouponsRegisterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned view.
    return ViewDataBinding.<DigitalCouponsRegisterUiBinding>inflateInternal(inflater, R.layout.digital_coupons_register_ui, null, false, component);
  }

  public static DigitalCouponsRegisterUiBinding bind(@NonNull View view) {
    // Resolves the default component before delegating to the component overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DigitalCouponsRegisterUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view against this layout id. The cast assumes view came
    // from that layout.
    return (DigitalCouponsRegisterUiBinding)bind(component, view, R.layout.digital_coupons_register_ui);
  }
}
