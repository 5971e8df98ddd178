/*
 * Shows one weekday and its opening hours per row from a list of StoreDetailsMainHours. A row is
 * inflated only when the list view passes none to reuse, and its two text views are kept in a
 * holder tag so later binds skip the lookups.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetailsMainHours;

import java.util.List;

public class StoreDetailsHoursArrayAdapter extends ArrayAdapter<StoreDetailsMainHours> {

	private final Activity context;
	private int resource;
	List<StoreDetailsMainHours> mainHoursList;

	public StoreDetailsHoursArrayAdapter(Activity context, int resource, List<StoreDetailsMainHours> storeDetailsHours) {
		super(context, resource, storeDetailsHours);
		this.context = context;
		this.mainHoursList = storeDetailsHours;
		this.resource = resource;
	}

	/**
	 * Recycles a row when one is given, else inflates resource without a parent. It then sets the
	 * weekday and hours text of the item at position as given, with no formatting.
	 */
	public View getView(int position, View view, ViewGroup parent) {

		ViewContainer viewContainer;

		if (view == null) {
			
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(resource, null, true);
			viewContainer = new ViewContainer();
			
			viewContainer.txtWorkingDay = (TextView) view.findViewById(R.id.tvWorkingDay);
			viewContainer.txtWorkingDayHours = (TextView) view.findViewById(R.id.tvWorkingDayHours);
			
			view.setTag(viewContainer);
			
		} else {
			viewContainer = (ViewContainer) view.getTag();

		}

		StoreDetailsMainHours mainHours = mainHoursList.get(position);
		viewContainer.txtWorkingDay.setText(mainHours.getWeekday());
		viewContainer.txtWorkingDayHours.setText(mainHours.getHours());

		return view;
	}

	/**
	 * Keeps the day and hours views of one row so they can be rebound on reuse.
	 */
	static class ViewContainer {

		public TextView txtWorkingDay;
		public TextView txtWorkingDayHours;
	}
}
