/*
 * Renders prescriptions as numbered rows, each showing the product name, with the strength after
 * it when there is one. getView either reuses a recycled row, whose ViewContainer sits in its tag,
 * or inflates the layout and caches its two text views. It then writes a one-based row number and
 * the text built by getPrescriptionAttrString.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.pharmacy.Prescription;

import java.util.List;

/**
 * This class creates an adapter for the PharmacyConfirmation page.
 * It displays the row number and the prescription name and strength.
 */

public class PharmacyConfirmationPrescriptionAdapter extends ArrayAdapter<Prescription> {
    private Activity context;
    private List<Prescription> prescriptions;
    private int resource;
    private Resources resources;
    private int mode;
    private static final String RX_START_STRING = "Rx# ";

    public PharmacyConfirmationPrescriptionAdapter(Activity context, int resource, List<Prescription> prescriptions, int mode) {
        super(context, resource, prescriptions);
        this.context = context;
        this.prescriptions = prescriptions;
        this.resource = resource;
        this.resources = context.getResources();
        this.mode = mode;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // The prescription is read by position straight from the list passed to the constructor,
        // not through getItem.
        Prescription prescription = prescriptions.get(position);
        ViewContainer viewContainer = null;

        // Only a null rowView is inflated and searched by id. A recycled row already carries its
        // ViewContainer in its tag, so the findViewById calls run once per row view, not once per
        // bind.
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(resource, null);

            // Intial binding to the pharmacy prescription row.
            viewContainer = new ViewContainer();
            viewContainer.tvNumber = (TextView) rowView.findViewById(R.id.tvNumber);
            viewContainer.tvPrescriptionAttributes = (TextView) rowView.findViewById(R.id.tvPrescriptionAttributes);

            // Store the view container in the row.
            rowView.setTag(viewContainer);
        } else {
            viewContainer = (ViewContainer) rowView.getTag();
        }

        // Position is zero-based, so one is added: position 0 shows "1." and position 4 shows
        // "5.".
        viewContainer.tvNumber.setText(String.valueOf(position + 1) + ".");

        viewContainer.tvPrescriptionAttributes.setText(getPrescriptionAttrString(prescription));

        return rowView;
    }


    /**
     * Holds the two text views found when a row is first inflated, so rebinding a recycled row
     * needs no lookups.
     */
    static class ViewContainer {
        public TextView tvNumber;
        public TextView tvPrescriptionAttributes;
    }

    /**
     * Helper method to get attributes
     *
     * @param prescription - Prescription currently being passed
     * @return String - string representing prescription attributes
     */
    private String getPrescriptionAttrString(Prescription prescription) {

        // The product name starts the text. For example, product "Ibuprofen" with strength "200
        // MG" gives "Ibuprofen, 200 MG", and with an empty strength gives just "Ibuprofen".
        StringBuilder prescriptionAttrStringBuilder = new StringBuilder(prescription.getPrescribedProduct());

        // The separator and strength are appended only for a non-empty strength, so the text never
        // ends in a bare ", ".
        if (!prescription.getPrescriptionStrength().isEmpty()) {
            prescriptionAttrStringBuilder.append(", ").append(prescription.getPrescriptionStrength());
        }
        return prescriptionAttrStringBuilder.toString();
    }

}
