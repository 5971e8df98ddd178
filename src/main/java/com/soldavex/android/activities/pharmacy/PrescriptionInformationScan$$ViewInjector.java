/*
 * Binds the five view fields of PrescriptionInformationScan. inject looks up each view in source
 * through the finder and casts it onto the matching field of the target. reset sets the same five
 * fields back to null. Both methods must list the same fields: a field added to only one of them
 * is either never bound or never released.
 */
package com.soldavex.android.activities.pharmacy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.R;

// Generated code from Butter Knife. Do not modify!
public class PrescriptionInformationScan$$ViewInjector<T extends com.soldavex.android.activities.pharmacy.PrescriptionInformationScan> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a view that is absent from the layout fails here
   * with the quoted field description instead of leaving the field null. castView then checks that
   * the view has the widget type the field expects.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.etDateOfBirth, "field 'etDateOfBirth'");
    target.etDateOfBirth = (EditText) finder.castView(view, R.id.etDateOfBirth, "field 'etDateOfBirth'");
    view = (View) finder.findRequiredView(source, R.id.tvFirstName, "field 'tvFirstName'");
    target.tvFirstName = (TextView) finder.castView(view, R.id.tvFirstName, "field 'tvFirstName'");
    view = (View) finder.findRequiredView(source, R.id.tvLastName, "field 'tvLastName'");
    target.tvLastName = (TextView) finder.castView(view, R.id.tvLastName, "field 'tvLastName'");
    view = (View) finder.findRequiredView(source, R.id.tvCorpNum, "field 'tvCorpNum'");
    target.tvCorpNum = (TextView) finder.castView(view, R.id.tvCorpNum, "field 'tvCorpNum'");
    view = (View) finder.findRequiredView(source, R.id.tvPrescriptionName, "field 'tvPrescriptionName'");
    target.tvPrescriptionName = (TextView) finder.castView(view, R.id.tvPrescriptionName, "field 'tvPrescriptionName'");
  }

  /**
   * Clears each reference that inject assigned, so after unbinding the target holds none of these
   * views.
   */
  @Override public void reset(T target) {
    target.etDateOfBirth = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvCorpNum = null;
    target.tvPrescriptionName = null;
  }
}
