/*
 * Shows pharmacy opening hours, one day per row, with the open and close times joined into a
 * single text. Rows are inflated only when none is passed in for reuse, and a holder set as the
 * view's tag keeps their two text views.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.PharmacyHours;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

public class StoreDetailsPharmacyHoursArrayAdapter extends ArrayAdapter<PharmacyHours> {

	private final Activity context;
	private int resource;
	private List<PharmacyHours> pharmacyHoursList;

	public StoreDetailsPharmacyHoursArrayAdapter(Activity context, int resource, List<PharmacyHours> pharmacyHours) {
		super(context, resource, pharmacyHours);
		this.context = context;
		this.pharmacyHoursList = pharmacyHours;
		this.resource = resource;
	}

	public View getView(int position, View view, ViewGroup parent) {

		ViewContainer viewContainer;

		if (view == null) {
			Log.d("CustomArrayAdapter", "New");
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(resource, null, true);
			viewContainer = new ViewContainer();

			// The lookups and the tag run only when inflate returned a view.
			if (view != null) {
				viewContainer.txtWorkingDay = (TextView) view.findViewById(R.id.tvWorkingDay);
				viewContainer.txtWorkingDayHours = (TextView) view.findViewById(R.id.tvWorkingDayHours);
				view.setTag(viewContainer);
			}
		} else {
			viewContainer = (ViewContainer) view.getTag();

		}

		// Each list access reads the same position, so one PharmacyHours supplies the day, open
		// and close values of this row.
		viewContainer.txtWorkingDay.setText(pharmacyHoursList.get(position).getDay());

		// Open and close times have HTML stripped by Utils and are joined with a hyphen. Open 9:00
		// and close 5:00 with no markup give 9:00-5:00.
		viewContainer.txtWorkingDayHours.setText(String.valueOf(Utils.stripHtml(pharmacyHoursList.get(position).getOpenTime()) + "-"
				+ Utils.stripHtml(pharmacyHoursList.get(position).getCloseTime())));

		return view;
	}

	static class ViewContainer {

		public TextView txtWorkingDay;
		public TextView txtWorkingDayHours;
	}
}
