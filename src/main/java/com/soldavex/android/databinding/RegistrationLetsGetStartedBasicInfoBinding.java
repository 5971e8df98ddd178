/*
 * Gives typed access to the twelve id-bearing views of the
 * registration_lets_get_started_basic_info layout and the static ways to create it. Each of the
 * four text inputs has both a TextInputEditText field and a TextInputLayout field, so either can
 * be reached without a lookup or cast. Inflate overloads build a new tree from the layout and bind
 * overloads wrap an existing one. Both end in the ViewDataBinding base, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.soldavex.android.R;

/**
 * Binding for registration_lets_get_started_basic_info: name, e-mail and password fields, terms
 * check box and the create-account button.
 */
public abstract class RegistrationLetsGetStartedBasicInfoBinding extends ViewDataBinding {
    /**
     * Bound once in the constructor and never reassigned, like every field here.
     */
    @NonNull
    public final Button btnCreateAccount;

    @NonNull
    public final CheckBox cbTermsConditions;

    /**
     * Typed as TextInputEditText, so its Material-specific methods need no cast.
     */
    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final RelativeLayout rlRegistrationBasicInfo;

    /**
     * Typed as TextInputLayout, so its own methods need no cast.
     */
    @NonNull
    public final TextInputLayout tipEmail;

    @NonNull
    public final TextInputLayout tipFirstName;

    @NonNull
    public final TextInputLayout tipLastName;

    @NonNull
    public final TextInputLayout tipPassword;

    @NonNull
    public final TextView tvViewTerms;

    /**
     * The twelve views arrive in alphabetical field order, and a subclass must keep exactly this
     * order. Four TextInputEditText and four TextInputLayout arguments share a type, so swapping
     * two of them still compiles and binds the wrong view to a field.
     */
    protected RegistrationLetsGetStartedBasicInfoBinding(Object _bindingComponent, View _root, int
            _localFieldCount, Button btnCreateAccount, CheckBox cbTermsConditions,
            TextInputEditText etEmail, TextInputEditText etFirstName, TextInputEditText etLastName,
            TextInputEditText etPassword, RelativeLayout rlRegistrationBasicInfo,
            TextInputLayout tipEmail, TextInputLayout tipFirstName, TextInputLayout tipLastName,
            TextInputLayout tipPassword, TextView tvViewTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.cbTermsConditions = cbTermsConditions;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.rlRegistrationBasicInfo = rlRegistrationBasicInfo;
        this.tipEmail = tipEmail;
        this.tipFirstName = tipFirstName;
        this.tipLastName = tipLastName;
        this.tipPassword = tipPassword;
        this.tvViewTerms = tvViewTerms;
    }

    @NonNull
    public static RegistrationLetsGetStartedBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationLetsGetStartedBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return ViewDataBinding.<RegistrationLetsGetStartedBasicInfoBinding>inflateInternal(inflater, R.layout.registration_lets_get_started_basic_info, root, attachToRoot, component);
    }

    @NonNull
    public static RegistrationLetsGetStartedBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationLetsGetStartedBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the tree comes back detached.
        return ViewDataBinding.<RegistrationLetsGetStartedBasicInfoBinding>inflateInternal(inflater, R.layout.registration_lets_get_started_basic_info, null, false, component);
    }

    public static RegistrationLetsGetStartedBasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegistrationLetsGetStartedBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast from the base binding type.
        return (RegistrationLetsGetStartedBasicInfoBinding)bind(component, view, R.layout.registration_lets_get_started_basic_info);
    }
}
