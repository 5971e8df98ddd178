/*
 * Binds the ForgotPassword screen's tipEmail view to its emailLayout field through ButterKnife,
 * failing when that view is missing, and clears the field again on reset.
 */
package com.soldavex.android.activities.startscreen;

import com.google.android.material.textfield.TextInputLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class ForgotPassword$$ViewInjector<T extends ForgotPassword> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tipEmail, "field 'emailLayout'");
    target.emailLayout = (TextInputLayout) finder.castView(view, R.id.tipEmail, "field 'emailLayout'");
  }

  @Override public void reset(T target) {
    target.emailLayout = null;
  }
}
