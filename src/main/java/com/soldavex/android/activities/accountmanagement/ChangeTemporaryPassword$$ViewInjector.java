/*
 * Binds the views of ChangeTemporaryPassword. inject looks up seven views in the given source by
 * resource id, casts each one and stores it directly in the target's fields, and reset clears
 * those same fields. Because the fields are assigned directly from this package,
 * ChangeTemporaryPassword declares them protected. inject must run after the layout is attached,
 * and reset pairs with it to drop the references.
 */
package com.soldavex.android.activities.accountmanagement;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class ChangeTemporaryPassword$$ViewInjector<T extends ChangeTemporaryPassword> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id fails at once with the quoted field
     * description in the error instead of leaving a null field. The cast after it then checks the
     * view type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.cvTempPassword, "field 'tempPasswordLayout'"), R.id.cvTempPassword, "field 'tempPasswordLayout'");
        target.tempPasswordLayout = (TextInputLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.cvNewPassword, "field 'newPasswordLayout'"), R.id.cvNewPassword, "field 'newPasswordLayout'");
        target.newPasswordLayout = (TextInputLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.cvConfirmNewPassword, "field 'confirmPasswordLayout'"), R.id.cvConfirmNewPassword, "field 'confirmPasswordLayout'");
        target.confirmPasswordLayout = (TextInputLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.etTemporaryPassword, "field 'etTemporaryPassword'"), R.id.etTemporaryPassword, "field 'etTemporaryPassword'");
        target.etTemporaryPassword = (TextInputEditText) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.etNewPassword, "field 'edNewPasswordOne'"), R.id.etNewPassword, "field 'edNewPasswordOne'");
        target.edNewPasswordOne = (TextInputEditText) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.etReEnterNewPassword, "field 'edNewPasswordTwo'"), R.id.etReEnterNewPassword, "field 'edNewPasswordTwo'");
        target.edNewPasswordTwo = (TextInputEditText) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.progressBar = (ProgressBar) view;
    }

    /**
     * Sets every field that inject filled back to null, so the target keeps no references to views
     * after it is reset.
     */
    @Override public void reset(T target) {
        target.tempPasswordLayout = null;
        target.newPasswordLayout = null;
        target.confirmPasswordLayout = null;
        target.etTemporaryPassword = null;
        target.edNewPasswordOne = null;
        target.edNewPasswordTwo = null;
        target.progressBar = null;
    }
}
