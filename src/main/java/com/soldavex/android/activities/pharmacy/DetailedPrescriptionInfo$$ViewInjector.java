/*
 * Binds nine views from the prescription details layout into fields of a DetailedPrescriptionInfo
 * and clears them again. inject looks up each view by resource id in source through the finder,
 * which fails when a required view is absent. It then casts the view to the field's declared type,
 * so a layout view of another type also fails here. reset nulls the same nine fields, so the
 * target holds no view references afterwards, and reading a field between reset and the next
 * inject gives null.
 */
package com.soldavex.android.activities.pharmacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class DetailedPrescriptionInfo$$ViewInjector<T extends com.soldavex.android.activities.pharmacy.DetailedPrescriptionInfo>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as a scratch holder for each lookup before its cast result is stored in
        // the matching field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvPrescriptionName, "field 'tvPrescriptionName'");
        target.tvPrescriptionName = (TextView) finder.castView(view, R.id.tvPrescriptionName, "field 'tvPrescriptionName'");
        view = (View) finder.findRequiredView(source, R.id.tvPrescriberName, "field 'tvPrescriberName'");
        target.tvPrescriberName = (TextView) finder.castView(view, R.id.tvPrescriberName, "field 'tvPrescriberName'");
        view = (View) finder.findRequiredView(source, R.id.tvPharmacyAddress, "field 'tvPharmacyAddress'");
        target.tvPharmacyAddress = (TextView) finder.castView(view, R.id.tvPharmacyAddress, "field 'tvPharmacyAddress'");
        view = (View) finder.findRequiredView(source, R.id.tvExpires, "field 'tvExpires'");
        target.tvExpires = (TextView) finder.castView(view, R.id.tvExpires, "field 'tvExpires'");
        view = (View) finder.findRequiredView(source, R.id.tvPrescriptionDirections, "field 'tvPrescriptionDirections'");
        target.tvPrescriptionDirections = (TextView) finder.castView(view, R.id.tvPrescriptionDirections, "field 'tvPrescriptionDirections'");
        view = (View) finder.findRequiredView(source, R.id.rlRefillStatus, "field 'rlRefillStatus'");
        target.rlRefillStatus = (RelativeLayout) finder.castView(view, R.id.rlRefillStatus, "field 'rlRefillStatus'");
        view = (View) finder.findRequiredView(source, R.id.rlRefillExpressDetails, "field 'rlRefillExpressDetails'");
        target.rlRefillExpressDetails = (RelativeLayout) finder.castView(view, R.id.rlRefillExpressDetails, "field 'rlRefillExpressDetails'");
        view = (View) finder.findRequiredView(source, R.id.rlFillHistory, "field 'rlFillHistory'");
        target.rlFillHistory = (RelativeLayout) finder.castView(view, R.id.rlFillHistory, "field 'rlFillHistory'");
        // The resource id is rlAdditionalInfo while the field and its description use the spelling
        // rlAdiitionalInfo; renaming either side means keeping the id and the field access in
        // step.
        view = (View) finder.findRequiredView(source, R.id.rlAdditionalInfo, "field 'rlAdiitionalInfo'");
        target.rlAdiitionalInfo = (RelativeLayout) finder.castView(view, R.id.rlAdditionalInfo, "field 'rlAdiitionalInfo'");
    }

    @Override public void reset(T target) {
        target.tvPrescriptionName = null;
        target.tvPrescriberName = null;
        target.tvPharmacyAddress = null;
        target.tvExpires = null;
        target.tvPrescriptionDirections = null;
        target.rlRefillStatus = null;
        target.rlRefillExpressDetails = null;
        target.rlFillHistory = null;
        target.rlAdiitionalInfo = null;
    }
}
