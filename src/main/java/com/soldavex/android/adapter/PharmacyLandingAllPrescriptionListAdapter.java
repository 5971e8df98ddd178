/*
 * Fills the landing-page prescription list. Each row shows the product name, the display number
 * after "Rx# ", a status message and the fill date after "Fill Date: ". The message comes from a
 * PrescriptionStatus built from the prescription's status code and the mode fixed at construction,
 * so one status code can read differently per mode. Rows are always inflated from one fixed
 * layout, and recycled rows are rebound through the ViewHolder kept in their tag.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.R;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.model.pharmacy.PrescriptionStatus;

import java.util.List;

/**
 * Class to adapt data for the prescription list on the pharmacy landing page
 */
public class PharmacyLandingAllPrescriptionListAdapter extends ArrayAdapter<Prescription> {
    private Activity context;
    private List<Prescription> prescriptions;
    private int mode;

    private static final String FILL_DATE_START_STRING = "Fill Date: ";
    private static final String RX_START_STRING = "Rx# ";

    public PharmacyLandingAllPrescriptionListAdapter(Activity context, int resource, List<Prescription> prescriptions, int mode) {
        super(context, resource, prescriptions);
        this.context = context;
        this.prescriptions = prescriptions;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (rowView == null) {

            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false lets the row take the parent's layout
            // parameters while leaving the list to attach the row itself.
            rowView = inflater.inflate(R.layout.lv_row_pharamcy_hot_user_landing_prescription, parent, false);

            ButterKnife.inject(rowView);

            // ButterKnife.findById returns the view already typed for the target field, so no
            // explicit cast is written here.
            viewHolder.tvPrescriptionName = ButterKnife.findById(rowView, R.id.tvPrescriptionName);
            viewHolder.tvPrescriptionStatus = ButterKnife.findById(rowView, R.id.tvPrescriptionStatus);
            viewHolder.tvPrescriptionNum = ButterKnife.findById(rowView, R.id.tvPrescriptionNum);
            viewHolder.tvFillDate = ButterKnife.findById(rowView, R.id.tvFillDate);

            // The holder goes into the tag so the else branch can reuse these four views when the
            // list hands the row back.
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.tvPrescriptionName.setText(prescriptions.get(position).getPrescribedProduct());
        viewHolder.tvPrescriptionNum.setText(RX_START_STRING + prescriptions.get(position).getPrescriptionNumForDisplay());
        // A fresh PrescriptionStatus is built on every bind from the current status code and this
        // adapter's mode.
        PrescriptionStatus prescriptionStatus = new PrescriptionStatus(prescriptions.get(position).getStatus(), mode);
        viewHolder.tvPrescriptionStatus.setText(prescriptionStatus.getMessage());
        // The fill date is shown exactly as the model returns it, after the fixed prefix.
        viewHolder.tvFillDate.setText(FILL_DATE_START_STRING + prescriptions.get(position).getFillDate());

        return rowView;
    }

    /**
     * Simple class to hold row views
     */
    static class ViewHolder {
        TextView tvPrescriptionName;
        TextView tvPrescriptionNum;
        TextView tvPrescriptionStatus;
        TextView tvFillDate;
    }
}
