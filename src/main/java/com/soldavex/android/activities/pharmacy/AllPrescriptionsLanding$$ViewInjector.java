/*
 * Binds the patient spinner and the prescriptions list of an AllPrescriptionsLanding activity by
 * id, casting each view to its field type. Reset nulls both fields.
 */
package com.soldavex.android.activities.pharmacy;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class AllPrescriptionsLanding$$ViewInjector<T extends AllPrescriptionsLanding>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing or wrongly typed view fails here with the quoted field name. displayData
		// relies on this, since it uses both fields without null checks.
		view = (View) finder.findRequiredView(source, R.id.spinnerCurrentPatient, "field 'currentPatientSpinner'");
		target.currentPatientSpinner = (Spinner) finder.castView(view, R.id.spinnerCurrentPatient, "field 'currentPatientSpinner'");
		view = (View) finder.findRequiredView(source, R.id.lvAllPrescriptions, "field 'allPrescriptions'");
		target.allPrescriptions = (ListView) finder.castView(view, R.id.lvAllPrescriptions, "field 'allPrescriptions'");
	}

	@Override public void reset(T target) {
		target.currentPatientSpinner = null;
		target.allPrescriptions = null;
	}
}
