/*
 * Holds typed references to the views of the edit_profile_ui layout, plus the bindable
 * ProfileDetail that feeds them. All the static inflate and bind factories end in ViewDataBinding
 * for that layout. The short overloads fill in DataBindingUtil's default component and call the
 * longer ones, which pass the layout resource to inflateInternal or bind. The concrete subclass
 * implements setProfile, which writes mProfile, and getProfile reads that field back.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.R;
import com.soldavex.android.model.profile.ProfileDetail;

public abstract class EditProfileUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final LinearLayout rlMyProfile;

  @NonNull
  public final TextInputLayout tipEmail;

  @NonNull
  public final TextInputLayout tipFirstName;

  @NonNull
  public final TextInputLayout tipLastName;

  @NonNull
  public final TextView tvChangePassword;

  /**
   * Holds the profile shown in the form. It is null until setProfile runs, and getProfile returns
   * it exactly as stored.
   */
  @Bindable
  protected ProfileDetail mProfile;

  /**
   * Receives views the subclass has already located and keeps each one in its final field.
   * _localFieldCount tells the base class how many observed fields this binding tracks.
   */
  protected EditProfileUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveProfile, CoordinatorLayout clRootView, TextInputEditText etEmail,
      TextInputEditText etFirstName, TextInputEditText etLastName, View placeHolder,
      LinearLayout rlMyProfile, TextInputLayout tipEmail, TextInputLayout tipFirstName,
      TextInputLayout tipLastName, TextView tvChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveProfile = btnSaveProfile;
    this.clRootView = clRootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.placeHolder = placeHolder;
    this.rlMyProfile = rlMyProfile;
    this.tipEmail = tipEmail;
    this.tipFirstName = tipFirstName;
    this.tipLastName = tipLastName;
    this.tvChangePassword = tvChangePassword;
  }

  /**
   * The concrete subclass stores the value and schedules a rebind, so the text fields follow the
   * new profile.
   */
  public abstract void setProfile(@Nullable ProfileDetail profile);

  @Nullable
  public ProfileDetail getProfile() {
    return mProfile;
  }

  @NonNull
  public static EditProfileUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_profile_ui, attaching it to root only when attachToRoot is
    // true, and returns the binding tied to the new view tree.
    return ViewDataBinding.<EditProfileUiBinding>inflateInternal(inflater, R.layout.edit_profile_ui, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the layout root's parent-dependent layout
    // params are not resolved.
    return ViewDataBinding.<EditProfileUiBinding>inflateInternal(inflater, R.layout.edit_profile_ui, null, false, component);
  }

  @NonNull
  public static EditProfileUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from edit_profile_ui. The cast assumes the base bind
    // returns this layout's binding type.
    return (EditProfileUiBinding)bind(component, view, R.layout.edit_profile_ui);
  }
}
