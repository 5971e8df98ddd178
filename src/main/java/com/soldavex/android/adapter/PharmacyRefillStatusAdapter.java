/*
 * Lists prescriptions on the refill page, each with a status icon, the product name and a coloured
 * status message. All three come from a PrescriptionStatus built from the prescription's status
 * code and the adapter's mode. getView also decides whether the contact-doctor button appears,
 * using the mode, the prescription's isAbleToContactDr flag and that same status's message and
 * colour. Rows are recycled through a ViewContainer stored in each view's tag.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.model.pharmacy.PrescriptionStatus;

import java.util.List;

/**
 * This class creates an adapter for Pharmacy Refill Page. It displays the
 * prescription name and its corresponding status.
 */

public class PharmacyRefillStatusAdapter extends ArrayAdapter<Prescription> {
	private Activity context;
	private List<Prescription> prescriptions;
	private int resource;
	private Resources resources;
	private int mode;
    private static final String RX_START_STRING = "Rx# ";


	/**
	 * Constructor
	 * 
	 * @param context
	 *            - calling activity
	 * @param resource
	 *            - row layout resource
	 * @param prescriptions
	 *            - prescriptions
	 * @param mode
	 *            - prescription display mode
	 */
	public PharmacyRefillStatusAdapter(Activity context, int resource,
			List<Prescription> prescriptions, int mode) {
		super(context, resource, prescriptions);
		this.context = context;
		this.prescriptions = prescriptions;
		this.resource = resource;
		this.resources = context.getResources();
		this.mode = mode;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		// The prescription is taken by position from the list given to the constructor.
		Prescription prescription = prescriptions.get(position);
		ViewContainer viewContainer = null;

		// A row is inflated and searched by id only when none is recycled, and a reused row brings
		// its cached views from the tag.
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(resource, null);

			// Intial binding to the pahrmacy prescription row.
			viewContainer = new ViewContainer();
			viewContainer.ivStatusIcon = (ImageView) rowView
					.findViewById(R.id.ivStatusIcon);
			viewContainer.tvPrescriptionAttributes = (TextView) rowView
					.findViewById(R.id.tvPrescriptionAttributes);
			viewContainer.tvStatus = (TextView) rowView
					.findViewById(R.id.tvStatus);
			viewContainer.btnContactDr = (Button) rowView.findViewById(R.id.btnContactDr);

			// Store the view container in the row.
			rowView.setTag(viewContainer);
		} else {
			viewContainer = (ViewContainer) rowView.getTag();
		}

		// This single status object supplies the icon, message, text colour and the inputs to the
		// button rule below.
		PrescriptionStatus status = new PrescriptionStatus(
				prescription.getStatus(), mode);
		viewContainer.ivStatusIcon.setImageResource(status
				.getDrawableResource());
		viewContainer.tvPrescriptionAttributes
				.setText(getPrescriptionAttrString(prescription));
		viewContainer.tvStatus.setText(status.getMessage());
		// getColorResource gives a colour resource id, which is resolved through the Resources
		// cached in the constructor.
		viewContainer.tvStatus.setTextColor(resources.getColor(status
				.getColorResource()));
        
        // The button is hidden first on every bind because a recycled row may still show it from
        // an earlier prescription. Without this reset, the button would appear on rows that fail
        // the checks below.
        viewContainer.btnContactDr.setVisibility(View.GONE);
        // The first gate passes only for modes 1, 4, 6 and 10, and only when the prescription
        // reports it can contact a doctor.
        if (( mode == 1  ||
    		    mode == 6 ||
    		    mode == 10 ||
    		    mode == 4) &&
                prescription.isAbleToContactDr()) {
            
            // Both message checks ignore case. "Out of Refills" shows the button whatever its
            // colour. Any other message shows it only with the HEBred colour: a red "Not Found"
            // stays hidden, while another red message becomes visible.
            if(status.getMessage().equalsIgnoreCase("Out of Refills")
                    || (status.getColorResource() == R.color.HEBred && !status.getMessage().equalsIgnoreCase("Not Found"))) {
                viewContainer.btnContactDr.setVisibility(View.VISIBLE);
            }
        }
        
		return rowView;
	}

	/**
	 * Helper method to get attributes
	 * 
	 * @param prescription
	 *            - Prescription currently being passed
	 * @return the prescribed product name
	 */
	private String getPrescriptionAttrString(Prescription prescription) {
		// Formatting with "%s" yields the product name unchanged, or the text "null" when there is
		// no name.
		return String.format("%s", prescription.getPrescribedProduct());
	}

	/**
	 * Container for row views.
	 */
	static class ViewContainer {
		/**
		 * These views are found once per inflated row and reused on every rebind of that row.
		 */
		public ImageView ivStatusIcon;
		public TextView tvPrescriptionAttributes;
		public TextView tvStatus;
		public Button btnContactDr;
	}

}
