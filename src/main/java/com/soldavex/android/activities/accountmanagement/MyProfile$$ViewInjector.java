/*
 * Binds the profile screen's views to the fields of a MyProfile instance and clears them again.
 * inject looks up each view by its id in the given source through the ButterKnife finder, casts it
 * to the field's type and assigns it. reset sets the same fields back to null. MyProfile calls
 * inject only after its layout has been added to the drawer, so every id can be found. Its fields
 * are protected, so this class can assign them from the same package.
 */
package com.soldavex.android.activities.accountmanagement;

import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class MyProfile$$ViewInjector<T extends com.soldavex.android.activities.accountmanagement.MyProfile> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is missing, so a layout without one of these ids breaks the screen here rather than
   * later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tipFirstName, "field 'firstNameLayout'");
    target.firstNameLayout = finder.castView(view, R.id.tipFirstName, "field 'firstNameLayout'");
    view = finder.findRequiredView(source, R.id.tipLastName, "field 'lastNameLayout'");
    target.lastNameLayout = finder.castView(view, R.id.tipLastName, "field 'lastNameLayout'");
    view = finder.findRequiredView(source, R.id.tipEmail, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, R.id.tipEmail, "field 'emailLayout'");
    // The placeholder field is typed as a plain View, so it is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
    target.placeHolder = view;
    view = finder.findRequiredView(source, R.id.etFirstName, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.etFirstName, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.etLastName, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.etLastName, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'emailAddress'");
    target.emailAddress = finder.castView(view, R.id.etEmail, "field 'emailAddress'");
    view = finder.findRequiredView(source, R.id.weeklyAdSwitch, "field 'swWeeklyAd'");
    target.swWeeklyAd = finder.castView(view, R.id.weeklyAdSwitch, "field 'swWeeklyAd'");
    view = finder.findRequiredView(source, R.id.promotioanlSwitch, "field 'swPromotional'");
    target.swPromotional = finder.castView(view, R.id.promotioanlSwitch, "field 'swPromotional'");
    view = finder.findRequiredView(source, R.id.monthlyNWSwitch, "field 'swNewsLetter'");
    target.swNewsLetter = finder.castView(view, R.id.monthlyNWSwitch, "field 'swNewsLetter'");
  }

  /**
   * Clears every bound field, so the activity keeps no references to views after it is reset.
   */
  @Override public void reset(T target) {
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.emailLayout = null;
    target.placeHolder = null;
    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.swWeeklyAd = null;
    target.swPromotional = null;
    target.swNewsLetter = null;
  }
}
